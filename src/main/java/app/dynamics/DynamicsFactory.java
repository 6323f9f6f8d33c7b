/*
 * Creates DynamicsProcessing configurations, stages and instances with fixed settings, and
 * switches these objects on. createDynamicsProcessing needs a Config, which can come from the
 * builder returned by newConfigBuilder. The stage factories use 10 bands, the same count the
 * builder sets for each stage, and several methods have empty bodies.
 */
package app.dynamics;

import android.media.audiofx.DynamicsProcessing;

/**
 * Static factories for {@link android.media.audiofx.DynamicsProcessing} API objects.
 */
public abstract class DynamicsFactory {

   /**
    * The arguments are, in order: the variant, one channel, then pre-EQ, multiband compressor and
    * post-EQ each in use with 10 bands, and finally the limiter in use.
    */
   public static DynamicsProcessing.Config.Builder newConfigBuilder() {
      return new DynamicsProcessing.Config.Builder(DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 1, true, 10, true, 10, true, 10, true);
   }

   public static DynamicsProcessing.Eq newEq() {
      // The Eq is in use and enabled with 10 bands, matching the band count set in
      // newConfigBuilder.
      return new DynamicsProcessing.Eq(true, true, 10);
   }

   public static void enableProcessing(DynamicsProcessing processing) {
      processing.setEnabled(true);
   }

   public static void enableEq(DynamicsProcessing.Eq obj) {
      obj.setEnabled(true);
   }

   public static void enableEqBand(DynamicsProcessing.EqBand obj) {
      obj.setEnabled(true);
   }

   public static void noOp() {}

   public static void doNothing() {}

   public static void skip() {}

   public static DynamicsProcessing.Mbc newMbc() {
      return new DynamicsProcessing.Mbc(true, true, 10);
   }

   public static DynamicsProcessing.Limiter newLimiter() {
      // The limiter is in use and enabled in link group 0, with 1 ms attack, 60 ms release, ratio
      // 10, threshold -2 dB and post gain 0 dB.
      return new DynamicsProcessing.Limiter(true, true, 0, 1f, 60f, 10f, -2f, 0f);
   }

   public static void idle() {}

   public static DynamicsProcessing createDynamicsProcessing(DynamicsProcessing.Config cfg) {
      // Integer.MAX_VALUE is the highest priority for claiming the effect, and the effect is
      // created on audio session 0.
      return new DynamicsProcessing(Integer.MAX_VALUE, 0, cfg);
   }

   public static void enableMbc(DynamicsProcessing.Mbc processing) {
      processing.setEnabled(true);
   }

   public static void enableLimiter(DynamicsProcessing.Limiter lim) {
      lim.setEnabled(true);
   }

   public static void pass() {}
}
