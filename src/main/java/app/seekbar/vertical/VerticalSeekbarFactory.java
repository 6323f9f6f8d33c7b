/*
 * Builds the drawing parts of a VerticalBoosterSeekbar on demand, each tied to the seekbar passed
 * in. Variants 0 to 4 give the background, thumb, progress, top dash and bottom dash widgets, and
 * any other variant yields half the seekbar's measured width.
 */
package app.seekbar.vertical;

import com.torvozo.bassbooster.common.custom_thumb.VerticalBoosterSeekbar;
import com.torvozo.bassbooster.common.custom_thumb.dash.DashBot;
import com.torvozo.bassbooster.common.custom_thumb.dash.DashTop;
import com.torvozo.bassbooster.common.custom_thumb.thumbs.ThumbRectFWidget;
import com.torvozo.bassbooster.common.custom_thumb.widgets.BackgroundRectFWidget;
import com.torvozo.bassbooster.common.custom_thumb.widgets.ProgressRectFWidget;

import kotlin.jvm.functions.Function0;

public final class VerticalSeekbarFactory implements Function0 {

    // Selects which value invoke() produces.
    public final int variant;
    public final VerticalBoosterSeekbar seekbar;

    public VerticalSeekbarFactory(VerticalBoosterSeekbar verticalBoosterSeekbar, int i) {
        this.variant = i;
        this.seekbar = verticalBoosterSeekbar;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        VerticalBoosterSeekbar verticalBoosterSeekbar = this.seekbar;
        switch (i) {
            case 0:
                return new BackgroundRectFWidget(verticalBoosterSeekbar);

            case 1:
                return new ThumbRectFWidget(verticalBoosterSeekbar);

            case 2:
                return new ProgressRectFWidget(verticalBoosterSeekbar);

            case 3:
                return new DashTop(verticalBoosterSeekbar);

            case 4:
                return new DashBot(verticalBoosterSeekbar);

            // The width is read when invoke() runs, so this is 0 before the first measure pass;
            // float division keeps odd widths exact, e.g. 101 gives 50.5.
            default:
                return Float.valueOf(verticalBoosterSeekbar.getMeasuredWidth() / 2.0f);
        }
    }
}
