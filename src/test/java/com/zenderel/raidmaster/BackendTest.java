/*
 * Robolectric tests of the screens that load data over HTTPS, run against a BackendServer started
 * in this JVM. Before each test the five TSV data files are copied to a fresh temp directory and
 * the welcome screen is launched. A test may then rewrite apps.tsv with apps() or delete a file
 * before it calls serve(), and tearDown stops whatever server is still running. splash() and
 * list() build a screen and poll the main looper until its loading ends; results are read from
 * views, stored preferences and the next started intent.
 */
package com.zenderel.raidmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiHelper;
import app.network.JsonResponseListener;
import app.promo.CoinResponseHandler;
import app.promo.SplashLoader;

import backend.BackendServer;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The jobs that load from the backend, against its stand-in on this machine (the test's hosts file
 * points backend.example and raidapp.example at 127.0.0.1). The stand-in runs in this JVM, which
 * needs the JDK's own TLS rather than Conscrypt.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackendTest {
    /**
     * Tab-separated column names in the order apps() rows must follow. For example, in the first
     * splash test's row the sixth value, blog, is app_status and the last, false, is app_update.
     */
    private static final String APPS_HEADER = "app_code\tapp_package\tapp_ads\tgoogle_interstitial\tgoogle_open\tapp_status\tapp_review\tapp_update\n";
    /**
     * A fresh temp directory for each test, so a rewrite of apps.tsv or a deleted list file
     * touches only this test's copy and never the files under stubs.
     */
    private Path data;
    private HttpsServer server;
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws IOException {
        data = Files.createTempDirectory("backend");
        for (String name : new String[] {"apps.tsv", "coins.tsv", "spins.tsv", "banners.tsv", "social.tsv"}) {
            Files.copy(Path.of("stubs/backend/data", name), data.resolve(name));
        }
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.prefFile), Context.MODE_PRIVATE);
        // Launching the welcome screen first also sets ActivityWelcome.preferences, as a start
        // from the launcher would, before any other screen is built.
        TestSupport.launch();
    }

    @After
    public void tearDown() {
        // The server is null when a test never called serve() or stopped it itself and cleared the
        // field.
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve() throws Exception {
        // The keystore path and password come from JVM system properties. Port 443 is the default
        // HTTPS port, so requests to the backend host names reach this server.
        server = BackendServer.start(data, 443, System.getProperty("backend.keystore"), System.getProperty("backend.password"));
    }

    private void apps(String row) throws IOException {
        // Replaces the whole file with the header plus exactly one row, so the server knows only
        // the app that row describes.
        Files.writeString(data.resolve("apps.tsv"), APPS_HEADER + row + "\n");
    }

    private boolean flag(int key) {
        // A missing key reads as false, so assertFalse(flag(...)) also passes when nothing was
        // stored; the unknown-app test uses contains instead for that reason.
        return prefs.getBoolean(app.getString(key), false);
    }

    /** Runs the main looper, a second of its clock at a time, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        TestSupport.idleUntil(() -> {
            // Each poll moves the looper clock on by one second, so delayed posts such as splash
            // timers fire. TestSupport.idleUntil caps the wait at 200 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    private ActivitySplash splash() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // A splash either finishes after opening the next screen or stays showing the update
        // button, so waiting for either outcome covers every path.
        runUntil(() -> splash.isFinishing() || splash.findViewById(R.id.updateApp) != null);
        return splash;
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, and a null result throws here, so
        // each call expects one more started screen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void splashStoresTheConfigurationThenOpensTheBlogMenu() throws Exception {
        // The app code matches this app, ads are on, the status is blog, review is on and update
        // is off; each value should reach its own preference.
        apps("GTRM-01\tcom.example.game\ttrue\tinter-unit\topen-unit\tblog\ttrue\tfalse");
        serve();
        ActivitySplash splash = splash();
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(ActivityMainBlog.class.getName(), next(splash));
        assertTrue(flag(R.string.prefAppAds));
        assertTrue(flag(R.string.prefActiveReview));
        assertFalse(flag(R.string.prefAppUpdate));
        assertFalse(flag(R.string.prefAppRedirect));
        assertEquals("inter-unit", prefs.getString(app.getString(R.string.prefGoogleInterstitial), null));
        assertEquals("open-unit", prefs.getString(app.getString(R.string.prefGoogleOpen), null));
    }

    @Test
    public void splashOpensTheRewardMenuForAnyOtherStatus() throws Exception {
        // The status reward differs from blog, so the reward menu opens and the redirect flag is
        // stored.
        apps("GTRM-01\tcom.example.game\tfalse\ti\to\treward\tfalse\tfalse");
        serve();
        ActivitySplash splash = splash();
        assertEquals(ActivityMainReward.class.getName(), next(splash));
        assertTrue(flag(R.string.prefAppRedirect));
        assertFalse(flag(R.string.prefAppAds));
    }

    @Test
    public void splashAsksForAnUpdateWithTheServersPackage() throws Exception {
        // With the update column true the splash stays open; the update button links to the store
        // page for the package given in the row's second column.
        apps("GTRM-01\tcom.example.game\tfalse\ti\to\tblog\tfalse\ttrue");
        serve();
        ActivitySplash splash = splash();
        assertFalse(splash.isFinishing());
        assertTrue(flag(R.string.prefAppUpdate));
        splash.findViewById(R.id.updateApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void splashOpensTheBlogMenuAndStoresNothingForAnUnknownApp() throws Exception {
        // The app code does not match this app, so no preference is written and the splash falls
        // back to the blog menu.
        apps("OTHER-01\tcom.example.game\ttrue\ti\to\treward\ttrue\ttrue");
        serve();
        ActivitySplash splash = splash();
        assertEquals(ActivityMainBlog.class.getName(), next(splash));
        assertFalse(prefs.contains(app.getString(R.string.prefAppAds)));
    }

    @Test
    public void splashWithTheServerDownFollowsTheSavedFlags() throws Exception {
        // serve() is not called, so the request fails and the splash routes by saved flags; with
        // none saved it opens the blog menu.
        assertEquals(ActivityMainBlog.class.getName(), next(splash()));

        // commit() writes at once, so the next splash reads the redirect flag.
        prefs.edit().putBoolean(app.getString(R.string.prefAppRedirect), true).commit();
        assertEquals(ActivityMainReward.class.getName(), next(splash()));
        // A body that is not JSON is taken as a failed request.
        ActivitySplash garbled = Robolectric.buildActivity(ActivitySplash.class).get();
        // The listener is called directly with a non-JSON body; it takes the failure path and,
        // with the redirect flag set above, opens the reward menu.
        new JsonResponseListener(ApiHelper.instance, new SplashLoader(garbled)).onResponse("<html>");
        assertEquals(ActivityMainReward.class.getName(), next(garbled));

        // With only the saved update flag, the update link is built from this app's own package
        // over plain http, not from a server row.
        prefs.edit().putBoolean(app.getString(R.string.prefAppUpdate), true).commit();
        ActivitySplash splash = splash();
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.updateApp).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.zenderel.raidmaster",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    private <T extends Activity> T list(Class<T> type) throws InterruptedException {
        // The dialog seen before the build is kept so the check below proves this screen opened a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        T activity = Robolectric.buildActivity(type).setup().get();
        // The loading dialog shows until the answer (which may already be in) closes it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading != before);
        // Waits until the answer has closed the loading dialog, so the screen's data views are
        // final.
        runUntil(() -> !loading.isShowing());
        return activity;
    }

    @Test
    public void coinListShowsRowsDateHeadersAndBanner() throws Exception {
        serve();
        ActivityCoin coin = list(ActivityCoin.class);
        RecyclerView rows = coin.findViewById(R.id.dataRecyclerView);
        // coins.tsv gives two rows. Each shows its own date header because their dates differ.
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = TestSupport.row(rows, 0);
        assertEquals("1M coins", text(first, R.id.coinTitle));
        assertEquals("08:00 AM", text(first, R.id.coinTime));
        assertEquals("Date : 16 Dec 2026", text(first, R.id.dateText));
        assertEquals("Date : 14 Dec 2026", text(TestSupport.row(rows, 1), R.id.dateText));
        // The banner is shown for coins and its click opens the social screen.
        assertEquals(View.VISIBLE, coin.findViewById(R.id.bannerViewLayout).getVisibility());
        assertEquals("Follow us for more bonuses", text(coin.getWindow().getDecorView(), R.id.bannerTitle));

        coin.findViewById(R.id.bannerViewLayout).performClick();
        assertEquals(ActivitySocial.class.getName(), next(coin));
        TestSupport.row(rows, 1).findViewById(R.id.coinButton).performClick();
        Intent detail = shadowOf(coin).getNextStartedActivity();
        assertEquals(ActivityCoinInfo.class.getName(), detail.getComponent().getClassName());
        // Eleven extras, one for each CoinItem field, are passed to the detail screen.
        assertEquals(11, detail.getExtras().size());
        assertEquals("2", detail.getStringExtra("cmId"));
        assertEquals("https://links.example/web/coins-2m", detail.getStringExtra("cmAppWeb"));
        assertEquals("web", detail.getStringExtra("appStatus"));

        TestSupport.clickNavigation((Toolbar) coin.findViewById(R.id.toolbar));
        assertTrue(coin.isFinishing());
    }

    @Test
    public void spinListHidesRepeatedDatesAndADisabledBanner() throws Exception {
        serve();
        ActivitySpin spin = list(ActivitySpin.class);
        RecyclerView rows = spin.findViewById(R.id.dataRecyclerView);
        // Three spin rows: the second has the same date as the first, so its date view is hidden;
        // the third has a new date and shows it.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, TestSupport.row(rows, 0).findViewById(R.id.dateView).getVisibility());
        assertEquals(View.GONE, TestSupport.row(rows, 1).findViewById(R.id.dateView).getVisibility());
        assertEquals("Date : 15 Dec 2026", text(TestSupport.row(rows, 2), R.id.dateText));
        assertEquals(View.GONE, spin.findViewById(R.id.bannerViewLayout).getVisibility());

        TestSupport.row(rows, 2).findViewById(R.id.spinButton).performClick();
        Intent detail = shadowOf(spin).getNextStartedActivity();
        assertEquals(ActivitySpinInfo.class.getName(), detail.getComponent().getClassName());
        assertEquals("10 free spins", detail.getStringExtra("cmTitle"));
        assertEquals("direct", detail.getStringExtra("appStatus"));

        // The back button must also finish the list screen.
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void listsShowTheResponseScreenOnErrors() throws Exception {
        // Without spins.tsv the server answers 404, so the spin screen shows its response screen
        // in place of the list.
        Files.delete(data.resolve("spins.tsv"));
        serve();
        // The stand-in answers 404 for a list it has no file for.
        assertNull(list(ActivitySpin.class).findViewById(R.id.dataRecyclerView));
        // With the server stopped, the social and coin requests fail to connect and reach the same
        // screen.
        server.stop(0);
        server = null;
        assertNull(list(ActivitySocial.class).findViewById(R.id.dataRecyclerView));
        ActivityCoin coin = list(ActivityCoin.class);
        assertNull(coin.findViewById(R.id.dataRecyclerView));
        // An empty body shows the same screen.
        ActivityCoin empty = Robolectric.buildActivity(ActivityCoin.class).get();
        empty.setContentView(R.layout.activity_coin);
        new CoinResponseHandler(empty).onSuccess("");
        assertNull(empty.findViewById(R.id.dataRecyclerView));
    }

    @Test
    public void socialListOpensLinksThatSomethingHandles() throws Exception {
        serve();
        ActivitySocial social = list(ActivitySocial.class);
        RecyclerView rows = social.findViewById(R.id.dataRecyclerView);
        View first = TestSupport.row(rows, 0);
        assertEquals("Fan page", text(first, R.id.socialTitle));
        assertEquals("Daily bonus links and news.", text(first, R.id.socialDescription));
        assertEquals("Follow", text(first, R.id.socialButton));

        first.performClick();
        // Nothing on the device handles the link yet, so the click starts no activity.
        assertNull(shadowOf(social).getNextStartedActivity());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/raidfans"));
        // Once a resolver is registered for the link, the same click starts a view intent for it.
        TestSupport.installBrowserFor(link);
        first.performClick();
        assertEquals("https://social.example/raidfans", shadowOf(social).getNextStartedActivity().getDataString());

        social.findViewById(R.id.bannerViewLayout).performClick();
        assertEquals(ActivitySocial.class.getName(), next(social));
        TestSupport.clickNavigation((Toolbar) social.findViewById(R.id.toolbar));
        assertTrue(social.isFinishing());
    }
}
