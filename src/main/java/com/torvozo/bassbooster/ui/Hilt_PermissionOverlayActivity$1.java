/*
 * Listener that fires once PermissionOverlayActivity has a context and injects the activity's
 * fields through its component's injector. The activity's injected flag keeps injection from
 * repeating.
 */
package com.torvozo.bassbooster.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PermissionOverlayActivity$1 implements OnContextAvailableListener {
   public final PermissionOverlayActivity permissionOverlayActivity;

   public Hilt_PermissionOverlayActivity$1(PermissionOverlayActivity permissionOverlayActivity) {
      this.permissionOverlayActivity = permissionOverlayActivity;
   }

   @Override
   public final void onContextAvailable(Context activity) {
      // Inject the activity only once.
      if (!this.permissionOverlayActivity.injected) {
         // Marking the activity first means a repeated context callback sees the flag and returns
         // without a second injection.
         this.permissionOverlayActivity.injected = true;
         ((PermissionOverlayActivity_GeneratedInjector) this.permissionOverlayActivity.generatedComponent()).injectPermissionOverlayActivity(this.permissionOverlayActivity);
      }
   }
}
