/*
 * Supplies preference objects lazily for an AdsSharedPref. Type 0 opens the private preferences
 * file named AdsSharedPref from the owner's context, and any other type starts an editor on the
 * owner's getSharedPrefs().
 */
package ads.prefs;

import android.content.Context;

import com.soldatia.ads.AdsSharedPref;

import kotlin.jvm.functions.Function0;

public final class AdsPrefsSupplier implements Function0 {
    public final int type;
    public final AdsSharedPref pref;

    public AdsPrefsSupplier(AdsSharedPref adsSharedPref, int type) {
        this.type = type;
        this.pref = adsSharedPref;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Context context = this.pref.getContext();
                String sharedPreferenceName = "AdsSharedPref";
                return context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);

            // Each call returns a new editor, whose changes are kept only after the caller applies
            // or commits it.
            default:
                android.content.SharedPreferences sharedPrefs = this.pref.getSharedPrefs();
                return sharedPrefs.edit();
        }
    }
}
