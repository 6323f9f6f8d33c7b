/*
 * Wraps newer Android text, parceling, accessibility, input and back-navigation APIs in static
 * one-call methods. Each method passes its arguments straight to one platform call or constructor,
 * or casts an untyped object to a platform interface. The class is abstract, keeps no state, and
 * none of its methods depends on another.
 */
package app.compat;

import android.content.ComponentName;
import android.graphics.text.LineBreakConfig;
import android.os.Parcel;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


/**
 * Thin wrappers around platform APIs that only exist on newer API levels.
 */
public abstract class ApiCompat {

   /**
    * Uses the typed readParcelable overload, which checks the read object against
    * ComponentName.class. The value must have been written at this position in the parcel.
    */
   public static ComponentName readComponentName(Parcel parcel, ClassLoader classLoader) {
      return parcel.readParcelable(classLoader, ComponentName.class);
   }

   /**
    * Returns the position of HOUR_CYCLE_11 within the ICU HourCycle enum rather than the enum
    * constant itself.
    */
   public static int getHourCycle11Ordinal() {
      return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
   }

   public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
      return new LineBreakConfig.Builder();
   }

   /**
    * Passing null metrics lets isBoring allocate a new Metrics object. The result is null when the
    * text cannot be laid out as a single boring line, and the true argument turns on fallback line
    * spacing.
    */
   public static BoringLayout.Metrics checkBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
      return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, (BoringLayout.Metrics)null);
   }

   /**
    * The cast throws ClassCastException when obj does not implement the listener interface, while
    * null passes through unchanged.
    */
   public static AccessibilityManager.AccessibilityServicesStateChangeListener castAccessibilityListener(Object obj) {
      return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
   }

   public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
      return new EditorBoundsInfo.Builder();
   }

   public static OnBackInvokedCallback castBackCallback(Object obj) {
      return (OnBackInvokedCallback) obj;
   }

   /**
    * Uses the same typed parcel read as readComponentName, but checks against the media session
    * token class.
    */
   public static MediaSessionCompat.Token readMediaSessionToken(Parcel parcel, ClassLoader classLoader) {
      return parcel.readParcelable(classLoader, MediaSessionCompat.Token.class);
   }

   public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
      builder.setLineBreakConfig(config);
   }

   /**
    * PRIORITY_OVERLAY gives this callback precedence over callbacks registered on the same
    * dispatcher at default priority.
    */
   public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
      dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
   }

   /**
    * The constructor takes the arguments in a different order: fallbackLineSpacing moves to last
    * place after ellipsize and ellipsizedWidth, and the int named align fills the constructor's
    * outer-width slot.
    */
   public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int align, Layout.Alignment alignment, float spacingMultiplier, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
      return new BoringLayout(
            charSequence,
            textPaint,
            align,
            alignment,
            spacingMultiplier,
            spacingAdd,
            metrics,
            includePadding,
            ellipsize,
            ellipsizedWidth,
            fallbackLineSpacing
      );
   }
}
