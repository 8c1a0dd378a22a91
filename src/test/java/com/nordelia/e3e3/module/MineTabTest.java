/*
 * Exercises the "我的" tab of MainActivity for a seller and a supplier. For the seller it checks
 * counters against rows from StandInServer, the recommended products and the shortcut entries; for
 * the supplier it checks the balance screen and its two web links. openMineTab logs in, opens the
 * main screen, records mainOpened, switches tabs and drains startup launches. tearDown keeps
 * idling the main looper until three seconds after mainOpened before it calls TestHelper.freshApp.
 * count and started are small helpers that the tests build their assertions on.
 */
package com.nordelia.e3e3.module;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.go2.a3e3e.ui.activity.b2.BindingShopActivity;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.go2.a3e3e.ui.activity.b2.DownProductListActivity;
import com.go2.a3e3e.ui.activity.b2.FollowProductActivity;
import com.go2.a3e3e.ui.activity.b2.MySupplierActivity;
import com.go2.a3e3e.ui.activity.b2.PublishProductListActivity;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.google.gson.JsonElement;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.module.EasyWebActivity;
import com.nordelia.e3e3.module.b1.ui.activity.MyBalanceB1Activity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.fragment.MyContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * 我的 tab：卖家的计数、推荐商品和快捷入口；厂商的余额页和两个网页链接
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Set by openMineTab and read by tearDown; a stale or zero value places the deadline in the
     * past, so the wait ends at once.
     */
    private static long mainOpened;

    @After
    public void tearDown() {
        // 主界面 2 秒后还会取用户信息和检查更新：等它们回来，免得回复落进下一个测试
        long end = mainOpened + 3000;
        // Idles the main looper every 50 ms until mainOpened + 3000 ms, so replies to requests
        // made after the screen opened land inside this test.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // tearDown declares no checked exceptions, so an interrupt is rethrown as a
                // failure.
                throw new AssertionError(e);
            }
        }
        // A final idle runs work posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // Called only once the looper has been drained.
        TestHelper.freshApp();
    }

    /**
     * Same flow as the messages tab, but it switches to "我的" and returns MyContainerFragment's
     * view so text lookups stay inside this tab.
     */
    private static View openMineTab(String account) {
        TestHelper.start();
        TestHelper.login(account, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainOpened = System.currentTimeMillis();
        clickText(main.getWindow().getDecorView(), "我的");
        // Consumes launches queued at startup until nextStarted returns null.
        while (nextStarted() != null) {
            // 启动时打开的其他页面不算
        }
        return main.findFragment(MyContainerFragment.class).getView();
    }

    /**
     * Counts the rows of a StandInServer table whose "user" field equals user; e.g. three rows,
     * two of them with user "1001", give 2. A row with no "user" member makes get return null and
     * the getAsString call throw.
     */
    private static int count(String table, String user) {
        int n = 0;
        for (JsonElement e : StandInServer.rows(table)) {
            n += user.equals(e.getAsJsonObject().get("user").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Fails with "nothing opened" when no launch is queued, instead of an NPE on getComponent, and
     * otherwise returns the target class name.
     */
    private static String started() {
        Intent intent = nextStarted();
        assertNotNull("nothing opened", intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void sellerSeesCountersAndRecommendedProducts() {
        View tab = openMineTab("buyer01");
        // Label text, two spaces, then the count. Here "1001" is the user id the test pairs with
        // buyer01.
        assertEquals("商品收藏  " + count("collections", "1001"), ((TextView) tab.findViewById(R.id.tvCollect)).getText().toString());
        assertEquals("我的供应商  " + count("follows", "1001"), ((TextView) tab.findViewById(R.id.tvSupplier)).getText().toString());
        // Only rows matching both user "1001" and platform "taobao" are counted, so publishes to
        // other platforms do not change the shown number.
        int taobao = 0;
        for (JsonElement e : StandInServer.rows("publishes")) {
            taobao += "1001".equals(e.getAsJsonObject().get("user").getAsString())
                    && "taobao".equals(e.getAsJsonObject().get("platform").getAsString()) ? 1 : 0;
        }
        assertEquals(String.valueOf(taobao), ((TextView) tab.findViewById(R.id.tvTaoBaoNum)).getText().toString());

        // Recommended products arrive after the counters, so the test waits for at least one
        // article number before it reads the first row.
        await(() -> !ListRows.texts(tab, R.id.tvArticleNumber).isEmpty());
        String first = ListRows.texts(tab, R.id.tvArticleNumber).get(0);
        clickText(tab, first);
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // ListRows.product maps the shown article number to a product, and its id must end the
        // URL, followed by the "&from=account" source tag.
        assertTrue(detail.getStringExtra("key_url").endsWith("product_id=" + ListRows.product(first).get("id").getAsString() + "&from=account"));
    }

    @Test
    public void sellerShortcutsOpenTheirScreens() {
        View tab = openMineTab("buyer01");
        clickText(tab, "淘宝");
        Intent publish = nextStarted();
        assertEquals(PublishProductListActivity.class.getName(), publish.getComponent().getClassName());
        // The extra is a JSON object whose platform key holds an array of one empty string; 朋友圈
        // sends the same shape under weixin_sns.
        assertEquals("{\"taobao\":[\"\"]}", publish.getStringExtra("key_platform"));
        clickText(tab, "朋友圈");
        assertEquals("{\"weixin_sns\":[\"\"]}", nextStarted().getStringExtra("key_platform"));

        // Pairs of label and expected screen; s[0] is used as the assertion message, so a failure
        // names the shortcut.
        String[][] shortcuts = {{"选货单", ChooseProductActivity.class.getName()},
                {"下载记录", DownProductListActivity.class.getName()},
                {"发布记录", PublishProductListActivity.class.getName()},
                {"绑定店铺", BindingShopActivity.class.getName()}};
        for (String[] s : shortcuts) {
            clickText(tab, s[0]);
            assertEquals(s[0], s[1], started());
        }
        // Both the avatar and the settings icon lead to SettingActivity2B.
        click(tab.findViewById(R.id.ivHead));
        assertEquals(SettingActivity2B.class.getName(), started());
        click(tab.findViewById(R.id.ivSetting));
        assertEquals(SettingActivity2B.class.getName(), started());
        click(tab.findViewById(R.id.tvCollect));
        assertEquals(FollowProductActivity.class.getName(), started());
        click(tab.findViewById(R.id.tvSupplier));
        assertEquals(MySupplierActivity.class.getName(), started());
    }

    @Test
    public void supplierChecksBalanceAndOpensItsPages() {
        View tab = openMineTab("supplier01");
        // The tab shows the balance with two decimals.
        assertEquals("1280.50", ((TextView) tab.findViewById(R.id.tvBalance)).getText().toString());
        clickText(tab, "账户余额（元）");
        Intent intent = nextStarted();
        assertEquals(MyBalanceB1Activity.class.getName(), intent.getComponent().getClassName());

        // 先显示本地存的余额，服务器的回复到了再换成最新的
        UserDataDao.getUserDataDB().setBalance("1").setSettlementing(null).save();
        // Only create() runs here, not setup(), so the next check sees what onCreate drew from
        // storage, "1" formatted as "1.00", before any reply can arrive.
        ActivityController<MyBalanceB1Activity> controller = Robolectric.buildActivity(MyBalanceB1Activity.class, intent).create();
        MyBalanceB1Activity balance = controller.get();
        TextView tvBalance = balance.findViewById(R.id.tvBalance);
        assertEquals("1.00", tvBalance.getText().toString());
        // Finishes the remaining lifecycle steps by hand, after which the server's value replaces
        // the local one.
        controller.start().postCreate(null).resume().visible();
        await(() -> "1280.50".equals(tvBalance.getText().toString()));
        // 标题栏和余额的说明都在页面上
        TestHelper.assertOnScreen(TestHelper.findText(balance.findViewById(R.id.public_toolbar), "我的余额"));
        TestHelper.assertOnScreen(TestHelper.findText(balance.getWindow().getDecorView(), "账户余额（元）"));
        TestHelper.assertOnScreen(tvBalance);
        assertNotNull(findText(balance.findViewById(R.id.tvUnSummaryAmount), "300.00"));
        assertNotNull(findText(balance.findViewById(R.id.tvChenxinAmount), "1000.00"));
        // The reply's balance is also written back to local storage.
        assertEquals("1280.50", UserDataDao.getUserDataDB().getBalance());

        // The detail link and the unsettled amount open EasyWebActivity pages, told apart by the
        // URL path suffix.
        click(balance.findViewById(R.id.tvBalanceDetail));
        Intent web = nextStarted();
        assertEquals(EasyWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("key_url").endsWith("/app/supplier/balance/index"));
        click(balance.findViewById(R.id.tvUnSummaryAmount));
        assertTrue(nextStarted().getStringExtra("key_url").endsWith("/app/supplier/finance/index"));
    }
}
