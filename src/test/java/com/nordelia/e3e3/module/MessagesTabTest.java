/*
 * Drives the messages tab of MainActivity through Robolectric for a supplier account and a seller
 * account. Each test checks the list of message kinds, opens one kind's list, and checks the
 * screens that list opens. openMessageTab logs in, builds the main screen, stores the moment it
 * opened in the static mainOpened, switches tabs and drains launches queued at startup, so later
 * nextStarted calls return only intents the test itself caused. tearDown reads mainOpened and
 * keeps idling the main looper until three seconds past it, and only then calls
 * TestHelper.freshApp.
 */
package com.nordelia.e3e3.module;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.nordelia.e3e3.module.b1.ui.activity.MessageListB1Activity;
import com.nordelia.e3e3.module.b2.ui.activity.MessageListB2Activity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;
import com.nordelia.e3e3.module.comm.ui.fragment.MessageContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * 消息 tab：厂商看各类最新通知和一类的全部通知，卖家看各类最新消息、
 * 一类消息并跳到商品或店铺
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    /**
     * Wall-clock milliseconds written by openMessageTab and read by tearDown. If a test never
     * opened the tab, the old value (or 0) puts the deadline in the past, e.g. 0 + 3000 is long
     * gone, so the wait loop is skipped.
     */
    private static long mainOpened;

    @After
    public void tearDown() {
        // 主界面 2 秒后还会取用户信息和检查更新：等它们回来，免得回复落进下一个测试
        long end = mainOpened + 3000;
        // Polls in 50 ms steps, running pending main-looper work on each pass; e.g. if the screen
        // opened at t and the test ended at t+1200 ms, this idles for roughly another 1800 ms.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // tearDown declares no checked exceptions, so an interrupt is turned into a test
                // failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // One more idle after the deadline runs whatever the last sleep left queued.
        shadowOf(Looper.getMainLooper()).idle();
        // Runs only after the looper is drained, so late replies are handled before the next
        // test's state is set up.
        TestHelper.freshApp();
    }

    /** 登录后打开主界面的消息 tab，返回它的页面 */
    private static View openMessageTab(String account) {
        TestHelper.start();
        TestHelper.login(account, "123456");
        // setup() takes the activity through create, start, resume and visible; the time is taken
        // right after, so the three-second window counts from a live screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainOpened = System.currentTimeMillis();
        clickText(main.getWindow().getDecorView(), "消息");
        // Consumes each queued launch until nextStarted returns null, leaving the queue empty for
        // the test's own clicks.
        while (nextStarted() != null) {
            // 启动时打开的其他页面不算
        }
        // Lookups in the tests use this fragment view, which keeps text searches inside the
        // messages tab.
        return main.findFragment(MessageContainerFragment.class).getView();
    }

    @Test
    public void supplierReadsLatestNoticesThenOneKind() {
        View tab = openMessageTab("supplier01");
        List<String> kinds = Arrays.asList("官方公告", "厂商动态", "上新提醒", "店铺公告");
        // List.equals checks both order and size, so the wait continues while any kind is missing,
        // extra or out of order.
        await(() -> ListRows.texts(tab, R.id.tvName).equals(kinds));
        // 每行的最新内容是纯文字，没有 <p> 之类的标签
        assertEquals("春节期间物流安排通知", ListRows.texts(tab, R.id.tvDesc).get(0));
        TestHelper.assertOnScreen(tab.findViewById(R.id.tvDesc));

        clickText(tab, "官方公告");
        // Takes the single intent the click queued; its extras are reused below to build the list
        // screen.
        Intent intent = nextStarted();
        assertEquals(MessageListB1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("official", intent.getStringExtra("key_type"));
        MessageListB1Activity list = Robolectric.buildActivity(MessageListB1Activity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for at least one title before it counts
        // them.
        await(() -> !ListRows.texts(root, R.id.tvTitle).isEmpty());
        assertEquals("官方公告", ((TextView) list.findViewById(R.id.public_toolbar_title)).getText().toString());
        List<String> titles = ListRows.texts(root, R.id.tvTitle);
        // 24 条发给厂商的官方公告，第一页 20 条，最新的在前；内容按 HTML 显示
        assertEquals(20, titles.size());
        assertEquals("平台公告", titles.get(0));
        // trim() drops surrounding whitespace from the rendered content so only its text is
        // compared.
        assertEquals("春节期间物流安排通知", ListRows.texts(root, R.id.tvContent).get(0).trim());
    }

    @Test
    public void sellerReadsLatestMessagesThenJumpsToProductAndStore() {
        View tab = openMessageTab("buyer01");
        // The seller gets three kinds, one fewer than the supplier, with no 店铺公告 row.
        await(() -> ListRows.texts(tab, R.id.tvName).equals(Arrays.asList("官方公告", "厂商动态", "上新提醒")));
        // Index 2 is the 上新提醒 row in the list awaited above.
        assertEquals("雅韵服饰上新了 新款连衣裙", ListRows.texts(tab, R.id.tvDesc).get(2));
        TestHelper.assertOnScreen(tab.findViewById(R.id.tvDesc));

        clickText(tab, "上新提醒");
        Intent intent = nextStarted();
        assertEquals(MessageListB2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("上新提醒", intent.getStringExtra("key_title"));
        assertEquals("corplog", intent.getStringExtra("key_type"));
        MessageListB2Activity list = Robolectric.buildActivity(MessageListB2Activity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits for exactly 20 names, the first page, rather than just any row.
        await(() -> ListRows.texts(root, R.id.tvName).size() == 20);
        assertEquals("雅韵服饰上新", ListRows.texts(root, R.id.tvName).get(0));
        assertEquals("雅韵服饰上新了 新款连衣裙", ListRows.texts(root, R.id.tvNotice).get(0));

        // 上新提醒：点内容打开商品详情，点头像打开厂商店铺
        click(root.findViewById(R.id.tvNotice));
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The URL is passed as the assertion message so a failure prints it.
        assertTrue(detail.getStringExtra("key_url"), detail.getStringExtra("key_url").contains("product_id=5001"));
        click(root.findViewById(R.id.ivHead));
        Intent store = nextStarted();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2001", store.getStringExtra("key_supplier_userid"));
    }
}
