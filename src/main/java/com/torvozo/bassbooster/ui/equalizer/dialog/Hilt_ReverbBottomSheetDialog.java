/*
 * Base for ReverbBottomSheetDialog that ties a CoreBottomSheetDialog to Hilt's fragment component.
 * Attaching first builds a context wrapper around the base context, then performs member injection
 * once through the component, which componentManager creates lazily on first request. The same
 * wrapper backs getContext, a wrapped clone backs the layout inflater, and the default view-model
 * factory is passed through Hilt's fragment factory.
 */
package com.torvozo.bassbooster.ui.equalizer.dialog;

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

public abstract class Hilt_ReverbBottomSheetDialog<T extends ViewBinding> extends CoreBottomSheetDialog<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * Read without the lock on the fast path; volatile is what makes the unlocked null check in
   * componentManager sound.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector call, so a second onAttach, Context or Activity, skips
   * injection.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null while detached unless contextFixed was set; otherwise initContextWrapper builds
    // the wrapper on first call and it is reused after.
    if (super.getContext() == null && !contextFixed) {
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
    if (!injected) {
      injected = true;
      // The component must implement ReverbBottomSheetDialog_GeneratedInjector and this instance
      // must be a ReverbBottomSheetDialog, or a ClassCastException is thrown.
      ReverbBottomSheetDialog_GeneratedInjector injector = ((ReverbBottomSheetDialog_GeneratedInjector) generatedComponent());
      injector.injectReverbBottomSheetDialog((ReverbBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the Hilt context wrapper once, on first use.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      // Computed only once, alongside the wrapper, so a later change of the base context does not
      // update it.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The local copy is the wrapper from an earlier attach; if present, its activity must be the
    // one now attaching, or IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ReverbBottomSheetDialog_GeneratedInjector injector = ((ReverbBottomSheetDialog_GeneratedInjector) generatedComponent());
      injector.injectReverbBottomSheetDialog((ReverbBottomSheetDialog) this);
    }
  }
}
