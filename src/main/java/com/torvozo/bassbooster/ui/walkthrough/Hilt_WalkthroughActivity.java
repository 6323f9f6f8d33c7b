/*
 * Base activity for the walkthrough screen that adds Hilt injection and view-model support on top
 * of BaseActivity. A context-available listener injects the activity through the component from
 * componentManager, which is created lazily once and then shared. onCreate fetches the
 * SavedStateHandleHolder from that manager when the application is a Hilt component holder, and
 * onDestroy clears it. The cast in the listener means the concrete instance must be a
 * WalkthroughActivity.
 */
package com.torvozo.bassbooster.ui.walkthrough;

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

public abstract class Hilt_WalkthroughActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WalkthroughActivity() {
        // Inject dependencies once the context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context activity) {
                WalkthroughActivity walkthroughActivity = (WalkthroughActivity) Hilt_WalkthroughActivity.this;
                if (!walkthroughActivity.injected) {
                    walkthroughActivity.injected = true;
                    ((WalkthroughActivity_GeneratedInjector) walkthroughActivity.generatedComponent()).injectWalkthroughActivity(walkthroughActivity);
                }
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Wraps the factory from BaseActivity in Hilt's activity factory, so the view models this
        // activity creates go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder1 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder1;
            // Extras are set only when the holder is invalid, so a holder that already has them is
            // left as is.
            if (savedStateHandleHolder1.isInvalid()) {
                savedStateHandleHolder1.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder1 = this.savedStateHandleHolder;
        // The field stays null when onCreate skipped it because the application is not a
        // GeneratedComponentManager, hence the check.
        if (savedStateHandleHolder1 != null) {
            savedStateHandleHolder1.clear();
        }
    }

}
