/*
 * Listener that waits until MainActivity has a context, then injects the activity's fields through
 * its component's injector, using the activity's injected flag so injection runs at most once.
 */
package com.torvozo.bassbooster.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
   public final MainActivity mainActivity;

   public Hilt_MainActivity$1(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   @Override
   public final void onContextAvailable(Context activity) {
      // Inject the activity only once.
      if (!this.mainActivity.injected) {
         // The flag is set before injecting, so any later context callback finds it true and skips
         // injection.
         this.mainActivity.injected = true;
         ((MainActivity_GeneratedInjector) this.mainActivity.generatedComponent()).injectMainActivity(this.mainActivity);
      }
   }
}
