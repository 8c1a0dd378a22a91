/*
 * Tests the first tab of MainActivity: its sections, paging, pull-to-refresh, product taps with
 * their source tags, the four menu entries and a hot-search word. openHome builds the screen,
 * waits for the hot-search header and the first 20 products, and drains startup launches so each
 * test's nextStarted sees only its own clicks. assertDetail holds the URL check shared by product
 * taps.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.nordelia.e3e3.module.comm.ui.activity.GoldProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.HotProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.NewProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductResultActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 首页（MainActivity 的第一个 tab）的内容、点击商品、菜单和热搜词
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Decor view of the main screen, set in openHome and read by every test.
     */
    private View root;

    @Before
    public void openHome() {
        TestHelper.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        // Both conditions are needed: the header and exactly 20 rows show that the sections and
        // the first page have loaded.
        await(() -> TestHelper.findText(root, "大家都在搜") != null
                && ListRows.texts(root, R.id.tvArticleNumber).size() == 20);
        while (nextStarted() != null) {
            // 启动时的权限请求等，不算用户的点击
        }
    }

    /** 在 NATIVE 绘制下（启动时的模式）滑到底也加载第二页 */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void feedShowsSectionsAndLoadsMoreAndRefreshes() {
        assertNotNull(TestHelper.findText(root, "昨日销量冠军"));
        assertNotNull(TestHelper.findText(root, "童装套装"));
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        // 滑到底加载第二页，接在后面
        list.scrollBy(0, 1_000_000);
        await(() -> ListRows.texts(root, R.id.tvArticleNumber).size() > 20);
        List<String> rows = ListRows.texts(root, R.id.tvArticleNumber);
        // Equal distinct and total counts show the second page was appended without repeating
        // first-page rows.
        assertEquals(rows.size(), rows.stream().distinct().count());
        // 下拉刷新回到第一页
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = root.findViewById(R.id.mRefreshLayout);
        refresh.autoRefresh();
        // Waiting for exactly 20 rows shows that the refresh dropped the appended page.
        await(() -> ListRows.texts(root, R.id.tvArticleNumber).size() == 20);
    }

    @Test
    public void productTapsOpenDetailWithTheirSource() {
        String first = ListRows.texts(root, R.id.tvArticleNumber).get(0);
        clickText(root, first);
        // List rows carry the source tag "index-2"; the row at index 5 is checked the same way.
        assertDetail(ListRows.product(first).get("id").getAsString(), "index-2");

        String gridRow = ListRows.texts(root, R.id.tvArticleNumber).get(5);
        clickText(root, gridRow);
        assertDetail(ListRows.product(gridRow).get("id").getAsString(), "index-2");

        ((android.view.ViewGroup) root.findViewById(R.id.gridLayout)).getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_url").endsWith("&from=index-1"));
    }

    @Test
    public void menuOpensTheFourLists() {
        // Pairs of menu label and expected screen, checked in order.
        String[][] menu = {{"3天新款", NewProductActivity.class.getName()}, {"7天爆款", HotProductActivity.class.getName()},
                {"金牌商品", GoldProductActivity.class.getName()}, {"厂商", SupplierListActivity.class.getName()}};
        for (String[] item : menu) {
            clickText(root, item[0]);
            assertEquals(item[1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void hotWordSearchesItsKeyword() {
        // The shown label 童装套装 sends only the keyword 童装.
        clickText(root, "童装套装");
        Intent intent = nextStarted();
        assertEquals(SearchProductResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("童装", intent.getStringExtra("key_keyword"));
    }

    /**
     * Checks the full path and query, product_id then from, at the end of key_url; the URL is used
     * as the failure message.
     */
    private static void assertDetail(String productId, String from) {
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_url"),
                detail.getStringExtra("key_url").endsWith("/app/common/product/appshow?product_id=" + productId + "&from=" + from));
    }
}
