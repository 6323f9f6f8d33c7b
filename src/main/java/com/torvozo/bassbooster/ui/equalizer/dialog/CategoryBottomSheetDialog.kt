/*
 * Cancelable, Hilt-injected bottom sheet that lists equalizer categories. onViewReady attaches the
 * adapter to the RecyclerView. initListener fetches categories from EqualizerManager on the IO
 * dispatcher and hands them to the adapter back on the lifecycle coroutine, while at once seeding
 * the highlighted id from CategoryProvider and installing a FunctionDispatcher as the click
 * listener. Dismissing hides the host activity's system bars again.
 */
package com.torvozo.bassbooster.ui.equalizer.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.callbacks.FunctionDispatcher
import com.torvozo.bassbooster.databinding.DialogLayoutCategoryBinding
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.ui.equalizer.adapter.CategoryAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CategoryBottomSheetDialog : Hilt_CategoryBottomSheetDialog<DialogLayoutCategoryBinding>() {

    companion object {

    }

    @Inject
    lateinit var equalizerManager: EqualizerManager

    override val cancelable: Boolean
        get() = true

    private val adapter = CategoryAdapter()

    override fun createBinding(): ViewBinding {
        return DialogLayoutCategoryBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // The coroutine is bound to the fragment lifecycle, so setItems is skipped if the dialog
        // is destroyed before getCategories returns, and it runs on the lifecycleScope dispatcher,
        // not the IO thread.
        lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                equalizerManager.getCategories()
            }
            adapter.setItems(items)
        }

        adapter.apply {
            // Runs at once, before the coroutine delivers items, so the selected id is already set
            // when the rows are bound.
            selectedId = CategoryProvider.selectedId
            notifyDataSetChanged()
            clickListener = FunctionDispatcher(8, this@CategoryBottomSheetDialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            it.window?.let { window -> hideSystemBars(window) }
        }
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(categoryInfo: Category)
    }
}
