/*
 * Base Service for Hilt injection. It builds a ServiceComponentManager lazily behind
 * double-checked locking. On the first onCreate it injects the OverlayService subclass, then calls
 * Service.onCreate. The cast means only an OverlayService can extend it.
 */
package com.torvozo.bassbooster.effect_service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OverlayService extends Service implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the lazily created manager visible to every thread once assigned.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check under the lock ensures only one manager is ever
                    // created.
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
        // Injects at most once per instance; subclasses that override onCreate must call super to
        // get injection.
        if (!injected) {
            injected = true;
            ((OverlayService_GeneratedInjector) generatedComponent()).injectOverlayService(((OverlayService) this));
        }
        // Runs after injection, so fields are ready first.
        super.onCreate();
    }
}
