/*
 * Checks the two item lists TabFactory builds from a product's flags. genProductPropertyItem
 * yields treasure, leftover and showcase entries, and genProductPropertyItem2 the shelf entry.
 * Each entry carries a key and value that invert the product's current flag, with flags parsed
 * from JSON strings.
 */
package com.go2.a3e3e.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.entity.comm.TabEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 产品设置菜单(ProductSettingMenuDialog)：每项给出与产品当前状态相反的操作，并带上要提交给
 * updateProductProperty 的字段和值
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPropertyMenuTest {

    @Test
    public void menuOffersTheOppositeOfEachFlag() {
        // Product on shelf with treasure set and showcase clear. Expected: cancel-treasure with
        // value 0, leftover, set-showcase with value 1, and take-down with state 0.
        Product onShelf = JSON.parseObject("{\"id\":\"7\",\"state\":\"1\",\"is_treasure\":\"1\",\"is_showcase\":\"0\"}", Product.class);
        List<TabEntity> items = TabFactory.genProductPropertyItem(onShelf);
        assertEquals(3, items.size());
        assertItem(items.get(0), R.string.item_cancel_treasure, "treasure", "0");
        assertEquals(App.getApp().getString(R.string.item_setting_leftover), items.get(1).getTabTitle());
        assertItem(items.get(2), R.string.item_setting_showcase, "showcase", "1");
        List<TabEntity> state = TabFactory.genProductPropertyItem2(onShelf);
        assertEquals(1, state.size());
        assertItem(state.get(0), R.string.item_setting_down, "state", "0");

        // Every flag is flipped, so each value flips too: treasure 1, showcase 0, state 1.
        Product offShelf = JSON.parseObject("{\"id\":\"8\",\"state\":\"0\",\"is_treasure\":\"0\",\"is_showcase\":\"1\"}", Product.class);
        items = TabFactory.genProductPropertyItem(offShelf);
        assertItem(items.get(0), R.string.item_setting_treasure, "treasure", "1");
        assertItem(items.get(2), R.string.item_cancel_showcase, "showcase", "0");
        assertItem((TabEntity) TabFactory.genProductPropertyItem2(offShelf).get(0), R.string.item_setting_up, "state", "1");
    }

    @Test
    public void deletedProductWithoutFlagsOnlyOffersLeftover() {
        // State -1 with no treasure or showcase fields leaves only leftover in the first list and
        // an empty shelf list.
        Product deleted = JSON.parseObject("{\"id\":\"9\",\"state\":\"-1\"}", Product.class);
        List<TabEntity> items = TabFactory.genProductPropertyItem(deleted);
        assertEquals(1, items.size());
        assertEquals(App.getApp().getString(R.string.item_setting_leftover), items.get(0).getTabTitle());
        assertTrue(TabFactory.genProductPropertyItem2(deleted).isEmpty());
    }

    /**
     * Compares the title with the resolved string resource, then the key and value that would be
     * submitted.
     */
    private static void assertItem(TabEntity item, int titleRes, String key, String value) {
        assertEquals(App.getApp().getString(titleRes), item.getTabTitle());
        assertEquals(key, item.getKey());
        assertEquals(value, item.getValue());
    }
}
