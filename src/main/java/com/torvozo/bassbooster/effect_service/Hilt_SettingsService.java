/*
 * Base Service for Hilt injection. It builds one ServiceComponentManager lazily, guarded by
 * double-checked locking. On the first onCreate it injects the SettingsService subclass, then
 * calls Service.onCreate. Any subclass must be a SettingsService, or the cast in onCreate fails.
 */
package com.torvozo.bassbooster.effect_service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingsService extends Service implements GeneratedComponentManagerHolder {
    /**
     * volatile is required for the double-checked lock to publish the manager correctly.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created only once, even when threads race past the first check.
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
    public void onCreate() {
        // The flag prevents repeat injection; an overriding subclass must call super.onCreate, or
        // no fields are injected.
        if (!injected) {
            injected = true;
            ((SettingsService_GeneratedInjector) generatedComponent()).injectSettingsService(((SettingsService) this));
        }
        // Called only after injection has completed.
        super.onCreate();
    }
}
