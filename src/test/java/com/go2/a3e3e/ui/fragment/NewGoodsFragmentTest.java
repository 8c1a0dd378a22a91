/*
 * Opens the old main screen as a logged-in buyer and checks that the first tab's recycler fills
 * with recommended product cards, each of whose name text maps back to a product row in the server
 * data.
 */
package com.go2.a3e3e.ui.fragment;

import static com.go2.a3e3e.TestHelper.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;
import com.go2.a3e3e.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 新品推荐：旧主页第一个标签，列出服务器推荐的商品
 */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsFragmentTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    @Test
    public void recommendedProductsOnFirstTab() {
        // 旧主页一打开就取用户资料：用登录过的买家打开，回复才有用户可存
        TestHelper.login("buyer01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = main.findViewById(R.id.mRecyclerView);
        // Waits until the asynchronous reply has bound at least one tvName row; reading the list
        // before that would see it empty.
        await(() -> !ListRows.texts(list, R.id.tvName).isEmpty());

        List<String> cards = ListRows.texts(list, R.id.tvName);
        // More than one card is required, so a list holding a single matching row does not pass.
        assertTrue(cards.size() > 1);
        for (String card : cards) {
            // 每张卡片“供应商&货号”都是服务器里的一件商品
            assertNotNull(ListRows.product(card));
        }
    }
}
