/*
 * Builds and hands out the app's object graph for Hilt. SingletonCImpl creates each shared service
 * lazily, builds it at most once and keeps it. The service, retained-activity, activity, fragment
 * and view model components all reach back into SingletonCImpl for those shared objects. Each
 * component builds objects through a SwitchingProvider that dispatches on an integer id. Wrapping
 * that provider in DoubleCheck decides whether a binding is built once or built fresh on every
 * get(). Components come from chained builders (retained activity, then activity, then fragment,
 * with view models built through the activity's factory), and the inject methods copy provider
 * results into the fields of the objects handed to them.
 */
package com.torvozo.bassbooster

import android.app.Activity
import android.app.Service
import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.os.Build
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.soldatia.ads.AdsSharedPref
import com.soldatia.ads.interstitial_ad.admob_ads.AdmobInterstitialManager
import com.soldatia.ads.interstitial_ad.helpers.InterstitialAdmobHelper
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import com.soldatia.ads.open_app_ad.AdOpenManager
import com.soldatia.ads.open_app_ad.admob_ads.AdmobAdOpenManager
import com.soldatia.ads.reward_ad.admob_ads.AdmobRewardHolder
import com.soldatia.ads.reward_ad.helpers.AdmobRewardHelper
import com.syrario.BillingManager
import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog
import com.torvozo.bassbooster.common.dialog.CommonDialogPermissionFail
import com.torvozo.bassbooster.common.dialog.DialogLoadingAds
import com.torvozo.bassbooster.common.dialog.RedirectUserDialog
import com.torvozo.bassbooster.common.dialog.SortFileDialogViewModel
import com.torvozo.bassbooster.data.database.AppDao
import com.torvozo.bassbooster.data.database.AppDatabase
import com.torvozo.bassbooster.data.shared.EdgeLightingPref
import com.torvozo.bassbooster.data.shared.EqualizerPref
import com.torvozo.bassbooster.data.shared.ReverbPref
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.di.ActivityModule
import com.torvozo.bassbooster.di.AdsActivityModule
import com.torvozo.bassbooster.di.AdsModule
import com.torvozo.bassbooster.di.AppModule
import com.torvozo.bassbooster.di.DataModule
import com.torvozo.bassbooster.di.RepoModule
import com.torvozo.bassbooster.di.ViewModelComponentModule
import com.torvozo.bassbooster.effect_service.ControllerMediaManager
import com.torvozo.bassbooster.effect_service.NotificationInterceptor
import com.torvozo.bassbooster.effect_service.OverlayService
import com.torvozo.bassbooster.effect_service.SettingsService
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoostManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoosterManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.volumemanager.LoudnessEnhancerBoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.volumemanager.VolumeManagerOnAndroidP
import com.torvozo.bassbooster.repositories.BillingConfigRepository
import com.torvozo.bassbooster.repositories.BillingConfigRepositoryImpl
import com.torvozo.bassbooster.repositories.EdgeLightingRepository
import com.torvozo.bassbooster.settings.EqualizerSetting
import com.torvozo.bassbooster.settings.EqualizerSettingsBelowP
import com.torvozo.bassbooster.settings.EqualizerSettingsOnAndroidP
import com.torvozo.bassbooster.settings.ProcessingSettings
import com.torvozo.bassbooster.settings.VolumeSetting
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.MainViewModel
import com.torvozo.bassbooster.ui.PermissionOverlayActivity
import com.torvozo.bassbooster.ui.asisstant.AudioAsisstantViewModel
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogPremiumAssistant
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogShowSuggestAssistant
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.bass.BassFragment
import com.torvozo.bassbooster.ui.edgelighting.EdgeLightingActivity
import com.torvozo.bassbooster.ui.edgelighting.viewmodel.EdgeLightingViewModel
import com.torvozo.bassbooster.ui.equalizer.EqualizerFragment
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.file.BottomSheetAudioPreview
import com.torvozo.bassbooster.ui.file.FileFragment
import com.torvozo.bassbooster.ui.file.FileFragmentViewModel
import com.torvozo.bassbooster.ui.file.PreviewAudioActivity
import com.torvozo.bassbooster.ui.file.dialog.DialogPremiumFile
import com.torvozo.bassbooster.ui.file.dialog.MusicTypeBottomSheetDialog
import com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialogViewModel
import com.torvozo.bassbooster.ui.file.export.ExportAudioViewModel
import com.torvozo.bassbooster.ui.file.export.ExportingActivity
import com.torvozo.bassbooster.ui.file.manager.MediaPreviewManager
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment
import com.torvozo.bassbooster.ui.file.provider.EffectsProvider
import com.torvozo.bassbooster.ui.file.provider.EffectsProviderImpl
import com.torvozo.bassbooster.ui.file.provider.LocalMediaProvider
import com.torvozo.bassbooster.ui.file.repository.MediaRepository
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import com.torvozo.bassbooster.ui.file.viewmodel.PreviewViewModel
import com.torvozo.bassbooster.ui.file.viewmodel.SelectAudioViewModel
import com.torvozo.bassbooster.ui.launch.LaunchActivity
import com.torvozo.bassbooster.ui.music.repository.AppAudioRepository
import com.torvozo.bassbooster.ui.music.viewmodel.AudioViewModel
import com.torvozo.bassbooster.ui.notifydaily.AlarmReceiver
import com.torvozo.bassbooster.ui.premium.PremiumActivity
import com.torvozo.bassbooster.ui.premium.constants.BillingConstant
import com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel
import com.torvozo.bassbooster.ui.sale.SaleActivity
import com.torvozo.bassbooster.ui.setting.SettingActivity
import com.torvozo.bassbooster.ui.setting.dialog.RateRepository
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.ui.setting.languages.LanguageRepository
import com.torvozo.bassbooster.ui.setting.languages.LanguageViewModel
import com.torvozo.bassbooster.ui.setting.languages.OnboardingLanguageActivity
import com.torvozo.bassbooster.ui.setting.languages.SettingLanguageActivity
import com.torvozo.bassbooster.ui.volume.VolumeFragment
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity
import com.torvozo.bassbooster.utils.LanguageProvider
import com.torvozo.bassbooster.utils.PermissionManager
import com.torvozo.bassbooster.utils.SaleUtil
import com.torvozo.bassbooster.utils.StorageManager
import com.wz.data.helpers.delete_audio.DeleteAudioHelper
import com.wz.data.helpers.delete_audio.ExternalDeleteAudioHelper
import com.wz.data.helpers.exposefile.ExposeFileHelper
import com.wz.data.helpers.exposefile.ExternalExposeFileHelper
import com.wz.data.helpers.fetchaudio.ExternalFetchAudioHelper
import com.wz.data.helpers.fetchaudio.FetchAudioHelper
import com.wz.data.helpers.generatefile.GenerateFileHelper
import com.wz.data.helpers.generatefile.GenerateFileHelperImpl
import com.wz.data.helpers.renamefile.ExternalRenameFileHelper
import com.wz.data.helpers.renamefile.RenameFileHelper
import com.wz.data.helpers.share_helpers.SharedHelper
import com.wz.data.helpers.share_helpers.SharedHelperImpl
import com.wz.data.repositories.ExternalAudioRepository
import com.wz.domain.repositories.AudioRepository

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

