package com.nordelia.e3e3.module.comm.supplier;

import android.app.Activity;
import android.content.Intent;

import com.go2.a3e3e.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuppliersProbe {
    static void run(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void probe(Class<? extends Activity> c, String key, String val) throws Exception {
        System.out.println("===== " + c.getSimpleName());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (key != null) i.putExtra(key, val);
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            run(2000);
            dump(a.getWindow().getDecorView(), "");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probe() throws Exception {
        TestHelper.start();
        TestHelper.login("buyer01", "123456");
        probe(com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity.class, null, null);
        probe(com.nordelia.e3e3.module.comm.ui.activity.SearchSupplierHistoryActivity.class, null, null);
        probe(com.nordelia.e3e3.module.comm.ui.activity.SearchSupplierResultActivity.class, "key_keyword", "雅韵");
        probe(com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity.class, "key_supplier_userid", "2001");
        probe(com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity.class, "key_merchant_id", "2001");
        probe(com.go2.a3e3e.ui.activity.MerchantDynamicActivity.class, "key_user_id", "2001");
        probe(com.go2.a3e3e.ui.activity.b2.MySupplierActivity.class, null, null);
    }

    static void dump(android.view.View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.getVisibility() != android.view.View.VISIBLE ? " [hidden]" : "");
        System.out.println(s);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
