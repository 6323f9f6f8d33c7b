/*
 * Gives AudioBottomSheetDialog a fragment component and a context wrapped around it. A lazily
 * built FragmentComponentManager backs generatedComponent(). onAttach creates the context wrapper
 * and marks the dialog injected once. getContext() returns that wrapper, and onGetLayoutInflater
 * clones the inflater around a fresh wrapper so inflated views see the component as well.
 */
package com.torvozo.bassbooster.ui.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tormero.core.CoreBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AudioBottomSheetDialog<T extends ViewBinding> extends CoreBottomSheetDialog<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /** Returns the generated component, creating the component manager once. This method is thread safe. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller pays for the lock, and the second check
        // stops a duplicate manager when two threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Built once by ensureContextWrapper() and then reused; onAttach(Activity) checks it against
     * the activity of any later attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the first base context; when it is
     * true, getContext() still hands out the wrapper after the base context is gone.
     */
    public boolean contextFixApplied;


    /**
     * This flag only ever goes from false to true, so the component cast runs on the first attach
     * only.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into this dialog; the casts still check the component and the subclass.
            AudioBottomSheetDialog_GeneratedInjector injector = (AudioBottomSheetDialog_GeneratedInjector) generatedComponent();
            AudioBottomSheetDialog dialog = (AudioBottomSheetDialog) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means this is the first attach and the check passes; re-attaching to a
        // different activity throws IllegalStateException, because the kept wrapper belongs to the
        // old one.
        Preconditions.checkState(
                wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into this dialog; the casts still check the component and the subclass.
            AudioBottomSheetDialog_GeneratedInjector injector = (AudioBottomSheetDialog_GeneratedInjector) generatedComponent();
            AudioBottomSheetDialog dialog = (AudioBottomSheetDialog) this;
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and contextFixApplied is false, null is returned;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper(){
        // Both fields are set together once, so later attaches keep the first wrapper and the flag
        // read from the first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped so this dialog's view models are resolved through the
        // fragment component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper instead of reusing contextWrapper, so
        // views inflated here get a context tied to this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
