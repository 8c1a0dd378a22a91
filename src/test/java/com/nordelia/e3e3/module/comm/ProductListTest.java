/*
 * Drives the three-day new-product list and the gold-product list as Robolectric screens. It reads
 * each row's article-number text and turns it into product JSON to check order, price range,
 * attribute paths and supplier gold flags. open() must run first, because it stores the decor view
 * that rows(), products() and clickAndReload() read.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.module.comm.ui.activity.GoldProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.NewProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 3天新款 / 金牌商品列表的排序、宫格/列表切换、点击商品；筛选抽屉的价格检查、价格和属性筛选
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private View root;

    @Before
    public void setUp() {
        TestHelper.start();
    }

    /**
     * Sets up the activity and keeps its decor view. It then waits for the first page of rows, so
     * each test starts from a filled list.
     */
    private Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        root = activity.getWindow().getDecorView();
        await(() -> !rows().isEmpty());
        return activity;
    }

    private List<String> rows() {
        return ListRows.texts(root.findViewById(R.id.flContent), R.id.tvArticleNumber);
    }

    /**
     * Turns each row text into its product JSON through ListRows.product and keeps row order,
     * which the neighbour checks in assertSorted rely on.
     */
    private List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        for (String row : rows()) {
            out.add(ListRows.product(row));
        }
        return out;
    }

    /** 点一下后列表重新加载：等加载结束 */
    private void clickAndReload(String text) {
        clickText(root, text);
        await(() -> !rows().isEmpty());
    }

    @Test
    public void newListSortsSwitchesLayoutAndOpensProducts() {
        Activity activity = open(NewProductActivity.class);
        // Product times are in seconds, so the clock is divided by 1000. Each product may be at
        // most 3 * 86400 = 259200 seconds old, and its title is the failure message.
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject p : products()) {
            assertTrue(p.get("title").getAsString(), now - p.get("time").getAsLong() <= 3 * 86400);
        }
        // 再点“综合”弹出排序，选“价格从低到高”
        clickText(root, "综合");
        // Tapping the already selected tab opens the sort popup. Its view is the newest popup the
        // application shadow recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(pop, "价格从低到高");
        await(() -> !rows().isEmpty());
        assertEquals("价格从低到高", ((android.widget.TextView) root.findViewById(R.id.tvSort)).getText().toString());
        assertSorted(products(), "price", true);
        clickAndReload("最新");
        assertSorted(products(), "time", false);

        // Toggling between grid and list must keep the same rows in the same order.
        List<String> before = rows();
        click(root.findViewById(R.id.flSwitch));
        assertEquals(before, rows());

        // Taps the second row, so at least two products are needed. The detail URL must end with
        // that row's id and the newstyle source.
        clickText(root, before.get(1));
        Intent detail = nextStarted();
        assertTrue(detail.getStringExtra("key_url").endsWith(
                "product_id=" + ListRows.product(before.get(1)).get("id").getAsString() + "&from=newstyle"));
        // 标题栏的搜索按钮
        click(activity.findViewById(R.id.menuItem));
        assertEquals(SearchProductHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void filterChecksPriceThenFiltersByPriceAndAttribute() {
        open(NewProductActivity.class);
        clickText(root, "筛选");
        View drawer = root.findViewById(R.id.fl_filter);
        assertTrue(drawer.isShown());
        EditText min = drawer.findViewById(R.id.etMinPrice);
        EditText max = drawer.findViewById(R.id.etMaxPrice);
        min.setText("100");
        max.setText("50");
        clickText(drawer, "确定");
        assertEquals("价格填写错误，最低价大于最高价", ShadowToast.getTextOfLatestToast());
        assertTrue(drawer.isShown());

        // A valid range plus one colour closes the drawer. Both bounds, 20 and 100, are inclusive
        // in the check below.
        min.setText("20");
        max.setText("100");
        clickText(drawer, "黑色");
        clickText(drawer, "确定");
        assertFalse(drawer.isShown());
        await(() -> !rows().isEmpty());
        for (JsonObject p : products()) {
            double price = p.get("price").getAsDouble();
            assertTrue(price >= 20 && price <= 100);
            // The serialized array is searched for the quoted value, so only an exact "1-11"
            // element matches, not a longer one such as "1-110".
            assertTrue(p.getAsJsonArray("ppath").toString().contains("\"1-11\""));
        }
    }

    @Test
    public void goldListShowsGoldSuppliersAndFiltersByValueTags() {
        open(GoldProductActivity.class);
        clickText(root, "筛选");
        View drawer = root.findViewById(R.id.fl_filter);
        // The colour option is awaited before the tap, so the drawer may still be filling when it
        // opens.
        await(() -> TestHelper.findText(drawer, "白色") != null);
        clickText(drawer, "白色");
        clickText(drawer, "确定");
        await(() -> !rows().isEmpty());
        for (JsonObject p : products()) {
            assertTrue(p.getAsJsonArray("ppath").toString().contains("\"1-12\""));
            assertTrue(gold(p.get("supplier").getAsString()));
        }
    }

    /**
     * Finds the supplier by userId in StandInServer's "suppliers" rows and returns that row's gold
     * flag. The first match wins, and an unknown id counts as not gold.
     */
    private static boolean gold(String supplier) {
        for (com.google.gson.JsonElement s : StandInServer.rows("suppliers")) {
            if (supplier.equals(s.getAsJsonObject().get("userId").getAsString())) {
                return s.getAsJsonObject().get("gold").getAsBoolean();
            }
        }
        return false;
    }

    /**
     * Compares each neighbouring pair and allows ties. Prices 10, 10, 25 pass ascending, while 10,
     * 25, 20 fail at the last pair. Lists of zero or one item pass unchecked.
     */
    private static void assertSorted(List<JsonObject> products, String field, boolean ascending) {
        for (int i = 1; i < products.size(); i++) {
            double a = products.get(i - 1).get(field).getAsDouble();
            double b = products.get(i).get(field).getAsDouble();
            assertTrue(field + " out of order", ascending ? a <= b : a >= b);
        }
    }
}
