/*
 * Shows a bottom sheet listing media apps supplied by AudioViewModel and lets the user choose one.
 * onViewReady starts the load and creates the adapter, onSetup observes the list and switches
 * between the empty state and the list, and initListener wires the item, close and empty-state
 * taps. Choosing an app saves its package name in shared preferences, posts EvenSetting on
 * EventBus, shows a toast and closes the sheet. It then asks for notification access if this app
 * lacks it.
 */
package com.torvozo.bassbooster.ui.music

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.CommonDialogPermission
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.DialogLayoutMusicBinding
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import com.torvozo.bassbooster.ui.music.adapter.AppAudioAdapter
import com.torvozo.bassbooster.ui.music.viewmodel.AudioViewModel
import com.tormero.core.CoreBottomSheetDialog
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AudioBottomSheetDialog : Hilt_AudioBottomSheetDialog<DialogLayoutMusicBinding>() {

    /**
     * viewModels() scopes the view model to this dialog fragment, so it lives only as long as the
     * sheet.
     */
    private val viewModel: AudioViewModel by viewModels()
    /**
     * Assigned in onViewReady; onSetup and initListener use it and would throw if they ran before
     * that assignment.
     */
    private lateinit var adapter: AppAudioAdapter
    override fun createBinding() =
        DialogLayoutMusicBinding.inflate(layoutInflater)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Clears every background layer on the sheet's container so only the inflated layout draws
        // a background.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        // The load is skipped when the fragment is not attached to an activity.
        activity?.run {
            viewModel.loadAppMusic()
        }
        adapter = AppAudioAdapter()
        binding.rvAppMusic.adapter = adapter
    }

    override fun onSetup() {
        // Observing on viewLifecycleOwner drops the observer when the view is destroyed. An empty
        // list shows llNoData and hides the RecyclerView, and a non-empty list does the reverse
        // and hands the items to the adapter.
        viewModel.appMusic.observe(viewLifecycleOwner) { list ->
            if (list!!.isEmpty()) {
                binding.llNoData.show()
                binding.rvAppMusic.gone()
            } else {
                binding.llNoData.gone()
                binding.rvAppMusic.show()
                adapter.setItems(list)
            }
        }
    }

    override fun initListener() {
        adapter.listener = { app: MediaApp ->
            // Remember the chosen app as the controlled media source
            val packageName = app.mPackageName
            val sharePref = viewModel.repository.sharePref
            sharePref.editor().putString(sharePref.context.getString(2131886697), packageName).apply()
            EventBus.getDefault().post(EvenSetting)
            Toasty.success(
                requireContext(),
                getString(R.string.toast_selected, app.mAppName)
            ).show()
            dismissDialog()

            val context = requireContext()
            if (!NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
                // Reached only when this app's package is missing from the notification-listener
                // packages that NotificationManagerCompat reports as enabled.
                CommonDialogPermission.newInstance(
                    R.drawable.img_permission,
                    999,
                    getString(R.string.notification_dialog_title),
                    getString(
                        R.string.notification_dialog_desc,
                        getString(R.string.app_name)
                    )
                ).showDialog(
                    requireActivity().supportFragmentManager,
                    "CommonDialogPermission"
                )
            }
        }
        // Closes the sheet without saving any choice.
        binding.ivClose.setOnClickListener { dismiss() }
        // With no music app installed, a tap on the empty state opens the Play Store.
        binding.llNoData.setOnClickListener(ClickHandler(14, this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After the sheet closes, the host activity's system bars are hidden again.
        activity?.window?.hideSystemBars()
    }

    companion object

}
