/*
 * Base class that connects MainActivity to Hilt dependency injection. The constructor registers a
 * context listener, and that listener injects fields through generatedComponent. The component
 * comes from a single ActivityComponentManager, which is created lazily and also backs view model
 * creation. onCreate takes the manager's SavedStateHandleHolder and seeds it with creation extras
 * if it is invalid, and onDestroy clears the same holder.
 */
package com.torvozo.bassbooster.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked null check in componentManager sees a fully constructed manager that
    * another thread published.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_MainActivity() {
      // Registered in the constructor so injection runs as soon as the activity's context becomes
      // available, before the body of onCreate depends on injected fields.
      addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the platform's default factory, so Hilt-aware view models are built from the
      // component and other view models fall back to the wrapped factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The holder is fetched only when the application hosts a Hilt component; otherwise
      // savedStateHandleHolder stays null, and onDestroy checks for that.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         ActivityComponentManager manager = this.componentManager();
         this.savedStateHandleHolder = manager.getSavedStateHandleHolder();
         if (this.savedStateHandleHolder.isInvalid()) {
            // Hand the default creation extras to the holder.
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }

   }
}
