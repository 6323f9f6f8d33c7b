package app.helpers;

import com.torvozo.bassbooster.data.shared.BaseSharedPref;

import kotlin.jvm.functions.Function0;

/**
 * Calling invoke builds its result fresh each time; nothing is cached in this object.
 */
public final class PrefsSupplier implements Function0 {
   public final int kind;
   public final BaseSharedPref field;

   public PrefsSupplier(BaseSharedPref pref, int kind) {
      this.kind = kind;
      this.field = pref;
   }

   // kind 0 supplies the preferences themselves, any other kind an editor for them
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Mode 0 is Context.MODE_PRIVATE.
            return this.field.getContext().getSharedPreferences(this.field.getPrefName(), 0);
         default:
            return this.field.getSharedPreferences().edit();
      }
   }
}
