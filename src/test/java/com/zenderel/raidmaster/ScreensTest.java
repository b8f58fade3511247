/*
 * Robolectric tests of the screens that need no network, driven through clicks, preference writes
 * and checkbox changes. click() returns the intent the click started, assertView checks a view
 * intent and its link, detail() builds a coin or spin detail screen from a fixed set of extras,
 * and claim() opens the claim dialog. Several tests launch the welcome screen first, so its
 * start-up work runs before the screens under test are built.
 */
package com.zenderel.raidmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The screens that need no network, driven as a person would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The store link that the rate button and the share text must both carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.zenderel.raidmaster";
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.prefFile), Context.MODE_PRIVATE);
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing, which the callers treat as a failure when
        // they read the intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void welcomeAsksForConsentThenOpensSplash() {
        ActivityWelcome welcome = TestSupport.launch().get();
        TextView start = welcome.findViewById(R.id.startBtn);
        assertFalse(start.isEnabled());
        ((CheckBox) welcome.findViewById(R.id.privacyPolicy)).setChecked(true);
        assertTrue(start.isEnabled());
        // The enabled button also switches to the drawable for the enabled state.
        assertEquals(R.drawable.start_button_true, shadowOf(start.getBackground()).getCreatedFromResId());

        assertView(click(welcome, R.id.privacyText), "https://pages.example/gamingtech/privacy");
        assertView(click(welcome, R.id.termText), "https://pages.example/gamingtech/terms");
        assertEquals(ActivitySplash.class.getName(), click(welcome, R.id.startBtn).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Pressing start stores the consent flag, and that flag decides the next launch.
        assertTrue(prefs.getBoolean(app.getString(R.string.prefChecked), false));

        // A later launch goes straight on.
        ActivityWelcome again = TestSupport.launch().get();
        // The stored flag makes the welcome screen finish at once and go straight to splash.
        assertTrue(again.isFinishing());
        assertEquals(ActivitySplash.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menusOpenTheirTargets() {
        TestSupport.launch();
        // LinkedHashMap keeps insertion order, so clicks run in a fixed order. Each value is
        // either a Class for a screen target or a String for a link.
        Map<Integer, Object> targets = new LinkedHashMap<>();
        targets.put(R.id.spinButton, ActivitySpin.class);
        targets.put(R.id.coinButton, ActivityCoin.class);
        targets.put(R.id.blogButton, ActivityBlog.class);
        targets.put(R.id.faqButton, ActivityFaqs.class);
        targets.put(R.id.privacyButton, "https://pages.example/gamingtech/privacy");
        targets.put(R.id.termsButton, "https://pages.example/gamingtech/terms");
        targets.put(R.id.rateButton, STORE);
        for (Class<? extends Activity> menu : java.util.List.of(ActivityMainBlog.class, ActivityMainReward.class)) {
            Activity activity = Robolectric.buildActivity(menu).setup().get();
            targets.forEach((id, target) -> {
                // Not every menu has every button, so ids missing from a layout are skipped and
                // not failed.
                if (activity.findViewById(id) == null) {
                    return;
                }
                Intent intent = click(activity, id);
                if (target instanceof Class) {
                    assertEquals(((Class<?>) target).getName(), intent.getComponent().getClassName());
                } else {
                    assertView(intent, (String) target);
                }
            });
            // Share goes through a chooser; its inner plain-text intent holds the title line, the
            // description string and the store link, joined by newlines.
            Intent chooser = click(activity, R.id.shareButton);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share Raid Master", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", share.getType());
            assertEquals("*Raid Master* \n" + app.getString(R.string.share_description) + "\n" + STORE,
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void blogListsAssetEntriesAndOpensOne() {
        ActivityBlog blog = Robolectric.buildActivity(ActivityBlog.class).setup().get();
        RecyclerView list = blog.findViewById(R.id.dataRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = TestSupport.row(list, 1);
        assertEquals("Completing card sets", ((TextView) row.findViewById(R.id.blogTitle)).getText().toString());
        row.findViewById(R.id.blogButton).performClick();

        // TestSupport.next checks that the started screen is ActivityBlogInfo and builds it from
        // that intent, so the detail shows row 1's entry.
        ActivityBlogInfo info = TestSupport.next(blog, ActivityBlogInfo.class);
        assertEquals("Completing card sets", ((TextView) info.findViewById(R.id.blTitle)).getText().toString());
        assertEquals("2026-12-01", ((TextView) info.findViewById(R.id.blDate)).getText().toString());
        assertEquals("04:30 PM", ((TextView) info.findViewById(R.id.blTime)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.blDescription)).getText().toString().startsWith("Trade duplicate"));
    }

    @Test
    public void faqShowsThreeAnswers() {
        ActivityFaqs faqs = Robolectric.buildActivity(ActivityFaqs.class).setup().get();
        ListView list = faqs.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        // getView builds row 2 directly, with no layout pass needed.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("How do I Trade Cards?", ((TextView) row.findViewById(R.id.titleTextview)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.description)).getText().toString().startsWith("Card Trades"));
    }

    private Activity detail(Class<? extends Activity> type, String appStatus) {
        // The intent carries only six extras, and the other fields are absent; appStatus picks
        // which of the three links the claim opens.
        Intent intent = new Intent(app, type).putExtra("cmTitle", "Title").putExtra("cmDate", "Today")
                .putExtra("cmAppUrl", "https://links.example/app").putExtra("cmAppWeb", "https://links.example/web")
                .putExtra("cmWebSlug", "https://links.example/slug").putExtra("appStatus", appStatus);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Dialog claim(Activity activity) {
        // Coin detail screens use the coin token button and every other type uses the spin one.
        activity.findViewById(activity instanceof ActivityCoinInfo ? R.id.coinTokenButton : R.id.spinTokenButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void claimOpensTheTargetThatAppStatusPicks() {
        TestSupport.launch();
        // app opens cmAppUrl, web opens cmAppWeb, and any other value, such as other or direct,
        // opens cmWebSlug.
        String[][] cases = {
                {"coin", "app", "https://links.example/app"}, {"coin", "web", "https://links.example/web"},
                {"coin", "other", "https://links.example/slug"}, {"spin", "app", "https://links.example/app"},
                {"spin", "web", "https://links.example/web"}, {"spin", "direct", "https://links.example/slug"}};
        for (String[] c : cases) {
            Activity activity = detail(c[0].equals("coin") ? ActivityCoinInfo.class : ActivitySpinInfo.class, c[1]);
            assertEquals("Title", ((TextView) activity.findViewById(c[0].equals("coin") ? R.id.coTitle : R.id.spTitle)).getText().toString());
            // Nothing handles the link yet: a toast, and the screen stays.
            claim(activity).findViewById(R.id.acceptButton).performClick();
            assertEquals("App Not Installed...", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(c[2]));
            TestSupport.installBrowserFor(link);
            claim(activity).findViewById(R.id.acceptButton).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertView(started, c[2]);
            // The started intent must carry FLAG_ACTIVITY_NEW_TASK, and the screen finishes after
            // opening it.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(activity.isFinishing());
            // The resolver is removed again, so the next case starts with nothing able to open its
            // link.
            shadowOf(app.getPackageManager()).removeResolveInfosForIntent(link, "browser");
        }
        Dialog dialog = claim(detail(ActivitySpinInfo.class, "app"));
        dialog.findViewById(R.id.declineButton).performClick();
        // Declining only closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewPromptRecordsTheAnswer() {
        TestSupport.launch();
        String review = app.getString(R.string.prefAppReview);
        // Turning the review option on makes a detail screen show the rating prompt while the
        // review flag is false.
        prefs.edit().putBoolean(app.getString(R.string.prefActiveReview), true).apply();
        for (Class<? extends Activity> type : java.util.List.of(ActivityCoinInfo.class, ActivitySpinInfo.class)) {
            // Reset for each screen type, so both coin and spin screens show the prompt afresh.
            prefs.edit().putBoolean(review, false).apply();
            Activity later = detail(type, "app");
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.rateLater).performClick();
            assertFalse(prompt.isShowing());
            // Rate later leaves the flag false and starts nothing.
            assertFalse(prefs.getBoolean(review, true));
            assertNull(shadowOf(later).getNextStartedActivity());

            Activity now = detail(type, "app");
            prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.rateNow).performClick();
            assertFalse(prompt.isShowing());
            // Rate now stores true and opens the store page over http.
            assertTrue(prefs.getBoolean(review, false));
            assertView(shadowOf(now).getNextStartedActivity(), "http://play.google.com/store/apps/details?id=com.zenderel.raidmaster");

            // Rated: no prompt any more.
            Dialog last = ShadowDialog.getLatestDialog();
            detail(type, "app");
            // The same dialog object proves that no new prompt appeared once the flag is true.
            assertTrue(ShadowDialog.getLatestDialog() == last);
        }
    }

    @Test
    public void toolbarUpAndBackCloseEachScreen() {
        TestSupport.launch();
        // detail() builds every type with the same intent, so the toolbar check covers screens
        // that read none of those extras.
        for (Class<? extends Activity> type : java.util.List.of(ActivityBlog.class, ActivityBlogInfo.class,
                ActivityFaqs.class, ActivityCoinInfo.class, ActivitySpinInfo.class)) {
            Activity activity = detail(type, "app");
            TestSupport.clickNavigation((Toolbar) activity.findViewById(R.id.toolbar));
            // The type name is the assertion message, so a failure names the screen that did not
            // close.
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
        for (Class<? extends Activity> type : java.util.List.of(ActivityMainBlog.class, ActivityMainReward.class,
                ActivityBlog.class, ActivityBlogInfo.class, ActivityCoinInfo.class, ActivitySpinInfo.class)) {
            Activity activity = detail(type, "app");
            activity.onBackPressed();
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
