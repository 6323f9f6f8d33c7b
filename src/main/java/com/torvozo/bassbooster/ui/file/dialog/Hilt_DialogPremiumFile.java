/*
 * Base class that plugs Hilt into a bottom sheet dialog's fragment lifecycle. On attach it builds
 * a context wrapper once, then gets the lazily created fragment component, casts it to the
 * generated injector and injects the dialog a single time. getContext and onGetLayoutInflater hand
 * out Hilt's wrapped context instead of the raw one. The default view model factory is wrapped so
 * Hilt view models can be created. Both onAttach overloads share the same wrapper, injected flag
 * and component manager.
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

public abstract class Hilt_DialogPremiumFile<T extends ViewBinding> extends CoreBottomSheetDialog<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null. This then returns null unless contextFixEnabled
    // is set; otherwise the stored wrapper is returned.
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
    // The flag limits injection to one run even when both onAttach overloads fire for the same
    // attach.
    if (!injected) {
      injected = true;
      ((DialogPremiumFile_GeneratedInjector) generatedComponent()).injectDialogPremiumFile(
              (DialogPremiumFile) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapperLocal = contextWrapper;
    // A repeat attach passes only if the existing wrapper resolves to this same activity. A
    // different activity fails the check.
    Preconditions.checkState(contextWrapperLocal == null
                    || FragmentComponentManager.findActivity(contextWrapperLocal) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogPremiumFile_GeneratedInjector) generatedComponent()).injectDialogPremiumFile(
              (DialogPremiumFile) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super
              .getContext()
              , this);
      // Both fields are set together only on the first call with no wrapper, so the flag reflects
      // the context seen at first attach.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