import org.greenrobot.eventbus.EventBus

/**
 * The application context held by the module; its own field is private to Hilt.
 */
private val ApplicationContextModule.applicationContext: Context
  get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * dagger.internal.Preconditions.checkBuilderRequirement, which Kotlin cannot hand a null because
 * Dagger's API is null-marked: throws the same IllegalStateException when a builder input is unset.
 */
private fun <T : Any> checkBuilderRequirement(requirement: T?, clazz: Class<T>) {
  // Only null fails. Any non-null value passes, and the value is not kept, so the builder must
  // still read its own field afterwards.
  if (requirement == null) {
    // The message uses the canonical class name. For Service::class.java it reads
    // "android.app.Service must be set", and nested classes print with dots rather than dollar
    // signs.
    throw IllegalStateException(clazz.canonicalName + " must be set")
  }
}

/**
 * Serves as a namespace for the component classes and their builders; it declares nothing of its
 * own beyond these nested classes.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  class Builder {
    @JvmField var adsModule: AdsModule? = null

    @JvmField var appModule: AppModule? = null

    @JvmField var dataModule: DataModule? = null

    @JvmField var repoModule: RepoModule? = null
  }

  /**
   * Application-wide component. Every provider field is assigned in init and wrapped in
   * DoubleCheck, so each shared object is built on its first request and then returned to every
   * later caller, including the child components that keep a reference to this instance.
   */
  class SingletonCImpl(
    val adsModule: AdsModule,
    val appModule: AppModule,
    val applicationContextModule: ApplicationContextModule,
    val dataModule: DataModule,
    val repoModule: RepoModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Handed to each child builder so that services, activities, fragments and view models all
     * resolve shared objects from this one instance rather than from a second graph.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * All providers are typed Provider<Any> and callers cast the result. A field wired to the
     * wrong id therefore shows up only as a ClassCastException at the caller's cast, not when the
     * field is assigned.
     */
    val billingManagerProvider: Provider<Any>

    val sharePrefProvider: Provider<Any>

    val edgeLightingPrefProvider: Provider<Any>

    val assistanceViewManagerProvider: Provider<Any>

    val languageProviderProvider: Provider<Any>

    val adsSharedPrefProvider: Provider<Any>

    val billingConfigRepositoryProvider: Provider<Any>

    val adOpenManagerProvider: Provider<Any>

    val admobNativeAdHolderProvider: Provider<Any>

    val reverbPrefProvider: Provider<Any>

    val reverbManagerProvider: Provider<Any>

    val visualizerManagerProvider: Provider<Any>

    val boosterVolumeManagerProvider: Provider<Any>

    val equalizerSettingProvider: Provider<Any>

    val equalizerPrefProvider: Provider<Any>

    /**
     * Memoized like the rest, so one AppDatabase instance backs the DAO provider for as long as
     * this component lives.
     */
    val appDatabaseProvider: Provider<Any>

    val appDaoProvider: Provider<Any>

    val equalizerManagerProvider: Provider<Any>

    val bassBoosterManagerProvider: Provider<Any>

    val admobInterstitialManagerProvider: Provider<Any>

    val controllerMediaManagerProvider: Provider<Any>

    val saleUtilProvider: Provider<Any>

    val admobRewardHolderProvider: Provider<Any>

    val virtualizerManagerProvider: Provider<Any>

    val rateRepositoryProvider: Provider<Any>

    val edgeLightingRepositoryProvider: Provider<Any>

    val storageManagerProvider: Provider<Any>

    val generateFileHelperProvider: Provider<Any>

    val exposeFileHelperProvider: Provider<Any>

    val fetchAudioHelperProvider: Provider<Any>

    val renameFileHelperProvider: Provider<Any>

    val deleteAudioHelperProvider: Provider<Any>

    val sharedHelperProvider: Provider<Any>

    val audioRepositoryProvider: Provider<Any>

    val languageRepositoryProvider: Provider<Any>

    val effectsProviderProvider: Provider<Any>

    /**
     * Each field wraps a SwitchingProvider whose id selects the branch that builds its type. Ids
     * appear out of order (6 before 5, 10 before 9), which does no harm because branches read
     * sibling fields only inside get(), and nothing calls get() before init has assigned every
     * field. A get() call added inside this block would read a field that is still null.
     */
    init {
      // DoubleCheck.provider caches the first result under a lock, so two threads asking at once
      // still end up with a single BillingManager. The same holds for every field assigned in this
      // block.
      billingManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))
      sharePrefProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 1))
      edgeLightingPrefProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 2))
      assistanceViewManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 3))
      languageProviderProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))
      // AdsSharedPref (id 6) is a dependency of id 5 and of the ad holders 7, 8, 19 and 22. Where
      // it sits in this block does not set creation order, which follows the first get() calls
      // instead.
      adsSharedPrefProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 6))
      billingConfigRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))
      adOpenManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 7))
      admobNativeAdHolderProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 8))
      reverbPrefProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 10))
      reverbManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 9))
      visualizerManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 11))
      boosterVolumeManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 12))
      equalizerSettingProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 14))
      equalizerPrefProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))
      appDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 17))
      appDaoProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 16))
      // On first use, the equalizer manager (id 13) builds the setting (14) and the preference
      // store (15). It then builds the DAO (16), which first needs the database (17), skipping any
      // of these that already exist.
      equalizerManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 13))
      bassBoosterManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))
      admobInterstitialManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 19))
      controllerMediaManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 20))
      saleUtilProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 21))
      admobRewardHolderProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 22))
      virtualizerManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 23))
      rateRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 24))
      edgeLightingRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 25))
      storageManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 26))
      generateFileHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 29))
      exposeFileHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 28))
      fetchAudioHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 30))
      renameFileHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 31))
      deleteAudioHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 32))
      sharedHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 33))
      // The audio repository (id 27) needs helpers 28 to 33, and 28 in turn needs 29. A cold first
      // get() here can therefore build seven objects: 29 and 28, then 30, 31, 32, 33, and finally
      // 27.
      audioRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 27))
      languageRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 34))
      effectsProviderProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 35))
    }

    /**
     * Accessors like this one return the memoized instance, so code that reaches the component
     * directly sees the same object as the injected fields do.
     */
    override fun getReverbManager(): ReverbManager = reverbManagerProvider.get() as ReverbManager

    /**
     * Each call returns a new builder bound to this component. Every service therefore gets its
     * own ServiceCImpl, while all of them share this component's singletons.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    override fun getLanguageProvider(): LanguageProvider =
        languageProviderProvider.get() as LanguageProvider

    /**
     * Fills the App's fields from memoized providers, so App holds the very instances that are
     * later injected into activities, fragments and services. The first call also builds whole
     * dependency chains on demand; billingConfigRepository, for example, needs SharePref,
     * AdsSharedPref and BillingManager and creates any that are missing.
     */
    override fun injectApp(app: App) {
      app.billingManager = billingManagerProvider.get() as BillingManager
      sharePrefProvider.get()
      app.edgeLightingPref = edgeLightingPrefProvider.get() as EdgeLightingPref
      app.assistanceViewManager = assistanceViewManagerProvider.get() as AssistanceViewManager
      app.languageProvider = languageProviderProvider.get() as LanguageProvider
      app.billingConfigRepository = billingConfigRepositoryProvider.get() as BillingConfigRepository
      app.adOpenManager = adOpenManagerProvider.get() as AdOpenManager
      app.adsSharedPref = adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun getAdmobNativeAdHolder(): AdmobNativeAdHolder =
        admobNativeAdHolderProvider.get() as AdmobNativeAdHolder

    /**
     * Returns a new empty immutable set on every call, so no binding contributes any value here.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    override fun getEqualizerManager(): EqualizerManager =
        equalizerManagerProvider.get() as EqualizerManager

    override fun getSharePref(): SharePref = sharePrefProvider.get() as SharePref

    override fun getBassBoosterManager(): BassBoosterManager =
        bassBoosterManagerProvider.get() as BassBoosterManager

    override fun getBoosterVolumeManager(): BoosterVolumeManager =
        boosterVolumeManagerProvider.get() as BoosterVolumeManager

    /**
     * Receivers have no component of their own in this graph, so the shared SharePref is injected
     * straight from the singleton component.
     */
    override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
      alarmReceiver.sharePref = sharePrefProvider.get() as SharePref
    }

    /**
     * Returns a fresh builder per call. Each resulting ActivityRetainedCImpl owns its own retained
     * lifecycle, while all of them share this component's singletons.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * One provider class serves every singleton binding. get() picks a branch by id and builds
     * that object, pulling its dependencies through the sibling providers on singletonCImpl so
     * that they stay shared. It does no caching itself; caching comes from the DoubleCheck wrapper
     * applied in init. An id with no branch throws AssertionError carrying the id.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int,
    ) : Provider<T> {
      /**
       * The result of the when expression is cast to T unchecked. Because of erasure, that cast
       * does no check at runtime, so a type mistake surfaces only at the caller's own cast.
       */
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return when (id) {
          0 -> {
            // Only the application context is used here, so the BillingManager holds no reference
            // to any activity.
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            // The three product id lists are read from BillingConstant when this branch first
            // runs. They are passed in the order in-app, subscription, consumable, which must
            // match the constructor's parameter order.
            val inAppProductIds = BillingConstant.inAppProductIds
            val subscriptionProductIds = BillingConstant.subscriptionProductIds
            val consumableProductIds = BillingConstant.consumableProductIds
            BillingManager(context, inAppProductIds, subscriptionProductIds, consumableProductIds)
          }

          1 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            SharePref(context)
          }

          2 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            EdgeLightingPref(context)
          }

          3 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            AssistanceViewManager(context)
          }

          4 -> {
            // LanguageProvider reuses the shared SharePref from id 1 rather than opening its own
            // preference store.
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            LanguageProvider(sharePref)
          }

          // Needs ids 1, 6 and 0. Any of them not yet built is constructed here first, in the
          // order the arguments are fetched.
          5 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            val billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
            BillingConfigRepositoryImpl(sharePref, adsSharedPref, billingManager)
          }

          6 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            AdsSharedPref(context)
          }

          // The ad holders (ids 7, 8, 19 and 22) all share the one AdsSharedPref instance with the
          // rest of the graph.
          7 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            AdmobAdOpenManager(context, adsSharedPref)
          }

          8 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            AdmobNativeAdHolder(context, adsSharedPref)
          }

          // PresetReverbManager is the ReverbManager bound for the whole app. It is built over the
          // shared ReverbPref from id 10, which is created first if absent.
          9 -> {
            val reverbPref = singletonCImpl.reverbPrefProvider.get() as ReverbPref
            PresetReverbManager(reverbPref)
          }

          10 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            ReverbPref(context)
          }

          // Takes no dependencies. Memoization still makes it a single object shared by
          // OverlayService, several activities and BassFragment.
          11 -> {
            VisualizerManager()
          }

          // Chooses the volume implementation by API level: 28 and above gets
          // VolumeManagerOnAndroidP, and lower levels get a manager built on LoudnessEnhancer. The
          // result is memoized, so this branch and its effect setup run once per SingletonCImpl.
          12 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            if (Build.VERSION.SDK_INT >= 28) {
              // Precondition: the application context must be the App instance, and
              // App.processingSettings must already be set when this binding is first requested.
              // Otherwise the cast throws ClassCastException or the !! throws
              // NullPointerException.
              val processingSettings: ProcessingSettings = (context as App).processingSettings!!
              val setting = VolumeSetting(processingSettings)
              VolumeManagerOnAndroidP(context, setting, sharePref)
            } else {
              // After the enhancer setup below, the starting level is systemVolume /
              // systemMaxVolume * maxLevel, truncated toward zero. With volume 7 of 15 and
              // maxLevel 100 that gives 46.67, which becomes 46. Converting to Float first keeps
              // the fraction, which integer division would turn into 0 for any volume below the
              // maximum.
              val manager = LoudnessEnhancerBoosterVolumeManager(context, sharePref)
              // An enhancer is created only when the manager did not set one up itself, so a
              // manager that already owns one keeps it untouched.
              if (manager.loudnessEnhancer == null) {
                try {
                  // Session 0 attaches the enhancer to the global output mix rather than to one
                  // player. The constructor can throw on devices that lack the effect or refuse
                  // it. The catch then leaves loudnessEnhancer null, and the manager is still
                  // returned and still receives applyVolume, so it has to cope with a null
                  // enhancer.
                  val enhancer = LoudnessEnhancer(0)
                  manager.loudnessEnhancer = enhancer
                  // The target gain is in millibels, so 0 means no boost until applyVolume sets
                  // the real level.
                  enhancer.setTargetGain(0)
                  // Enabled straight away at zero gain, so the effect is already live and later
                  // calls only change its level.
                  enhancer.setEnabled(true)
                  Log.d("log_test_booster", "initEffect enhancer: $enhancer")
                } catch (e: Exception) {
                  Log.d("log_test_booster", "initEffect error: $e")
                  // Explicitly resets the field, so a failed construction leaves the same state as
                  // an enhancer that was never created.
                  manager.loudnessEnhancer = null
                }
              }
              // Starts the boost at the level matching the current stream volume.
              manager.applyVolume(
                  (manager.systemVolume.toFloat() / manager.systemMaxVolume * manager.maxLevel).toInt(),
                  true, true)
              manager
            }
          }

          // EqualizerManagerImpl receives the API-level-specific setting from id 14. It therefore
          // works against whichever of the two EqualizerSetting classes that branch chose.
          13 -> {
            val equalizerSetting = singletonCImpl.equalizerSettingProvider.get() as EqualizerSetting
            val equalizerPref = singletonCImpl.equalizerPrefProvider.get() as EqualizerPref
            val appDao = singletonCImpl.appDaoProvider.get() as AppDao
            EqualizerManagerImpl(equalizerSetting, equalizerPref, appDao)
          }

          14 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            // Uses the same API 28 split as id 12. On newer devices both read the same
            // App.processingSettings field, with the same precondition that it is already set and
            // the context is the App.
            if (Build.VERSION.SDK_INT >= 28) {
              val processingSettings: ProcessingSettings = (context as App).processingSettings!!
              EqualizerSettingsOnAndroidP(processingSettings)
            } else {
              // Below API 28 the setting needs neither the context nor the processing settings.
              EqualizerSettingsBelowP()
            }
          }

          15 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            EqualizerPref(context)
          }

          16 -> {
            val database = singletonCImpl.appDatabaseProvider.get() as AppDatabase
            val dao: AppDao? = database.getAppDao()
            // A null from getAppDao() is turned into a NullPointerException with this message,
            // rather than handing null to EqualizerManagerImpl.
            if (dao == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            dao
          }

          // Room's build() returns the database object without running any query yet. Memoization
          // keeps a single AppDatabase for the component. The file name is fixed, so changing it
          // points the app at a different database file and leaves existing data in the old one.
          17 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            Room.databaseBuilder(context, AppDatabase::class.java,
                "com.bassbosster.equalizer.volumebooster_database2.db").build()
          }

          // The manager is returned whether or not the effect could be created, so a null
          // bassBoost is a normal state that every user of BassBoosterManager has to handle.
          18 -> {
            val impl = BassBoostManagerImpl()
            if (impl.bassBoost == null) {
              try {
                // Int.MAX_VALUE is the highest effect priority, and session 0 attaches the effect
                // to the global output mix. The constructor can throw on devices that do not
                // support or allow the effect.
                impl.bassBoost = BassBoost(Int.MAX_VALUE, 0)
              } catch (e: Exception) {
                // Only prints the stack trace, so no error reaches whoever requested the binding.
                impl.bassBoost = null
                e.printStackTrace()
              }
            }
            impl
          }

          19 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            AdmobInterstitialManager(context, adsSharedPref)
          }

          // Has no dependencies. The single instance is shared by NotificationInterceptor,
          // MainActivity, and the AppAudioRepository and MediaRepository objects built for view
          // models and SettingActivity.
          20 -> {
            ControllerMediaManager()
          }

          21 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            SaleUtil(sharePref)
          }

          22 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            AdmobRewardHolder(context, adsSharedPref)
          }

          23 -> {
            val impl = VirtualizerManagerImpl()
            if (impl.virtualizer == null) {
              try {
                // Follows the same pattern as the bass boost in id 18: highest priority, session
                // 0, and a null virtualizer left in place when the constructor throws.
                impl.virtualizer = Virtualizer(Int.MAX_VALUE, 0)
              } catch (e: Exception) {
                impl.virtualizer = null
                e.printStackTrace()
              }
            }
            impl
          }

          24 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            RateRepository(sharePref)
          }

          25 -> {
            val edgeLightingPref = singletonCImpl.edgeLightingPrefProvider.get() as EdgeLightingPref
            EdgeLightingRepository(edgeLightingPref)
          }

          26 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            StorageManager(context)
          }

          // ExternalAudioRepository is the AudioRepository bound for the whole app. All five of
          // its helpers are memoized singletons, each built at most once.
          27 -> {
            val exposeFileHelper = singletonCImpl.exposeFileHelperProvider.get() as ExposeFileHelper
            val fetchAudioHelper = singletonCImpl.fetchAudioHelperProvider.get() as FetchAudioHelper
            val renameFileHelper = singletonCImpl.renameFileHelperProvider.get() as RenameFileHelper
            val deleteAudioHelper = singletonCImpl.deleteAudioHelperProvider.get() as DeleteAudioHelper
            val sharedHelper = singletonCImpl.sharedHelperProvider.get() as SharedHelper
            ExternalAudioRepository(exposeFileHelper, fetchAudioHelper, renameFileHelper,
                deleteAudioHelper, sharedHelper)
          }

          // Needs GenerateFileHelper (id 29) as well as the context, so the first call here also
          // builds that helper.
          28 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            val generateFileHelper = singletonCImpl.generateFileHelperProvider.get() as GenerateFileHelper
            ExternalExposeFileHelper(context, generateFileHelper)
          }

          29 -> {
            val impl = GenerateFileHelperImpl()
            // mode is assigned before the instance is memoized and handed to
            // ExternalExposeFileHelper, so no user ever sees it unset.
            impl.mode = 1
            impl
          }

          30 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            ExternalFetchAudioHelper(context)
          }

          31 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            ExternalRenameFileHelper(context)
          }

          32 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            ExternalDeleteAudioHelper(context)
          }

          33 -> {
            val context: Context = singletonCImpl.applicationContextModule.applicationContext
            SharedHelperImpl(context)
          }

          // Chain of dependencies: LanguageRepository (34) needs LanguageProvider (4), which needs
          // SharePref (1); each is built on demand if it is absent.
          34 -> {
            val languageProvider = singletonCImpl.languageProviderProvider.get() as LanguageProvider
            LanguageRepository(languageProvider)
          }

          35 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            EffectsProviderImpl(sharePref)
          }

          else -> throw AssertionError(id)
        } as T
      }
    }
  }

  /**
   * Per-service component that keeps nothing of its own. Each inject method copies shared
   * singleton instances into the service's fields, so all services see the same managers as the UI
   * does.
   */
  class ServiceCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC() {
    /**
     * The first call can trigger the effect setup in ids 12, 13 and 18 if nothing else has
     * requested those managers yet, including the LoudnessEnhancer or BassBoost construction and
     * the database creation.
     */
    override fun injectSettingsService(settingsService: SettingsService) {
      settingsService.boosterVolumeManager =
          singletonCImpl.boosterVolumeManagerProvider.get() as BoosterVolumeManager
      settingsService.bassBoosterManager =
          singletonCImpl.bassBoosterManagerProvider.get() as BassBoosterManager
      settingsService.equalizerManager = singletonCImpl.equalizerManagerProvider.get() as EqualizerManager
      settingsService.assistanceViewManager =
          singletonCImpl.assistanceViewManagerProvider.get() as AssistanceViewManager
      settingsService.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectNotificationInterceptor(notificationInterceptor: NotificationInterceptor) {
      notificationInterceptor.controllerMediaManager =
          singletonCImpl.controllerMediaManagerProvider.get() as ControllerMediaManager
    }

    /**
     * OverlayService gets the same VisualizerManager and SharePref instances that the activities
     * and fragments receive.
     */
    override fun injectOverlayService(overlayService: OverlayService) {
      overlayService.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      overlayService.visualizerManager = singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
    }
  }

  /**
   * Retained component that owns only a lifecycle object. It creates ActivityCBuilder instances
   * that carry a reference to it, so every activity component built from here points back to the
   * same retained lifecycle.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    /**
     * Passed to every ActivityCBuilder, and through it to fragment and view model builders, so all
     * of them reference this same retained component.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    val activityRetainedLifecycleProvider: Provider<Any>

    init {
      // Memoized, so getActivityRetainedLifecycle returns the same RetainedLifecycleImpl on every
      // call for this component.
      activityRetainedLifecycleProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>())
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

    /**
     * Needs no id switch because this component has a single binding. Each get() creates a new
     * RetainedLifecycleImpl, and the DoubleCheck in init reduces that to one per component.
     */
    class SwitchingProvider<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return RetainedLifecycleImpl() as T
      }
    }
  }

  /**
   * Built by ViewModelCBuilder with a SavedStateHandle, which only id 12 reads. View models come
   * from getHiltViewModelMap by class, while their shared services come from singletonCImpl.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val viewModelComponentModule: ViewModelComponentModule,
    val savedStateHandle: SavedStateHandle,
  ) : App_HiltComponents.ViewModelC() {
    val audioAsisstantViewModelProvider: Provider<Any>

    val audioViewModelProvider: Provider<Any>

    val billingViewModelProvider: Provider<Any>

    val edgeLightingViewModelProvider: Provider<Any>

    val uiRenameAudioHelperProvider: Provider<Any>

    val uiDeleteAudioHelperProvider: Provider<Any>

    val exportAudioViewModelProvider: Provider<Any>

    val fileFragmentViewModelProvider: Provider<Any>

    val languageViewModelProvider: Provider<Any>

    val mainViewModelProvider: Provider<Any>

    val modifyViewModelProvider: Provider<Any>

    val previewViewModelProvider: Provider<Any>

    val renameAudioDialogViewModelProvider: Provider<Any>

    val selectAudioViewModelProvider: Provider<Any>

    val sortFileDialogViewModelProvider: Provider<Any>

    /**
     * Only ids 5 and 6 are wrapped in DoubleCheck. View models are built new on every get(), while
     * UiRenameAudioHelper and UiDeleteAudioHelper are built once per ViewModelCImpl and shared by
     * every view model it creates. Ids 5 and 6 have no entry in the map, so they are reached only
     * through other branches.
     */
    init {
      audioAsisstantViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 0)
      audioViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 1)
      billingViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 2)
      edgeLightingViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 3)
      uiRenameAudioHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, this, 5))
      uiDeleteAudioHelperProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, this, 6))
      exportAudioViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 4)
      fileFragmentViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 7)
      languageViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 8)
      mainViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 9)
      modifyViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 10)
      previewViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 11)
      renameAudioDialogViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 12)
      selectAudioViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 13)
      sortFileDialogViewModelProvider = SwitchingProvider<Any>(singletonCImpl, this, 14)
    }

    /**
     * Builds a 13-entry map from view model class name to provider. LazyClassKeyMap lets lookups
     * by Class work without loading every class in advance. buildOrThrow throws
     * IllegalArgumentException on a duplicate name. The names are the same 13 as in
     * ActivityCImpl.getHiltInternalFactoryFactory, so an addition to one list alone leaves the two
     * out of step.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      val builder = ImmutableMap.builder<String, Provider<Any>>()
      builder.put("com.torvozo.bassbooster.ui.asisstant.AudioAsisstantViewModel", audioAsisstantViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.music.viewmodel.AudioViewModel", audioViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel", billingViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.edgelighting.viewmodel.EdgeLightingViewModel", edgeLightingViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.export.ExportAudioViewModel", exportAudioViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.FileFragmentViewModel", fileFragmentViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.setting.languages.LanguageViewModel", languageViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.MainViewModel", mainViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel", modifyViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.viewmodel.PreviewViewModel", previewViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialogViewModel", renameAudioDialogViewModelProvider)
      builder.put("com.torvozo.bassbooster.ui.file.viewmodel.SelectAudioViewModel", selectAudioViewModelProvider)
      builder.put("com.torvozo.bassbooster.common.dialog.SortFileDialogViewModel", sortFileDialogViewModelProvider)
      val map = builder.buildOrThrow()
      // The unchecked cast reuses the same Provider objects under the ViewModel type. Each still
      // returns whatever its id builds, so a wrong id surfaces only when the view model is used.
      return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * There are no assisted view models, so this always returns an empty map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Builds one view model or helper per id. Singleton dependencies come from singletonCImpl,
     * while per-component ones (the two UI helpers and the SavedStateHandle) come from
     * viewModelCImpl.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return when (id) {
          0 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            AudioAsisstantViewModel(sharePref)
          }

          // viewModelCImpl.singletonCImpl is the same object as singletonCImpl, because init
          // passes the component's own reference. The AppAudioRepository itself is new for each
          // AudioViewModel and is not shared.
          1 -> {
            val viewModelSingletonC = viewModelCImpl.singletonCImpl
            val context: Context = viewModelSingletonC.applicationContextModule.applicationContext
            val sharePref = viewModelSingletonC.sharePrefProvider.get() as SharePref
            val controllerMediaManager =
                viewModelSingletonC.controllerMediaManagerProvider.get() as ControllerMediaManager
            val repository = AppAudioRepository(context, sharePref, controllerMediaManager)
            AudioViewModel(repository)
          }

          2 -> {
            val repository = singletonCImpl.billingConfigRepositoryProvider.get() as BillingConfigRepository
            BillingViewModel(repository)
          }

          3 -> {
            val repository = singletonCImpl.edgeLightingRepositoryProvider.get() as EdgeLightingRepository
            EdgeLightingViewModel(repository)
          }

          // Takes the memoized helpers from ids 5 and 6, so ExportAudioViewModel shares them with
          // FileFragmentViewModel, PreviewViewModel and SelectAudioViewModel when those are built
          // from the same component.
          4 -> {
            val storageManager = singletonCImpl.storageManagerProvider.get() as StorageManager
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            val renameHelper = viewModelCImpl.uiRenameAudioHelperProvider.get() as UiRenameAudioHelper
            val deleteHelper = viewModelCImpl.uiDeleteAudioHelperProvider.get() as UiDeleteAudioHelper
            ExportAudioViewModel(deleteHelper, renameHelper, storageManager, repository)
          }

          5 -> {
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            UiRenameAudioHelper(repository)
          }

          6 -> {
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            UiDeleteAudioHelper(repository)
          }

          7 -> {
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            val renameHelper = viewModelCImpl.uiRenameAudioHelperProvider.get() as UiRenameAudioHelper
            val deleteHelper = viewModelCImpl.uiDeleteAudioHelperProvider.get() as UiDeleteAudioHelper
            val storageManager = singletonCImpl.storageManagerProvider.get() as StorageManager
            FileFragmentViewModel(deleteHelper, renameHelper, storageManager, repository)
          }

          8 -> {
            val repository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository
            LanguageViewModel(repository)
          }

          // MainViewModel gets a MediaRepository made just for it, built over the shared SharePref
          // and ControllerMediaManager; the edge-lighting and rate repositories are singletons.
          9 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            val edgeLightingRepository =
                singletonCImpl.edgeLightingRepositoryProvider.get() as EdgeLightingRepository
            val rateRepository = singletonCImpl.rateRepositoryProvider.get() as RateRepository
            val viewModelSingletonC = viewModelCImpl.singletonCImpl
            val context: Context = viewModelSingletonC.applicationContextModule.applicationContext
            // Built and looked up for their side effects only; the results are not used.
            LocalMediaProvider(context)
            viewModelSingletonC.storageManagerProvider.get() as StorageManager
            val mediaRepository = MediaRepository(sharePref,
                viewModelSingletonC.controllerMediaManagerProvider.get() as ControllerMediaManager)
            MainViewModel(sharePref, edgeLightingRepository, rateRepository, mediaRepository)
          }

          10 -> {
            val effectsProvider = singletonCImpl.effectsProviderProvider.get() as EffectsProvider
            val storageManager = singletonCImpl.storageManagerProvider.get() as StorageManager
            ModifyViewModel(effectsProvider, storageManager)
          }

          11 -> {
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            val renameHelper = viewModelCImpl.uiRenameAudioHelperProvider.get() as UiRenameAudioHelper
            val deleteHelper = viewModelCImpl.uiDeleteAudioHelperProvider.get() as UiDeleteAudioHelper
            val storageManager = singletonCImpl.storageManagerProvider.get() as StorageManager
            PreviewViewModel(deleteHelper, renameHelper, storageManager, repository)
          }

          // This is the only branch that reads the component's SavedStateHandle, which
          // ViewModelCBuilder.build refuses to work without.
          12 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            RenameAudioDialogViewModel(savedStateHandle)
          }

          13 -> {
            val repository = singletonCImpl.audioRepositoryProvider.get() as AudioRepository
            val renameHelper = viewModelCImpl.uiRenameAudioHelperProvider.get() as UiRenameAudioHelper
            val deleteHelper = viewModelCImpl.uiDeleteAudioHelperProvider.get() as UiDeleteAudioHelper
            val model = SelectAudioViewModel(repository, renameHelper, deleteHelper)
            // The new model is registered on the default EventBus before it is returned. This runs
            // once for each SelectAudioViewModel created, and every get() creates one.
            EventBus.getDefault().register(model)
            model
          }

          14 -> {
            val sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
            SortFileDialogViewModel(sharePref)
          }

          else -> throw AssertionError(id)
        } as T
      }
    }
  }

  /**
   * Per-activity component. It keeps the Activity it was built for, memoizes one PermissionManager
   * for that activity, and injects activity classes from a mix of shared singletons and helpers
   * that are made new on each injection.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    activityModule: ActivityModule,
    adsActivityModule: AdsActivityModule,
    val activity: Activity,
  ) : App_HiltComponents.ActivityC() {
    /**
     * Passed to FragmentCBuilder, so fragments hosted here reuse this component's
     * PermissionManager and activity reference.
     */
    val activityCImpl: ActivityCImpl = this

    val permissionManagerProvider: Provider<Any>

    init {
      // Memoized per ActivityCImpl, so the activity and every fragment injected through it share
      // one PermissionManager bound to this activity.
      permissionManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this))
    }

    /**
     * Returns a new factory on every call, holding the set of 13 view model class names and a
     * fresh ViewModelCBuilder tied to this activity's retained component. FragmentCImpl calls this
     * method too, so fragments use the same name set.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val builder = ImmutableMap.builder<String, Boolean>()
      val value = true
      builder.put("com.torvozo.bassbooster.ui.asisstant.AudioAsisstantViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.music.viewmodel.AudioViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.edgelighting.viewmodel.EdgeLightingViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.export.ExportAudioViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.FileFragmentViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.setting.languages.LanguageViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.MainViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.viewmodel.PreviewViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialogViewModel", value)
      builder.put("com.torvozo.bassbooster.ui.file.viewmodel.SelectAudioViewModel", value)
      builder.put("com.torvozo.bassbooster.common.dialog.SortFileDialogViewModel", value)
      val map = builder.buildOrThrow()
      val keyMap = LazyClassKeyMap.of(map)
      // A new builder is made on each call; its build() throws unless both the SavedStateHandle
      // and the ViewModelLifecycle are set on it first.
      val viewModelCBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelCBuilder)
    }

    /**
     * The ad fields mostly receive shared singletons, but nativeAdHelper is a new
     * AdmobNativeHelper made for this injection.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.nativeAdHelper = admobNativeHelper()
      mainActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      mainActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      mainActivity.controllerMediaManager =
          singletonCImpl.controllerMediaManagerProvider.get() as ControllerMediaManager
      mainActivity.visualizerManager = singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
      mainActivity.permissionManager = permissionManagerProvider.get() as PermissionManager
      singletonCImpl.assistanceViewManagerProvider.get()
      mainActivity.saleUtil = singletonCImpl.saleUtilProvider.get() as SaleUtil
    }

    override fun injectSettingLanguageActivity(settingLanguageActivity: SettingLanguageActivity) {
      settingLanguageActivity.nativeAdHelper = admobNativeHelper()
      settingLanguageActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      settingLanguageActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectModifyActivity(modifyActivity: ModifyActivity) {
      modifyActivity.nativeAdHelper = admobNativeHelper()
      modifyActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      modifyActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      modifyActivity.boosterVolumeManager =
          singletonCImpl.boosterVolumeManagerProvider.get() as BoosterVolumeManager
    }

    /**
     * Returns a new helper on each call, wrapping the one shared AdmobInterstitialManager and the
     * activity this component was built for.
     */
    override fun getInterstitialAdmobHelper(): InterstitialAdmobHelper {
      val manager = singletonCImpl.admobInterstitialManagerProvider.get() as AdmobInterstitialManager
      return InterstitialAdmobHelper(manager, activity)
    }

    override fun injectExportingActivity(exportingActivity: ExportingActivity) {
      exportingActivity.nativeAdHelper = admobNativeHelper()
      exportingActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      exportingActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      // MediaPreviewManager is made new on each injection with this component's activity and is
      // not shared with other activities.
      exportingActivity.mediaPreviewManager = MediaPreviewManager(this.activity)
    }

    override fun injectPermissionOverlayActivity(permissionOverlayActivity: PermissionOverlayActivity) {
      permissionOverlayActivity.nativeAdHelper = admobNativeHelper()
      permissionOverlayActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      permissionOverlayActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectDialogLoadingAds(dialogLoadingAds: DialogLoadingAds) {
      dialogLoadingAds.nativeAdHelper = admobNativeHelper()
      dialogLoadingAds.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      dialogLoadingAds.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectFeedBackActivity(feedBackActivity: FeedBackActivity) {
      feedBackActivity.nativeAdHelper = admobNativeHelper()
      feedBackActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      feedBackActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectWalkthroughActivity(walkthroughActivity: WalkthroughActivity) {
      walkthroughActivity.nativeAdHelper = admobNativeHelper()
      walkthroughActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      walkthroughActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectEdgeLightingActivity(edgeLightingActivity: EdgeLightingActivity) {
      edgeLightingActivity.nativeAdHelper = admobNativeHelper()
      edgeLightingActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      edgeLightingActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      edgeLightingActivity.visualizerManager =
          singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
    }

    override fun injectOnboardingLanguageActivity(onboardingLanguageActivity: OnboardingLanguageActivity) {
      onboardingLanguageActivity.nativeAdHelper = admobNativeHelper()
      onboardingLanguageActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      onboardingLanguageActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectAudioAssistantActivity(audioAssistantActivity: AudioAssistantActivity) {
      audioAssistantActivity.nativeAdHelper = admobNativeHelper()
      audioAssistantActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      audioAssistantActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      audioAssistantActivity.assistanceViewManager =
          singletonCImpl.assistanceViewManagerProvider.get() as AssistanceViewManager
    }

    override fun injectSettingActivity(settingActivity: SettingActivity) {
      settingActivity.nativeAdHelper = admobNativeHelper()
      settingActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      settingActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      // A new AppAudioRepository is made on each injection. It is built like the one for
      // AudioViewModel, but the two are separate objects over the same SharePref and
      // ControllerMediaManager.
      settingActivity.appAudioRepository = AppAudioRepository(
          singletonCImpl.applicationContextModule.applicationContext,
          singletonCImpl.sharePrefProvider.get() as SharePref,
          singletonCImpl.controllerMediaManagerProvider.get() as ControllerMediaManager)
      settingActivity.visualizerManager = singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
      settingActivity.permissionManager = permissionManagerProvider.get() as PermissionManager
      settingActivity.languageProvider = singletonCImpl.languageProviderProvider.get() as LanguageProvider
      settingActivity.saleUtil = singletonCImpl.saleUtilProvider.get() as SaleUtil
    }

    override fun injectPreviewAudioActivity(previewAudioActivity: PreviewAudioActivity) {
      previewAudioActivity.nativeAdHelper = admobNativeHelper()
      previewAudioActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      previewAudioActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      previewAudioActivity.mediaPreviewManager = MediaPreviewManager(this.activity)
      previewAudioActivity.visualizerManager =
          singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
    }

    override fun injectSelectAudioActivity(selectAudioActivity: SelectAudioActivity) {
      selectAudioActivity.nativeAdHelper = admobNativeHelper()
      selectAudioActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      selectAudioActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      permissionManagerProvider.get()
    }

    /**
     * BillingManager and BillingConfigRepository here are the same instances that injectApp put
     * into App, so state changed through either is seen by both.
     */
    override fun injectLaunchActivity(launchActivity: LaunchActivity) {
      launchActivity.nativeAdHelper = admobNativeHelper()
      launchActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      launchActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      launchActivity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      launchActivity.billingConfigRepository =
          singletonCImpl.billingConfigRepositoryProvider.get() as BillingConfigRepository
      launchActivity.saleUtil = singletonCImpl.saleUtilProvider.get() as SaleUtil
    }

    override fun injectSaleActivity(saleActivity: SaleActivity) {
      saleActivity.nativeAdHelper = admobNativeHelper()
      saleActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      saleActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      saleActivity.saleUtil = singletonCImpl.saleUtilProvider.get() as SaleUtil
    }

    override fun injectPremiumActivity(premiumActivity: PremiumActivity) {
      premiumActivity.nativeAdHelper = admobNativeHelper()
      premiumActivity.adOpenManager = singletonCImpl.adOpenManagerProvider.get() as AdOpenManager
      premiumActivity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    /**
     * Passes this component along, so fragments reach the activity's memoized PermissionManager,
     * its Activity and admobNativeHelper.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Each call wraps the shared AdmobNativeAdHolder in a new AdmobNativeHelper. Activities and
     * fragments therefore get separate helpers that all work through one holder.
     */
    fun admobNativeHelper(): AdmobNativeHelper {
      val holder = singletonCImpl.admobNativeAdHolderProvider.get() as AdmobNativeAdHolder
      return AdmobNativeHelper(holder)
    }

    /**
     * This component's single binding builds PermissionManager from the activity held by
     * activityCImpl; the DoubleCheck applied in init caches it.
     */
    class SwitchingProvider<T>(
      val activityCImpl: ActivityCImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return PermissionManager(activityCImpl.activity) as T
      }
    }
  }

  /**
   * Declares no inject methods or bindings of its own.
   */
  class ViewCImpl : App_HiltComponents.ViewC()

  /**
   * Per-fragment component with no state of its own. It injects fragments and dialogs from
   * singleton providers and from the enclosing ActivityCImpl, which supplies the native-ad helper,
   * the PermissionManager and the host Activity.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : App_HiltComponents.FragmentC() {
    /**
     * Delegates to the activity, so a fragment's view models use the same name set as the
     * activity's, with a new factory on each call.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    override fun injectBottomSheetAudioPreview(bottomSheetAudioPreview: BottomSheetAudioPreview) {
      bottomSheetAudioPreview.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
    }

    override fun injectBassFragment(bassFragment: BassFragment) {
      bassFragment.nativeAdHelper = activityCImpl.admobNativeHelper()
      bassFragment.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      bassFragment.visualizerManager = singletonCImpl.visualizerManagerProvider.get() as VisualizerManager
      // The bass and virtualizer managers come from ids 18 and 23, where the underlying effect is
      // left null if its constructor threw, so this fragment can receive a manager without a
      // working effect.
      bassFragment.bassBoosterManager = singletonCImpl.bassBoosterManagerProvider.get() as BassBoosterManager
      bassFragment.virtualizerManager = singletonCImpl.virtualizerManagerProvider.get() as VirtualizerManager
    }

    override fun injectCommonDialogPermissionFail(commonDialogPermissionFail: CommonDialogPermissionFail) {
      activityCImpl.permissionManagerProvider.get()
    }

    override fun injectEqualizerFragment(equalizerFragment: EqualizerFragment) {
      equalizerFragment.nativeAdHelper = activityCImpl.admobNativeHelper()
      equalizerFragment.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      // EqualizerFragment, CategoryBottomSheetDialog and SettingsService all hold the same
      // EqualizerManager instance.
      equalizerFragment.equalizerManager = singletonCImpl.equalizerManagerProvider.get() as EqualizerManager
      equalizerFragment.reverbManager = singletonCImpl.reverbManagerProvider.get() as ReverbManager
    }

    override fun injectReverbBottomSheetDialog(reverbBottomSheetDialog: ReverbBottomSheetDialog) {
      reverbBottomSheetDialog.reverbManager = singletonCImpl.reverbManagerProvider.get() as ReverbManager
    }

    override fun injectMusicTypeBottomSheetDialog(musicTypeBottomSheetDialog: MusicTypeBottomSheetDialog) {
      singletonCImpl.equalizerManagerProvider.get()
    }

    override fun injectRateUsDialog(rateUsDialog: RateUsDialog) {
      rateUsDialog.rateRepository = singletonCImpl.rateRepositoryProvider.get() as RateRepository
    }

    override fun injectCategoryBottomSheetDialog(categoryBottomSheetDialog: CategoryBottomSheetDialog) {
      categoryBottomSheetDialog.equalizerManager =
          singletonCImpl.equalizerManagerProvider.get() as EqualizerManager
    }

    override fun injectDialogShowSuggestAssistant(dialogShowSuggestAssistant: DialogShowSuggestAssistant) {
      dialogShowSuggestAssistant.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
    }

    override fun injectDialogPremiumFile(dialogPremiumFile: DialogPremiumFile) {
      dialogPremiumFile.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      // When this component comes from ActivityCImpl.fragmentComponentBuilder,
      // activityCImpl.singletonCImpl and singletonCImpl are the same object. Each injection gets a
      // new AdmobRewardHelper bound to the host activity around the shared reward holder.
      val holder = activityCImpl.singletonCImpl.admobRewardHolderProvider.get() as AdmobRewardHolder
      val activity = activityCImpl.activity
      dialogPremiumFile.rewardHelper = AdmobRewardHelper(activity, holder)
      singletonCImpl.assistanceViewManagerProvider.get()
    }

    override fun injectRedirectUserDialog(redirectUserDialog: RedirectUserDialog) {
      redirectUserDialog.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectFileFragment(fileFragment: FileFragment) {
      fileFragment.nativeAdHelper = activityCImpl.admobNativeHelper()
      fileFragment.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      // This is the host activity's memoized PermissionManager, the same one MainActivity or
      // SettingActivity receives when the fragment sits in them.
      fileFragment.permissionManager = activityCImpl.permissionManagerProvider.get() as PermissionManager
    }

    override fun injectVolumeFragment(volumeFragment: VolumeFragment) {
      volumeFragment.nativeAdHelper = activityCImpl.admobNativeHelper()
      volumeFragment.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      // VolumeFragment, ModifyActivity and SettingsService all use the API-level-specific manager
      // chosen in singleton id 12.
      volumeFragment.boosterVolumeManager =
          singletonCImpl.boosterVolumeManagerProvider.get() as BoosterVolumeManager
      volumeFragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectBoosterVolumeWarningDialog(boosterVolumeWarningDialog: BoosterVolumeWarningDialog) {
      boosterVolumeWarningDialog.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
    }

    /**
     * Uses the same reward-helper setup as DialogPremiumFile: a new helper for the host activity
     * over the shared AdmobRewardHolder.
     */
    override fun injectDialogPremiumAssistant(dialogPremiumAssistant: DialogPremiumAssistant) {
      dialogPremiumAssistant.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
      val holder = activityCImpl.singletonCImpl.admobRewardHolderProvider.get() as AdmobRewardHolder
      val activity = activityCImpl.activity
      dialogPremiumAssistant.rewardHelper = AdmobRewardHelper(activity, holder)
      singletonCImpl.assistanceViewManagerProvider.get()
    }

    override fun injectBoosterModifyFragment(boosterModifyFragment: BoosterModifyFragment) {
      boosterModifyFragment.nativeAdHelper = activityCImpl.admobNativeHelper()
      boosterModifyFragment.sharePref = singletonCImpl.sharePrefProvider.get() as SharePref
    }
  }

  /**
   * Declares no inject methods or bindings of its own.
   */
  class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

  /**
   * Collects the Service before build(). build() checks that it was set, but the ServiceCImpl it
   * returns does not receive it.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    /**
     * Returns this for chaining. A null argument is accepted here and rejected only at build().
     */
    override fun service(service: Service?): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      // Throws IllegalStateException with "android.app.Service must be set" if service() was never
      // called or was given null.
      checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }
  }

  /**
   * Both the handle and the lifecycle must be set before build(). Each build() returns a new
   * ViewModelCImpl, so the memoized UI helpers are shared only among view models from that one
   * component.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var retainedLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(retainedLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
      this.retainedLifecycle = retainedLifecycle
      return this
    }

    override fun build(): ViewModelComponent {
      checkBuilderRequirement(this.savedStateHandle, SavedStateHandle::class.java)
      checkBuilderRequirement(retainedLifecycle, ViewModelLifecycle::class.java)
      val module = ViewModelComponentModule()
      // This cannot throw: the check above has already rejected a null handle.
      val savedStateHandle = this.savedStateHandle!!
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, module, savedStateHandle)
    }
  }

  class ViewCBuilder : App_HiltComponents.ViewC.Builder

  class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder with that activity's components, so every
   * FragmentCImpl built here shares the activity's memoized objects.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : App_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    /**
     * The parameter is non-null, so the check in build() only catches a builder whose fragment()
     * was never called.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC.Builder {
    /**
     * Stays null until activity() is called; build() throws if it is still unset.
     */
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    /**
     * Each build() creates a new ActivityCImpl with fresh ActivityModule and AdsActivityModule
     * instances. The PermissionManager cache therefore starts empty for every activity component.
     */
    override fun build(): ActivityComponent {
      checkBuilderRequirement(this.activity, Activity::class.java)
      val module = ActivityModule()
      val adsModule = AdsActivityModule()
      // This cannot throw: the check above has already rejected a null activity.
      val activity = this.activity!!
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, module, adsModule, activity)
    }
  }

  /**
   * Requires a SavedStateHandleHolder before build(). Each build() returns a new
   * ActivityRetainedCImpl with its own memoized lifecycle provider, over the same singleton
   * component.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    override fun build(): ActivityRetainedComponent {
      checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }
}
