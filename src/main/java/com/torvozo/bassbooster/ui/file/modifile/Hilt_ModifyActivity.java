/*
 * Base class for ModifyActivity that wires in Hilt injection. The constructor registers a context
 * listener that injects the activity through the component obtained from componentManager(). That
 * manager is built lazily, once, and also supplies the saved-state holder that onCreate prepares
 * and onDestroy clears. The default ViewModel factory is wrapped with Hilt's activity factory.
 * Subclasses must be ModifyActivity, because the constructor casts this to that type and would
 * throw ClassCastException otherwise.
 */
package com.torvozo.bassbooster.ui.file.modifile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.ui.file.base.BaseEffectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ModifyActivity<T extends ViewBinding> extends BaseEffectActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Written only under componentManagerLock. It is volatile so a thread that sees it non-null
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards injection so it runs at most once, even if the context-available callback fires
     * again.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ModifyActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        final ModifyActivity modifyActivity = (ModifyActivity) this;
        // Injects the activity once a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Checks and sets the flag before injecting, so a second callback skips injection
                // instead of injecting the fields twice.
                if (!modifyActivity.injected) {
                    modifyActivity.injected = true;
                    ((ModifyActivity_GeneratedInjector) modifyActivity.generatedComponent()).injectModifyActivity(modifyActivity);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only the first caller takes the lock and builds the manager, and
        // later calls return the cached instance without locking.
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
        // The holder is fetched only when the application is a Hilt component manager; otherwise
        // it stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a holder that already carries creation
            // extras keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null here means onCreate never fetched a holder, so there is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
