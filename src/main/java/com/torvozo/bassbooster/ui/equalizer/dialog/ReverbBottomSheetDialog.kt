/*
 * Non-cancelable bottom sheet that lists reverb presets from the injected ReverbManager, reusing
 * the category dialog's layout with its own title. onViewReady makes the sheet container's
 * background transparent, fills the adapter from reverbManager.reverbs and attaches it.
 * initListener installs a FunctionDispatcher as the adapter's click listener and sets the title
 * text. Dismissing hides the host activity's system bars.
 */
package com.torvozo.bassbooster.ui.equalizer.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.callbacks.FunctionDispatcher
import com.torvozo.bassbooster.databinding.DialogLayoutCategoryBinding
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.equalizer.adapter.ReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReverbBottomSheetDialog : Hilt_ReverbBottomSheetDialog<DialogLayoutCategoryBinding>() {

    companion object {

    }

    @Inject
    lateinit var reverbManager: ReverbManager

    override val cancelable: Boolean
        get() = false

    /**
     * Lazy because reverbManager is a lateinit injected field: building the adapter in the
     * initializer would read it before injection and throw.
     */
    private val adapter by lazy {
        ReverbAdapter(reverbManager)
    }

    override fun createBinding(): ViewBinding {
        return DialogLayoutCategoryBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        try {
            val parent = view.parent as View
            parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
            parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        } catch (_: Exception) {
            // The sheet container may be missing or not a View; keep its default background.
        }
        // The list is read on the calling thread, unlike the category dialog, which loads its
        // items on the IO dispatcher.
        adapter.setItems(reverbManager.reverbs)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.clickListener = FunctionDispatcher(9, this)

        binding.titleText.text = getString(2131886727)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            it.window?.let { window -> hideSystemBars(window) }
        }
    }

    interface OnReverbListener {
        fun onReverbSelected(reverb: Reverb)
    }
}
