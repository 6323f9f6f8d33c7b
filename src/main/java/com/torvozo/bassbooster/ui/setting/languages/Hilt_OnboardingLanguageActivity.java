/*
 * Base for OnboardingLanguageActivity, layered on BaseLanguagesActivity, that hooks dependency
 * injection into the lifecycle. The constructor registers a context listener that performs a
 * single injection through the component. The component comes from a lazily created
 * ActivityComponentManager. onCreate stores the saved-state holder for view models, and onDestroy
 * clears it.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OnboardingLanguageActivity extends BaseLanguagesActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile plus the lock give double-checked creation in componentManager(), so each activity
     * gets exactly one manager even when threads race.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_OnboardingLanguageActivity() {
        // The cast requires the concrete subclass to be OnboardingLanguageActivity; any other
        // subclass fails at construction.
        addOnContextAvailableListener(new Hilt_OnboardingLanguageActivity$1((OnboardingLanguageActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of the short-circuit, the holder is kept only when the application is a
        // GeneratedComponentManager. An invalid holder is handed the default view model creation
        // extras.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
