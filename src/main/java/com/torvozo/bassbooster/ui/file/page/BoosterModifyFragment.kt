/*
 * Lets the user shape playback with four sliders (speed, echo, treble gate and reverb) and with
 * music-type presets picked from a bottom sheet. All values flow into the activity-scoped
 * ModifyViewModel. A chosen preset is stored as currentSettings, and its parameters are mapped
 * back onto slider positions. Moving the echo, treble gate or reverb slider swaps currentSettings
 * for defaultSettings, pushes that one value into effectsProvider and raises settingsChanged.
 * Speed goes through changeSpeed instead. When a custom slider reports isInvoke, the header is
 * reset so it no longer names a preset.
 */
package com.torvozo.bassbooster.ui.file.page

import android.util.Log
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import app.modify.ModifyClickListener
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.brightness_eekBar.MyCustomSeekBar
import com.torvozo.bassbooster.common.brightness_eekBar.MySeekBarListener
import com.torvozo.bassbooster.databinding.FragmentBoosterBinding
import com.torvozo.bassbooster.ui.file.dialog.MusicTypeBottomSheetDialog
import com.torvozo.bassbooster.ui.file.model.effects.Settings
import com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel
import com.torvozo.bassbooster.ui.file.provider.EffectProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BoosterModifyFragment : Hilt_BoosterModifyFragment<FragmentBoosterBinding>(),
    MusicTypeBottomSheetDialog.OnMusicTypeSelectedListener {

    /**
     * Scoped to the activity, so this instance and its currentSettings are shared with the
     * activity and with any sibling fragment that also uses activityViewModels.
     */
    val modifyViewModel: ModifyViewModel by activityViewModels()
    companion object {
        // Restores the generic label and default icon, marking that no preset describes the
        // current sound. It takes the fragment as a parameter because it lives in the companion
        // object.
        fun updateHeader(fragment: BoosterModifyFragment) {
            fragment.binding.tvMusicType.text = fragment.getString(R.string.select_type)
            Glide.with(fragment.requireContext())
                .load(R.drawable.ic_music_type_def)
                .into(fragment.binding.ivMusicType)
        }
    }
    /**
     * Called by the bottom sheet with the chosen preset. It updates the header, stores the preset
     * and moves every slider to match the preset's parameters.
     */
    override fun onMusicTypeSelected(settings: Settings) {
        binding.tvMusicType.text = getString(settings.resId)
        Glide.with(requireContext()).load(settings.resDrawId).into(binding.ivMusicType)

        // Stored before settingsChanged is raised, so whatever reacts to the flag reads the new
        // preset rather than the old one.
        modifyViewModel.currentSettings = settings


        Log.d("log_effect","changeMusicType: $settings")

        modifyViewModel.settingsChanged.value = true
        // Map the tempo onto the speed seek bar's progress range
        val speed = settings.param1Tempo
        val progress = when {
            // Tempo below 1 inverts getSpeedFromProgress's first sector, which ends below 0.8x. For
            // example, 0.5 gives 2.6, which stores as 26 - 25 = 1.
            speed < 1f -> ((speed - 0.175f) * 8).coerceAtMost(4.9f)
            else -> {
                // Tempo above 2 is clamped, so every faster preset lands on the same position, 7.5.
                val newSpeed = if (speed > 2f) 2f else speed
                // Both branches give 5 at tempo 1.0, so the curve has no jump there. Tempo 1.5
                // gives 6.25.
                if (newSpeed <= 1) {
                    (newSpeed + 1.5f) * 2
                } else {
                    (newSpeed - 1f) * 2.5f + 5f
                }
            }
        }
        // Scales to tenths and subtracts 25, the offset every speed reading adds back. Tempo 1.0
        // gives 50 - 25 = 25, and tempo 2 gives 75 - 25 = 50, the position shown as the max label.
        // toInt truncates, so tempo 1.5 (62.5) stores 37.
        binding.seekBarSpeed.progress = (progress * 10).toInt() - 25


        // The label comes from the stored position, not the preset tempo, so it shows the speed
        // the slider represents after clamping and truncation.
        binding.seekBarSpeed.setTextProgress(
            String.format(
                Locale.US,
                "%.1fx",
                EffectProvider.getSpeedFromProgress(binding.seekBarSpeed.progress + 25)
            )
        )
        // The 0f receiver is unused; the let block only computes the value. Both branches meet at
        // 5 for echo 1.0, stored as 50. Echo 2 gives 60 and echo 0.5 gives 25.
        binding.seekBarEcho.progress = (.0f.let {
            val echo = settings.param3Echo
            if (echo < 1f) echo * 5f else echo + 4f
        }* 10).toInt()
        // Same label formula as the echo listener: position 50 reads 0 and each step adds 30, so
        // 60 shows 300.
        binding.seekBarEcho.setTextProgress(((binding.seekBarEcho.progress - 50) * 30).toString())

        // Mapped exactly like echo, from param6TrebleGate.
        binding.seekBarTrebleGate.progress =
            (.0f.let {
                val trebleGate = settings.param6TrebleGate
                if (trebleGate < 1f) trebleGate * 5f else trebleGate + 4f
            }* 10).toInt()
        binding.seekBarTrebleGate.setTextProgress(((binding.seekBarTrebleGate.progress - 50) * 30).toString())

        // Reverb is a fraction scaled onto the 0 to 100 bar set in initListener, so 0.5 gives 50.
        binding.seekBarReverb.progress = (settings.param4Reverb * 100).toInt()
        binding.tvReverb.text = (binding.seekBarReverb.progress).toString()

    }


    override fun initListener() {

        // The header and the four effect icons below all use ModifyClickListener, told apart only
        // by the integer codes 0 to 4.
        binding.layoutMusicType.setOnClickListener(ModifyClickListener(this, 0))



        // Speed positions are stored 25 lower than the index getSpeedFromProgress expects, and
        // every reading below adds the 25 back.
        binding.seekBarSpeed.setRange(binding.seekBarSpeed.default - 25, 50)
        binding.seekBarSpeed.setTextProgress(
            String.format(
                Locale.US,
                "%.1fx",
                EffectProvider.getSpeedFromProgress(binding.seekBarSpeed.progress + 25)
            )
        )
        // Index 75 is stored position 50 plus the 25 offset.
        binding.seekBarSpeed.setTextMax(
            String.format(
                Locale.US,
                "%.1fx",
                EffectProvider.getSpeedFromProgress(75)
            )
        )

        binding.seekBarSpeed.onProgressChanged = object : MySeekBarListener {
            override fun onProgressChanged(
                seekBar: MyCustomSeekBar?,
                progress: Int,
                isInvoke: Boolean
            ) {
                // Only when isInvoke is true does the label refresh and the header drop the preset
                // name.
                if (isInvoke) {
                    binding.seekBarSpeed.setTextProgress(
                        String.format(
                            Locale.US,
                            "%.1fx", EffectProvider.getSpeedFromProgress(progress + 25)
                        )
                    )
                    updateHeader(this@BoosterModifyFragment)
                }
                // Runs whether or not isInvoke is true. Unlike the other sliders, it leaves
                // currentSettings untouched.
                modifyViewModel.changeSpeed(progress + 25)

            }

            override fun onTrackingStarted() {}
            override fun onTrackingStopped() {}

        }
        binding.seekBarEcho.setRange(50, 100)
        binding.seekBarEcho.setTextProgress(((binding.seekBarEcho.progress - 50) * 30).toString())
        // Integer division: for a max of 100 this gives 50 * 30 = 1500, matching the label formula
        // at position 100.
        binding.seekBarEcho.setTextMax((binding.seekBarEcho.max / 2 * 30).toString())
        binding.seekBarEcho.onProgressChanged = object : MySeekBarListener {
            override fun onProgressChanged(
                seekBar: MyCustomSeekBar?, progress: Int, isInvoke: Boolean
            ) {
                if (isInvoke) {
                    binding.seekBarEcho.setTextProgress(((progress - 50) * 30).toString())
                    updateHeader(this@BoosterModifyFragment)
                }

                // A manual change leaves the preset, so currentSettings falls back to
                // defaultSettings before the echo value is applied and the change is flagged.
                modifyViewModel.currentSettings=modifyViewModel.defaultSettings
                modifyViewModel.effectsProvider.setEcho(progress)
                modifyViewModel.settingsChanged.value = true
            }


            override fun onTrackingStarted() {

            }

            override fun onTrackingStopped() {

            }

        }

        binding.seekBarTrebleGate.setRange(50, 100)
        binding.seekBarTrebleGate.setTextProgress(((binding.seekBarTrebleGate.progress - 50) * 30).toString())
        binding.seekBarTrebleGate.setTextMax((binding.seekBarTrebleGate.max / 2 * 30).toString())
        binding.seekBarTrebleGate.onProgressChanged = object : MySeekBarListener {
            override fun onProgressChanged(
                seekBar: MyCustomSeekBar?, progress: Int, isInvoke: Boolean
            ) {
                if (isInvoke) {
                    binding.seekBarTrebleGate.setTextProgress(((progress - 50) * 30).toString())
                    updateHeader(this@BoosterModifyFragment)
                }
                // Same fallback as echo: the preset is dropped before the treble gate value is
                // applied.
                modifyViewModel.currentSettings=modifyViewModel.defaultSettings
                modifyViewModel.effectsProvider.setTrebleGate(progress)
                modifyViewModel.settingsChanged.value = true
            }


            override fun onTrackingStarted() {


            }

            override fun onTrackingStopped() {

            }

        }

        // Gives reverb a 0 to 100 range, the scale onMusicTypeSelected multiplies by.
        binding.seekBarReverb.max = 100
        binding.tvReverb.text = binding.seekBarReverb.progress.toString()
        binding.seekBarReverb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                binding.tvReverb.text = progress.toString()
                // This is a standard SeekBar, so programmatic progress changes arrive with
                // fromUser false. The reverb set by onMusicTypeSelected therefore only refreshes
                // the label here and does not reset currentSettings.
                if (fromUser) {
                    modifyViewModel.currentSettings= modifyViewModel.defaultSettings
                    modifyViewModel.effectsProvider.setReverb(progress)
                    modifyViewModel.settingsChanged.value = true
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        binding.ivSpeed.setOnClickListener(ModifyClickListener(this, 1))

        binding.ivEcho.setOnClickListener(ModifyClickListener(this, 2))
        binding.ivTrebleGate.setOnClickListener(ModifyClickListener(this, 3))
        binding.ivReverb.setOnClickListener(ModifyClickListener(this, 4))
    }

    /**
     * Inflated without a parent; the result becomes the binding used throughout.
     */
    override fun createBinding() = FragmentBoosterBinding.inflate(layoutInflater)


    override val isEqualizerFragment: Boolean
        get() = true
}
