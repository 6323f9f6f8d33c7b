/*
 * Base class that hooks AudioAssistantActivity into Hilt injection. Its constructor registers a
 * context listener, and when the context arrives that listener injects fields through
 * generatedComponent. The component comes from one lazily built ActivityComponentManager, which
 * also backs the view model factory. onCreate reads that manager's SavedStateHandleHolder and
 * seeds an invalid holder with the default creation extras, and onDestroy clears the holder.
 */
package com.torvozo.bassbooster.ui.asisstant;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AudioAssistantActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the first null check, done without the lock, cannot observe a partly constructed
    * manager published by another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_AudioAssistantActivity() {
      // Registered in the constructor so the listener exists before the context is attached,
      // letting injection run before the subclass's creation code uses injected fields.
      addOnContextAvailableListener(new Hilt_AudioAssistantActivity$1((AudioAssistantActivity) this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory serves Hilt view models itself and forwards every other request to
      // the platform default passed in here.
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
      // Without a Hilt application component the holder is never fetched and stays null, which is
      // why onDestroy checks for null before clearing it.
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
   public final void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }

   }
}
