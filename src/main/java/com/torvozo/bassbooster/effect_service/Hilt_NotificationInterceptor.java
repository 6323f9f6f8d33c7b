/*
 * Base class for a notification listener service using Hilt. It creates a ServiceComponentManager
 * on first use, and onCreate injects the NotificationInterceptor subclass once, before the
 * platform's onCreate runs. The cast requires that the instance really is a
 * NotificationInterceptor.
 */
package com.torvozo.bassbooster.effect_service;

import android.service.notification.NotificationListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NotificationInterceptor extends NotificationListenerService implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked lock below publishes a fully built manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag guards against a second injection if onCreate runs again on the same instance.
        if (!injected) {
            injected = true;
            ((NotificationInterceptor_GeneratedInjector) generatedComponent()).injectNotificationInterceptor(((NotificationInterceptor) this));
        }
        // Injection runs before super.onCreate, so injected fields are set before the platform
        // code runs; onCreate is final here.
        super.onCreate();
    }
}
