/*
 * Callback that the PreviewAudioActivity base registers in its constructor; when a context becomes
 * available it injects the activity's members through its component.
 */
package com.torvozo.bassbooster.ui.file;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity's dependencies once its context becomes available.
class PreviewAudioActivityInjectListener implements OnContextAvailableListener {
  public final PreviewAudioActivity activity;

  public PreviewAudioActivityInjectListener(PreviewAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context componentActivity) {
    PreviewAudioActivity activity = this.activity;
    // The activity's injected flag makes this a one-time step even if the callback fires again;
    // the component must implement PreviewAudioActivity_GeneratedInjector or the cast fails.
    if (!activity.injected) {
      activity.injected = true;
      PreviewAudioActivity_GeneratedInjector injector = ((PreviewAudioActivity_GeneratedInjector) activity.generatedComponent());
      injector.injectPreviewAudioActivity(activity);
    }
  }
}
