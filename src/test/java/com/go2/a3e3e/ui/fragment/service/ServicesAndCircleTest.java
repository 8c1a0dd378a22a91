/*
 * Exercises the old main page's services (drop-shipping, photographers, express companies, quality
 * inspection) and its business-circle feed, banners, articles and share menu under Robolectric.
 * Pages opened by a click are never started automatically: each test takes the intent from
 * nextStarted and builds the target through open, which first checks that the intent names the
 * expected class. Views are found either by walking the decor-view tree with the recursive helpers
 * views, find and pages, or through ListRows.texts. The root field is set only by openMain, so
 * dot, banner, pickService and openArticle work only after openMain or openCircle has run.
 */
package com.go2.a3e3e.ui.fragment.service;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.go2.a3e3e.ActionSheets;
import com.go2.a3e3e.JsPage;
import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.BusinessCircleDetailActivity;
import com.go2.a3e3e.ui.activity.DaiFaContentActivity;
import com.go2.a3e3e.ui.activity.MainActivity;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * 旧主页的服务（代发、摄影、快递、质检）和生意圈（列表、文章、分享）
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndCircleTest {

    /**
     * Decor view of the MainActivity built by openMain; it stays null in tests that only open
     * CommonActivity1B hosts.
     */
    private View root;

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 打开旧主页（它一打开就取用户资料，所以先登录买家） */
    private MainActivity openMain() {
        TestHelper.login("buyer01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        return main;
    }

    /** 点底部的“服务”，在弹出的选项里选一项 */
    private void pickService(MainActivity main, String item) {
        // The tab label is read from the string resource, so the test follows whatever text the
        // resource holds.
        clickText(root, main.getString(R.string.tab_home_service));
        // The tab click pops an action sheet, which is the latest dialog at this point.
        ActionSheets.pick(ShadowDialog.getLatestDialog(), item);
    }

    /** 像 CommonActivity1B 的调用者那样打开刚启动的页面 */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checking the component first means a launch of a different page fails here, and not
        // inside a later, less clear assertion.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** root 下显示中的、id 为 id 的控件，按界面顺序 */
    private static List<View> views(View view, int id) {
        List<View> out = new ArrayList<>();
        // An INVISIBLE or GONE view prunes its whole subtree, so hidden rows never appear in the
        // result.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        // Depth-first, children in index order, so the list follows layout order: get(1) is the
        // control in the second visible row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    private static void assertDial(String phone) {
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI must be exactly "tel:" followed by the number, with no spaces or
        // formatting.
        assertEquals("tel:" + phone, dial.getData().toString());
    }

    @Test
    public void dropShippingListCallsAndOpensItsRates() {
        MainActivity main = openMain();
        pickService(main, "代发");
        // Waits until both drop-shipping entries have loaded before checking names and order.
        await(() -> ListRows.texts(root, R.id.drop_name).size() == 2);
        assertEquals(Arrays.asList("快捷代发", "放心代发"), ListRows.texts(root, R.id.drop_name));
        // 保证金按千元显示
        assertEquals("保证金:¥1000", ListRows.texts(root, R.id.drop_insurance).get(1));

        // The call button on the second row, 放心代发, dials that entry's phone, 13500000002.
        click(views(root, R.id.ivCall).get(1));
        assertDial("13500000002");

        click(views(root, R.id.drop_cost).get(1));
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra(DaiFaContentActivity.KEY_DAI_ID));
        // The id "2" picks the second entry, and the type "rate" asks the content page for
        // shipping rates rather than other content.
        assertEquals("rate", intent.getStringExtra(DaiFaContentActivity.KEY_DAI_TYPE));
        DaiFaContentActivity page = open(DaiFaContentActivity.class, intent);
        assertEquals("快递资费", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());
        // The rates arrive as HTML passed to loadDataWithBaseURL, so the test waits until the web
        // view has received data and then compares the markup.
        await(() -> shadowOf(JsPage.webView(page)).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>每件3元</p>", shadowOf(JsPage.webView(page)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void photographersCallAndShowWorksThenSheetSwitchesTab() {
        MainActivity main = openMain();
        pickService(main, "摄影");
        await(() -> !ListRows.texts(root, R.id.shoot_name).isEmpty());
        List<String> names = ListRows.texts(root, R.id.shoot_name);
        assertEquals("摄影工作室1", names.get(0));
        assertEquals("联系电话: 13700000000", ListRows.texts(root, R.id.shoot_phone).get(0));
        // 一页 20 个，滑到底取下一页，取满服务器的总数为止
        assertEquals(20, names.size());
        View list = views(root, R.id.shoot_name).get(0);
        // Climbs from the first name label through its parents to the RecyclerView that scrolls
        // the list.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // Advances the main-looper clock 100 ms before scrolling, so delayed work scheduled after
        // the first page can run, as the feed test below also needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An offset of a million pixels reaches the bottom whatever the row height.
        list.scrollBy(0, 1_000_000);
        int total = StandInServer.rows("cameramen").size();
        // The target comes from the server's cameramen table: with, say, 25 rows the list grows
        // from 20 to 25 and stops.
        await(() -> ListRows.texts(root, R.id.shoot_name).size() == total);

        // clickText hits the first match, so both actions belong to the first photographer,
        // 摄影工作室1.
        clickText(root, "拨打电话");
        assertDial("13700000000");
        clickText(root, "查看作品");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StandInServer.BASE + "/app/common/content/show?id=1", web.getStringExtra(WebActivity.KEY_URL));

        // 服务页已在：再从底部选“代发”，页面换到代发标签
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.mViewPager);
        assertEquals(1, pager.getCurrentItem());
        pickService(main, "代发");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void expressCompaniesFilterByGroupAndOpenSite() {
        // Launches a CommonActivity1B that hosts EMSFragment; the next line builds the host from
        // the queued intent.
        CommonUtils.startCommon1BActivity(RuntimeEnvironment.getApplication(), EMSFragment.class);
        CommonActivity1B host = open(CommonActivity1B.class, nextStarted());
        View page = host.getWindow().getDecorView();
        // Scoping lookups to the group bar keeps its labels apart from the company rows below.
        View bar = page.findViewById(R.id.barRecycler);
        await(() -> ListRows.texts(page, R.id.shoot_name).size() == 2);
        List<String> groups = ListRows.texts(bar, R.id.tvName);
        assertEquals("全部", groups.get(0));
        assertTrue(groups.containsAll(Arrays.asList("顺丰", "中通")));

        clickText(bar, "中通");
        // Checked without await, so switching groups filters the loaded list directly, with no new
        // request.
        assertEquals(Arrays.asList("中通白马点"), ListRows.texts(page, R.id.shoot_name));
        clickText(page, "访问官网");
        assertEquals("http://zto.example", nextStarted().getStringExtra(WebActivity.KEY_URL));
        clickText(bar, "全部");
        // Picking "全部" again brings back both companies.
        assertEquals(2, ListRows.texts(page, R.id.shoot_name).size());
    }

    @Test
    public void qualityInspectionListsServices() {
        CommonUtils.startCommon1BActivity(RuntimeEnvironment.getApplication(), QualityCheckFragment.class);
        CommonActivity1B host = open(CommonActivity1B.class, nextStarted());
        View page = host.getWindow().getDecorView();
        View list = page.findViewById(R.id.mRecyclerView);
        await(() -> !ListRows.texts(list, R.id.tvName).isEmpty());
        assertEquals(Arrays.asList("衣检质检"), ListRows.texts(list, R.id.tvName));
        assertEquals(Arrays.asList("客服电话: 020-33333333"), ListRows.texts(list, R.id.tvPhone));
        // The group bar lists "全部" followed by each group present, here only "质检".
        assertEquals(Arrays.asList("全部", "质检"), ListRows.texts(page.findViewById(R.id.barRecycler), R.id.tvName));
    }

    /** 底部标签上的红点 */
    private View dot(String tabTitle) {
        View tab = TestHelper.findText(root, tabTitle);
        // Walks up from the tab label to its first clickable ancestor, the tab itself.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        ViewGroup group = (ViewGroup) tab;
        // The red dot is taken to be the tab's last child, so this depends on the tab layout
        // keeping it last.
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** 打开旧主页的生意圈标签，等文章列表出来 */
    private MainActivity openCircle() {
        MainActivity main = openMain();
        clickText(root, main.getString(R.string.tab_home_business_circle));
        // The circle feed loads asynchronously; waiting for a title lets callers index the list at
        // once.
        await(() -> !ListRows.texts(root, R.id.tvTitle).isEmpty());
        return main;
    }

    @Test
    public void feedShowsNewestArticlesAndClearsTheDot() {
        MainActivity main = openMain();
        String circle = main.getString(R.string.tab_home_business_circle);
        // 推送说有新文章：生意圈标签上出红点
        EventBus.getDefault().post(new EventObject("tag_msg_business_article"));
        // Asserted straight after post with no await, so the dot is updated during the post call.
        assertEquals(View.VISIBLE, dot(circle).getVisibility());

        clickText(root, circle);
        await(() -> !ListRows.texts(root, R.id.tvTitle).isEmpty());
        List<String> titles = ListRows.texts(root, R.id.tvTitle);
        assertEquals("生意经第1期：如何选款", titles.get(0));
        assertEquals("阅读 3", ListRows.texts(root, R.id.tvLookNum).get(0));
        // Opening the circle tab hides the dot again.
        assertEquals(View.GONE, dot(circle).getVisibility());
        // 滑到底加载第二页，加载完服务器的全部文章后不再加载
        assertEquals(20, titles.size());
        // The fragment tagged "2" is the business-circle page.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.mRecyclerView);
        // 第一页铺满后才开启加载更多（延迟 50 毫秒检查）
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollBy(0, 1_000_000);
        int total = StandInServer.rows("articles").size();
        await(() -> ListRows.texts(root, R.id.tvTitle).size() == total);
        assertTrue(TestHelper.findText(list, "没有更多数据").isShown());
        // Equal distinct and total counts show that no page of articles was appended twice.
        assertEquals(total, ListRows.texts(root, R.id.tvTitle).stream().distinct().count());
    }

    @Test
    public void bannerOpensItsPageOrTheServiceTab() {
        openCircle();
        // find returns null until the banner is attached and visible, so this polls until it shows
        // up.
        await(() -> banner() != null);
        // Unlike views and find, pages does not skip hidden views, so off-screen banner pages are
        // counted too.
        List<ImageView> pages = pages(banner());
        assertEquals(2, pages.size());

        click(pages.get(0));
        assertEquals(StandInServer.BASE + "/app/common/content/show?id=2", nextStarted().getStringExtra(WebActivity.KEY_URL));

        // “service”横幅：服务页打开在 key 指的摄影标签
        click(pages.get(1));
        Intent intent = nextStarted();
        assertEquals(ServiceFragment.class.getName(), intent.getStringExtra("key_fragment_class"));
        CommonActivity1B host = open(CommonActivity1B.class, intent);
        View page = host.getWindow().getDecorView();
        await(() -> !ListRows.texts(page, R.id.shoot_name).isEmpty());
        // The banner's key points at the photographer tab, so the hosted service page opens at
        // pager index 1.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void serviceKeyWithoutATabOpensTheFirstTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class)
                .putExtra("key_fragment_class", ServiceFragment.class.getName())
                .putExtra(ServiceFragment.KEY_CURRENT_TAB, ServiceFragment.SERVICE_TAB_EXPRESS);
        View page = open(CommonActivity1B.class, intent).getWindow().getDecorView();
        // SERVICE_TAB_EXPRESS has no tab in this pager, so the page falls back to index 0.
        assertEquals(0, ((ViewPager) page.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    private Banner banner() {
        // Returns the first visible Banner in a depth-first walk from root, or null.
        return find(root, Banner.class);
    }

    private static <T> T find(View view, Class<T> cls) {
        // Same pruning as views: nothing under a hidden view is searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<ImageView> pages(View view) {
        List<ImageView> out = new ArrayList<>();
        if (view instanceof ImageView) {
            out.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(pages(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** 点列表第 index 篇文章，打开文章页 */
    private BusinessCircleDetailActivity openArticle(int index) {
        // Clicks by title text, which assumes titles are unique among the visible rows.
        clickText(root, ListRows.texts(root, R.id.tvTitle).get(index));
        Intent intent = nextStarted();
        return open(BusinessCircleDetailActivity.class, intent);
    }

    @Test
    public void articleOpensAndCountsAView() {
        openCircle();
        BusinessCircleDetailActivity page = openArticle(1);
        assertEquals(StandInServer.BASE + "/app/common/content/show?id=2",
                shadowOf(JsPage.webView(page)).getLastLoadedUrl());

        // 服务器记下一次阅读，列表里这篇的阅读数也加一
        await(() -> "阅读 14".equals(ListRows.texts(root, R.id.tvLookNum).get(1)));
        JsonObject article = StandInServer.rows("articles").get(1).getAsJsonObject();
        assertEquals(14, article.get("viewCount").getAsInt());
    }

    @Test
    public void shareMenuOffersWeixinTargets() {
        openCircle();
        // 第二篇有配图（缩略图用第一张），第一篇没有（用应用图标）
        for (int index : new int[]{1, 0}) {
            BusinessCircleDetailActivity page = openArticle(index);
            View menu = page.findViewById(R.id.menuItem);
            assertEquals("分享", ((TextView) menu).getText().toString());
            click(menu);
            AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(Arrays.asList("微信", "微信朋友圈", "微信收藏"), items(board));
            // Item 1 is "微信朋友圈"; choosing it must close the board.
            shadowOf(board).clickOnItem(1);
            assertFalse(board.isShowing());
        }
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        // The items are turned into Strings so the list can be compared with Arrays.asList.
        for (CharSequence item : shadowOf(dialog).getItems()) {
            out.add(item.toString());
        }
        return out;
    }
}
