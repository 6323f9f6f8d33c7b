/*
 * A bottom sheet for picking a music type. Its list comes from the activity-scoped ModifyViewModel
 * and is pushed into MusicTypeAdapter whenever musicTypesLive changes. The highlighted row is
 * taken from EffectProvider.selectedIndex. Picking a row runs MusicTypeCallback, which notifies an
 * OnMusicTypeSelectedListener and dismisses the sheet.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torvozo.bassbooster.databinding.DialogLayoutMusicTypeBinding
import com.torvozo.bassbooster.ui.file.adapter.MusicTypeAdapter
import com.torvozo.bassbooster.ui.file.model.effects.Settings
import com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel
import com.torvozo.bassbooster.ui.file.provider.EffectProvider
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicTypeBottomSheetDialog :
    Hilt_MusicTypeBottomSheetDialog<DialogLayoutMusicTypeBinding>() {

    val isFullScreen: Boolean
        get() = true

    /**
     * activityViewModels returns the ModifyViewModel instance scoped to the host activity, so the
     * list is shared with it rather than loaded here.
     */
    private val modifyViewModel by activityViewModels<ModifyViewModel>()
    private val adapter = MusicTypeAdapter()

    override fun initListener() {
        // The highlighted row comes from EffectProvider.selectedIndex each time listeners are set up.
        adapter.selectedPosition = EffectProvider.selectedIndex
        adapter.setRefreshList()
        // The callback holds this dialog so it can reach the host and then dismiss.
        adapter.listener = MusicTypeCallback(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.window?.hideSystemBars()
    }

    override fun createBinding(): DialogLayoutMusicTypeBinding {
        return DialogLayoutMusicTypeBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
    }

    override fun onSetup() {
        // The owner is the dialog fragment itself, so updates are tied to its lifecycle rather
        // than to the view's.
        modifyViewModel.musicTypesLive.observe(this) {
            adapter.setItems(it)
        }
    }

    interface OnMusicTypeSelectedListener {
        fun onMusicTypeSelected(settings: Settings)
    }

    companion object
}
