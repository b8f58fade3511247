/*
 * A single Robolectric test that launches the welcome screen through the package's launcher
 * intent, as a real start would. It checks that the application object is AdsManager and that its
 * foreground hook logged onStart. It then toggles the privacy checkbox to show that the start
 * button is enabled only while the box is checked.
 */
package com.zenderel.raidmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zenderel.raidmaster.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app from its launcher, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromLauncherWithStartLockedUntilConsent() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdsManager);
        // This must run before launch so that ProcessLifecycleOwner reports the foreground start
        // that writes the onStart log.
        TestSupport.attachProcessLifecycleOwner();

        ActivityController<ActivityWelcome> controller = TestSupport.launch();
        ActivityWelcome welcome = controller.get();
        // OpenAds, made by AdsManager, hears the process come to the foreground.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("onStart")));

        TextView start = welcome.findViewById(R.id.startBtn);
        // The start button begins disabled, so consent is needed before the app can go on.
        assertFalse(start.isEnabled());
        ((CheckBox) welcome.findViewById(R.id.privacyPolicy)).setChecked(true);
        assertTrue(start.isEnabled());
        ((CheckBox) welcome.findViewById(R.id.privacyPolicy)).setChecked(false);
        // Unchecking locks the button again, so its state follows the box both ways, not only on
        // the first check.
        assertFalse(start.isEnabled());
        TestSupport.stop(controller);
        // The application class is checked again after the stop, so the stop and its looper idling
        // do not change which Application the screen holds.
        assertEquals(AdsManager.class, welcome.getApplication().getClass());
    }
}
