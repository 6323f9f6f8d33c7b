/*
 * Base class for SelectAudioActivity that handles Hilt setup. A listener added in the constructor
 * injects the activity once when a context becomes available, using the component from a manager
 * that componentManager() creates on first use. onCreate pulls the saved-state holder from that
 * manager, only when the application is a Hilt component manager, and onDestroy clears it. The
 * default ViewModel factory is wrapped with Hilt's activity factory. The constructor cast requires
 * every subclass to be SelectAudioActivity.
 */
package com.torvozo.bassbooster.ui.file.selectaudio;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SelectAudioActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager() never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SelectAudioActivity() {
        final SelectAudioActivity selectAudioActivity = (SelectAudioActivity) this;
        // Injects the activity once a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The flag is set before injecting, so repeated context callbacks leave the
                // injected fields untouched.
                if (!selectAudioActivity.injected) {
                    selectAudioActivity.injected = true;
                    ((SelectAudioActivity_GeneratedInjector) selectAudioActivity.generatedComponent()).injectSelectAudioActivity(selectAudioActivity);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking once the manager exists; the second, inside the
        // lock, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only when the holder reports itself invalid; a valid
            // holder is left as is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate skipped the Hilt path, so clearing is conditional.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
