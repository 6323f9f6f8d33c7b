/*
 * Base for SettingLanguageActivity, built on BaseLanguagesActivity, that connects dependency
 * injection with the activity lifecycle. A context listener registered in the constructor injects
 * once through the component. The component comes from a lazily created ActivityComponentManager.
 * onCreate keeps the saved-state holder for view models, and onDestroy releases it.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingLanguageActivity extends BaseLanguagesActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Paired with the lock, the volatile field lets componentManager() use double-checked
     * creation, so one manager exists per activity.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_SettingLanguageActivity() {
        // The cast requires the concrete subclass to be SettingLanguageActivity; other subclasses
        // fail during construction.
        addOnContextAvailableListener(new Hilt_SettingLanguageActivity$1((SettingLanguageActivity) this));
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
        // The holder is read and stored only when the application is a GeneratedComponentManager.
        // If it is invalid, it gets the default view model creation extras.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null when onCreate never stored a holder, and then there is nothing to clear.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
