/*
 * Exercises the older message screens under Robolectric: the supplier's message overview and
 * notice kinds, the list of one kind, publishing a store notice, the buyer's overview, and the
 * unread dot on the old main screen's business-circle tab. Fragments are hosted the way the app
 * hosts them, in CommonActivity1B named by the key_fragment_class extra. Tapping a row in an
 * overview starts a new intent that the test captures with nextStarted and then opens. Server
 * effects are read back from the messages table and the unread count from the local LitePal store.
 * setUp resets data before each test, and tearDown waits for the OkHttp dispatcher to go idle
 * before resetting the app.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.findText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.entity.JPushMessage;
import com.go2.a3e3e.ui.activity.MainActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.activity.b1.message.EnquiryMsgListActivity;
import com.go2.a3e3e.ui.activity.b1.message.PublishStoreNoticeActivity;
import com.go2.a3e3e.ui.fragment.b2.message.MsgDetailFragment;
import com.go2.a3e3e.ui.fragment.b2.message.MsgListFragment2B;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.server.StandInServer;

/**
 * 旧版消息页：厂商消息总览、通知分类、一类消息、发布店铺公告，
 * 卖家消息总览和一类消息，旧主页生意圈 tab 的未读红点
 */
@RunWith(RobolectricTestRunner.class)
public class OldMessagesTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        // 等页面发出的请求都回来，免得迟到的回复落进下一个测试
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // There is no one-second floor here; it waits only until no call is running or queued.
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        TestHelper.freshApp();
    }

    /** 像 CommonUtils.startCommon1BActivity 一样用 CommonActivity1B 装一个 fragment */
    private static Activity host(Class<?> fragment) {
        // The application context is used because no activity exists yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragment.getName());
        return open(intent);
    }

    private static Activity open(Intent intent) {
        // setup drives the activity through create, start and resume, so the hosted fragment sends
        // its first request.
        return Robolectric.buildActivity(CommonActivity1B.class, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTopTitle)).getText().toString();
    }

    @Test
    public void supplierOverviewOpensEnquiriesOrOneKindWithPublish() {
        TestHelper.login("supplier01", "123456");
        View root = host(MsgListFragment.class).getWindow().getDecorView();
        // Waits for all five kinds, since the rows fill in from the reply.
        await(() -> ListRows.texts(root, R.id.tvTitle).size() == 5);
        assertEquals(Arrays.asList("官方公告", "厂商动态", "上新提醒", "店铺公告", "询价消息"), ListRows.texts(root, R.id.tvTitle));
        // 每类最新的一条以纯文字显示
        assertEquals("春节期间物流安排通知", ListRows.texts(root, R.id.tvDes).get(0));
        // Index 3 is the store-notice row, matching the title order above.
        assertEquals("本店周末正常发货", ListRows.texts(root, R.id.tvDes).get(3));
        TestHelper.assertOnScreen(findText(root, "官方公告"));

        // 询价消息有自己的列表，其余打开这一类的消息
        clickText(root, "询价消息");
        // The enquiry kind starts its own activity instead of a hosted fragment.
        assertEquals(EnquiryMsgListActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(root, "店铺公告");
        Intent intent = nextStarted();
        assertEquals(NoticeDetailFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        // The kind travels as the KEY_MESSAGE_TYPE extra; store notices use recent, the same kind
        // value notices() filters on.
        assertEquals("recent", intent.getStringExtra(NoticeDetailFragment.KEY_MESSAGE_TYPE));

        Activity detail = open(intent);
        View list = detail.getWindow().getDecorView();
        await(() -> !ListRows.texts(list, R.id.tvNotice).isEmpty());
        assertEquals("店铺公告", title(detail));
        assertEquals(Arrays.asList("本店周末正常发货"), ListRows.texts(list, R.id.tvNotice));
        // 店铺公告这一类才有“发布”，点它去发布公告
        Toolbar toolbar = detail.findViewById(R.id.mToolbar);
        assertEquals("发布", toolbar.getMenu().findItem(R.id.menuItem).getTitle().toString());
        // clickMenuItem fires the item as a toolbar tap would; the next started activity must be
        // the publish page.
        org.robolectric.Shadows.shadowOf(detail).clickMenuItem(R.id.menuItem);
        assertEquals(PublishStoreNoticeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noticeKindsOpenOneKindWithoutPublish() {
        TestHelper.login("supplier01", "123456");
        View root = host(NoticeListFragment.class).getWindow().getDecorView();
        // The notice-kind list is the overview without the enquiry row, so it has four kinds.
        await(() -> ListRows.texts(root, R.id.tvTitle).size() == 4);
        assertEquals(Arrays.asList("官方公告", "厂商动态", "上新提醒", "店铺公告"), ListRows.texts(root, R.id.tvTitle));
        // 内容按 HTML 显示，日期只到天
        assertEquals("春节期间物流安排通知", ListRows.texts(root, R.id.tvDes).get(0).trim());
        // The date must be exactly four, two and two digits joined by dashes, so any time part
        // fails the match.
        assertTrue(ListRows.texts(root, R.id.tvDate).get(0).matches("\\d{4}-\\d{2}-\\d{2}"));

        clickText(root, "官方公告");
        Intent intent = nextStarted();
        assertEquals(NoticeDetailFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        Activity detail = open(intent);
        View list = detail.getWindow().getDecorView();
        await(() -> !ListRows.texts(list, R.id.tvNotice).isEmpty());
        assertEquals("官方公告", title(detail));
        // 24 条发给厂商的官方公告，第一页 20 条，最新的在前
        assertEquals(20, ListRows.texts(list, R.id.tvStoreName).size());
        assertEquals("平台公告", ListRows.texts(list, R.id.tvStoreName).get(0));
        Toolbar toolbar = detail.findViewById(R.id.mToolbar);
        // No menu item exists at all here, unlike the store-notice kind.
        assertNull(toolbar.getMenu().findItem(R.id.menuItem));
    }

    @Test
    public void storeNoticeIsPublishedWithACounter() {
        TestHelper.login("supplier01", "123456");
        Activity publish = Robolectric.buildActivity(PublishStoreNoticeActivity.class).setup().get();
        View root = publish.getWindow().getDecorView();
        TextView count = publish.findViewById(R.id.tv_count);
        EditText input = publish.findViewById(R.id.et_service_promise);
        // The counter starts at 0/500 for an empty box.
        assertEquals("0/500", count.getText().toString());
        // 501 copies of one character, one more than the 500 limit, so the box keeps 500 and the
        // counter reads 500/500.
        char[] tooLong = new char[501];
        Arrays.fill(tooLong, '好');
        input.setText(new String(tooLong));
        // 超过 500 字的部分截掉
        assertEquals("500/500", count.getText().toString());
        input.setText("下周一起全场包邮");
        // The new text is 8 characters, hence 8/500.
        assertEquals("8/500", count.getText().toString());

        clickText(root, "发布");
        // Success finishes the page; notices() then confirms exactly one stored row with this
        // content.
        await(publish::isFinishing);
        assertEquals("发布公告成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notices("下周一起全场包邮"));
    }

    @Test
    public void emptyStoreNoticeIsSentAndTheRefusalShown() {
        TestHelper.login("supplier01", "123456");
        Activity publish = Robolectric.buildActivity(PublishStoreNoticeActivity.class).setup().get();
        // Message count before sending; the same count afterwards means the refused notice was not
        // stored.
        int before = StandInServer.rows("messages").size();
        // 页面不查空，直接发给服务器；服务器拒绝时提示它的话，页面留着
        clickText(publish.getWindow().getDecorView(), "发布");
        await(() -> "公告内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        assertEquals(before, StandInServer.rows("messages").size());
    }

    /** 服务器里厂商 2001 的店铺公告中内容为 content 的条数 */
    private static int notices(String content) {
        // Counts matches instead of stopping at the first, so a doubled publish would give 2.
        int n = 0;
        for (JsonElement e : StandInServer.rows("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("2001".equals(m.get("to").getAsString()) && "recent".equals(m.get("kind").getAsString())
                    && content.equals(m.get("content").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void buyerOverviewOpensOneKindOfMessages() {
        TestHelper.login("buyer01", "123456");
        View root = host(MsgListFragment2B.class).getWindow().getDecorView();
        // Waits for the first rows; the buyer overview has three kinds, with no store-notice or
        // enquiry row.
        await(() -> !ListRows.texts(root, R.id.tvTitle).isEmpty());
        assertEquals(Arrays.asList("官方公告", "厂商动态", "上新提醒"), ListRows.texts(root, R.id.tvTitle));
        TestHelper.assertOnScreen(findText(root, "上新提醒"));

        clickText(root, "上新提醒");
        Intent intent = nextStarted();
        assertEquals(MsgDetailFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        // The buyer's detail page is a different fragment, MsgDetailFragment, and this kind is
        // passed as corplog.
        assertEquals("corplog", intent.getStringExtra(MsgDetailFragment.KEY_MESSAGE_TYPE));
        Activity detail = open(intent);
        View list = detail.getWindow().getDecorView();
        await(() -> !ListRows.texts(list, R.id.tvNotice).isEmpty());
        assertEquals("上新提醒", title(detail));
        // A full first page of 20 rows, with the expected reminder text at the top.
        assertEquals(20, ListRows.texts(list, R.id.tvNotice).size());
        assertEquals("雅韵服饰上新了 新款连衣裙", ListRows.texts(list, R.id.tvNotice).get(0));
    }

    @Test
    public void businessCircleDotShowsUnreadPushesUntilRefreshed() throws Exception {
        // 像收到推送一样存一条未读的生意圈消息
        JPushMessage push = new JPushMessage();
        set(push, "type", "content");
        set(push, "mUnreadCount", 2);
        // Saved before MainActivity is built, so the tab sees the unread row during startup; type
        // content is also the key of the later LitePal query.
        push.save();
        TestHelper.login("buyer01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // dotOf finds the red dot by its layout position beside the 生意圈 label.
        View dot = dotOf(root, "生意圈");
        assertEquals(View.VISIBLE, dot.getVisibility());

        // 生意圈刷新到文章后红点消失，本地的未读数清零
        clickText(root, "生意圈");
        // The wait covers the asynchronous refresh; afterwards the stored row's unread count must
        // read 0.
        await(() -> dot.getVisibility() != View.VISIBLE);
        assertEquals(0, LitePal.where("type=?", "content").findFirst(JPushMessage.class).getUnreadCount());
    }

    private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
        // getDeclaredField searches only the target's runtime class, not its superclasses, so the
        // names must be fields declared there; setAccessible lets private fields be written.
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** 底部标签的红点：标签格子里文字之外最后加上的那个小圆点 */
    private static View dotOf(View root, String tab) {
        // Goes two levels up from the tab label to the tab cell and takes its last child, so this
        // relies on the dot being the cell's final child.
        View cell = (View) findText(root, tab).getParent().getParent();
        ViewGroup group = (ViewGroup) cell;
        return group.getChildAt(group.getChildCount() - 1);
    }
}
