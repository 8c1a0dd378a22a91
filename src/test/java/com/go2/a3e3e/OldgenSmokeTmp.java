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
        String[] cs = {"GuideActivity","BusinessCircleDetailActivity","FindProductMainActivity","b1.SearchThinkActivity","b1.category.CategoryListActivity","b1.category.PublishCategoryInfoActivity","b1.category.RentDetailActivity","b1.category.ZhaoPinDetailActivity","b1.message.EnquiryMsgListActivity","b1.merchant.SourceMerchantActivity","b1.message.PublishStoreNoticeActivity","b2.NecessaryToolsActivity","b2.askprice.AskPriceListActivity","b2.askprice.AskPriceReplyActivity","b2.askprice.AskPriceReplyListActivity"};
        for (String c : cs) {
            try {
                Class<? extends android.app.Activity> k = (Class) Class.forName("com.go2.a3e3e.ui.activity." + c);
                android.content.Intent in0 = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), k);
                in0.putExtra("key_is_show_back", true); in0.putExtra("key_title", "连衣裙"); in0.putExtra("key_type", "3"); in0.putExtra("key_keyword", "连衣裙");
                android.app.Activity act = Robolectric.buildActivity(k, in0).setup().get();
                Thread.sleep(1500);
                shadowOf(Looper.getMainLooper()).idle();
                if (c.startsWith("Find")) { System.out.println("OLDGEN rows " + ListRows.texts(act.getWindow().getDecorView(), R.id.tvName)); }
                Thread.sleep(800);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("OLDGEN " + c + " ok");
            } catch (Throwable e) {
                System.out.println("OLDGEN " + c + " FAIL " + e + " / " + e.getCause());
                Throwable x = e.getCause() != null ? e.getCause() : e;
                for (StackTraceElement st : x.getStackTrace()) { if (st.getClassName().startsWith("com.go2")) { System.out.println("   at " + st); } }
            }
        }
        String[] fs = {"b1.MyFragment1B","b1.goodproduct.GoodProductFragment","b1.merchant.SourceMerchantFragment","b1.message.MsgListFragment","b1.message.NoticeListFragment","b2.message.MsgListFragment2B","b1.category.CategoryAllFragment","b1.category.PublishDetailFragment","b1.product.DelProductFragment","b1.product.ProductSettingStockFragment","b1.ChildrenShoesFragment","b2.message.MsgDetailFragment","b1.message.NoticeDetailFragment"};
        for (String c : fs) {
            try {
                android.content.Intent in = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.go2.a3e3e.ui.activity.b1.CommonActivity1B.class);
                in.putExtra("key_fragment_class", "com.go2.a3e3e.ui.fragment." + c);
                Robolectric.buildActivity(com.go2.a3e3e.ui.activity.b1.CommonActivity1B.class, in).setup();
                Thread.sleep(800);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("OLDGEN " + c + " ok");
            } catch (Throwable e) {
                System.out.println("OLDGEN " + c + " FAIL " + e + " / " + e.getCause());
                Throwable x = e.getCause() != null ? e.getCause() : e;
                for (StackTraceElement st : x.getStackTrace()) { if (st.getClassName().startsWith("com.go2")) { System.out.println("   at " + st); } }
            }
        }
        TestHelper.freshApp();
    }
}
