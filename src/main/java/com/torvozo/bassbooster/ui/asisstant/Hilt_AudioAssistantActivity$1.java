/*
 * Listener that injects AudioAssistantActivity's fields through its component's injector once the
 * activity's context exists, guarded by the activity's injected flag.
 */
package com.torvozo.bassbooster.ui.asisstant;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AudioAssistantActivity$1 implements OnContextAvailableListener {
   public final AudioAssistantActivity audioAssistantActivity;

   public Hilt_AudioAssistantActivity$1(AudioAssistantActivity audioAssistantActivity) {
      this.audioAssistantActivity = audioAssistantActivity;
   }

   @Override
   public final void onContextAvailable(Context activity) {
      // Inject the activity only once.
      if (!this.audioAssistantActivity.injected) {
         // The flag is flipped before the injector call, so a repeated context callback returns
         // without injecting twice.
         this.audioAssistantActivity.injected = true;
         ((AudioAssistantActivity_GeneratedInjector) this.audioAssistantActivity.generatedComponent()).injectAudioAssistantActivity(this.audioAssistantActivity);
      }
   }
}
