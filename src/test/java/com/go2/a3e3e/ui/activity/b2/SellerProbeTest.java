package com.go2.a3e3e.ui.activity.b2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.TestHelper;
import com.nordelia.e3e3.common.EUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellerProbeTest {
    @Before
    public void setUp() {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    static void dump(View v, String ind, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        b.append(ind).append(v.getClass().getSimpleName()).append(' ').append(id);
        if (v instanceof TextView) b.append(" \"").append(((TextView) v).getText()).append('"');
        b.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ", b);
    }

    static void show(Class<? extends Activity> c, Intent i) {
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        try { TestHelper.await(() -> false); } catch (AssertionError e) { }
        StringBuilder b = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", b);
        System.out.println("==== " + c.getSimpleName() + "\n" + b + "\ntoast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void probe() {
        for (Class<? extends Activity> c : new Class[]{FollowProductActivity.class, ChooseProductActivity.class, DownProductListActivity.class, PublishProductListActivity.class, BindingShopActivity.class, ShopAuthActivity.class}) {
            try { show(c, null); } catch (Throwable t) { System.out.println("==== " + c.getSimpleName() + " FAIL"); t.printStackTrace(System.out); }
        }
        EUtils.startPublishProductList(RuntimeEnvironment.getApplication(), "taobao");
        try { show(PublishProductListActivity.class, TestHelper.nextStarted()); } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
