/*
 * Supplies LaunchActivity's Hilt plumbing: a lazily built ActivityComponentManager, a saved-state
 * holder for view models, and a listener registered in the constructor. generatedComponent(),
 * onCreate and the view-model factory all call componentManager(), so they share one manager per
 * activity. onCreate binds the holder only when the application is a GeneratedComponentManager,
 * and onDestroy clears the holder only if onCreate bound it.
 */
package com.torvozo.bassbooster.ui.launch;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LaunchActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {


    /**
     * Volatile so the unlocked null check in componentManager() sees a manager that another thread
     * has fully published.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Returns the component manager. This method is thread safe.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from building two managers.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    // Set once the context listener has injected this activity.
    public boolean injected = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt-aware application there is no component to ask, so the holder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is given this activity's default
            // extras before view models are created from it.
            if (savedStateHandleHolder.isInvalid()){
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in and wrapped, so view models are resolved through the
        // component with the default factory behind it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_LaunchActivity() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available; the cast throws ClassCastException for any instance that is not a
        // LaunchActivity.
        addOnContextAvailableListener(new Hilt_LaunchActivity$1((LaunchActivity) this));
    }
}
