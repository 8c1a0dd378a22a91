package com.go2.a3e3e;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.go2.a3e3e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldgenSmokeTmp {
    @Test
    public void open() throws Exception {
        TestHelper.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5; i++) {
            try {
                com.flyco.tablayout.CommonTabLayout t = a.findViewById(R.id.tabLayout);
                t.setCurrentTab(i);
                java.lang.reflect.Method m = MainActivity.class.getDeclaredMethod("doNavChanged", int.class, boolean.class);
                m.setAccessible(true);
                m.invoke(a, i, false);
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("OLDGEN tab " + i + " ok");
            } catch (Throwable e) {
                System.out.println("OLDGEN tab " + i + " FAIL " + e + " / " + e.getCause());
                Throwable c = e.getCause() != null ? e.getCause() : e;
                for (StackTraceElement s : c.getStackTrace()) { if (s.getClassName().startsWith("com.go2")) { System.out.println("   at " + s); } }
            }
        }
        TestHelper.freshApp();
    }
}
