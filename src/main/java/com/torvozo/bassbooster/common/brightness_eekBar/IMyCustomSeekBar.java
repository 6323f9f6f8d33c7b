/*
 * Progress is meant to stay between a settable minimum and maximum; setProgress declares a checked
 * Exception that Java callers must catch or declare.
 */
package com.torvozo.bassbooster.common.brightness_eekBar;

/**
 * A seek bar with a minimum and a maximum progress and one listener.
 */
public interface IMyCustomSeekBar {
    int getMaxProgress();

    int getMinProgress();

    int getProgress();

    void setListener(MySeekBarListener listener);

    void setMaxProgress(int maxProgress);

    void setMinProgress(int minProgress);

    void setProgress(int progress) throws Exception;
}
