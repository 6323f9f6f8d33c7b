/*
 * Connects an activity bound to a ViewBinding to Hilt. A context-available listener registered in
 * the constructor injects it as a DialogLoadingAds once, an activity component manager is created
 * on first use, and the view-model factory is routed through Hilt. onCreate fetches the
 * saved-state holder from the component only when the application is a Hilt component holder, and
 * onDestroy clears whatever holder was stored.
 */
package com.torvozo.bassbooster.common.dialog;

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

public abstract class Hilt_DialogLoadingAds<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  public Hilt_DialogLoadingAds() {
    // Register the OnContextAvailableListener to inject the activity
    final DialogLoadingAds dialog = (DialogLoadingAds) this;
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public final void onContextAvailable(Context activity) {
          if (!dialog.injected) {
            dialog.injected = true;
            ((DialogLoadingAds_GeneratedInjector) dialog.generatedComponent()).injectDialogLoadingAds(dialog);
          }
        }
      });
  }

  public SavedStateHandleHolder savedStateHandleHolder;


  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  public boolean injected = false;

  @Override
  public final void onCreate(
      Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder =
          componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // An invalid holder is given the activity's default view-model creation extras, so
      // saved-state handles can be built from them.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder stays null when onCreate skipped it because the application is not a component
    // holder, so this check avoids a NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
