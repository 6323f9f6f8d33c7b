/*
 * Injects a SettingActivity's members when its context becomes available, using the activity's
 * injected flag and generated component.
 */
package com.torvozo.bassbooster.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingActivity$1 implements OnContextAvailableListener {
  public Hilt_SettingActivity$1(SettingActivity activity) {
    this.activity = activity;
  }

  public final SettingActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    SettingActivity activity = this.activity;
    if (!activity.injected) {
      // Setting the flag first means any repeated context callback skips injection, even if this
      // attempt throws.
      activity.injected = true;
      ((SettingActivity_GeneratedInjector) activity.generatedComponent()).injectSettingActivity(activity);
    }
  }
}
