/*
 * Rewinds the preview player to its start and pauses it when playback finishes.
 */
package app.util.time;

import android.media.MediaPlayer;

import com.torvozo.bassbooster.common.exo.MyPlayer;
import com.torvozo.bassbooster.ui.file.BottomSheetAudioPreview;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MyPlayer player;

    public PreviewCompletionListener(MyPlayer myPlayer) {
        this.player = myPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BottomSheetAudioPreview bottomSheetAudioPreview = player.audioPreview;
        // Nothing happens when no preview sheet is attached; the player rewound is fetched from
        // the sheet, not taken from the field above.
        if (bottomSheetAudioPreview != null) {
            MyPlayer mPlayer = bottomSheetAudioPreview.getMyPlayer();
            mPlayer.seekTo(0);
            mPlayer.pause();
        }
    }
}
