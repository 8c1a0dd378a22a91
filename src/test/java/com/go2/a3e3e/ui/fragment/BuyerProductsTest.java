/*
 * Drives the buyer's product-finding screens under Robolectric and checks them against
 * StandInServer's rows: the home banner, the popular first-hand list with its sort and colour
 * filter, search suggestions and history, the sticky category bar and the shoes tab, the shoes
 * page's popularity sort, the trending-goods filters, and following a product. The products helper
 * reads the tvName texts from a screen's mRecyclerView and maps each one back to its server
 * product with ListRows.product. Sort and filter checks are then made on those products' JSON
 * fields, so the tests do not depend on any single display format. Server-side effects such as
 * follows are read by counting "collections" rows.
 */
package com.go2.a3e3e.ui.fragment;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.click;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.FindProductMainActivity;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.MainActivity;
import com.go2.a3e3e.ui.activity.b1.CommonActivity1B;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.fragment.b1.ChildrenShoesFragment;
import com.go2.a3e3e.ui.fragment.b1.goodproduct.GoodProductFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer;

/**
 * 买家找货：首页横幅、菜单进入的一手货源、搜索联想、搜索结果、童鞋、好货、关注商品
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerProductsTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    /** 旧主页（新品页）打开并等商品到达 */
    private static MainActivity openNewGoods() {
        // Logs in before building MainActivity, then waits for the first product cards so that
        // callers can use the list at once.
        TestHelper.login("buyer01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !products(main.getWindow().getDecorView()).isEmpty());
        return main;
    }

    /** 照调用方给的 Intent 打开页面 */
    private static <T extends Activity> View open(Class<T> cls, Intent intent) {
        // Builds, creates and resumes the activity and returns only its decor view, so callers
        // read views without keeping the activity.
        return Robolectric.buildActivity(cls, intent).setup().get().getWindow().getDecorView();
    }

    /** 列表上各商品卡片对应服务器里的商品 */
    private static List<JsonObject> products(View root) {
        List<JsonObject> out = new ArrayList<>();
        // Only cards inside mRecyclerView are read, so tvName views elsewhere on screen are
        // ignored.
        for (String card : ListRows.texts(root.findViewById(R.id.mRecyclerView), R.id.tvName)) {
            out.add(ListRows.product(card));
        }
        return out;
    }

    private static Set<String> categories(View root) {
        Set<String> out = new HashSet<>();
        for (JsonObject p : products(root)) {
            // Collects the distinct categoryId values shown, for checks that a filter left only
            // certain categories.
            out.add(p.get("categoryId").getAsString());
        }
        return out;
    }

    private static View popup() {
        // Returns the content of the most recently shown popup, so it must be called after the tap
        // that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 点“搜索”横幅，以横幅的关键词打开搜索结果 */
    @Test
    public void searchBannerOpensResults() {
        View root = openNewGoods().getWindow().getDecorView();
        // The banner's first child holds the pages; waiting for two makes sure the second, search
        // page exists before it is tapped.
        ViewGroup pages = (ViewGroup) ((ViewGroup) root.findViewById(R.id.mBanner)).getChildAt(0);
        await(() -> pages.getChildCount() == 2);
        click(pages.getChildAt(1));
        Intent next = nextStarted();
        assertEquals(FindProductMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("连衣裙", next.getStringExtra("key_keyword"));
        // The banner search uses key_type "3", the same value the search box sends.
        assertEquals("3", next.getStringExtra("key_type"));
    }

    /** 菜单“人气童装”打开一手货源，先按人气排，改按价格，再按颜色筛 */
    @Test
    public void popularFirsthandSortAndFilter() {
        View home = openNewGoods().getWindow().getDecorView();
        clickText(home, "人气童装");
        View root = open(FindProductMainActivity.class, nextStarted());
        await(() -> !products(root).isEmpty());
        assertEquals("人气", ((TextView) root.findViewById(R.id.tvSort)).getText().toString());
        List<JsonObject> hot = products(root);
        TestHelper.assertOnScreen(((RecyclerView) root.findViewById(R.id.mRecyclerView)).getChildAt(0));
        TestHelper.assertOnScreen(root.findViewById(R.id.flMenu));
        // Each adjacent pair is compared, so sales must never increase going down the list.
        for (int i = 1; i < hot.size(); i++) {
            assertTrue(hot.get(i - 1).get("sales").getAsDouble() >= hot.get(i).get("sales").getAsDouble());
        }

        click(root.findViewById(R.id.tvSort));
        clickText(popup(), "价格");
        // Waits until the order has changed before checking, because the re-sorted list arrives
        // asynchronously.
        await(() -> !products(root).equals(hot));
        List<JsonObject> cheap = products(root);
        // Re-sorting must keep the same number of products and only reorder them.
        assertEquals(hot.size(), cheap.size());
        for (int i = 1; i < cheap.size(); i++) {
            assertTrue(cheap.get(i - 1).get("price").getAsDouble() <= cheap.get(i).get("price").getAsDouble());
        }

        clickText(root.findViewById(R.id.tabRecycler2), "颜色");
        clickText(popup(), "白色");
        // The colour filter must shrink the list; a strictly smaller size is taken as the sign
        // that it has applied.
        await(() -> products(root).size() < cheap.size());
        List<JsonObject> white = products(root);
        for (JsonObject p : white) {
            // The check is made on the raw JSON text of ppath, so it matches the value anywhere in
            // that field.
            assertTrue(p.get("ppath").toString().contains("1-12"));
        }

        // 切到列表：同样的商品一行一件，点“更多”滑出菜单，再点“关注”
        click(root.findViewById(R.id.flMenu));
        assertEquals(white, products(root));
        View row = ((RecyclerView) root.findViewById(R.id.mRecyclerView)).getChildAt(0);
        TestHelper.assertOnScreen(row);
        click(row.findViewById(R.id.ivMore));
        click(row.findViewById(R.id.tvFollow));
        // Waits for any toast and then checks that exactly one collection row exists for the first
        // white product.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, collected(white.get(0)));
    }

    /** 搜索页输入文字出联想词，回车以它搜索并记入历史，再打开搜索页时历史在列；空关键词回车无反应 */
    @Test
    public void suggestionsSearchAndHistory() {
        View root = open(SearchThinkActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchThinkActivity.class));
        EditText input = root.findViewById(R.id.etInput);
        View list = root.findViewById(R.id.mRecyclerView);
        // A search with an empty box must start nothing, so nextStarted returns null.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(nextStarted());

        input.setText("连衣裙");
        await(() -> ListRows.texts(list, R.id.tvTitle).contains("修身连衣裙"));
        assertTrue(ListRows.texts(list, R.id.tvTitle).contains("新款连衣裙"));
        // 清空输入、还没有历史：联想词不留在列表里
        input.setText("");
        await(() -> true);
        assertEquals(Collections.emptyList(), ListRows.texts(list, R.id.tvTitle));
        input.setText("连衣裙");
        await(() -> ListRows.texts(list, R.id.tvTitle).contains("修身连衣裙"));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = nextStarted();
        assertEquals(FindProductMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("连衣裙", next.getStringExtra("key_keyword"));
        assertEquals("3", next.getStringExtra("key_type"));

        View again = open(SearchThinkActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchThinkActivity.class));
        // The searched keyword is now the only history entry shown when the page is opened again.
        assertEquals(Arrays.asList("连衣裙"), ListRows.texts(again.findViewById(R.id.mRecyclerView), R.id.tvTitle));
    }

    /** 新款页往下滑，点悬浮分类条的“套装”，跳到找货页只列套装；标题切到童鞋货源列出童鞋 */
    @Test
    public void stickyCategoryOpensFindTabAndShoes() {
        MainActivity main = openNewGoods();
        View home = main.getWindow().getDecorView();
        ((RecyclerView) home.findViewById(R.id.mRecyclerView)).scrollBy(0, 3000);
        clickText(home.findViewById(R.id.layoutBody), "套装");
        // Tag "1" in MainActivity's fragment manager is the find tab that the category tap
        // switches to.
        View find = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // After the tap, every card must belong to category "73" and there must be four of them.
        await(() -> categories(find).equals(Collections.singleton("73")));
        assertEquals(4, products(find).size());
        TestHelper.assertOnScreen(((RecyclerView) find.findViewById(R.id.mRecyclerView)).getChildAt(0));

        click(find.findViewById(R.id.tvTitle));
        clickText(popup(), "童鞋货源");
        // The shoes list sits in the child fragment tagged "1" inside the find fragment, not in
        // MainActivity's own manager.
        View shoes = main.getSupportFragmentManager().findFragmentByTag("1").getChildFragmentManager().findFragmentByTag("1").getView();
        await(() -> !products(shoes).isEmpty());
        // The shoes tab must show exactly these two category ids.
        assertEquals(new HashSet<>(Arrays.asList("304", "310")), categories(shoes));
        TestHelper.assertOnScreen(((RecyclerView) shoes.findViewById(R.id.mRecyclerView)).getChildAt(0));
        assertEquals("童鞋货源", ((TextView) find.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** 童鞋页（按 CommonActivity1B 打开）列出童鞋和件数，点“人气”按分销数从多到少排 */
    @Test
    public void childrenShoesSortByPopularity() {
        View root = open(CommonActivity1B.class, common(ChildrenShoesFragment.class));
        TextView count = root.findViewById(R.id.tvCount);
        // Waits for the count label to be filled, which marks the first page as loaded.
        await(() -> count.getText().length() > 0);
        assertEquals("共6件相关商品", count.getText().toString());
        assertEquals(6, sales(root).size());
        clickText(root.findViewById(R.id.mCommonTabLayout), "人气");
        // Returns false at the first rising pair, and also requires all six cards, so a partly
        // reloaded list does not pass.
        await(() -> {
            List<Integer> sales = sales(root);
            for (int i = 1; i < sales.size(); i++) {
                if (sales.get(i - 1) < sales.get(i)) {
                    return false;
                }
            }
            return sales.size() == 6;
        });
    }

    /** 好货（横幅 tide 打开的 GoodProductFragment）列出商品，按风格、再按价格区间筛 */
    @Test
    public void trendingGoodsFilterByStyleAndPrice() {
        View root = open(CommonActivity1B.class, common(GoodProductFragment.class));
        await(() -> !products(root).isEmpty());
        click(root.findViewById(R.id.rtStyle));
        clickText(popup(), "欧美");
        click(root.findViewById(R.id.rtPrice));
        clickText(popup(), "50元以下");
        // The price button's label shows the chosen range at once, before the filtered list
        // arrives.
        assertEquals("50元以下", ((TextView) root.findViewById(R.id.rtPrice)).getText().toString());
        // Style and price filters together leave three products, each with "3-32" in ppath and
        // priced at most 50.
        await(() -> products(root).size() == 3);
        for (JsonObject p : products(root)) {
            assertTrue(p.get("ppath").toString().contains("3-32"));
            assertTrue(p.get("price").getAsDouble() <= 50);
        }
    }

    /** 登录的买家在列表上展开“更多”点关注，服务器记下；未登录时去登录页、不发请求 */
    @Test
    public void followProductNeedsLogin() {
        View root = openNewGoods().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        View card = null;
        JsonObject product = null;
        // 找一件 buyer01 还没关注的商品（跳过没有商品名的头部和加载更多）
        for (int i = list.getChildCount() - 1; product == null || collected(product) > 0; i--) {
            card = list.getChildAt(i);
            TextView name = card.findViewById(R.id.tvName);
            product = name == null ? null : ListRows.product(name.getText().toString());
        }
        click(card.findViewById(R.id.ivMore));
        click(card.findViewById(R.id.tvFollow));
        await(() -> "关注商品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collected(product));

        // Clears the login flag so the next follow tap goes through the logged-out path.
        AppConfig.get().setLogin(false).save();
        click(card.findViewById(R.id.tvFollow));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login page must be opened with key_is_auth set, and the collection count must stay
        // at one because no request is sent.
        assertTrue(login.getBooleanExtra("key_is_auth", false));
        assertEquals(1, collected(product));
    }

    /**
     * Counts every collection row for the product's id across all users, so callers must pick a
     * product no one has followed yet.
     */
    private static int collected(JsonObject product) {
        int n = 0;
        for (JsonElement e : StandInServer.rows("collections")) {
            if (product.get("id").getAsString().equals(e.getAsJsonObject().get("product").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** 同 CommonUtils.startCommon1BActivity 打开一个 fragment */
    private static Intent common(Class<?> fragment) {
        // Puts the fragment's class name under key_fragment_class on a CommonActivity1B Intent, as
        // the app's own launcher does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity1B.class);
        intent.putExtra("key_fragment_class", fragment.getName());
        return intent;
    }

    /** 每张卡片“N下载 N发布 N分销”里的分销数 */
    private static List<Integer> sales(View root) {
        List<Integer> out = new ArrayList<>();
        for (String numbers : ListRows.texts(root.findViewById(R.id.mRecyclerView), R.id.tvNumber)) {
            // "12下载 5发布 30分销" gives "30分销" after the last space and 30 once "分销" is removed; with
            // no space, the whole text is parsed.
            String last = numbers.substring(numbers.lastIndexOf(' ') + 1);
            out.add(Integer.parseInt(last.replace("分销", "")));
        }
        return out;
    }
}
