/*
 * Two Robolectric tests that each poll in real time for up to 60 seconds, sleeping 50 ms and
 * idling the main looper until a result shows up. One launches SplashActivity and waits until
 * TextConfig holds a TextInfo, then compares its home_showfixed value with the expected server
 * text. The other launches MainActivity, waits for the latest dialog, and checks that it is
 * showing and that some text in it contains "2.1.0".
 */
package com.go2.a3e3e;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.ui.activity.SplashActivity;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.util.TextConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash brings the server's display texts into TextConfig; two seconds after the main
 * screen opens, the silent update check shows the server's newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so each one starts from the same setup.
        TestHelper.start();
    }

    @Test
    public void splashSyncsDisplayTexts() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextInfo textInfo = null;
        long end = System.currentTimeMillis() + 60_000;
        // Ends at the first non-null value or at the deadline. Sleeping before each check gives
        // background threads time to deliver results.
        while (textInfo == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            textInfo = TextConfig.getInstance(RuntimeEnvironment.getApplication()).getTextInfo();
        }
        assertNotNull("no display texts were stored", textInfo);
        // The stored value must match this exact string, including the hyphens.
        assertEquals("3天新款-7天爆款-找厂商-金牌档口", textInfo.getHome_showfixed());
    }

    @Test
    public void mainScreenOffersNewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = null;
        long end = System.currentTimeMillis() + 60_000;
        while (dialog == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Any dialog the app shows ends the wait, not only the update dialog. The checks that
            // follow decide whether it is the right one.
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "2.1.0"));
    }

    private static boolean shows(View view, String text) {
        // Uses contains, so "2.1.0" also matches inside a longer line of text. The search is
        // depth-first and stops at the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
