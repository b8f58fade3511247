/*
 * Robolectric tests of the app's two ad paths, the app-open ad tied to process foregrounding and
 * the interstitial shown from menu buttons. Each test first writes ad preferences through the
 * shared editor, then launches the welcome screen with TestSupport and drives the main looper with
 * idle() or runOneTask(). Results are checked through ShadowLog messages read by logs(), plus the
 * static OpenAds.isShowingAd flag and each menu's interstitialAd field.
 */
package com.zenderel.raidmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zenderel.raidmaster.ads.AdsManager;
import com.zenderel.raidmaster.ads.OpenAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Ads through the ads SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * An editor, not the preferences themselves: every test chains its puts and calls apply()
     * before launching a screen, so the screens read the new values.
     */
    private SharedPreferences.Editor prefs;
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.prefFile), Context.MODE_PRIVATE).edit();
        // A static flag outlives a single test in the same JVM, so it is reset here; the first
        // test's final assertFalse would otherwise depend on test order.
        OpenAds.isShowingAd = false;
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text, in logging order, so tests can compare with contains,
        // equals or a list literal.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs every main-looper task that is due now, so posted ad callbacks finish before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdLoadsThenShowsOnReturnToForeground() throws Exception {
        prefs.putBoolean(app.getString(R.string.prefAppAds), true).putString(app.getString(R.string.prefGoogleOpen), "open-unit").apply();
        TestSupport.attachProcessLifecycleOwner();
        ActivityController<ActivityWelcome> welcome = TestSupport.launch();
        idle();
        // At the first foregrounding no ad has loaded yet, so the manager logs that it cannot show
        // and starts a load instead.
        assertTrue(logs("AppOpenManager").contains("Can not show ad."));
        assertFalse(logs("AppOpenManager").contains("Will show ad."));
        // The load count before the show is kept so the later check can expect exactly twice as
        // many: with one load logged here, two must be logged after the show and close.
        int loaded = logs("onAdLoaded").size();
        assertTrue(loaded > 0);

        // Stopping lets the process go to the background, so the following start and resume count
        // as a return to the foreground.
        TestSupport.stop(welcome);
        welcome.start().resume();
        idle();
        assertTrue(logs("AppOpenManager").contains("Will show ad."));
        // Shown and closed: the flag is cleared again and the next ad is loaded.
        assertFalse(OpenAds.isShowingAd);
        assertEquals(2 * loaded, logs("onAdLoaded").size());
        TestSupport.stop(welcome);
    }

    @Test
    public void noAppOpenAdWhileAdsAreDisabled() throws Exception {
        // No ad preferences are written, so the ads flag is absent when the welcome screen reads
        // it.
        TestSupport.attachProcessLifecycleOwner();
        ActivityController<ActivityWelcome> welcome = TestSupport.launch();
        idle();
        // ProcessLifecycleOwner outlives each test's Application, so earlier tests' OpenAds hear it too.
        assertTrue(logs("AppOpenManager").stream().allMatch("onStart"::equals));
        // Without this check, allMatch would also pass on an empty log list.
        assertFalse(logs("AppOpenManager").isEmpty());
        assertTrue(logs("onAdLoaded").isEmpty());
        TestSupport.stop(welcome);
    }

    @Test
    public void processStartedStraightIntoTheSplashScreenComesToTheForeground() throws Exception {
        // No welcome screen has run in this process.
        ActivityWelcome.preferences = null;
        ((AdsManager) app).onCreate();
        TestSupport.attachProcessLifecycleOwner();
        // The splash screen is built directly, with no launcher start before it, yet the
        // foreground hook must still log onStart.
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        assertTrue(logs("AppOpenManager").contains("onStart"));
        TestSupport.stop(splash);
    }

    @Test
    public void menuNavigationShowsAnInterstitial() {
        // Ads are enabled and an interstitial unit is given, so menu clicks request an
        // interstitial.
        prefs.putBoolean(app.getString(R.string.prefAppAds), true).putString(app.getString(R.string.prefGoogleInterstitial), "inter-unit").apply();
        TestSupport.launch();
        ActivityMainBlog blog = Robolectric.buildActivity(ActivityMainBlog.class).setup().get();
        blog.findViewById(R.id.faqButton).performClick();
        // Runs only the next queued task, so the load finishes but the show callbacks have not run
        // yet and interstitialAd can still be seen.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Loaded: the ad is kept and its show requested; showing clears it.
        assertTrue(blog.interstitialAd != null);
        idle();
        assertNull(blog.interstitialAd);
        // The TAG log holds exactly one show and one dismiss, in that order, for the first menu.
        assertEquals(List.of("The ad was shown.", "The ad was dismissed."), logs("TAG"));

        ActivityMainReward reward = Robolectric.buildActivity(ActivityMainReward.class).setup().get();
        reward.findViewById(R.id.coinButton).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(reward.interstitialAd != null);
        idle();
        assertNull(reward.interstitialAd);
        // Logs build up across the whole test: two from the blog menu plus two from the reward
        // menu give 4.
        assertEquals(4, logs("TAG").size());
    }

    @Test
    public void failedInterstitialLoadIsLoggedAndCleared() {
        // An empty unit id makes the load fail, so the failure is logged and no show or dismiss
        // message may appear.
        prefs.putBoolean(app.getString(R.string.prefAppAds), true).putString(app.getString(R.string.prefGoogleInterstitial), "").apply();
        TestSupport.launch();
        ActivityMainReward reward = Robolectric.buildActivity(ActivityMainReward.class).setup().get();
        reward.findViewById(R.id.spinButton).performClick();
        idle();
        assertNull(reward.interstitialAd);
        assertEquals(List.of("Invalid ad unit id"), logs("ContentValues"));
        assertTrue(logs("TAG").isEmpty());
    }
}
