/*
 * Sits between DialogShowSuggestAssistant and CoreBottomSheetDialog. The fragment's component,
 * built lazily by componentManager under a lock, backs getContext, the layout inflater and the
 * default ViewModel factory. Either onAttach overload prepares the context wrapper and performs
 * the single injection. That wrapper is also checked to make sure a later attach belongs to the
 * same activity.
 */
package com.torvozo.bassbooster.ui.asisstant.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tormero.core.CoreBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DialogShowSuggestAssistant. It supplies a Hilt-aware fragment context and injects fields a single time when
 * first attached.
 */
public abstract class Hilt_DialogShowSuggestAssistant<T extends ViewBinding> extends CoreBottomSheetDialog<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * volatile, so a thread that skips the lock in componentManager still sees a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so when both onAttach overloads run for one attach, only the first
   * injects.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Without a host context this returns null, unless contextFixEnabled is true; then the wrapper
    // saved at the first attach is handed back.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory around the default one, so @HiltViewModel classes get their
    // dependencies.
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogShowSuggestAssistant_GeneratedInjector) generatedComponent()).injectDialogShowSuggestAssistant((DialogShowSuggestAssistant) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException if an existing wrapper belongs to a different activity than
    // the one now attaching.
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogShowSuggestAssistant_GeneratedInjector) generatedComponent()).injectDialogShowSuggestAssistant((DialogShowSuggestAssistant) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see the Hilt wrapper and so the fragment's
    // component.
    return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void initContextWrapper() {
    // Created once; repeated calls leave the wrapper and the flag as they were first read from the
    // same context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
