/*
 * Covers the supplier list and the supplier search screens, each built directly by Robolectric.
 * Row names are read from tvName texts in mRecyclerView, and each change of type or sort is
 * followed by a wait on those names. The search test builds the result screen from the intent the
 * entry screen started. It then hands the result code and data back with receiveResult, so both
 * screens are checked as a pair.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.ui.activity.SearchSupplierHistoryActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchSupplierResultActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 厂商列表：类型和排序，厂商搜索的历史和结果
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierListTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 首页菜单“厂商”打开的列表：按类型筛选、按人气排序，点行进店铺，点热卖图进商品详情 */
    @Test
    public void listByTypeAndSort() {
        Activity list = Robolectric.buildActivity(SupplierListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        View rows = list.findViewById(R.id.mRecyclerView);
        // The first page has loaded once the expected supplier heads the list.
        await(() -> "雅韵".equals(first(rows, R.id.tvName)));
        // 类型条只有一个标签高，排序标签和厂商的行在它下面，都在窗口里
        TestHelper.assertOnScreen(list.findViewById(R.id.mCommonTabLayout));
        TestHelper.assertOnScreen(((android.view.ViewGroup) rows).getChildAt(0));

        clickText(root, "金牌厂商");
        // The gold filter has applied once a non-gold supplier is gone from the names.
        await(() -> !ListRows.texts(rows, R.id.tvName).contains("童趣"));
        // 再回到全部厂商：没有热卖商品的青禾那一行不留别家的热卖图
        clickText(root, "全部厂商");
        await(() -> ListRows.texts(rows, R.id.tvName).contains("青禾"));
        // Climbs from the name text to the direct child of the RecyclerView, which is the whole
        // row, so that row's tile grid can be found.
        View row = TestHelper.findText(rows, "青禾");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        android.view.ViewGroup tiles = row.findViewById(R.id.gridLayout);
        // Checks every tile of that row for INVISIBLE, so a row with no hot products keeps its
        // tiles hidden but still in place.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, tiles.getChildAt(i).getVisibility());
        }
        clickText(root, "金牌厂商");
        await(() -> !ListRows.texts(rows, R.id.tvName).contains("童趣"));
        // The popularity sort applies within the gold type, so the list stays filtered.
        clickText(root, "按人气");
        // 金牌厂商里人气最高的是蓝湾，不是金牌的小熊人气更高却不在列表里
        await(() -> "蓝湾".equals(first(rows, R.id.tvName)));
        List<String> names = ListRows.texts(rows, R.id.tvName);
        assertFalse(names.contains("小熊"));
        assertTrue(names.contains("雅韵"));

        // The top row opens the store with supplier user id 2013.
        clickText(rows, "蓝湾");
        Intent store = nextStarted();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2013", store.getStringExtra(StoreHomeActivity.KEY_SUPPLIER_USERID));

        // findViewById returns the first gridLayout in view order, so this taps the first tile of
        // the first row. The detail URL must carry the supplier-list source.
        View thumbnail = ((android.view.ViewGroup) rows.findViewById(R.id.gridLayout)).getChildAt(0);
        TestHelper.click(thumbnail);
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_url").endsWith("&from=index-supplier"));
    }

    /** 搜索页：空关键字提示；搜索后记下历史，结果页只列出匹配的厂商，点结果进店铺，点搜索框带关键字回来 */
    @Test
    public void searchHistoryAndResult() {
        SearchSupplierHistoryActivity history = Robolectric.buildActivity(SearchSupplierHistoryActivity.class).setup().get();
        EditText etSearch = history.findViewById(R.id.etSearch);
        // History is hidden while none is stored.
        assertEquals(View.GONE, history.findViewById(R.id.llHistory).getVisibility());

        // A keyword of only spaces counts as empty: a toast appears and no screen starts.
        etSearch.setText("  ");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(history).getNextStartedActivityForResult() == null);

        etSearch.setText("雅韵");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(history).getNextStartedActivityForResult();
        // The search starts the result screen for a result with request code 10 and the keyword as
        // key_keyword.
        assertEquals(10, search.requestCode);
        assertEquals("雅韵", search.intent.getStringExtra("key_keyword"));

        // The result screen is built from the very intent the entry screen started.
        Activity result = Robolectric.buildActivity(SearchSupplierResultActivity.class, search.intent).setup().get();
        View rows = result.findViewById(R.id.mRecyclerView);
        await(() -> !ListRows.texts(rows, R.id.tvName).isEmpty());
        // Only the matching supplier is listed, and tapping it opens store 2001.
        assertEquals("[雅韵]", ListRows.texts(rows, R.id.tvName).toString());
        clickText(rows, "雅韵");
        assertEquals("2001", nextStarted().getStringExtra(StoreHomeActivity.KEY_SUPPLIER_USERID));

        TestHelper.click(result.findViewById(R.id.llSearchBar));
        assertTrue(result.isFinishing());
        // The result code and data are passed back by hand, because Robolectric does not deliver
        // them between activities built separately.
        shadowOf(history).receiveResult(search.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals("雅韵", etSearch.getText().toString());

        // 点关键字旁的叉：结果页关闭不带结果，搜索框清空
        Activity result2 = Robolectric.buildActivity(SearchSupplierResultActivity.class, search.intent).setup().get();
        // The keyword's close control finishes with a result that clears the box.
        TestHelper.click(result2.findViewById(R.id.llKeyWord));
        shadowOf(history).receiveResult(search.intent, shadowOf(result2).getResultCode(), shadowOf(result2).getResultIntent());
        assertEquals("", etSearch.getText().toString());

        // 回到搜索页时重新读历史，刚搜过的关键字出现在历史里
        SearchSupplierHistoryActivity again = Robolectric.buildActivity(SearchSupplierHistoryActivity.class).setup().get();
        // A freshly built entry screen shows the history section, and tapping the stored keyword
        // searches it again.
        assertEquals(View.VISIBLE, again.findViewById(R.id.llHistory).getVisibility());
        clickText(again.findViewById(R.id.gridHistory), "雅韵");
        assertEquals("雅韵", shadowOf(again).getNextStartedActivityForResult().intent.getStringExtra("key_keyword"));
    }

    /** 列表里第一行这个 id 的文字，还没有行时为空串 */
    private static String first(View root, int id) {
        java.util.List<String> all = ListRows.texts(root, id);
        return all.isEmpty() ? "" : all.get(0);
    }
}
