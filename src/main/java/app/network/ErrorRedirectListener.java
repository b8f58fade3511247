/*
 * Volley error listener for the splash request that does not report the failure and instead acts
 * on flags that SplashLoader saved in preferences after an earlier success. If the saved update
 * flag is set, it shows the update layout with a store button. Otherwise it opens the reward or
 * blog screen according to the saved redirect flag and then closes the splash activity.
 */
package app.network;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.promo.OpenStoreListener;
import app.promo.SplashLoader;

import com.zenderel.raidmaster.ActivityMainBlog;
import com.zenderel.raidmaster.ActivityMainReward;
import com.zenderel.raidmaster.ActivityWelcome;
import com.zenderel.raidmaster.R;

public class ErrorRedirectListener implements Response.ErrorListener {
    private final ApiHelper.ApiCallback callback;

    public ErrorRedirectListener(ApiHelper apiHelper, ApiHelper.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The callback must be a SplashLoader, or this cast throws ClassCastException.
        SplashLoader splash = (SplashLoader) callback;

        // Both flags default to false, so on a first run with nothing saved the blog screen opens.
        boolean appUpdate = ActivityWelcome.preferences.prefs.getBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppUpdate), false);
        if (appUpdate) {
            splash.activity.setContentView(R.layout.layout_update);
            splash.activity.statusText = splash.activity.findViewById(R.id.updateApp);

            splash.activity.statusText.setOnClickListener(new OpenStoreListener(splash));
        } else {
            Intent intent;
            boolean appRedirect = ActivityWelcome.preferences.prefs.getBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppRedirect), false);
            if (appRedirect) {
                intent = new Intent(splash.activity, ActivityMainReward.class);
            } else {
                intent = new Intent(splash.activity, ActivityMainBlog.class);
            }
            splash.activity.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            splash.activity.finish();
        }
    }
}
