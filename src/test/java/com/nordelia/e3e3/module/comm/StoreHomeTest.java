/*
 * Opens supplier stores the way the app does: it calls EUtils.startStoreHome, takes the intent
 * that starts and builds StoreHomeActivity from it. The store header and the product rows share
 * one RecyclerView, so open() waits for both before a test acts. Later steps wait for a known
 * first row after each channel, sort or category change. Follow state is read back from
 * StandInServer rows. tearDown resets the app after every test, including those that log in.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ActionSheets;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.MerchantDynamicActivity;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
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

import standin.server.StandInServer;

/**
 * 厂商店铺首页：渠道、类目、排序和商品，关注和取消关注，联系厂商
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 像 EUtils.startStoreHome 那样打开店铺，等头部和第一页商品到达 */
    private static StoreHomeActivity open(String supplierUserId) {
        // startStoreHome only starts an intent; nextStarted collects it, so the screen gets the
        // same extras the app would pass.
        EUtils.startStoreHome(RuntimeEnvironment.getApplication(), supplierUserId);
        Intent intent = nextStarted();
        StoreHomeActivity store = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        // Waits for both the brand header row and the first product rows.
        await(() -> !first(store.findViewById(R.id.mRecyclerView), R.id.tvBrand).isEmpty()
                && !products(store).isEmpty());
        return store;
    }

    /**
     * Article-number texts of all rows in the store list, in screen order.
     */
    private static java.util.List<String> products(Activity store) {
        return ListRows.texts(store.findViewById(R.id.mRecyclerView), R.id.tvArticleNumber);
    }

    /**
     * True when any follows row pairs this user with this supplier; both ids must match in the
     * same row.
     */
    private static boolean follows(String user, String supplier) {
        for (JsonElement f : StandInServer.rows("follows")) {
            if (user.equals(f.getAsJsonObject().get("user").getAsString())
                    && supplier.equals(f.getAsJsonObject().get("supplier").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** 访客看别人的店：切到“镇店之宝”，按上新排序，选类目，点商品进详情；底栏进店铺动态和店铺介绍 */
    @Test
    public void channelsCategoriesAndSorts() {
        StoreHomeActivity store = open("2001");
        assertEquals("雅韵服饰", ((TextView) store.findViewById(R.id.tvBrand)).getText().toString());
        View rows = store.findViewById(R.id.mRecyclerView);

        clickText(rows, "镇店之宝");
        // The channel's first page has loaded when its known first product leads the list. The
        // full order of five items is then fixed.
        await(() -> "气质单鞋&A015".equals(first(rows, R.id.tvArticleNumber)));
        assertEquals("[气质单鞋&A015, 百搭T恤&A013, 新款童T恤&A009, 宽松外套&A003, 新款连衣裙&A001]", products(store).toString());

        // Sorting by listing time puts a different product first, which marks the reload.
        click(rows.findViewById(R.id.llSortUpTime));
        await(() -> "新款连衣裙&A001".equals(first(rows, R.id.tvArticleNumber)));

        // The category picker is a popup. Choosing one category leaves a single product and shows
        // the category name in its tab.
        click(rows.findViewById(R.id.llCategory));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(pop, "外套");
        await(() -> products(store).size() == 1);
        assertEquals("宽松外套&A003", products(store).get(0));
        assertEquals("外套", ((TextView) rows.findViewById(R.id.tvCategory)).getText().toString());

        clickText(rows, "宽松外套&A003");
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Product 5003 is the one row left under that category, and the URL names the supplier
        // source.
        assertTrue(detail.getStringExtra("key_url").endsWith("product_id=5003&from=supplier"));

        // Store news and store info each receive supplier id 2001 under their own extra key.
        click(store.findViewById(R.id.tvStoreNews));
        Intent news = nextStarted();
        assertEquals(MerchantDynamicActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("2001", news.getStringExtra(MerchantDynamicActivity.KEY_USER_ID));
        click(store.findViewById(R.id.tvStoreIntroduce));
        Intent info = nextStarted();
        assertEquals(MerchantInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2001", info.getStringExtra(MerchantInfoActivity.KEY_MERCHANT_ID));

        // 右上角菜单：访客点“消息”要先登录，点“首页”回主页
        shadowOf(store).clickMenuItem(R.id.menuItem);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(menu, "消息");
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        // A visitor's message tap shows the login toast and starts nothing. The home entry then
        // starts MainActivity.
        assertNull(nextStarted());
        clickText(menu, "首页");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 按上新排序后点“默认”一次就回到原来的综合排序，不弹窗；再点才弹出排序选项，选“人气” */
    @Test
    public void sortTapRestoresThenPopsUp() {
        StoreHomeActivity store = open("2001");
        View rows = store.findViewById(R.id.mRecyclerView);
        clickText(rows, "镇店之宝");
        await(() -> "气质单鞋&A015".equals(first(rows, R.id.tvArticleNumber)));
        click(rows.findViewById(R.id.llSortUpTime));
        await(() -> "新款连衣裙&A001".equals(first(rows, R.id.tvArticleNumber)));

        // Keeps the current popup, so the identity check can prove the first sort tap opened none.
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(rows.findViewById(R.id.llSort));
        assertTrue(before == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // That tap restores the channel's default order, and its first product comes back.
        await(() -> "气质单鞋&A015".equals(first(rows, R.id.tvArticleNumber)));

        // Only the second tap opens the sort options. Picking popularity reorders the list and
        // relabels the sort tab.
        click(rows.findViewById(R.id.llSort));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "人气");
        await(() -> "新款童T恤&A009".equals(first(rows, R.id.tvArticleNumber)));
        assertEquals("人气", ((TextView) rows.findViewById(R.id.tvSort)).getText().toString());
    }

    /** 厂商看自己的店：渠道是自己的一套，能看到违规商品 */
    @Test
    public void ownStoreChannels() {
        // As the store's own supplier, the "商家首页" channel is absent and the "违规商品" channel holds
        // one product.
        TestHelper.login("supplier01", "123456");
        StoreHomeActivity store = open("2001");
        View rows = store.findViewById(R.id.mRecyclerView);
        assertNull(TestHelper.findText(rows, "商家首页"));
        clickText(rows, "违规商品");
        await(() -> products(store).size() == 1);
        assertEquals("网红T恤&A024", products(store).get(0));
    }

    /** 不存在的厂商：页面显示出错；厂商信息没拿到时点联系厂商什么也不做 */
    @Test
    public void unknownSupplier() {
        EUtils.startStoreHome(RuntimeEnvironment.getApplication(), "9999");
        StoreHomeActivity store = Robolectric.buildActivity(StoreHomeActivity.class, nextStarted()).setup().get();
        com.nordelia.commonres.view.MultipleStatusView status = store.findViewById(R.id.mMultipleStatusView);
        // Supplier 9999 yields no store, so the status view reaches its error state.
        await(() -> status.getViewStatus() == com.nordelia.commonres.view.MultipleStatusView.STATUS_ERROR);

        // With no supplier info loaded, the contact tap starts nothing and shows no dialog.
        click(store.findViewById(R.id.tvLinkSupplier));
        assertNull(nextStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** 访客点关注先要登录；登录后已关注的取消关注、再关注，服务器记下变化，按钮文字跟着变 */
    @Test
    public void followAndUnfollow() {
        StoreHomeActivity visitor = open("2001");
        // As a visitor, the follow tap only asks for login, and the existing follows row for user
        // 1001 and supplier 2001 stays.
        click(visitor.findViewById(R.id.tvFollow));
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(follows("1001", "2001"));

        TestHelper.login("buyer01", "123456");
        // A new store screen is opened after login, so the follow state is loaded for the
        // logged-in user.
        StoreHomeActivity store = open("2001");
        TextView tvFollow = store.findViewById(R.id.tvFollow);
        assertEquals("已关注", tvFollow.getText().toString());

        // Each tap flips the button text, shows a toast and changes the server row. The text
        // changes later, so the test waits for it before reading the toast and the row.
        click(tvFollow);
        await(() -> "关注 +".equals(((TextView) store.findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(follows("1001", "2001"));

        click(store.findViewById(R.id.tvFollow));
        await(() -> "已关注".equals(((TextView) store.findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows("1001", "2001"));
    }

    /** 联系厂商：两个号码让用户选，选中的号码进拨号盘；空号和重复号码去掉后只剩一个就直接拨；没有号码提示 */
    @Test
    public void callSupplier() {
        StoreHomeActivity store = open("2001");
        click(store.findViewById(R.id.tvLinkSupplier));
        // Two numbers are offered in an action sheet. Picking one starts ACTION_DIAL with a tel:
        // URI.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ActionSheets.pick(sheet, "020-88880000");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-88880000", dial.getDataString());


        // 号码规则：空号和重复号码去掉后只剩一个就直接拨，一个都没有就提示
        EUtils.callMobileMulti(store, "13900000002", "", "13900000002");
        assertEquals("tel:13900000002", nextStarted().getDataString());
        // An empty list starts nothing and shows the empty-number toast.
        EUtils.callMobileMulti(store, new java.util.ArrayList<String>());
        assertNull(nextStarted());
        assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
    }

    /** 列表里第一行这个 id 的文字，还没有行时为空串 */
    private static String first(View root, int id) {
        // Lets waits compare with equals before any row exists, without an index error.
        java.util.List<String> all = ListRows.texts(root, id);
        return all.isEmpty() ? "" : all.get(0);
    }
}
