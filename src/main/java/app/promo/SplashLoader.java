/*
 * Handles the splash server's JSON reply. On a success status, it animates the progress bar, waits
 * ten seconds, copies settings from the data object into the splash activity and into shared
 * preferences, and then either shows the update screen or opens the blog or reward screen. Any
 * other status goes straight to the blog screen. The update and redirect flags saved here are what
 * ErrorRedirectListener reads when a later splash request fails.
 */
package app.promo;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import app.network.ApiHelper;

import com.zenderel.raidmaster.ActivityMainBlog;
import com.zenderel.raidmaster.ActivityMainReward;
import com.zenderel.raidmaster.ActivitySplash;
import com.zenderel.raidmaster.ActivityWelcome;
import com.zenderel.raidmaster.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners receive this as an ApiHelper.ApiCallback and cast it back to SplashLoader.
 */
public class SplashLoader implements ApiHelper.ApiCallback {
    public final ActivitySplash activity;

    /**
     * This throws JSONException only when the whole response is not a JSON object, because parse
     * errors inside the delayed block are caught there.
     */
    public void handleSplashResponse(String response) throws JSONException {
        JSONObject resp = new JSONObject(response);
        // optString gives an empty string when the key is missing, so such a reply takes the
        // non-success branch.
        String status = resp.optString("response");
        if (status.equals("success")) {
            String urlData = "https://play.google.com/store/apps/details?id=";
            // The bar reaches 100 after 9500 ms, just before the 10000 ms delay ends, so it looks
            // full when the next screen appears.
            ObjectAnimator animation = ObjectAnimator.ofInt(activity.progressBar, "progress", 100);
            animation.setDuration(9500);
            animation.start();

            int secs = 10000;    // Delay in milliseconds
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. The lambda runs 10000 ms later.
            new Handler().postDelayed(() -> {
                // Handle success response
                try {
                    // The response is parsed again here. Each getString throws if its key is
                    // missing or null, which stops the copying at that field.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    activity.storeUrl = data.getString("app_package");
                    activity.appAds = data.getString("app_ads");
                    activity.googleInterstitial = data.getString("google_interstitial");
                    activity.googleOpen = data.getString("google_open");
                    activity.appStatus = data.getString("app_status");
                    activity.appReview = data.getString("app_review");
                    activity.appUpdate = data.getString("app_update");
                    // storeUrl now holds the store link prefix plus the server's package id, which
                    // UpdateClickListener opens.
                    activity.storeUrl = urlData + activity.storeUrl;

                    // The two ad unit ids go into separate edits, and each apply makes its value
                    // readable at once.
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putString(ActivityWelcome.preferences.context.getString(R.string.prefGoogleInterstitial), activity.googleInterstitial);
                    editor.apply();
                    SharedPreferences.Editor editor2 = ActivityWelcome.preferences.prefs.edit();
                    editor2.putString(ActivityWelcome.preferences.context.getString(R.string.prefGoogleOpen), activity.googleOpen);
                    editor2.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the exact string "true" enables ads; "TRUE", "1" or any other value saves
                // false.
                if (activity.appAds.equals("true")) {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppAds), true);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppAds), false);
                    editor.apply();
                }
                // The review flag uses the same rule: only the exact string "true" stores true,
                // and anything else stores false.
                if (activity.appReview.equals("true")) {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefActiveReview), true);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefActiveReview), false);
                    editor.apply();
                }
                // When an update is flagged, the splash stays open on the update layout and no
                // next screen starts. The redirect flag is left as it was.
                if (activity.appUpdate.equals("true")) {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppUpdate), true);
                    editor.apply();

                    activity.setContentView(R.layout.layout_update);
                    activity.statusText = activity.findViewById(R.id.updateApp);

                    // UpdateClickListener opens activity.storeUrl, which was completed with the
                    // store prefix above.
                    activity.statusText.setOnClickListener(new UpdateClickListener(activity));
                } else {
                    SharedPreferences.Editor editor = ActivityWelcome.preferences.prefs.edit();
                    editor.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppUpdate), false);
                    editor.apply();

                    Intent intent;
                    // Only the exact status "blog" picks the blog screen and saves redirect as
                    // false. Any other status picks the reward screen and saves true, which
                    // ErrorRedirectListener follows after a later failed request.
                    if (activity.appStatus.equals("blog")) {
                        SharedPreferences.Editor editor2 = ActivityWelcome.preferences.prefs.edit();
                        editor2.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppRedirect), false);
                        editor2.apply();
                        intent = new Intent(activity, ActivityMainBlog.class);
                    } else {
                        SharedPreferences.Editor editor2 = ActivityWelcome.preferences.prefs.edit();
                        editor2.putBoolean(ActivityWelcome.preferences.context.getString(R.string.prefAppRedirect), true);
                        editor2.apply();
                        intent = new Intent(activity, ActivityMainReward.class);
                    }
                    activity.startActivity(intent);
                    // Finishing the splash keeps Back from returning to it after the next screen
                    // opens.
                    activity.finish();
                }
            }, secs);
        } else {
            // A non-success status, including a missing response key, skips the animation and
            // delay and leaves every saved preference unchanged.
            Intent intent = new Intent(activity, ActivityMainBlog.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // Constructor to pass the activity instance
    public SplashLoader(ActivitySplash activity) {
        this.activity = activity;
    }
}
