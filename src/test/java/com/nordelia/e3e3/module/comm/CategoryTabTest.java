/*
 * Opens the 分类 tab of MainActivity after seeding LitePal with a stale category. It checks that the
 * server's categories, in order, replace that cache, and that tapping one category filters
 * products to it and its direct children. It then checks the detail URL's source tag and the
 * search entry. The rows helper limits article numbers to the product RecyclerView.
 */
package com.nordelia.e3e3.module.comm;

import static com.go2.a3e3e.TestHelper.await;
import static com.go2.a3e3e.TestHelper.clickText;
import static com.go2.a3e3e.TestHelper.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.ProductDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelia.e3e3.entity.ProductCategory;
import com.nordelia.e3e3.module.comm.ui.activity.MainActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer;

/**
 * 分类 tab：服务器的分类替换 LitePal 里缓存的分类，点分类只显示该分类（含子分类）的商品，点商品打开详情
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Test
    public void categoriesReplaceCacheAndFilterProducts() {
        TestHelper.start();
        // Saved before MainActivity is built, so the tab starts with cached data that must not
        // survive the server reply.
        ProductCategory stale = new ProductCategory();
        stale.setCategoryId("999");
        stale.setName("旧分类");
        stale.save();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "分类");
        View tab = root.findViewById(R.id.drawerLayout);
        List<String> names = new ArrayList<>();
        for (JsonElement c : StandInServer.rows("categories")) {
            names.add(c.getAsJsonObject().get("name").getAsString());
        }
        // Waits for both the category names in server order and at least one product row, since
        // the two load separately.
        await(() -> ListRows.texts(tab, R.id.tvName).equals(names) && !rows(tab).isEmpty());
        List<String> cached = new ArrayList<>();
        for (ProductCategory c : LitePal.findAll(ProductCategory.class)) {
            cached.add(c.getName());
        }
        // Equality with the server names, order included, shows the 旧分类 row was removed and not
        // just appended to.
        assertEquals(names, cached);

        // Collects the fifth category's id and its direct children's ids; deeper descendants are
        // not added.
        JsonObject shoes = StandInServer.rows("categories").get(4).getAsJsonObject();
        Set<String> ids = new HashSet<>();
        ids.add(shoes.get("categoryId").getAsString());
        for (JsonElement child : shoes.getAsJsonArray("children")) {
            ids.add(child.getAsJsonObject().get("categoryId").getAsString());
        }
        clickText(tab, shoes.get("name").getAsString());
        // 等到列表换成这个分类的商品（加载中旧的行还在）
        await(() -> !rows(tab).isEmpty() && rows(tab).stream().allMatch(
                row -> ids.contains(ListRows.product(row).get("categoryId").getAsString())));
        // Consumes launches queued while the tab loaded.
        while (nextStarted() != null) {
            // 启动时打开的其他页面不算
        }
        String first = rows(tab).get(0);
        // 分类条在上面一行，商品列表在它下面，都在窗口里
        TestHelper.assertOnScreen(TestHelper.findText(tab, first));
        clickText(tab, first);
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The source tag is "8-", the clicked category id, then "-defaultSort".
        assertTrue(detail.getStringExtra("key_url").endsWith("product_id=" + ListRows.product(first).get("id").getAsString()
                + "&from=8-" + shoes.get("categoryId").getAsString() + "-defaultSort"));

        clickText(tab, "搜索商品、货号");
        assertEquals(SearchProductHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Searches only inside mRecyclerView so article numbers elsewhere in the tab are not counted.
     */
    private static List<String> rows(View tab) {
        return ListRows.texts(tab.findViewById(R.id.mRecyclerView), R.id.tvArticleNumber);
    }
}
