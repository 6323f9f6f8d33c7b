/*
 * Turns a click into one UI action, picked by the actionId fixed at construction. Ids 0 to 12 need
 * a MainActivity and use its controllerMediaManager, viewModel, sharePref, binding and navigateTo.
 * Any other id finishes a PermissionOverlayActivity. The media ids send a transport command and
 * then ask the manager to schedule a refresh. Ids 4 and 12 work as a pair: 4 shows the audio
 * tutorial and stores its view and queue on MainActivity, and 12 marks the tutorial seen, calls
 * into those stored objects and hides the overlay.
 */
package com.torvozo.bassbooster.ui

import android.content.Intent
import app.helpers.CommonHelpers
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.base.BaseActivity
import com.torvozo.bassbooster.common.dialog.CommonDialogPermission
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.launchPackage
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.ui.edgelighting.EdgeLightingActivity
import com.torvozo.bassbooster.ui.music.AudioBottomSheetDialog
import com.torvozo.bassbooster.ui.premium.PremiumActivity
import com.torvozo.bassbooster.ui.sale.SaleActivity
import com.torvozo.bassbooster.ui.setting.SettingActivity
import com.torvozo.bassbooster.utils.Common
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

// Click handler shared by MainActivity (0..12) and PermissionOverlayActivity (any other id).
class ActionClickListener(
    val activity : BaseActivity<*>,
    val actionId : Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(actionId){
            0 ->{
                // The bare `as` cast throws ClassCastException if the listener was built with
                // another activity; otherwise it smart-casts activity to MainActivity for the rest
                // of the branch, and every branch up to 12 starts this way.
                activity as MainActivity
                activity.navigateTo(PremiumActivity.createIntent(activity, false))
            }
            1 ->{
                activity as MainActivity
                // A null mediaController skips the whole block, including scheduleDelayedUpdate.
                activity.controllerMediaManager.mediaController?.run {
                    try {
                        // Only STATE_PLAYING pauses; paused, stopped, buffering or a null
                        // playbackState all call play().
                        when (playbackState?.state) {
                            PlaybackStateCompat.STATE_PLAYING -> {
                                transportControls.pause()
                            }
                            else -> transportControls.play()
                        }
                        // Runs only after the transport call returns normally; if that call
                        // throws, the empty catch drops the exception and no update is scheduled.
                        activity.controllerMediaManager.scheduleDelayedUpdate()
                    } catch (e: Exception) {
                    }
                }

            }
            2 ->{
                activity as MainActivity
                try {
                    activity.controllerMediaManager.mediaController?.run {
                        transportControls.skipToNext()
                    }
                    // This call sits outside the run block, so unlike action 1 an update is
                    // scheduled even when mediaController is null; only an exception from
                    // skipToNext skips it.
                    activity.controllerMediaManager.scheduleDelayedUpdate()
                } catch (e: Exception) {
                }
            }
            3 ->{
                activity as MainActivity
                try {
                    activity.controllerMediaManager.mediaController?.run {
                        transportControls.skipToPrevious()
                    }
                    // Same pattern as action 2, for skipping back.
                    activity.controllerMediaManager.scheduleDelayedUpdate()
                } catch (e: Exception) {
                }
            }
            4 ->{
                activity as MainActivity
                val loadAnimPlayer: Animation =
                    AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
                // The dimmer fades out and stays clear; it takes no touches (content_main).
                loadAnimPlayer.fillAfter = true
                activity.binding.contentMain.root.animation = loadAnimPlayer

                activity.binding.contentMain.root.show()
                val sharePref = activity.sharePref
                // The tutorial shows only while the stored flag is false; a missing key reads as
                // false, so the tutorial appears on first use until action 12 writes true. The
                // overlay above is shown either way.
                if (!sharePref.prefs().getBoolean(
                        sharePref.context.getString(R.string.setting_show_tutorial_audio),
                        false
                    )
                ) {
                    // tutorialShowcaseView stays null until the first build, so the first click
                    // with the flag unset builds the tutorial.
                    if (activity.tutorialShowcaseView != null && activity.tutorialShowcaseView!!.isShown) {
                        // The tutorial is already on screen.
                    } else {
                        val builder = FancyShowCaseView.Builder(activity)
                        val properties = builder.a
                        builder.d()
                        properties.g = 50
                        properties.b = 1.0
                        properties.i = true
                        // The tutorial is anchored on btnSale and inflates
                        // tutorial_fancy_view_audio, with TutorialAudioViewListener handed the
                        // inflated view.
                        builder.focusOn(activity.binding.btnSale)
                        builder.customView(
                            R.layout.tutorial_fancy_view_audio,
                            TutorialAudioViewListener(activity)
                        )
                        properties.h = false

                        // Both references live on MainActivity so that action 12 can reach them;
                        // each rebuild replaces the previous view and queue rather than adding to
                        // them.
                        activity.tutorialShowcaseView = builder.build()
                        activity.tutorialQueue = FancyShowCaseQueue()
                        activity.tutorialQueue!!.add(activity.tutorialShowcaseView!!)
                        activity.tutorialQueue!!.show()
                    }
                }
            }
            5 ->{
                activity as MainActivity
                // Notification listener access is checked first; without it the permission dialog
                // opens with the notifications icon, the value 999 and a message carrying the app
                // name, and no player UI is shown.
                if (!MainActivity.isNotificationListenerEnabled(activity)) {
                    val title = activity.getString(R.string.notification_access_required)
                    val message = activity.getString(R.string.notification_access_required_desc, activity.getString(R.string.app_name))
                    val commonDialog = CommonDialogPermission.newInstance(
                        R.drawable.ic_notifications_black_24dp,
                        999,
                        title,
                        message
                    )
                    commonDialog.show(activity.supportFragmentManager, "CommonDialogPermission")
                } else {
                    // With access granted, no stored audio opens the audio sheet; stored audio
                    // instead reveals layoutPlayer.
                    if (activity.viewModel.sharePref.audioPlaying == null) {
                        val bottomSheetDialogFragment = AudioBottomSheetDialog()
                        bottomSheetDialogFragment.show(
                            activity.supportFragmentManager,
                            AudioBottomSheetDialog::class.simpleName
                        )
                    } else {
                        activity.binding.layoutPlayer.show()
                    }
                }
            }
            6 ->{
                activity as MainActivity
                // The shared flag is set before navigating, so it is already true when
                // SaleActivity starts; sale_screen=false goes along as an extra.
                Common.isShowSale = true
                activity.navigateTo(Intent(activity, SaleActivity::class.java).apply {
                    putExtra("sale_screen", false)
                })
            }
            7, 9 ->{
                activity as MainActivity
                val audioPlaying = activity.viewModel.sharePref.audioPlaying
                // With no stored audio, the audio sheet opens. Otherwise the stored music app is
                // launched.
                if (audioPlaying == null) {
                    val bottomSheetDialogFragment = AudioBottomSheetDialog()
                    bottomSheetDialogFragment.show(
                        activity.supportFragmentManager,
                        AudioBottomSheetDialog::class.simpleName
                    )
                } else {
                    activity.launchPackage(audioPlaying)
                }
            }
            8 ->{
                activity as MainActivity
                val audioPlaying = activity.viewModel.sharePref.audioPlaying
                // This has the same empty-audio fallback as 7 and 9. With stored audio it only
                // checks notification access: it shows the permission dialog when access is
                // missing and does nothing when it is granted.
                if (audioPlaying == null) {
                    val bottomSheetDialogFragment = AudioBottomSheetDialog()
                    bottomSheetDialogFragment.show(
                        activity.supportFragmentManager,
                        AudioBottomSheetDialog::class.simpleName
                    )
                } else {
                    if (!MainActivity.isNotificationListenerEnabled(activity)) {
                        val title = activity.getString(R.string.notification_access_required)
                        val message = activity.getString(R.string.notification_access_required_desc, activity.getString(R.string.app_name))
                        val commonDialog = CommonDialogPermission.newInstance(
                            R.drawable.ic_notifications_black_24dp,
                            999,
                            title,
                            message
                        )
                        commonDialog.show(activity.supportFragmentManager, "CommonDialogPermission")
                    }
                }
            }
            10 ->{
                activity as MainActivity
                activity.navigateTo(Intent(activity, SettingActivity::class.java))
            }
            11 ->{
                activity as MainActivity
                activity.navigateTo(Intent(activity, EdgeLightingActivity::class.java))
            }
            12 ->{
                activity as MainActivity
                val sharePref = activity.sharePref
                val editor = sharePref.editor()
                // Writing true here is what stops action 4 from rebuilding the tutorial on later
                // clicks.
                CommonHelpers.saveBoolean(sharePref.context, R.string.setting_show_tutorial_audio, editor, true)
                // The ?. calls are skipped for each object that action 4 never created, and the
                // overlay is hidden either way.
                activity.tutorialShowcaseView?.a()
                activity.tutorialQueue?.c()
                activity.binding.contentMain.root.hide()
            }
            else ->{
                (activity as PermissionOverlayActivity).finish()
            }
        }
    }
}
