/*
 * Opens three merchant screens directly with Robolectric and checks the bound views and the
 * intents they start: MerchantInfoActivity, loaded either by merchant id or from a JSON extra;
 * MerchantDynamicActivity's news list; and MySupplierActivity for a logged-in buyer. Data loaded
 * from StandInServer arrives asynchronously, so each test awaits a visible sign of it before
 * asserting. Started activities are read back through TestHelper.nextStarted. TestHelper.start
 * runs before each test and TestHelper.freshApp after it.
 */
package com.go2.a3e3e.ui.activity;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.ActionSheets;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity;
import com.go2.a3e3e.ui.activity.b2.MySupplierActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 厂商介绍、店铺动态、我的供应商
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /**
     * The id must name a TextView in the activity's layout; a missing view fails with a
     * NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 店铺首页“店铺介绍”打开：资料到达后两个号码让用户选，选中的进拨号盘 */
    @Test
    public void introductionAndCall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class);
        intent.putExtra(MerchantInfoActivity.KEY_MERCHANT_ID, "2001");
        MerchantInfoActivity info = Robolectric.buildActivity(MerchantInfoActivity.class, intent).setup().get();
        // Waiting on the name alone assumes the other fields are bound in the same pass as the
        // name, since they are asserted without a further await.
        await(() -> "雅韵服饰".equals(text(info, R.id.tvName)));
        // Both contact numbers appear in one TextView joined by the 、 separator.
        assertEquals("13900000001、020-88880000", text(info, R.id.tvPhone));
        assertEquals("生产厂家", text(info, R.id.tv_manager));
        assertEquals("广州市白云区1号", text(info, R.id.tvChanDi));
        // Two auth entries must exist, and the second must actually be laid out on screen, not
        // just created.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerViewAuth)).getChildCount());
        TestHelper.assertOnScreen(((RecyclerView) info.findViewById(R.id.recyclerViewAuth)).getChildAt(1));

        // The call button shows an action sheet of the merchant's numbers; picking one must start
        // ACTION_DIAL with a tel: URI for that number.
        click(info.findViewById(R.id.fl_call));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ActionSheets.pick(sheet, "13900000001");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    /** 店铺主页带着资料 JSON 打开：不再请求，资料里没有号码时点电话提示 */
    @Test
    public void introductionFromJsonWithoutPhones() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class);
        // Only the JSON extra is given and there is no merchant id, and the values are asserted
        // without any await, so the screen must bind straight from the extra. The empty
        // contact_phones array drives the 暂无数据 label and the toast on the call button.
        intent.putExtra(MerchantInfoActivity.KEY_MERCHANT_INFO, "{\"supplier\":{\"title\":\"测试档口\"},\"contact_phones\":[]}");
        MerchantInfoActivity info = Robolectric.buildActivity(MerchantInfoActivity.class, intent).setup().get();
        assertEquals("测试档口", text(info, R.id.tvName));
        assertEquals("暂无数据", text(info, R.id.tvPhone));
        click(info.findViewById(R.id.fl_call));
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
        // nextStarted returns null here, proving that no dialer or other activity was started.
        assertNull(nextStarted());
    }

    /** 店铺首页“店铺动态”打开：最新的一条在前，每页 20 条 */
    @Test
    public void newsFeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDynamicActivity.class);
        intent.putExtra(MerchantDynamicActivity.KEY_USER_ID, "2001");
        MerchantDynamicActivity news = Robolectric.buildActivity(MerchantDynamicActivity.class, intent).setup().get();
        RecyclerView list = news.findViewById(R.id.mRecyclerView);
        // More than one item means the page has arrived, because the test also needs a second
        // child to check on screen.
        await(() -> list.getAdapter().getItemCount() > 1);
        TextView first = list.getChildAt(0).findViewById(R.id.tvNotice);
        assertEquals("新款连衣裙到货", first.getText().toString().trim());
        // The adapter is cast to BaseQuickAdapter to read its backing list; 20 items is one full
        // page, even though more entries may exist.
        assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        TestHelper.assertOnScreen(list.getChildAt(1));
    }

    /** “我的”页打开我的供应商：列出关注的厂商和徽标，点行进店铺首页，点电话进拨号盘 */
    @Test
    public void mySuppliers() {
        // The supplier list belongs to the logged-in user, so the buyer must log in before the
        // activity is built.
        TestHelper.login("buyer01", "123456");
        MySupplierActivity mine = Robolectric.buildActivity(MySupplierActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        // The check also requires tvName on row 0, so the test waits until the first child is a
        // real supplier row and not some other view, and then reads both rows.
        await(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.tvName) != null);
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("雅韵服饰", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("衣尚服饰", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvFollow).getVisibility());

        // Tapping the row body must open StoreHomeActivity for supplier 2001.
        click(first.findViewById(R.id.rl_content));
        Intent store = nextStarted();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2001", store.getStringExtra(StoreHomeActivity.KEY_SUPPLIER_USERID));

        // The call icon in a row dials the supplier's number directly, with no choice sheet.
        click(first.findViewById(R.id.ivCall));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().equals("tel:13900000001"));
    }
}
