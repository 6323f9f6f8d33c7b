/*
 * Sets up the application's Hilt singleton component and injects the App instance before the core
 * application starts. The component manager holds a supplier that builds the component from four
 * app modules plus the application context. onCreate fetches that component, injects once, and
 * then hands control to the superclass.
 */
package com.torvozo.bassbooster;

import com.torvozo.bassbooster.di.AdsModule;
import com.torvozo.bassbooster.di.AppModule;
import com.torvozo.bassbooster.di.DataModule;
import com.torvozo.bassbooster.di.RepoModule;
import com.tormero.core.CoreApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends CoreApplication implements GeneratedComponentManagerHolder {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public final Object get() {
              // Any module not already set on the builder gets a new default instance, so the
              // component is always built with all four modules present.
              DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
              ApplicationContextModule contextModule = new ApplicationContextModule(Hilt_App.this);
              if (builder.adsModule == null) {
                builder.adsModule = new AdsModule();
              }
              if (builder.appModule == null) {
                builder.appModule = new AppModule();
              }
              if (builder.dataModule == null) {
                builder.dataModule = new DataModule();
              }
              if (builder.repoModule == null) {
                builder.repoModule = new RepoModule();
              }
              return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(builder.adsModule, builder.appModule,
                  contextModule, builder.dataModule, builder.repoModule);
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guards onCreate so injection happens at most once per instance.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the
    // superclass's onCreate runs.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent())
          .injectApp((App) this);
    }
    super.onCreate();
  }
}
