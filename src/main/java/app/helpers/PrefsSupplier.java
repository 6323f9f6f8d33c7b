/*
 * Supplies, as a Kotlin no-argument function, either the named private SharedPreferences of a
 * BaseSharedPref or a new editor for them, each time it is invoked.
 */
package app.helpers;

import android.content.Context;

import com.torvozo.bassbooster.data.shared.BaseSharedPref;

import kotlin.jvm.functions.Function0;

public final class PrefsSupplier implements Function0 {
   public final int kind;
   public final BaseSharedPref pref;

   public PrefsSupplier(BaseSharedPref pref, int kind) {
      this.kind = kind;
      this.pref = pref;
   }

   // kind 0 supplies the preferences themselves, any other kind an editor for them
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.pref.getContext().getSharedPreferences(this.pref.getPrefName(), Context.MODE_PRIVATE);
         default:
            // Each call opens a new editor, and changes made on it take effect only after that
            // editor is committed or applied.
            return this.pref.getSharedPreferences().edit();
      }
   }
}
