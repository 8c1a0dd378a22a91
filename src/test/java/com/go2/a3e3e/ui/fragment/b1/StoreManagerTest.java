/*
 * Checks the supplier's 我的 page inside the main activity: store statistics against server rows,
 * claiming a campaign reward, and the tool-grid entries that open member, product and tool-editing
 * pages in CommonActivity1B. Each test starts with openStoreManager, which resets data, logs in as
 * supplier 2001 and waits for the reward button as the sign that the page has loaded. Pages opened
 * from the grid are captured with nextStarted and built from that intent. tearDown drains OkHttp,
 * clears the static online-trading flag and then resets the app, in that order.
 */
package com.go2.a3e3e.ui.fragment.b1;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.entity.AppFun;
import com.go2.a3e3e.ui.dialog.OnLineTransactionDialog;
import com.go2.a3e3e.ui.fragment.b1.product.ProductListFragment;
import com.go2.a3e3e.ui.fragment.b1.vip.VipListFragment1B;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.litepal.LitePal;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 厂商的“我的”页（StoreManagerFragment）：统计、活动奖励、工具格子打开的页面
 */
@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

    @After
    public void tearDown() {
        // 等页面发出的请求都回来再退出登录，免得迟到的回复（已登出）落进下一个测试
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 1000;
        // At least one second passes and all running and queued calls finish before anything is
        // reset.
        await(() -> System.currentTimeMillis() > end && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        await(() -> true);
        // ON_LINE_OPEN is static, so a true value left by the online-trading test would otherwise
        // carry into later tests in the same process.
        OnLineTransactionDialog.ON_LINE_OPEN = false;
        TestHelper.freshApp();
    }

    /** 登录 supplier01，打开主界面的“我的”页，等统计到达 */
    private static View openStoreManager() {
        TestHelper.start();
        TestHelper.login("supplier01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "我的");
        // The 领取 reward button only appears once the statistics reply is bound, so its presence
        // marks the page as loaded.
        await(() -> findText(root, "领取") != null);
        return root;
    }

    @Test
    public void supplierSeesStoreStatsAndTools() {
        View root = openStoreManager();
        // Expected on-sale count, built from server rows with three filters: supplier 2001, state
        // 1, and no violations channel; the screen must show this number.
        int onSale = 0;
        for (JsonElement e : StandInServer.rows("products")) {
            // 在售：本店、上架、不在违规频道
            if ("2001".equals(e.getAsJsonObject().get("supplier").getAsString())
                    && "1".equals(e.getAsJsonObject().get("state").getAsString())
                    && !e.getAsJsonObject().get("channels").toString().contains("violations")) {
                onSale++;
            }
        }
        assertEquals(String.valueOf(onSale), ListRows.texts(root, R.id.tv_product_num).get(0));
        // 增长率为 0 时显示“- -”
        assertEquals("- -", ListRows.texts(root, R.id.tv_pv_rate).get(0));
        assertTrue(ListRows.texts(root, R.id.tvName).contains("会员管理"));
        assertNotNull(findText(root, "完善店铺资料"));
        TestHelper.assertOnScreen(findText(root, "在售商品"));
        TestHelper.assertOnScreen(root.findViewById(R.id.store_count));
    }

    @Test
    public void storeHomeListsMyProductsOnSale() {
        View root = openStoreManager();
        // The product list arrives separately from the statistics, so it needs its own wait.
        await(() -> !ListRows.texts(root, R.id.product_title).isEmpty());
        // 只列本店在售的商品（种子数据里 20 件，一页 20 件），权重最高的 A016 在前；下架、删除、违规的不列
        java.util.List<String> rows = ListRows.texts(root, R.id.product_title);
        // Exactly 20 rows means the seed's 20 on-sale products fill one page with none of the
        // excluded products mixed in.
        assertEquals(20, rows.size());
        assertEquals("雅韵&A016", rows.get(0));
        assertFalse(rows.contains("雅韵&A021") || rows.contains("雅韵&A023") || rows.contains("雅韵&A024"));
    }

    @Test
    public void claimingACampaignRewardIsStoredOnce() {
        View root = openStoreManager();
        TextView first = (TextView) findText(root, "领取");
        click(first);
        // The text flips to 已领取 after the server accepts; the disabled button blocks a second
        // claim from the screen, and a single activeDone row confirms one stored claim.
        await(() -> "已领取".contentEquals(first.getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isEnabled());
        assertEquals(1, StandInServer.rows("activeDone").size());
    }

    @Test
    public void toolGridOpensVipManagerWhereAMemberIsRemoved() {
        View root = openStoreManager();
        clickText(root, "会员管理");
        Intent intent = nextStarted();
        assertEquals(CommonActivity1B.class.getName(), intent.getComponent().getClassName());
        assertEquals(VipListFragment1B.class.getName(), intent.getStringExtra("key_fragment_class"));

        CommonActivity1B vip = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View vipRoot = vip.getWindow().getDecorView();
        await(() -> !ListRows.texts(vipRoot, R.id.tvDownPublishNum).isEmpty());
        // One vip row exists before deletion, so the final wait can expect zero.
        assertEquals(1, StandInServer.rows("vips").size());
        TestHelper.assertOnScreen(vipRoot.findViewById(R.id.ivCall));
        TestHelper.assertOnScreen(findText(vipRoot, "删除"));
        click(vipRoot.findViewById(R.id.ivCall));
        // The call icon starts an intent whose data is a tel: URI for the member's phone number.
        assertEquals("tel:13800000001", nextStarted().getDataString());
        click(vipRoot.findViewById(R.id.tvDelete));
        // Deletion is asynchronous: the wait needs both the server row gone and the list column
        // empty.
        await(() -> StandInServer.rows("vips").size() == 0 && ListRows.texts(vipRoot, R.id.tvDownPublishNum).isEmpty());
    }

    @Test
    public void openingOnlineTradingNeedsTheAgreement() {
        View root = openStoreManager();
        click(root.findViewById(R.id.online));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With the agreement box unticked, 开通 only shows a toast and the server's tradeOnline
        // stays 0.
        clickText(dialog, "开通");
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals("0", supplier01().get("tradeOnline").getAsString());

        click(dialog.findViewById(R.id.checkbox));
        clickText(dialog, "开通");
        // After ticking, the static flag turning true marks the request as done, after which the
        // server value reads 1.
        await(() -> OnLineTransactionDialog.ON_LINE_OPEN);
        assertEquals("1", supplier01().get("tradeOnline").getAsString());
    }

    private static com.google.gson.JsonObject supplier01() {
        // Linear scan of the suppliers table for userId 2001; fails the test if no row matches.
        for (JsonElement e : StandInServer.rows("suppliers")) {
            if ("2001".equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no supplier 2001");
    }

    @Test
    public void editingTheToolGridKeepsAtMostEight() {
        View root = openStoreManager();
        clickText(root, "全部工具");
        Intent intent = nextStarted();
        // 全部工具 opens FunctionManagerFragment in a new CommonActivity1B.
        assertEquals(FunctionManagerFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        CommonActivity1B tools = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View toolsRoot = tools.getWindow().getDecorView();

        // The edits happen between two clicks of the toolbar menu item; the grid is full at first,
        // so adding 产品下载记录 is refused with the eight-tool toast until tapping 上新款 takes that tool
        // out, as the later check that 上新款 left the grid shows.
        Shadows.shadowOf(tools).clickMenuItem(R.id.menuItem);
        clickText(toolsRoot, "产品下载记录");
        assertEquals("首页工具最多添加8个", ShadowToast.getTextOfLatestToast());
        clickText(toolsRoot, "上新款");
        clickText(toolsRoot, "产品下载记录");
        Shadows.shadowOf(tools).clickMenuItem(R.id.menuItem);

        // 我的页的格子跟着换，本地保存的首页工具也换了
        await(() -> ListRows.texts(root, R.id.tvName).contains("产品下载记录"));
        assertFalse(ListRows.texts(root, R.id.tvName).contains("上新款"));
        // The local LitePal store must end with exactly one AppFun row for util_xzjl with status
        // status_delete; the wait covers a save that may finish later.
        await(() -> LitePal.where("iconname=? and status=?", "util_xzjl", "status_delete").count(AppFun.class) == 1);
    }

    @Test
    public void productManagerToolDeletesAProduct() {
        View root = openStoreManager();
        clickText(root, "产品管理");
        Intent intent = nextStarted();
        assertEquals(ProductListFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        CommonActivity1B list = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View listRoot = list.getWindow().getDecorView();
        await(() -> !ListRows.texts(listRoot, R.id.product_title).isEmpty());
        String first = ListRows.texts(listRoot, R.id.product_title).get(0);
        // ListRows.product maps the card title back to its server row, giving the id to check
        // after deletion.
        String id = ListRows.product(first).get("id").getAsString();

        click(listRoot.findViewById(R.id.tvDelete));
        // Waits for the title to leave the list, then expects the matching server row's state to
        // be -1.
        await(() -> !ListRows.texts(listRoot, R.id.product_title).contains(first));
        for (JsonElement e : StandInServer.rows("products")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                assertEquals("-1", e.getAsJsonObject().get("state").getAsString());
            }
        }
    }
}
