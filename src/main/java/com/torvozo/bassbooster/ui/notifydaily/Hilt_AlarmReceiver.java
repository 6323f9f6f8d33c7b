/*
 * Injects AlarmReceiver from the application's component the first time a broadcast arrives and
 * skips injection on later broadcasts. A volatile flag and a lock give double-checked locking, so
 * concurrent first broadcasts inject once. Injection fails fast with IllegalArgumentException when
 * the application is not a GeneratedComponentManager.
 */
package com.torvozo.bassbooster.ui.notifydaily;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.internal.GeneratedComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {

    /**
     * Volatile so that, once one thread has injected the receiver, the unlocked check on another
     * thread sees it.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application applicationContext =
                            Contexts.getApplication(context.getApplicationContext());
                    if (applicationContext instanceof GeneratedComponentManager) {
                        ((AlarmReceiver_GeneratedInjector) ((GeneratedComponentManager<?>) applicationContext).generatedComponent())
                                .injectAlarmReceiver((AlarmReceiver) this);
                        // Set only after injection succeeds, so a failed or rejected attempt
                        // leaves it false and the next broadcast tries again.
                        injected = true;
                    } else {
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp"
                                        + " Application. Found: "
                                        + applicationContext.getClass());
                    }
                }
            }
        }
    }
}
