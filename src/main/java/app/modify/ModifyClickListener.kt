package app.modify

import android.view.View
import com.torvozo.bassbooster.databinding.DialogLayoutMusicTypeBinding
import com.torvozo.bassbooster.ui.file.dialog.MusicTypeBottomSheetDialog
import com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment
import com.torvozo.bassbooster.ui.file.provider.EffectProvider
import com.tormero.core.CoreBottomSheetDialog
import java.util.Locale

/**
 * Case 0 opens the music type dialog; the other cases reset one of the effect seek bars.
 */
class ModifyClickListener(val fragment: BoosterModifyFragment, val caseId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val musicTypeBottomSheetDialog: CoreBottomSheetDialog<DialogLayoutMusicTypeBinding> =
                    MusicTypeBottomSheetDialog()
                musicTypeBottomSheetDialog.showDialog(
                    fragment.childFragmentManager,
                    "MusicTypeBottomSheetDialog"
                )
            }
            // Progress is offset by 25: the bar is set to 25, and changeSpeed receives 25 + 25 =
            // 50, the same value the label is formatted from.
            1 -> {
                fragment.binding.seekBarSpeed.setTextProgress(
                    java.lang.String.format(
                        Locale.US,
                        "%.1fx",
                        EffectProvider.getSpeedFromProgress(50)
                    )
                )
                fragment.binding.seekBarSpeed.progress = 25
                fragment.modifyViewModel.changeSpeed(fragment.binding.seekBarSpeed.progress + 25)
            }
            // The label shows "0" while the bar sits at 50. The value passed to setEcho is read
            // back from the bar after it is set to 50.
            2 -> {
                fragment.binding.seekBarEcho.setTextProgress("0")
                fragment.binding.seekBarEcho.progress = 50
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = fragment.binding.seekBarEcho.progress
                // Any single-effect reset drops the chosen music type (back to the default
                // settings) before the effect changes, and then asks for the audio to be redone.
                model.currentSettings = model.defaultSettings
                model.effectsProvider.setEcho(value)
                model.settingsChanged.value = true
            }
            3 -> {
                fragment.binding.seekBarTrebleGate.setTextProgress("0")
                fragment.binding.seekBarTrebleGate.progress = 50
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = fragment.binding.seekBarTrebleGate.progress
                model.currentSettings = model.defaultSettings
                model.effectsProvider.setTrebleGate(value)
                model.settingsChanged.value = true
            }
            else -> {
                fragment.binding.seekBarReverb.progress = 0
                // Unlike the other resets, this one sets progress 0, updates no label itself (the
                // bar's listener shows the 0), and passes that 0 straight to setReverb.
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = fragment.binding.seekBarReverb.progress
                model.currentSettings = model.defaultSettings
                model.effectsProvider.setReverb(value)
                model.settingsChanged.value = true
            }
        }
    }
}
