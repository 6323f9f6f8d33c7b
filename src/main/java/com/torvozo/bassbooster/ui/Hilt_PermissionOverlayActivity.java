/*
 * Base class that wires PermissionOverlayActivity into Hilt. The constructor adds a context
 * listener, and that listener performs field injection via generatedComponent. The component is
 * obtained from one ActivityComponentManager, created on first use, which also supplies the view
 * model factory. onCreate gets the SavedStateHandleHolder from that manager and gives it the
 * default creation extras when it reports invalid, and onDestroy clears it.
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

public abstract class Hilt_PermissionOverlayActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so a thread that reads a non-null value outside the lock also sees the manager's
    * completed construction.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_PermissionOverlayActivity() {
      // Added during construction so the listener is in place before the activity's context is
      // attached and injection can run early in creation.
      addOnContextAvailableListener(new Hilt_PermissionOverlayActivity$1((PermissionOverlayActivity) this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Delegates to Hilt's activity factory, which handles Hilt view models and passes other
      // requests to the wrapped default factory.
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
      // The holder is only set up when the application holds a Hilt component; if it does not, the
      // field remains null, which the null check in onDestroy relies on.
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
