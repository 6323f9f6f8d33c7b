package com.torvozo.bassbooster.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Runnable that starts MainActivity's notification-permission coroutine.
 */
public final class MainPermissionRequestRunnable implements Runnable {
   public final MainActivity activity;

   public MainPermissionRequestRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Launch the permission request on the main dispatcher.
      BuildersKt.c(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, new MainActivity$onShowRequestNotificationPermission$1$1$1(this.activity, null), 3);
   }
}
