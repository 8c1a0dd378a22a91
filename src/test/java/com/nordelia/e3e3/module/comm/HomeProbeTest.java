package com.nordelia.e3e3.module.comm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.TestHelper;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeProbeTest {
    @Test
    public void probe() throws Exception {
        TestHelper.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        dump(main.getWindow().getDecorView(), "");
    }

    static void run(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void probeScreens() throws Exception {
        TestHelper.start();
        for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(
                com.nordelia.e3e3.module.comm.ui.activity.NewProductActivity.class,
                com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity.class)) {
            System.out.println("===== " + c.getSimpleName());
            android.app.Activity a = Robolectric.buildActivity(c).setup().get();
            run(2500);
            dump(a.getWindow().getDecorView(), "");
            View f = a.findViewById(com.go2.a3e3e.R.id.fl_filter);
            if (f != null) {
                android.support.v7.widget.RecyclerView rv = f.findViewById(com.go2.a3e3e.R.id.mRecyclerView);
                System.out.println("attr adapter count " + rv.getAdapter().getItemCount() + " vis " + f.getVisibility() + " h " + rv.getHeight());
            }
        }
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.nordelia.e3e3.module.comm.ui.activity.SearchProductResultActivity.class);
        i.putExtra("key_keyword", "连衣裙");
        System.out.println("===== result");
        android.app.Activity a = Robolectric.buildActivity(com.nordelia.e3e3.module.comm.ui.activity.SearchProductResultActivity.class, i).setup().get();
        run(2500);
        dump(a.getWindow().getDecorView(), "");
    }

    @Test
    public void probeCategory() throws Exception {
        TestHelper.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        TestHelper.clickText(main.getWindow().getDecorView(), "分类");
        run(2500);
        dump(main.getWindow().getDecorView().findViewById(com.go2.a3e3e.R.id.drawerLayout), "");
    }

    public static void dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " [hidden]" : "");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
