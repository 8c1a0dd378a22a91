/*
 * Robolectric tests of the launch path and the main tab bar. The first lets SplashActivity run in
 * real time until it starts an activity, opens MainActivity with that intent, and checks the four
 * tab titles, tab 0 and a visible HomeFragment. The second swaps RxJava's computation scheduler
 * for a TestScheduler, so the splash timer can only fire after the splash is destroyed, and checks
 * that nothing was started. The third has no login, taps the message and mine tabs, and expects a
 * LoginActivity intent each time while the tab bar stays on tab 0.
 */
package com.go2.a3e3e;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.SplashActivity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher reaches the main screen with its four tabs; a visitor's tap on the message or
 * the mine tab opens the login screen and leaves the tab bar where it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherOpensMainScreenWithFourTabs() throws Exception {
        TestHelper.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls in real time for up to 5 seconds, because this test installs no test scheduler and
        // the splash timer runs on the real clock.
        Intent next = nextStartedActivity(5000);
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built with the intent the splash produced, so any extras it carries reach MainActivity
        // as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs posted work so the tabs and fragments are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        // Titles are matched as the whole text, so a title with extra characters would not be
        // found.
        for (String title : new String[]{"首页", "分类", "消息", "我的"}) {
            assertNotNull("no tab " + title, find(tabs, title));
        }
        assertEquals(0, tabs.getCurrentTab());
        HomeFragment home = main.findFragment(HomeFragment.class);
        assertTrue(home.isSupportVisible());
    }

    @Test
    public void splashClosedWithinTheSecondOpensNothing() throws Exception {
        TestHelper.start();
        // 闪屏的计时器走测试时钟：先关掉闪屏，再让一秒过去
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets clock. This is installed before the
        // splash is built, so its timer is scheduled on clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // The splash goes through its whole lifecycle down to destroy before any time passes,
            // so its timer must already be cancelled when the clock moves.
            Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
            // Two seconds is past the splash's one-second delay, so a timer that was not cancelled
            // would fire now.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
        } finally {
            // Reset in finally so the replaced scheduler does not leak into later tests in the
            // same JVM, even if the lifecycle calls throw.
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void visitorTapOnMessageOrMineOpensLogin() {
        // A visitor: no login left over from an earlier test in this JVM.
        TestHelper.freshApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The storage permission request may have started its own screen; only the taps count.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        for (String title : new String[]{"消息", "我的"}) {
            // Tapped through clickText because the title view itself may not be clickable, and the
            // click has to reach its nearest clickable ancestor.
            clickText(main.getWindow().getDecorView(), title);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(title + " opened nothing", started);
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            // The current tab is checked after every tap: these taps must open login and leave the
            // selection on tab 0.
            assertEquals(0, tabs.getCurrentTab());
            assertTrue(main.findFragment(HomeFragment.class).isSupportVisible());
        }
    }

    /**
     * Every 50 ms it idles the main looper first, so a start posted there is recorded, and then
     * checks for an intent. It returns null once millis of wall time have passed.
     */
    private static Intent nextStartedActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Stops at the root when no ancestor is clickable, and performClick is then called on that
        // non-clickable view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first, and the first view whose whole text equals the given text wins. A view that
        // only contains the text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
