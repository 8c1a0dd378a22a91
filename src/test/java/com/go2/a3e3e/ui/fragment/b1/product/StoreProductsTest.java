/*
 * Drives a logged-in supplier through the store-management screens under Robolectric, then checks
 * both the UI and the rows StandInServer holds afterwards. Every test begins with
 * openStoreManager, which logs in, builds MainActivity, switches to the "我的" tab and waits for
 * product titles. Tool pages are reached through openTool: the click queues an intent, and the
 * test builds the CommonActivity1B from that intent itself. Server effects are asserted only after
 * the toast the app shows on the reply has appeared, and are then read through ListRows.product or
 * supplier.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.util.TextConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.StandInServer;

/**
 * 厂商管理自己的商品：更多菜单改属性、刷排名、产品管理（排序、频道）、下架商品、回收站、违规商品
 */
@RunWith(RobolectricTestRunner.class)
public class StoreProductsTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so each test can start and log
        // in on its own.
        TestHelper.freshApp();
    }

    /** 登录厂商，打开主界面的“我的”页（店铺管理），等我的商品列表到达 */
    private static View openStoreManager(String account) {
        // The login has to happen before MainActivity is built, because the page loads the
        // supplier's own products when it opens.
        TestHelper.start();
        TestHelper.login(account, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "我的");
        // The product list arrives asynchronously, so this waits for at least one title; callers
        // such as refreshingTheRankChargesTheFee can then read index 0 safely.
        await(() -> !ListRows.texts(root, R.id.product_title).isEmpty());
        return root;
    }

    /** 点首页工具格子里的一项，打开它启动的 CommonActivity1B */
    private static CommonActivity1B openTool(View root, String tool) {
        clickText(root, tool);
        // Robolectric does not start the next activity itself; nextStarted hands back the intent
        // the click produced, and the page is built and set up from it.
        return Robolectric.buildActivity(CommonActivity1B.class, nextStarted()).setup().get();
    }

    private static View latestDialog() {
        // Returns whichever dialog was shown most recently, so it must be called right after the
        // click that opens the wanted dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String title(CommonActivity1B activity) {
        return ((TextView) activity.findViewById(R.id.tvTopTitle)).getText().toString();
    }

    private static JsonObject supplier(String userId) {
        // Linear scan of the server's suppliers table on userId; a miss throws AssertionError, so
        // a wrong id fails loudly instead of yielding null (supplier01 is userId 2001 in these
        // tests).
        for (JsonElement e : StandInServer.rows("suppliers")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no supplier " + userId);
    }

    @Test
    public void moreMenuTakesAProductOffTheShelf() {
        View list = openTool(openStoreManager("supplier01"), "产品管理").getWindow().getDecorView();
        await(() -> !ListRows.texts(list, R.id.product_title).isEmpty());
        String first = ListRows.texts(list, R.id.product_title).get(0);
        // Number of rows showing the "more" icon before anything changes; the final await expects
        // exactly one fewer once a single product leaves the shelf.
        int withMore = ListRows.texts(list, R.id.ivMore).size();

        // “设置尾货”只提示到 PC 端设置
        click(list.findViewById(R.id.ivMore));
        clickText(latestDialog(), "设置尾货");
        assertEquals("请到PC端设置", ShadowToast.getTextOfLatestToast());

        click(list.findViewById(R.id.ivMore));
        clickText(latestDialog(), "下架宝贝");
        // 服务器先改好，回复后才提示：等提示，再看服务器
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // State values used across these tests: "0" for off the shelf, "1" once reshelved, "-1"
        // once deleted.
        assertEquals("0", ListRows.product(first).get("state").getAsString());
        // 这一行跟着更新：已下架的商品没有“更多”
        await(() -> ListRows.texts(list, R.id.ivMore).size() == withMore - 1);
    }

    @Test
    public void refreshingTheRankChargesTheFee() {
        View root = openStoreManager("supplier01");
        String first = ListRows.texts(root, R.id.product_title).get(0);
        click(root.findViewById(R.id.tvRank));
        View confirm = latestDialog();
        // One refresh costs 2.00: supplier 2001 goes from 1280.50 to 1278.50 here and then to
        // 1276.50 on the second refresh below.
        assertNotNull(findText(confirm, "本次刷排名需要消耗2.00元，扣款成功后不退还，确认刷排名吗？"));
        clickText(confirm, "下次不再提示");
        clickText(confirm, "确定");
        await(() -> "刷新排名成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server balance is compared as a string, while AppConfig keeps the client copy as a
        // float and is compared with a 0.001 tolerance.
        assertEquals("1278.50", supplier("2001").get("balance").getAsString());
        assertNotNull(ListRows.product(first).get("refreshed"));
        assertEquals(1278.5f, AppConfig.get().getBalance(), 0.001f);

        // 勾了“下次不再提示”：再刷直接扣款，不再弹确认框
        click(root.findViewById(R.id.tvRank));
        // No dialog is clicked here; the test just waits for a second 2.00 charge, 1278.50 − 2.00
        // = 1276.50.
        await(() -> "1276.50".equals(supplier("2001").get("balance").getAsString()));
    }

    @Test
    public void refreshRankTipsForShortBalanceAndOffShelfProducts() {
        // supplier02 余额 1.00 元，刷一次 2 元
        View root = openStoreManager("supplier02");
        // With a balance of 1.00 below the 2.00 fee, the rank button shows a tip dialog instead of
        // the confirm dialog; "知道了" dismisses it.
        click(root.findViewById(R.id.tvRank));
        View tip = latestDialog();
        assertNotNull(findText(tip, "余额不足，当前余额 1.00 元，请充值后再刷新排名"));
        clickText(tip, "知道了");

        // 下架后的商品先提示不能刷（在余额检查之前）
        click(root.findViewById(R.id.ivMore));
        clickText(latestDialog(), "下架宝贝");
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        click(root.findViewById(R.id.tvRank));
        // Read without await, so this toast is raised directly by the click, with no server round
        // trip.
        assertEquals("该商品暂不能刷新排名", ShadowToast.getTextOfLatestToast());
        // The unchanged balance of 1.00 shows that the refused refresh charged nothing.
        assertEquals("1.00", supplier("2002").get("balance").getAsString());
    }

    @Test
    public void refreshRankNeedsCertification() {
        // supplier03 不能刷排名；提示用服务器的文案（启动页取来）
        View root = openStoreManager("supplier03");
        // Requests the text config; the await that follows holds the rank click until getTextInfo
        // is non-null, so the toast is produced with the server's wording loaded.
        TextConfig.getInstance(RuntimeEnvironment.getApplication()).getTextVersion();
        await(() -> TextConfig.getInstance(RuntimeEnvironment.getApplication()).getTextInfo() != null);
        click(root.findViewById(R.id.tvRank));
        assertEquals("只有通过初级认证的厂商才能刷新排名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productListSortsByPriceAndFiltersByChannel() {
        View list = openTool(openStoreManager("supplier01"), "产品管理").getWindow().getDecorView();
        await(() -> !ListRows.texts(list, R.id.product_title).isEmpty());
        // The price sort is ascending, so the cheapest product, 雅韵&A001, must come first.
        clickText(list, "价格");
        // 最便宜的在前
        await(() -> "雅韵&A001".equals(ListRows.texts(list, R.id.product_title).get(0)));

        // 侧边栏选“橱窗”频道：只剩橱窗里的在售商品，仍按价格
        click(list.findViewById(R.id.tvFilter));
        clickText(list, "橱窗");
        clickText(list, "确定");
        // The exact list fixes both the channel filter and the price order: six in-sale window
        // products.
        await(() -> ListRows.texts(list, R.id.product_title).equals(Arrays.asList(
                "雅韵&A001", "雅韵&A007", "雅韵&A017", "雅韵&A013", "雅韵&A019", "雅韵&A005")));
    }

    @Test
    public void offShelfProductsAreReshelvedOrDeleted() {
        CommonActivity1B down = openTool(openStoreManager("supplier01"), "下架商品");
        View list = down.getWindow().getDecorView();
        // The page title count "(2)" must match the two off-shelf rows.
        await(() -> ListRows.texts(list, R.id.product_title).equals(Arrays.asList("雅韵&A021", "雅韵&A022")));
        assertEquals("下架商品(2)", title(down));

        // findViewById returns the first match in the tree, so this reshelves the first row,
        // 雅韵&A021.
        click(list.findViewById(R.id.tv_up));
        await(() -> ListRows.texts(list, R.id.product_title).equals(Arrays.asList("雅韵&A022")));
        assertEquals("1", ListRows.product("雅韵&A021").get("state").getAsString());

        // After A021 leaves the list, the only remaining delete button belongs to 雅韵&A022.
        click(list.findViewById(R.id.tvDelete));
        await(() -> ListRows.texts(list, R.id.product_title).isEmpty());
        assertEquals("-1", ListRows.product("雅韵&A022").get("state").getAsString());
    }

    @Test
    public void recycleBinListsDeletedProducts() {
        openStoreManager("supplier01");
        // 没有入口调用它，按 CommonUtils.startCommon1BActivity 的方式打开
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class)
                .putExtra("key_fragment_class", DelProductFragment.class.getName());
        // CommonActivity1B reads key_fragment_class from the intent to decide which fragment it
        // hosts; here that is DelProductFragment.
        CommonActivity1B bin = Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
        View list = bin.getWindow().getDecorView();
        await(() -> ListRows.texts(list, R.id.product_title).equals(Arrays.asList("雅韵&A023")));
        assertEquals("回收站(1)", title(bin));

        clickText(list, "联系客服");
        // "联系客服" only starts a dial intent; the number itself is not checked here.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
    }

    @Test
    public void violationListShowsViolatingProducts() {
        CommonActivity1B violations = openTool(openStoreManager("supplier01"), "违规商品");
        View list = violations.getWindow().getDecorView();
        await(() -> ListRows.texts(list, R.id.product_title).equals(Arrays.asList("雅韵&A024")));
        assertEquals("违规商品(1)", title(violations));
        TestHelper.assertOnScreen(findText(list, "联系客服"));
    }
}
