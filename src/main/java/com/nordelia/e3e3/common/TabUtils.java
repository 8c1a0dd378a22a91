/*
 * Builds the tab lists for CommonTabLayout bars and their pop-up sort lists, and selects a tab by
 * its value. Each tab is a TabEntity holding a label, an optional value from ParamConst and, for
 * some tabs, selected and unselected icons. Each call builds a new list, and a tab's position in
 * the list is its index in the bar, which selectTabOfValue relies on. The store channel list
 * depends on whether the logged-in user owns the store.
 */
package com.nordelia.e3e3.common;

import android.text.TextUtils;

import com.flyco.tablayout.CommonTabLayout;

import com.go2.a3e3e.entity.comm.TabEntity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class TabUtils {

    /**
     * Marks the tab whose value is the given one, without reporting the change; with no such tab
     * the marker stays where it is.
     */
    public static void selectTabOfValue(CommonTabLayout tabLayout, List<?> tabs, String value) {
        // Every element must be a TabEntity or the cast throws. The first matching tab wins, and
        // TextUtils.equals lets a null value match a tab whose value is null.
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(value, ((TabEntity) tabs.get(i)).getValue())) {
                tabLayout.setCurrentTab(i);
                return;
            }
        }
    }

    /**
     * 首页tab
     */
    public static ArrayList genMainTab() {
        // Raw list of four tabs: home, category, messages and mine, each with selected and
        // unselected icons. The order here sets each tab's index.
        ArrayList mainTabs = new ArrayList();
        mainTabs.add(new TabEntity("首页", R.mipmap.ic_home_select, R.mipmap.ic_home_unselect));
        mainTabs.add(new TabEntity("分类", R.mipmap.ic_category_select, R.mipmap.ic_category_unselect));
        mainTabs.add(new TabEntity("消息", R.mipmap.ic_message_select, R.mipmap.ic_message_unselect));
        mainTabs.add(new TabEntity("我的", R.mipmap.ic_my_select, R.mipmap.ic_my_unselect));
        return mainTabs;
    }


    /**
     * 商家排序tab
     */
    public static ArrayList genMerchantSortTab() {
        ArrayList mainTabs = new ArrayList();
        // The first tab's value is empty, the same as SUPPLIER_SORT_DEFAULT, and only this tab
        // carries arrow icons. The other three hold plain sort codes 3, 4 and 5.
        mainTabs.add(new TabEntity("综合", "", R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("按分销数", ParamConst.SUPPLIER_SORT_SALES));
        mainTabs.add(new TabEntity("按人气", ParamConst.SUPPLIER_SORT_POPULARITY));
        mainTabs.add(new TabEntity("按注册时间", ParamConst.SUPPLIER_SORT_REGTIME_ASC));
        return mainTabs;
    }

    /**
     * 商家排序Pop tab
     */
    public static List<TabEntity> genMerchantSortPopTab() {
        List<TabEntity> mainTabs = new ArrayList<>();
        // Pop-up entries: default (empty value) and sort by product count ("2"), both with the
        // arrow icons.
        mainTabs.add(new TabEntity("综合", "", R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("按产品数", ParamConst.SUPPLIER_SORT_PRODUCT_NUM, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        return mainTabs;
    }


    /**
     * 商品排序tab
     */
    public static ArrayList genSearchProductSortTab() {
        ArrayList mainTabs = new ArrayList();
        // Only the default tab has arrow icons; the newest tab carries newestSort.
        mainTabs.add(new TabEntity("综合", ParamConst.PRODUCT_SORT_DEFAULT, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("最新", ParamConst.PRODUCT_SORT_NEW));
        return mainTabs;
    }


    /**
     * 商品排序Pop tab
     */
    public static List<TabEntity> genSearchProductSortPopTab() {
        List<TabEntity> mainTabs = new ArrayList<>();
        // Pop-up choices for product sorting, each with the same arrow icons: default, hot and the
        // two price orders.
        mainTabs.add(new TabEntity("综合", ParamConst.PRODUCT_SORT_DEFAULT, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("人气", ParamConst.PRODUCT_SORT_HOT, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("价格从低到高", ParamConst.PRODUCT_SORT_PRICE, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        mainTabs.add(new TabEntity("价格从高到低", ParamConst.PRODUCT_SORT_PRICE_LOW, R.drawable.arrow_down_yellow_solid, R.drawable.arrow_down_gray_solid));
        return mainTabs;
    }


    /**
     * 商家渠道Tab
     */
    public static ArrayList genSupplierChannelTabs(String storeSupplierId) {
        ArrayList tabs = new ArrayList();
        AppConfig config = AppConfig.get();
        // The store counts as the user's own only when a user id is stored and equals
        // storeSupplierId. With no login or a null id, the six other-store tabs are built. For
        // example, user "42" viewing store "42" gets ten tabs.
        if (!TextUtils.isEmpty(config.getUserId()) && config.getUserId().equals(storeSupplierId)) {
            //自己的商家
            tabs.add(new TabEntity("所有商品", ParamConst.SUPPLIER_CHANNEL_ALL));
            tabs.add(new TabEntity("橱窗推荐", ParamConst.SUPPLIER_CHANNEL_SHOWCASE));
            tabs.add(new TabEntity("会员专供", ParamConst.SUPPLIER_CHANNEL_VIP));
            tabs.add(new TabEntity("镇店之宝", ParamConst.SUPPLIER_CHANNEL_TREASURE));
            tabs.add(new TabEntity("关联商品", ParamConst.SUPPLIER_CHANNEL_HIGHLIGHT));
            tabs.add(new TabEntity("自产销", ParamConst.SUPPLIER_CHANNEL_DIRECT_SALE));
            tabs.add(new TabEntity("店铺尾货", ParamConst.SUPPLIER_CHANNEL_LEFTOVER));
            tabs.add(new TabEntity("下架商品", ParamConst.SUPPLIER_CHANNEL_DOWN));
            tabs.add(new TabEntity("违规商品", ParamConst.SUPPLIER_CHANNEL_VIOLATIONS));
            tabs.add(new TabEntity("回收站", ParamConst.SUPPLIER_CHANNEL_DEL));
        } else {
            //他人的商家
            tabs.add(new TabEntity("商家首页", ParamConst.SUPPLIER_CHANNEL_OTHER_SUPPLY));
            tabs.add(new TabEntity("当季新品", ParamConst.SUPPLIER_CHANNEL_OTHER_NEW));
            tabs.add(new TabEntity("会员专供", ParamConst.SUPPLIER_CHANNEL_OTHER_MEMBER));
            tabs.add(new TabEntity("镇店之宝", ParamConst.SUPPLIER_CHANNEL_OTHER_TREASURE));
            tabs.add(new TabEntity("店铺尾货", ParamConst.SUPPLIER_CHANNEL_OTHER_STOCK));
            tabs.add(new TabEntity("下架商品", ParamConst.SUPPLIER_CHANNEL_OTHER_DOWN));
        }
        return tabs;

    }
}
