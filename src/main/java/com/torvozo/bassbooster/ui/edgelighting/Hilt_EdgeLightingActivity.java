/*
 * Base activity that connects EdgeLightingActivity to Hilt. When its context becomes available, it
 * casts the activity component to EdgeLightingActivity_GeneratedInjector and injects the activity,
 * at most once per instance. The component manager is created lazily and serves both that
 * injection and generatedComponent. In onCreate, when the application holds a component, it keeps
 * the saved-state holder and fills its extras if the holder is invalid. In onDestroy it clears
 * that holder.
 */
package com.torvozo.bassbooster.ui.edgelighting;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EdgeLightingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager; volatile so the unlocked null check sees a fully
     * built manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second context-available callback from injecting the same activity twice.
     */
    public boolean injected = false;
    /**
     * Set only in onCreate when the application is a GeneratedComponentManager, and otherwise left
     * null, which onDestroy checks before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_EdgeLightingActivity() {
        // Injects the activity once its context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context activity) {
                if (!injected) {
                    injected = true;
                    ((EdgeLightingActivity_GeneratedInjector) generatedComponent()).injectEdgeLightingActivity((EdgeLightingActivity) Hilt_EdgeLightingActivity.this);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The re-check under the lock stops two threads that both saw null from each building
            // their own manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this activity can be created
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so the activity's default view-model
            // creation extras are handed to it.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate skipped the holder because the application had no component.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
