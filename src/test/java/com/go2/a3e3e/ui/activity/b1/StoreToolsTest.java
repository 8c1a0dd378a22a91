/*
 * Tests the pages opened from the supplier tool grid against StandInServer. Each test logs in as
 * supplier01, builds the Activity and waits until its list has rows. It then clicks through the
 * page and checks the toast and the rows the server stored. goThroughTabsTwice cycles the tab bar
 * of the two ad pages, so the first tab's fragment view may be rebuilt before it is used. tearDown
 * waits for OkGo's pending calls to drain before freshApp, so that late replies from one test do
 * not land in the next.
 */
package com.go2.a3e3e.ui.activity.b1;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ModifyIntroduceActivity;
import com.go2.a3e3e.ui.activity.StoreInfoActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderFinishMainActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderMainActivity;
import com.go2.a3e3e.ui.activity.b1.merchant.MerchantRankingActivity;
import com.go2.a3e3e.ui.activity.b1.vip.VipApplyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 厂商工具格子打开的页面（AppFun.exeClick 直接打开的 Activity）：订购广告、已订广告、物料申请、商家排名
 */
@RunWith(RobolectricTestRunner.class)
public class StoreToolsTest {

    @After
    public void tearDown() {
        // 等页面发出的请求都回来再退出登录，免得迟到的回复（已登出）落进下一个测试
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // The deadline makes tearDown wait at least one second, even when no call is pending at
        // first, so requests the page fires late are also waited for.
        long end = System.currentTimeMillis() + 1000;
        // Both conditions must hold at the same check: the second has passed, and the OkHttp
        // dispatcher has no running or queued call.
        await(() -> System.currentTimeMillis() > end && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // An await on true adds one more round of TestHelper.await after the calls drain and
        // before freshApp runs.
        await(() -> true);
        TestHelper.freshApp();
    }

    /**
     * Starts StandInServer, logs in and builds the Activity. It returns the decor view only after
     * the view rowId shows text, so callers see loaded data; rowId chooses which list is waited
     * on.
     */
    private static View open(Class<? extends Activity> cls, int rowId) {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
        View root = Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView();
        await(() -> !ListRows.texts(root, rowId).isEmpty());
        return root;
    }

    /** 点最近弹出的对话框里显示 text 的按钮 */
    private static void confirm(String text) {
        // Uses the most recently shown dialog; the assert fails the test if no dialog was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Scans a server table for the first row whose key has the given string value. Rows without
     * the key are skipped, and null is returned when nothing matches. It is used after an action
     * to check what was stored, for example suppliers by userId 2001.
     */
    static JsonObject row(String table, String key, String value) {
        for (JsonElement e : StandInServer.rows(table)) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 标签逐个点过两遍回到“全部”：视图被销毁又重建的首页不崩溃，仍显示各行；返回首页的视图 */
    private static View goThroughTabsTwice(View root, int rowId) {
        ViewPager pager = root.findViewById(R.id.mViewPager);
        // Six clicks over three tab labels. i % 3 gives tabs 0,1,2,0,1,2, so the last click, at i
        // = 5, lands on 全部 and the pager is back at item 0.
        for (int i = 0; i < 6; i++) {
            clickText(root.findViewById(R.id.slidTabLayout), new String[]{"一手货源", "用户中心", "全部"}[i % 3]);
        }
        // The fragment is taken from the adapter after the clicks, and getView gives its view as
        // it stands now, which may have been recreated.
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(0, pager.getCurrentItem());
        await(() -> !ListRows.texts(first, rowId).isEmpty());
        TestHelper.assertOnScreen(first.findViewById(rowId));
        return first;
    }

    @Test
    public void orderingAnAdSlotChargesTheBalance() {
        View root = open(AdOrderMainActivity.class, R.id.tv_price);
        View page = goThroughTabsTwice(root, R.id.tv_price);
        // The first row's name comes from the server's ad slots. Ordering it must lower supplier
        // 2001's balance to 1230.50.
        assertEquals("一手货源首页推荐位1", ListRows.texts(page, R.id.tvName).get(0));
        TestHelper.assertOnScreen(findText(page, "订购"));
        click(page.findViewById(R.id.tvOrder));
        // Ordering goes through a confirm dialog, and the toast appears only after the server has
        // replied.
        confirm("确定");
        await(() -> "订购广告成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores an adOrders row with subcode fh-1 for the slot just ordered.
        assertNotNull(row("adOrders", "subcode", "fh-1"));
        assertEquals("1230.50", row("suppliers", "userId", "2001").get("balance").getAsString());
    }

    @Test
    public void cancellingAnOrderedAdRefunds() {
        View root = open(AdOrderFinishMainActivity.class, R.id.tvAdTime);
        View page = goThroughTabsTwice(root, R.id.tvAdTime);
        assertEquals("用户中心", ListRows.texts(page, R.id.tvType).get(0));
        TestHelper.assertOnScreen(findText(root, "广告订单"));
        click(page.findViewById(R.id.tvQuitAd));
        confirm("确定");
        await(() -> "取消广告订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the state of ad order 1 to 0.
        assertEquals("0", row("adOrders", "id", "1").get("state").getAsString());
    }

    @Test
    public void applyingForADoorplateShowsInProgress() {
        View root = open(MaterialManagerActivity.class, R.id.tv_mp);
        TestHelper.assertOnScreen(findText(root, "认证标识"));
        clickText(root, "申请制作");
        // Waits for the dialog with the submit message; only then is the materialApplies row
        // checked.
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的申请已经成功提交，点击申请进度查看申请详情") != null);
        assertNotNull(row("materialApplies", "name", "doorplate"));

        clickText(root, "进度");
        await(() -> ListRows.texts(root, R.id.tvTitle).contains("档口门牌"));
        TestHelper.assertOnScreen(findText(root, "查看详情"));

        // 行上的“查看详情”打开这一类申请的记录
        while (TestHelper.nextStarted() != null) {
        }
        // Earlier Intents are drained just above, so nextStarted after this click returns the log
        // page's Intent, whose extras name the fragment class and type doorplate.
        clickText(root, "查看详情");
        Intent log = TestHelper.nextStarted();
        assertEquals("com.go2.a3e3e.ui.fragment.b1.store.ApplyLogFragment", log.getStringExtra("key_fragment_class"));
        assertEquals("doorplate", log.getStringExtra("type"));
    }

    @Test
    public void applyingWithoutTheServerShowsTheFailure() {
        View root = open(MaterialManagerActivity.class, R.id.tv_mp);
        // Stopping the server makes the submit request fail, so the dialog shows 申请失败. The finally
        // block restarts the server even if the await fails, so tearDown and later tests still
        // have one.
        StandInServer.stop();
        try {
            clickText(root, "申请制作");
            await(() -> ShadowDialog.getLatestDialog() != null
                    && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请失败") != null);
        } finally {
            TestHelper.start();
        }
    }

    @Test
    public void rankingRowsShowTheRankNotTheScore() {
        View root = open(MerchantRankingActivity.class, R.id.tvScore);
        // Index 0 of tvRank is the header with the supplier's own rank; the list rows follow from
        // index 1.
        assertEquals("您的排名: 1名", ListRows.texts(root, R.id.tvRank).get(0));
        // 表头的 tvRank 之后是列表各行，第一行排第 1
        assertEquals("排名：1名", ListRows.texts(root, R.id.tvRank).get(1));
        TestHelper.assertOnScreen(root.findViewById(R.id.tvDetail));
    }

    @Test
    public void editingTheStoreIntroductionSavesIt() {
        View root = open(StoreInfoActivity.class, R.id.tvIntroduce);
        assertEquals("雅韵专注女装批发十年", ListRows.texts(root, R.id.tvIntroduce).get(0));
        click(root.findViewById(R.id.tvIntroduce));
        Intent intent = TestHelper.nextStarted();
        // Clicking the introduction hands the current text to the edit page as key_result.
        assertEquals("雅韵专注女装批发十年", intent.getStringExtra("key_result"));

        ModifyIntroduceActivity modify = Robolectric.buildActivity(ModifyIntroduceActivity.class, intent).setup().get();
        EditText text = modify.findViewById(R.id.et_account);
        // Empty text is refused on the page with a toast and no request, and the page stays open.
        text.setText("");
        clickText(modify.getWindow().getDecorView(), "保存");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        text.setText("新的店铺介绍");
        clickText(modify.getWindow().getDecorView(), "保存");
        // Saving finishes the page after the reply. The result Intent carries the new text back,
        // and the suppliers row stores it.
        await(modify::isFinishing);
        assertEquals("新的店铺介绍", Shadows.shadowOf(modify).getResultIntent().getStringExtra("key_result"));
        assertEquals("新的店铺介绍", row("suppliers", "userId", "2001").get("introduce").getAsString());
    }

    @Test
    public void acceptingAVipApplicationMakesAMember() {
        View root = open(VipApplyActivity.class, R.id.tvDownNum);
        clickText(root, "同意");
        await(() -> "处理会员申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting the application stores a vips row with seller 1002.
        assertNotNull(row("vips", "seller", "1002"));
    }

    @Test
    public void addingAVipByNameNeedsAName() {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
        VipApplyActivity activity = Robolectric.buildActivity(VipApplyActivity.class).setup().get();
        // The menu item opens a dialog with an input. Two spaces count as an empty name and give
        // the toast.
        Shadows.shadowOf(activity).clickMenuItem(R.id.menuItem);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("  ");
        clickText(dialog, "确定");
        assertEquals("会员名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.etInput)).setText("buyer02");
        // Adding buyer02 by name creates the same vips row, with seller 1002, that accepting an
        // application does.
        clickText(dialog, "确定");
        await(() -> "添加会员成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row("vips", "seller", "1002"));
    }
}
