package app.modify

import android.view.View
import com.torvozo.bassbooster.databinding.DialogLayoutMusicTypeBinding
import com.torvozo.bassbooster.databinding.FragmentBoosterBinding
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
                musicTypeBottomSheetDialog.show2(
                    fragment.childFragmentManager,
                    "MusicTypeBottomSheetDialog"
                )
            }
            // Progress is offset by 25: the bar is set to 25, and changeSpeed receives 25 + 25 =
            // 50, the same value the label is formatted from.
            1 -> {
                (fragment.binding as FragmentBoosterBinding).seekBarSpeed.setTextProgress(
                    java.lang.String.format(
                        Locale.US,
                        "%.1fx",
                        EffectProvider.getSpeedFromProgress(50)
                    )
                )
                (fragment.binding as FragmentBoosterBinding).seekBarSpeed.progress = 25
                fragment.modifyViewModel.changeSpeed((fragment.binding as FragmentBoosterBinding).seekBarSpeed.progress + 25)
            }
            // The label shows "0" while the bar sits at 50. The value passed to setBass is read
            // back from the bar after setProgress(50).
            2 -> {
                (fragment.binding as FragmentBoosterBinding).seekBarBass.setTextProgress("0")
                (fragment.binding as FragmentBoosterBinding).seekBarBass.setProgress(50)
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = (fragment.binding as FragmentBoosterBinding).seekBarBass.progress.toFloat()
                // Any single-effect reset switches currentMode to customMode before the effect
                // changes, and then marks the model as modified.
                model.currentMode = model.customMode
                model.audioEffect.setBass(value)
                model.isModified.j(true)
            }
            3 -> {
                (fragment.binding as FragmentBoosterBinding).seekBarVirtualizer.setTextProgress("0")
                (fragment.binding as FragmentBoosterBinding).seekBarVirtualizer.setProgress(50)
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = (fragment.binding as FragmentBoosterBinding).seekBarVirtualizer.progress.toFloat()
                model.currentMode = model.customMode
                model.audioEffect.setVirtualizer(value)
                model.isModified.j(true)
            }
            else -> {
                (fragment.binding as FragmentBoosterBinding).seekBarEqualizer.progress = 0
                // Unlike the other resets, this one sets progress 0, updates no label, and passes
                // that 0 straight to setEqualizer.
                val model: ModifyViewModel = fragment.modifyViewModel
                val value = (fragment.binding as FragmentBoosterBinding).seekBarEqualizer.progress.toFloat()
                model.currentMode = model.customMode
                model.audioEffect.setEqualizer(value)
                model.isModified.j(true)
            }
        }
    }
}
