/*
 * Routes view clicks to one of many handlers, chosen by an integer action fixed at construction.
 * The target is the object that handler acts on. Each onClick casts target to the type its branch
 * expects, so pairing an action with the wrong target type throws ClassCastException on click.
 * Branches toggle a control, start an activity, record a preference or call a listener, and most
 * dialog branches also dismiss the dialog. The clicked view v is never read; all state comes from
 * target.
 */
package app.seekbar.circle

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.torvozo.bassbooster.common.circle_seekbar.VolumeCircleSeekbar
import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog
import com.torvozo.bassbooster.common.dialog.CommonDialogPermission
import com.torvozo.bassbooster.common.dialog.CommonDialogPermissionFail
import com.torvozo.bassbooster.common.dialog.DialogPermissionAudio
import com.torvozo.bassbooster.common.extension.launchPackage
import com.torvozo.bassbooster.databinding.ActivityWalkthroughBinding
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogShowSuggestAssistant
import com.torvozo.bassbooster.ui.asisstant.dialog.DrawOverlayExplanationDialog
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeEqualizerAssistanceView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeReverbAssistanceView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.ReverbButton
import com.torvozo.bassbooster.ui.file.dialog.DialogPermissionReadAudio
import com.torvozo.bassbooster.ui.music.AudioBottomSheetDialog
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity
import com.torvozo.bassbooster.utils.Common
import com.torvozo.bassbooster.base.BaseActivity

/**
 * Click listener shared by several views; [action] selects which handler runs for [target].
 */
class ClickHandler(
    val action: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val vol = target as VolumeCircleSeekbar
                // The toggle follows the seekbar's current enabled flag. The listener is called
                // after turnOff or turnOn, so it receives the state that has just been applied.
                if (vol.binding.seekbar.enabled) {
                    vol.turnOff()
                    vol.onOnOffListener?.invoke(false)
                } else {
                    vol.turnOn()
                    vol.onOnOffListener?.invoke(true)
                }
            }

            1 -> {
                val dialog = target as DialogShowSuggestAssistant
                // The activity is started before dismiss, while the dialog is still attached;
                // requireActivity and requireContext throw once it is detached.
                dialog.requireActivity().startActivity(
                    Intent(
                        dialog.requireContext(),
                        AudioAssistantActivity::class.java
                    )
                )
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as DrawOverlayExplanationDialog
                // Here the listener runs before dismiss; the dialog itself does no permission
                // work.
                dialog.listener?.onOverlayPermissionGranted()
                dialog.dismiss()
            }

            // onClickAction is nullable, so a button with no action set ignores the click.
            3 -> {
                (target as ReverbButton).onClickAction?.invoke()
            }

            4 -> {
                val dialog = target as RateUsDialog
                // A rating of 4 or 5 sets "is_rate" and opens the store page. A rating of 3 or
                // lower sets "is_hide_rate", resets Common.counter and opens feedback. Both paths
                // end at the same calls after the branch.
                if (dialog.currentRating > 3) {
                    // apply writes the flag asynchronously through the repository's preference
                    // editor.
                    dialog.rateRepository.sharedPref.editor.putBoolean("is_rate", true).apply()

                    val context = dialog.requireContext()
                    // The market scheme needs an installed store app. If none handles it,
                    // ActivityNotFoundException leads to the http store page instead, and a
                    // failure there is only printed.
                    val rateIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")
                    )
                    // These flags keep the store screen out of the history and open it as a
                    // separate document task each time.
                    rateIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    try {
                        context.startActivity(rateIntent)
                    } catch (e: ActivityNotFoundException) {
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
                                )
                            )
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                } else {
                    dialog.rateRepository.sharedPref.editor.putBoolean("is_hide_rate", true).apply()
                    // The counter in Common is zeroed together with setting the hide flag.
                    Common.counter = 0

                    // navigateTo needs the host activity to be a BaseActivity; any other host
                    // fails the cast.
                    val context = dialog.requireContext()
                    (dialog.requireActivity() as BaseActivity<*>).navigateTo(
                        Intent(
                            context,
                            FeedBackActivity::class.java
                        )
                    )
                }
                // Either rating records the day, so the prompt shows at most once a day.
                dialog.rateRepository.saveRatingDay()
                // Dismiss comes last so that requireContext and requireActivity above still
                // succeed.
                dialog.dismiss()
            }

            6 -> {
                val dialog = target as BoosterVolumeWarningDialog
                // Accepting the warning stores accept_booster_volume as true before closing the
                // dialog.
                dialog.sharePref.editor.putBoolean("accept_booster_volume", true).apply()
                dialog.dismiss()
            }

            7 -> {
                val dialog = target as CommonDialogPermission
                // notificationCode decides which callback fires: 111 confirms and 999 cancels. Any
                // other code does nothing, leaving the dialog open with no callback.
                when (dialog.notificationCode) {
                    111 -> {
                        // The dialog is dismissed before the callback, so the listener runs while
                        // the dialog is already closing.
                        dialog.dismiss()
                        dialog.listener?.onConfirm()
                    }

                    999 -> {
                        dialog.dismiss()
                        dialog.listener?.onCancel()
                    }
                }
            }

            8 -> {
                val dialog = target as CommonDialogPermissionFail
                // onRetry runs before dismiss, the reverse of the order used in branches 7, 9 and
                // 13.
                dialog.listener?.onRetry()
                dialog.dismiss()
            }

            9 -> {
                val dialog = target as DialogPermissionAudio
                dialog.dismiss()
                dialog.listener?.onGranted()
            }

            // The back press goes to the activity's own back handler.
            10 -> {
                (target as AudioAssistantActivity).onActivityBackPressed()
            }

            // Branches 11 and 12 each close the overlay view given as target.
            11 -> {
                (target as TypeEqualizerAssistanceView).close()
            }

            12 -> {
                (target as TypeReverbAssistanceView).close()
            }

            13 -> {
                val dialog = target as DialogPermissionReadAudio
                dialog.dismiss()
                // Dismissal comes before onOpenSettings, the same order as branches 7 and 9.
                dialog.listener?.onOpenSettings()
            }

            // This opens the package com.android.vending through the launchPackage extension on
            // the dialog's context.
            14 -> {
                (target as AudioBottomSheetDialog).requireContext().launchPackage("com.android.vending")
            }

            15 -> {
                val act = target as FeedBackActivity
                act.onActivityBackPressed()
            }

            else -> {
                // Every action without its own branch lands here, so its target must be a
                // WalkthroughActivity.
                val act = target as WalkthroughActivity
                val binding = act.binding as ActivityWalkthroughBinding
                // This moves the pager forward one page, for example from page 2 to page 3. On the
                // last page the new index runs past the end, and the pager clamps it.
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1)
            }
        }
    }

}
