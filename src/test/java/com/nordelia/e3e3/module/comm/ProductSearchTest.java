/*
 * Covers the product keyword entry screen and the search result screen, each built directly by
 * Robolectric. The entry tests type into etSearch, fire the search editor action and read the
 * started intent, then hand result-screen answers back with receiveResult. The result tests open
 * the result screen with a key_keyword extra and read its rows as product JSON. The key_keyword
 * and key_word extras link the two screens.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.entity.local.SearchProductHistory;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入关键字搜索（空关键字提示、LitePal 搜索历史、热门搜索词、从结果页回来）；
 * 搜索结果的排序、价格筛选、空结果、点商品、回到输入页
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @Test
    public void keywordEntryKeepsHistoryAndOpensResults() {
        ActivityController<SearchProductHistoryActivity> controller =
                Robolectric.buildActivity(SearchProductHistoryActivity.class).setup();
        SearchProductHistoryActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        ShadowActivity shadow = shadowOf(activity);
        // The hot-search grid fills after start, so the test waits for a known tile before typing.
        await(() -> TestHelper.findText(root.findViewById(R.id.gridHotSearch), "童装套装") != null);
        EditText box = activity.findViewById(R.id.etSearch);

        // A keyword of only spaces counts as empty: a toast appears and nothing starts.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // "连衣裙" is searched twice to check the history. Each search must start the result screen
        // for a result with request code 10.
        for (String keyword : new String[]{"连衣裙", "T恤", "外套", "童鞋", "连衣裙"}) {
            box.setText(keyword);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(SearchProductResultActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(keyword, started.intent.getStringExtra("key_keyword"));
            assertEquals(10, started.requestCode);
        }
        // 同一个词只留一行，显示最近的 4 个，新的在前
        assertEquals(4, LitePal.findAll(SearchProductHistory.class).size());
        // Traced: the second 连衣裙 replaces its first row and becomes the latest, so the order is
        // 连衣裙, 童鞋, 外套, T恤. Pausing and resuming is what reloads the grid before it is read.
        controller.pause().resume();
        assertEquals(java.util.Arrays.asList("连衣裙", "童鞋", "外套", "T恤"),
                ListRows.texts(root.findViewById(R.id.gridHistory), R.id.tvName));

        // 结果页点搜索栏带回关键字，其他方式回来清空输入框
        shadow.receiveResult(new Intent(activity, SearchProductResultActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("key_word", "童装"));
        assertEquals("童装", box.getText().toString());
        shadow.receiveResult(new Intent(activity, SearchProductResultActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("", box.getText().toString());

        // The tile label and the keyword it sends differ: "童装套装" searches for "童装".
        clickText(root.findViewById(R.id.gridHotSearch), "童装套装");
        assertEquals("童装", shadow.getNextStartedActivityForResult().intent.getStringExtra("key_keyword"));
    }

    /**
     * Starts the result screen with key_keyword set and waits until loading ends with either rows
     * or the empty-result text, so both outcomes can be tested.
     */
    private static Activity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchProductResultActivity.class);
        intent.putExtra("key_keyword", keyword);
        Activity activity = Robolectric.buildActivity(SearchProductResultActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> !rows(root).isEmpty() || TestHelper.findText(root, "没有您想要的东西哦，换个词试试吧~") != null);
        return activity;
    }

    private static List<String> rows(View root) {
        return ListRows.texts(root.findViewById(R.id.flContent), R.id.tvArticleNumber);
    }

    private static List<JsonObject> products(View root) {
        List<JsonObject> out = new ArrayList<>();
        for (String row : rows(root)) {
            out.add(ListRows.product(row));
        }
        return out;
    }

    /** NATIVE 绘制下（启动时的模式）量出的字高才让标签里的图标和标题挤不下 */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void resultsSortFilterAndOpenProducts() {
        View root = open("连衣裙").getWindow().getDecorView();
        List<JsonObject> found = products(root);
        // At least two matching titles are needed for the sort check and the narrowing filter
        // below to mean anything.
        assertTrue(found.size() > 1);
        for (JsonObject p : found) {
            assertTrue(p.get("title").getAsString().contains("连衣裙"));
        }
        // 排序标签的箭头不挤掉标题：“综合”整行显示
        android.widget.TextView sortTitle = (android.widget.TextView) TestHelper.findText(root, "综合");
        // The title view must be at least as tall as its laid-out text, so none of the text is
        // clipped.
        TestHelper.assertOnScreen(sortTitle);
        assertTrue(sortTitle.getHeight() >= sortTitle.getLayout().getHeight());
        // 再点选中的“综合”弹出排序
        clickText(root, "综合");
        // Only the selected tab opens the popup. Its view is the newest popup the application
        // shadow recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(pop, "价格从高到低");
        await(() -> !rows(root).isEmpty());
        // Prices must fall or stay equal from row to row; for example 99, 99, 50 passes.
        for (int i = 1; i < products(root).size(); i++) {
            assertTrue(products(root).get(i - 1).get("price").getAsDouble() >= products(root).get(i).get("price").getAsDouble());
        }

        clickText(root, "筛选");
        View drawer = root.findViewById(R.id.flFilterContainer);
        ((EditText) drawer.findViewById(R.id.etMinPrice)).setText("30");
        ((EditText) drawer.findViewById(R.id.etMaxPrice)).setText("100");
        clickText(drawer, "确定");
        await(() -> !rows(root).isEmpty());
        // The filter must narrow the first result and keep the keyword. Each remaining title still
        // contains it, and each price lies within 30 to 100 inclusive.
        assertTrue(rows(root).size() < found.size());
        for (JsonObject p : products(root)) {
            double price = p.get("price").getAsDouble();
            assertTrue(p.get("title").getAsString().contains("连衣裙") && price >= 30 && price <= 100);
        }

        // The first filtered row opens detail with its own product id and the search source.
        String first = rows(root).get(0);
        clickText(root, first);
        Intent detail = TestHelper.nextStarted();
        assertTrue(detail.getStringExtra("key_url").endsWith(
                "product_id=" + ListRows.product(first).get("id").getAsString() + "&from=search"));
    }

    @Test
    public void emptyResultAndReturnToEntry() {
        // A keyword with no match ends loading on the empty-result text instead of rows.
        Activity result = open("没有这个商品");
        assertNotNull(TestHelper.findText(result.getWindow().getDecorView(), "没有您想要的东西哦，换个词试试吧~"));
        // The search bar returns RESULT_OK with the current keyword as key_word and finishes. This
        // is the answer the entry screen turns back into box text.
        click(result.findViewById(R.id.llSearchBar));
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertEquals("没有这个商品", shadowOf(result).getResultIntent().getStringExtra("key_word"));
        assertTrue(result.isFinishing());
    }
}
