/*
 * Wraps the app's private SharedPreferences file, whose name comes from a string resource, and
 * reads or writes boolean flags under keys also taken from resources.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenderel.raidmaster.R;

public class PrefsManager {
    public SharedPreferences prefs;
    public Context context;

    public PrefsManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
    }

    public boolean isAdsEnabled() {
        // This returns false when the key was never written, for example before any splash
        // response has saved it.
        return prefs.getBoolean(context.getString(R.string.prefAppAds), false);
    }

    public void setRated(boolean rated) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(R.string.prefAppReview), rated);
        // apply updates the in-memory value at once and writes it to disk in the background.
        editor.apply();
    }
}
