/*
 * Generic base that gives a bottom sheet dialog Hilt injection. On the first attach it creates a
 * context wrapper and records a context flag. It then casts the lazily built fragment component to
 * the music type injector and injects the dialog once, guarded by the injected flag. The wrapped
 * context is returned from getContext and used to clone the layout inflater. The view model
 * factory is routed through Hilt's default fragment factory.
 */
package com.torvozo.bassbooster.ui.file.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tormero.core.CoreBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MusicTypeBottomSheetDialog<T extends ViewBinding> extends CoreBottomSheetDialog<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // The null return happens only when the fragment has no base context and contextFixEnabled is
    // false. In every other case the cached wrapper comes back.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile component manager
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

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Only the first of the two attach paths to run performs injection, because the flag is set
    // before the injector call.
    if (!injected) {
      injected = true;
      ((MusicTypeBottomSheetDialog_GeneratedInjector) generatedComponent()).injectMusicTypeBottomSheetDialog(
              (MusicTypeBottomSheetDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapperLocal = contextWrapper;
    // The wrapper is read before initContextWrapper runs. On a first attach it is null and the
    // check passes; on a later attach it must map back to the same activity.
    Preconditions.checkState(contextWrapperLocal == null
                    || FragmentComponentManager.findActivity(contextWrapperLocal) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MusicTypeBottomSheetDialog_GeneratedInjector) generatedComponent()).injectMusicTypeBottomSheetDialog(
              (MusicTypeBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt wrapper so views inflated from it see the fragment's
    // component.
    return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super
              .getContext()
              , this);
      // Guarded by the null check, so later calls never rebuild the wrapper or recompute the flag.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
