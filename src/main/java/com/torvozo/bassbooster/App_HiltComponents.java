/*
 * Declares the Dagger components Hilt builds for the app and which component injects each class.
 * SingletonC is the root; ActivityRetainedC and ServiceC hang from it, ViewModelC and ActivityC
 * from ActivityRetainedC, and FragmentC from ActivityC, following Hilt's standard hierarchy. A
 * class only receives bindings from its own component or a parent, so the component an injector is
 * listed under fixes what that class may ask for: a service listed here can take singleton
 * bindings but never activity-scoped ones. Each nested Builder is what Hilt's managers use to open
 * a child component at runtime.
 */
package com.torvozo.bassbooster;

import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog_GeneratedInjector;
import com.torvozo.bassbooster.common.dialog.CommonDialogPermissionFail_GeneratedInjector;
import com.torvozo.bassbooster.common.dialog.DialogLoadingAds_GeneratedInjector;
import com.torvozo.bassbooster.common.dialog.RedirectUserDialog_GeneratedInjector;
import com.torvozo.bassbooster.common.dialog.SortFileDialog_GeneratedInjector;
import com.torvozo.bassbooster.di.ActivityModule;
import com.torvozo.bassbooster.di.AdsActivityModule;
import com.torvozo.bassbooster.di.AdsEntryPoint;
import com.torvozo.bassbooster.di.AdsModule;
import com.torvozo.bassbooster.di.AppModule;
import com.torvozo.bassbooster.di.DataModule;
import com.torvozo.bassbooster.di.HiltActivityEntryPoint;
import com.torvozo.bassbooster.di.HiltEntryPoint;
import com.torvozo.bassbooster.di.RepoModule;
import com.torvozo.bassbooster.di.ViewModelComponentModule;
import com.torvozo.bassbooster.effect_service.NotificationInterceptor_GeneratedInjector;
import com.torvozo.bassbooster.effect_service.OverlayService_GeneratedInjector;
import com.torvozo.bassbooster.effect_service.SettingsService_GeneratedInjector;
import com.torvozo.bassbooster.ui.MainActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.PermissionOverlayActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogPremiumAssistant_GeneratedInjector;
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogShowSuggestAssistant_GeneratedInjector;
import com.torvozo.bassbooster.ui.bass.BassFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.edgelighting.EdgeLightingActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.edgelighting.page.EdgeColorFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.equalizer.EqualizerFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog_GeneratedInjector;
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.BottomSheetAudioPreview_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.FileFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.PreviewAudioActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.dialog.DialogPremiumFile_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.dialog.MusicTypeBottomSheetDialog_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.export.ExportingActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.launch.LaunchActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.music.AudioBottomSheetDialog_GeneratedInjector;
import com.torvozo.bassbooster.ui.notifydaily.AlarmReceiver_GeneratedInjector;
import com.torvozo.bassbooster.ui.premium.PremiumActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.sale.SaleActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.setting.SettingActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog_GeneratedInjector;
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.setting.languages.OnboardingLanguageActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.setting.languages.SettingLanguageActivity_GeneratedInjector;
import com.torvozo.bassbooster.ui.volume.VolumeFragment_GeneratedInjector;
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The component hierarchy of App. Each nested class is the interface of one Hilt component:
 * it names the Hilt entry points and the injectors that the runtime and the Hilt_ bases cast the
 * component to. DaggerApp_HiltComponents_SingletonC implements them.
 */
public final class App_HiltComponents {
  /**
   * Only a namespace for the nested components; nothing creates an instance of it.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AdsModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          RepoModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      AlarmReceiver_GeneratedInjector,
      AdsEntryPoint,
      HiltEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Hilt's retained-component manager builds this through the root's builder entry point.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewModelComponentModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per activity instance, opened from ActivityRetainedC; ActivityModule and AdsActivityModule
   * bindings exist only from here down, so fragments can use them but services and receivers
   * cannot. DialogLoadingAds is injected from this component, not from FragmentC.
   * DefaultViewModelFactories.ActivityEntryPoint is what makes the activity's default ViewModel
   * factory Hilt's, and the fragment builder entry point opens a FragmentC for each fragment of
   * the activity.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          AdsActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      PermissionOverlayActivity_GeneratedInjector,
      AudioAssistantActivity_GeneratedInjector,
      EdgeLightingActivity_GeneratedInjector,
      PreviewAudioActivity_GeneratedInjector,
      ExportingActivity_GeneratedInjector,
      ModifyActivity_GeneratedInjector,
      SelectAudioActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      PremiumActivity_GeneratedInjector,
      SaleActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      FeedBackActivity_GeneratedInjector,
      OnboardingLanguageActivity_GeneratedInjector,
      SettingLanguageActivity_GeneratedInjector,
      WalkthroughActivity_GeneratedInjector,
      DialogLoadingAds_GeneratedInjector,
      HiltActivityEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // Hilt's activity manager gets this builder from ActivityRetainedC and passes it the activity
    // before build.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements BottomSheetAudioPreview_GeneratedInjector,
      BassFragment_GeneratedInjector,
      CommonDialogPermissionFail_GeneratedInjector,
      EqualizerFragment_GeneratedInjector,
      ReverbBottomSheetDialog_GeneratedInjector,
      MusicTypeBottomSheetDialog_GeneratedInjector,
      RateUsDialog_GeneratedInjector,
      CategoryBottomSheetDialog_GeneratedInjector,
      DialogShowSuggestAssistant_GeneratedInjector,
      DialogPremiumFile_GeneratedInjector,
      RedirectUserDialog_GeneratedInjector,
      FileFragment_GeneratedInjector,
      VolumeFragment_GeneratedInjector,
      BoosterVolumeWarningDialog_GeneratedInjector,
      DialogPremiumAssistant_GeneratedInjector,
      BoosterModifyFragment_GeneratedInjector,
      EdgeColorFragment_GeneratedInjector,
      SortFileDialog_GeneratedInjector,
      AudioBottomSheetDialog_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * Receives the fragment instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements SettingsService_GeneratedInjector,
      NotificationInterceptor_GeneratedInjector,
      OverlayService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gets this from the root's builder entry point and passes the
     * service.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * No view or navigation code asks for a view component, so it declares no entry points and its
   * builder is a bare marker.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Unlike the builders above, it extends no Hilt builder interface.
     */
    public interface Builder {
    }
  }

  /**
   * Like ViewC, for views inflated inside a fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder {
    }
  }
}
