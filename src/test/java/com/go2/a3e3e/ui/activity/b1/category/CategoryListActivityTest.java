package com.go2.a3e3e.ui.activity.b1.category;

import static com.go2.a3e3e.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.go2.a3e3e.ListRows;
import com.go2.a3e3e.R;
import com.go2.a3e3e.TestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 分类信息列表（C1）：新品页第 10 个菜单打开（key_is_self=false），不登录也列出所有人的信息，新的在前
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @Before
    public void setUp() {
        TestHelper.start();
    }

    @After
    public void tearDown() {
        TestHelper.freshApp();
    }

    @Test
    public void everyonesListingsFromNewGoodsMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class);
        intent.putExtra("key_is_self", false);
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.mRecyclerView);
        await(() -> !ListRows.texts(root, R.id.tvName).isEmpty());

        List<String> titles = ListRows.texts(root, R.id.tvName);
        assertEquals(20, titles.size());
        assertEquals("档口转让1号", titles.get(0));
        // 第 5 条是另一个用户发的
        assertTrue(titles.contains("档口转让5号"));
    }
}
