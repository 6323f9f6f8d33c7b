/*
 * Base fragment that gives EdgeColorFragment a Hilt-aware context and a way into the fragment
 * component. On attach it wraps the host context, checks that a re-attach uses the same activity,
 * and marks the fragment injected, but the injector declares no methods, so no members are set.
 * getContext and the layout inflater both hand out wrapped contexts. The component manager is
 * built lazily under a lock and shared by every generatedComponent call.
 */
package com.torvozo.bassbooster.ui.edgelighting.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tormero.core.CoreFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EdgeColorFragment<T extends ViewBinding> extends CoreFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and reused; onAttach(Activity) requires it to belong to
     * the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; when true, getContext still returns
     * the wrapper after the host context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the first host context seen fixes both the wrapper
     * and the flag.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public final Context getContext() {
        // With the flag off, a fragment without a host context reports null rather than the
        // wrapper built for its earlier host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper tied to another activity means the instance outlived its host; checkState then
        // throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            EdgeColorFragment_GeneratedInjector injector = (EdgeColorFragment_GeneratedInjector) generatedComponent();
            EdgeColorFragment fragment = (EdgeColorFragment) this;
            // The injector declares nothing to inject; only the component and fragment types are checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is shared with the Activity overload, so whichever onAttach runs first does the
        // component lookup.
        if (!this.injected) {
            this.injected = true;
            EdgeColorFragment_GeneratedInjector injector = (EdgeColorFragment_GeneratedInjector) generatedComponent();
            EdgeColorFragment fragment = (EdgeColorFragment) this;
            // The injector declares nothing to inject; only the component and fragment types are checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning over a wrapper of the inflater's context lets views inflated here reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
