/*
 * Produces one value on demand for a caller that holds a parameterless function. The constructor
 * fixes an integer kind and a source object. Each invoke switches on kind, casts source to the
 * type that branch expects, and builds or looks up the result from it. Most branches read a
 * context, view, system service or binding off the source. Others construct a paint, a DAO,
 * adapters or a language list. Nothing is cached, so every invoke runs its branch again, and a
 * source of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.runtime.factory

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.WindowManager
import com.soldatia.ads.GoogleMobileAdsConsentManager
import com.soldatia.ads.native_ad.admob_ads.views.SmallNativeAdView
import com.torvozo.bassbooster.ads.NativeAdUtil
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.CenterArcCircleProgress
import com.torvozo.bassbooster.common.custom_thumb.dash.BaseDash
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.CenterThumb
import com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets.OutlineThumb
import com.torvozo.bassbooster.data.database.AppDao_Impl
import com.torvozo.bassbooster.data.database.AppDatabase_Impl
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.effect_service.OverlayService
import com.torvozo.bassbooster.model.LanguageContent
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceFloatingView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeReverbAssistanceView
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import com.torvozo.bassbooster.ui.equalizer.adapter.ReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment
import com.torvozo.bassbooster.ui.notifydaily.AlarmHelper
import com.torvozo.bassbooster.ui.notifydaily.NotificationHelper
import com.torvozo.bassbooster.ui.setting.SettingActivity
import com.torvozo.bassbooster.ui.setting.languages.BaseLanguagesActivity
import com.torvozo.bassbooster.ui.setting.languages.LanguagesAdapter
import com.torvozo.bassbooster.ui.volume.VolumeFragment
import com.torvozo.bassbooster.utils.LanguageProvider
import com.wz.domain.models.Audio
import com.torvozo.bassbooster.base.BaseActivity
import com.tormero.core.CoreBottomSheetDialog
import com.tormero.core.CoreDialogFragment
import com.tormero.core.CoreFragment
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.functions.Function0
import java.util.Locale

/**
 * Shared value factory; [kind] selects what is produced from [source].
 */
class ValueProvider(
    val kind: Int,
    val source: Any?
) : Function0<Any?> {

    /**
     * Kinds with no branch fall to else and return source unchanged, so for them invoke acts as an
     * identity function.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Paint().apply {
            style = Paint.Style.STROKE
            color = Color.RED
            // The stroke width is a tenth of the seekbar's current width: a 400-pixel seekbar
            // gives a 40-pixel stroke. Before layout the width is 0, which gives a zero stroke
            // width that Paint draws as a hairline.
            strokeWidth = (source as CenterArcCircleProgress).seekbar.width * 0.1f
            strokeCap = Paint.Cap.ROUND
        }
        // Kinds 1 to 3 each return the Context of the seekbar that the dash or thumb is attached
        // to.
        1 -> (source as BaseDash).seekbar.context
        2 -> (source as CenterThumb).seekbar.context
        3 -> (source as OutlineThumb).seekbar.context
        4 -> AppDao_Impl(source as AppDatabase_Impl)
        // The fragment must be hosted by a ModifyActivity. A detached fragment has a null
        // activity, which also fails this non-null cast.
        5 -> (source as BoosterModifyFragment).activity as ModifyActivity
        // The WindowManager is looked up on the service itself, so it belongs to the service's
        // context.
        11 -> (source as OverlayService).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        12 -> (source as AudioAssistantActivity).run {
            NativeAdUtil.createNativePackage(this, SmallNativeAdView(this))
        }
        // This expects the floating view to already carry WindowManager.LayoutParams, as a view
        // added through WindowManager does. Other or null params fail the cast.
        13 -> (source as AssistanceFloatingView).layoutParams as WindowManager.LayoutParams
        // The shared-preference wrapper comes from the application's Hilt entry point, reached
        // through the view manager's context, rather than through field injection.
        14 -> (EntryPointAccessors.fromApplication((source as AssistanceViewManager).context, HiltEntryPoint::class.java) as HiltEntryPoint).getSharePref()
        15 -> TypeReverbAssistanceView.createContent(source as TypeReverbAssistanceView)
        16 -> (source as BaseRenameAudioViewModel).run {
            // The audio arrives as a JSON string under this saved-state key. If the key is
            // missing, the !! throws NullPointerException before any parsing happens.
            Audio.fromJson(
                savedStateHandle.get<String>("com.torvozo.bassbooster.ui.base.rename_audio.ARGUMENT_AUDIO")!!
            )
        }
        17 -> ReverbAdapter((source as ReverbBottomSheetDialog).reverbManager)
        18 -> (source as AlarmHelper).context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        19 -> (source as NotificationHelper).context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        20 -> GoogleMobileAdsConsentManager.getInstance(source as SettingActivity)
        // The adapter gets its language provider from the application-level Hilt entry point, not
        // from the activity.
        21 -> LanguagesAdapter((EntryPointAccessors.fromApplication(source as BaseLanguagesActivity, HiltEntryPoint::class.java) as HiltEntryPoint).getLanguageProvider())
        22 -> (source as LanguageProvider).run {
            // A missing key falls back to the empty string, and the elvis operator also covers a
            // null stored value.
            val code = sharedPref.sharedPreferences.getString("default_locale", "") ?: ""
            // The first entry follows the stored default locale
            listOf(
                LanguageContent(0, 2131232624, Locale(code), 2131886781),
                LanguageProvider.englishContent,
                LanguageProvider.spanishContent,
                LanguageProvider.germanContent,
                LanguageProvider.portugueseContent,
                LanguageProvider.hindiContent,
                LanguageProvider.vietnameseContent,
                LanguageProvider.arabicContent,
                LanguageProvider.frenchContent,
                LanguageProvider.indonesianContent,
                LanguageProvider.finnishContent,
                LanguageProvider.thaiContent,
                LanguageProvider.chineseContent,
                LanguageProvider.japaneseContent,
                LanguageProvider.koreanContent,
                LanguageProvider.italianContent,
                LanguageProvider.dutchContent,
                LanguageProvider.turkishContent
            )
        }
        // This uses the same pattern as kind 5: the fragment must be attached to a MainActivity,
        // or the cast throws.
        23 -> (source as VolumeFragment).activity as MainActivity
        // Kinds 24 to 27 hand binding creation to the base activity, bottom sheet, dialog and
        // fragment types.
        24 -> (source as BaseActivity<*>).bindingView()
        25 -> (source as CoreBottomSheetDialog<*>).createBinding()
        26 -> (source as CoreDialogFragment<*>).createBinding()
        27 -> (source as CoreFragment<*>).createBinding()
        // Each call returns a new iterator over the array, so repeated invokes start again from
        // the first element.
        28 -> (source as Array<*>).iterator()
        else -> source
    }

}
