/*
 * Runs when a music type is picked. It passes the chosen Settings to the activity if that is an
 * OnMusicTypeSelectedListener, otherwise to the parent fragment, and then dismisses the dialog.
 */
package com.torvozo.bassbooster.ui.file.dialog

import com.torvozo.bassbooster.ui.file.model.effects.Settings

class MusicTypeCallback(val dialog: MusicTypeBottomSheetDialog) : (Settings) -> Unit {

    override fun invoke(settings: Settings) {
        // Notify the host activity, falling back to the parent fragment
        try {
            (dialog.requireActivity() as MusicTypeBottomSheetDialog.OnMusicTypeSelectedListener)
                .onMusicTypeSelected(settings)
        } catch (e: Exception) {
            // Reached when the activity is absent, isn't a listener, or its handler throws; any
            // failure here is swallowed.
            try {
                (dialog.requireParentFragment() as MusicTypeBottomSheetDialog.OnMusicTypeSelectedListener)
                    .onMusicTypeSelected(settings)
            } catch (ignored: Exception) {}
        }

        dialog.dismiss()
    }
}
