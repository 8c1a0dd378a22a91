/*
 * Builds the fixed lists of tab, menu, sort and filter entries the app's screens show, with one
 * static factory method per list. Each method creates a new list, appends entries in display order
 * and returns it, so a caller can change its copy without touching later results. Labels are
 * either literal Chinese text or string resources looked up through the Context that App.getApp()
 * returns. Each entry pairs a label with a query key, an id, drawable resources, or a key and
 * value to send. A few methods change the result based on an admin flag or on fields of a Product.
 */
package com.go2.a3e3e.common;

import android.content.Context;

import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.entity.RecommendProduct;
import com.go2.a3e3e.entity.comm.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no fields, so the methods share no state and can be called in any
 * order. The order of the add calls in each method sets the index of every entry in the returned
 * list, so reordering them moves entries to different positions.
 */
public class TabFactory {
    /**
     * Builds a one-entry list that passes the same down-arrow drawable as both drawable arguments,
     * so this entry shows one image in both drawable slots.
     */
    public static ArrayList genFirstProductTab1() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("全部", "all", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        return tabEntity;
    }

    public static ArrayList genChildGarments() {
        ArrayList tabEntity = new ArrayList();
        // This leading catch-all entry has null instead of an id, unlike the first entry of
        // genChildShoes, which has an id of its own. Code that reads the value must handle null
        // here.
        tabEntity.add(new TabEntity("所有童装", null));
        tabEntity.add(new TabEntity("套装","73"));
        tabEntity.add(new TabEntity("裤子","59"));
        tabEntity.add(new TabEntity("普通外套","65"));
        tabEntity.add(new TabEntity("T恤","60"));
        tabEntity.add(new TabEntity("毛衣/针织衫","63"));
        tabEntity.add(new TabEntity("棉袄/棉服","71"));
        tabEntity.add(new TabEntity("衬衫","61"));

        return tabEntity;
    }

    /**
     * Ids are kept as strings and passed on as they are; nothing here parses them as numbers.
     */
    public static ArrayList genChildShoes() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("所有童鞋", "19"));
        tabEntity.add(new TabEntity("运动鞋","304"));
        tabEntity.add(new TabEntity("皮鞋","308"));
        tabEntity.add(new TabEntity("靴子/雪地靴","316"));
        tabEntity.add(new TabEntity("帆布鞋","310"));
        tabEntity.add(new TabEntity("棉鞋","315"));
        tabEntity.add(new TabEntity("拖鞋","314"));
        tabEntity.add(new TabEntity("鞋配件","300"));
        tabEntity.add(new TabEntity("亲子鞋","305"));
        return tabEntity;
    }

    public static ArrayList genFirstProductPeripheral() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("全部", ""));
        tabEntity.add(new TabEntity("女装", "16"));
        tabEntity.add(new TabEntity("女鞋", "1"));
        tabEntity.add(new TabEntity("男鞋", "2"));
        return tabEntity;
    }

    /**
     * Returns app function entries, each with a fixed "util_" key. Labels are resolved from
     * resources one at a time through App.getApp().
     */
    public static ArrayList genAppFunItem(boolean isAdmin) {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_newstyle), "util_sx"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_vip_manager), "util_hy"));
        // Admin-only entries are inserted between shared entries instead of at the end, so later
        // indexes depend on isAdmin. "util_pm" is at index 2 when isAdmin is false and at index 4
        // when it is true.
        if(isAdmin)
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_order_ad), "util_gg"));
        if(isAdmin)
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_ordered_ad), "util_dg"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_ranking), "util_pm"));
        if(isAdmin)
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_active), "util_hd"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_product_manager), "util_sp"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_break_rule_product), "util_wgsp"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_tou_su_list), "util_tslb"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_xia_jia_product), "util_xjsp"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_merchant_home), "util_dpzy"));
        if(isAdmin)
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_material_apply), "util_wlsq"));
        if(isAdmin)
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_merchant_rank), "util_pmb"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_product_down_log), "util_xzjl"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_product_publish_log), "util_fbjl"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.fun_vip_down_log), "util_xztj"));
        // This gives 11 entries when isAdmin is false and 16 when it is true, since five adds are
        // guarded by the flag.
        return tabEntity;
    }

    /**
     * Every entry here uses the three-argument constructor with one drawable and 0 as the last
     * int, and none carries a key. Callers can tell entries apart only by position or label.
     */
    public static ArrayList gen2BFunItem() {
        ArrayList tabEntity = new ArrayList();
        // Looked up once and reused for every string, where some sibling methods call App.getApp()
        // for each entry. The strings resolved are the same either way.
        Context context = App.getApp();
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_follow),R.drawable.fun_2b_follow, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_down),R.drawable.fun_2b_down, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_publish),R.drawable.fun_2b_publish, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_kehu),R.drawable.fun_2b_kehu, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_merchant),R.drawable.fun_2b_merchant, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_ask_price),R.drawable.fun_2b_ask_price, 0));
        tabEntity.add(new TabEntity(context.getString(R.string.fun_2b_shopcart),R.drawable.fun_2b_shopcart, 0));
        return tabEntity;
    }

    /**
     * Each home tab passes a _check drawable and then an _uncheck drawable, in the same argument
     * order for all five.
     */
    public static ArrayList genHomeItem() {
        ArrayList tabEntity = new ArrayList();
        Context context = App.getApp();
        tabEntity.add(new TabEntity(context.getString(R.string.tab_home_new), R.drawable.tab_home_new_check, R.drawable.tab_home_new_uncheck));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_home_find), R.drawable.tab_home_find_check, R.drawable.tab_home_find_uncheck));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_home_business_circle), R.drawable.tab_home_business_circle_check, R.drawable.tab_home_business_circle_uncheck));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_home_service), R.drawable.tab_home_service_check, R.drawable.tab_home_service_uncheck));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_home_my), R.drawable.tab_home_my_check, R.drawable.tab_home_my_uncheck));
        return tabEntity;
    }

    /**
     * Labels are literal Chinese text, not resources, so they stay the same whatever the device
     * locale is. Each label is paired with a fixed string code.
     */
    public static ArrayList genSourceMerchant() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("大河村","2002"));
        tabEntity.add(new TabEntity("河西村","2003"));
        tabEntity.add(new TabEntity("秦家港","2004"));
        tabEntity.add(new TabEntity("童装城","2007"));
        tabEntity.add(new TabEntity("温岭童鞋","2008"));
        tabEntity.add(new TabEntity("其他","2005"));
        return tabEntity;
    }

    /**
     * The first entry has null where the other entries have a sort code. A selection of that entry
     * therefore passes null on.
     */
    public static ArrayList genSourceMerchantSort() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("所有",null));
        tabEntity.add(new TabEntity("产品数","2"));
        tabEntity.add(new TabEntity("分销数","3"));
        tabEntity.add(new TabEntity("人气值","4"));
        tabEntity.add(new TabEntity("注册时间","5"));
        return tabEntity;
    }

    /**
     * Keys all start with "tide", and the labels are fixed text rather than resources.
     */
    public static ArrayList genGoodProductItem() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("所有好货", "tide"));
        tabEntity.add(new TabEntity("热门新款", "tidehot"));
        tabEntity.add(new TabEntity("网络同款", "tidenew"));
        tabEntity.add(new TabEntity("价格", "tidejg"));
        return tabEntity;
    }

    /**
     * The first entry's key, "all", is the catch-all. The other two keys name specific ad types.
     */
    public static ArrayList genAdTypeItem() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("全部", "all"));
        tabEntity.add(new TabEntity("一手货源", "firsthand"));
        tabEntity.add(new TabEntity("用户中心", "usercenter"));
        return tabEntity;
    }

    /**
     * Keys go in the order all, enroll, audit, ing, end, and that order becomes the tab index
     * order.
     */
    public static ArrayList genActiveListTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("全部", "all"));
        tabEntity.add(new TabEntity("报名中", "enroll"));
        tabEntity.add(new TabEntity("审核中", "audit"));
        tabEntity.add(new TabEntity("进行中", "ing"));
        tabEntity.add(new TabEntity("已结束", "end"));
        return tabEntity;
    }

    /**
     * Only the first entry gets drawables through the four-argument constructor. The other two use
     * the two-argument form, which passes no drawable.
     */
    public static ArrayList genProductListSortTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("默认", "weight", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("刷新时间", "freash_time"));
        tabEntity.add(new TabEntity("价格", "price"));
        return tabEntity;
    }

    /**
     * Shares its first three entries with genExpandMerchantSortTab. The fourth entry differs:
     * "create_time" here, "comp" there.
     */
    public static ArrayList genProductListSortTab2() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("默认", "weight", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("综合", "all", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("人气", "pop", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("发布时间", "create_time", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        return tabEntity;
    }

    public static ArrayList genNoSelfProductChannelTab() {
        ArrayList tabEntity = new ArrayList();
        // Each entry passes an _a drawable first and a plain one second. The member entry is the
        // one that uses sj_hy_l as its second drawable.
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_supply),"supply", R.drawable.sj_zy_a, R.drawable.sj_zy));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_new),"season", R.drawable.sj_xp_a, R.drawable.sj_xp));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_member),"member", R.drawable.sj_hy_a, R.drawable.sj_hy_l));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_treasure),"treasure", R.drawable.sj_zd_a, R.drawable.sj_zd));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_stock),"stock", R.drawable.sj_dp_a, R.drawable.sj_dp));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_merchant_under),"down", R.drawable.sj_xj_a, R.drawable.sj_xj));
        return tabEntity;
    }

    /**
     * Resource labels paired with channel keys. "treasure" and "down" are also keys in
     * genNoSelfProductChannelTab.
     */
    public static ArrayList genSelfProductChannelTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_all), "all"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_showcase), "showcase"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_vip), "vip"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_treasure), "treasure"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_highlight), "highlight"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_direct_sale), "direct_sale"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_leftover), "leftover"));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_channel_down), "down"));
        return tabEntity;
    }

    /**
     * Returns typed RecommendProduct objects instead of TabEntity. Every item is built with the
     * same leading -100 and 1, so items differ only by label and drawable.
     */
    public static ArrayList<RecommendProduct> genNewGoodFunItem() {
        Context context = App.getApp();
        ArrayList<RecommendProduct> tabEntity = new ArrayList();
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_find_child_garments),R.drawable.menu_find_child_garments));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_new_child_garments),R.drawable.menu_new_child_garments));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_popularity_child_garments),R.drawable.menu_popularity_child_garments));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_man_child_garments),R.drawable.menu_man_child_garments));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_woman_child_garments),R.drawable.menu_woman_child_garments));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_find_child_shoe),R.drawable.menu_find_child_shoe));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_new_child_shoe),R.drawable.menu_new_child_shoe));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_popularity_child_shoe),R.drawable.menu_popularity_child_shoe));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_sport_child_shoe),R.drawable.menu_sport_child_shoe));
        tabEntity.add(new RecommendProduct(-100, 1, context.getString(R.string.menu_zhuan_zu_mai),R.drawable.menu_zhuan_zu_mai));
        return tabEntity;
    }

    /**
     * Each entry passes a resource label, an icon drawable and 0, and has no key. Order is the
     * only thing that tells entries apart apart from their label.
     */
    public static ArrayList genShopAuthItem() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_shop_auth_taobao), R.drawable.ic_tb2, 0));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_shop_auth_alibaba), R.drawable.ic_1688, 0));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_shop_auth_wedian), R.drawable.ic_wd, 0));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_shop_auth_mogujie), R.drawable.ic_mogujie, 0));
        return tabEntity;
    }

    /**
     * Builds the actions offered for one product from its treasure and showcase flags.
     */
    public static ArrayList genProductPropertyItem(Product product) {
        ArrayList tabEntity = new ArrayList();
        // A null product gives an empty list rather than throwing.
        if(product==null)
            return tabEntity;
        TabEntity stockTab = new TabEntity(App.getApp().getString(R.string.item_setting_stock), R.drawable.product_property_stock,0);
        // Putting the literal first in equals means a null is_treasure does not throw. Any value
        // other than "1" or "0", null included, adds no treasure entry. The entry uses the key
        // "treasure" with the opposite of the current flag as its value, so "1" gives "0".
        if("1".equals(product.getIs_treasure()))
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_cancel_treasure), "treasure", "0", R.drawable.product_property_treasure, 0));//取消爆款
        else if("0".equals(product.getIs_treasure()))
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_setting_treasure), "treasure", "1", R.drawable.product_property_treasure, 0));//设置爆款

        // Added for every non-null product whatever its flags are, using the same drawable for
        // both drawable arguments.
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_setting_leftover),R.drawable.product_property_leftover,R.drawable.product_property_leftover));//设置尾货
        // Follows the treasure pattern with the key "showcase": a flag of "1" gives value "0", a
        // flag of "0" gives "1", and any other value adds nothing.
        if("1".equals(product.getIs_showcase()))
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_cancel_showcase), "showcase", "0", R.drawable.product_property_showcase, 0));//取消橱窗
        else if("0".equals(product.getIs_showcase()))
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_setting_showcase), "showcase", "1", R.drawable.product_property_showcase, 0));//加入橱窗

        // For a non-null product this holds one to three entries. For example, is_treasure "1"
        // with is_showcase null gives the cancel entry ("treasure", "0") followed by the leftover
        // entry.
        return tabEntity;
    }

    /**
     * Builds a single listing action from the product's state: it toggles the state key to the
     * opposite value.
     */
    public static ArrayList genProductPropertyItem2(Product product) {
        ArrayList tabEntity = new ArrayList();
        if(product==null)
            return tabEntity;
        // The state is read once and compared with the literal first, so a null state falls
        // through both branches.
        String state = product.getState();
        if("0".equals(state))//已经下架
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_setting_up), "state", "1",R.drawable.product_property_up,0));//上架宝贝
        else if("1".equals(state))//已经上架
            tabEntity.add(new TabEntity(App.getApp().getString(R.string.item_setting_down),"state","0",R.drawable.product_property_down,0));//下架宝贝
        // Holds one entry when the state is "0" (value "1") or "1" (value "0"), and is empty for
        // any other state.
        return tabEntity;
    }

    /**
     * Two tabs, each passing a _check drawable and then an _uncheck drawable.
     */
    public static ArrayList genMsgTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.tab_msg),R.drawable.msg_tab_news_check,R.drawable.msg_tab_news_uncheck));
        tabEntity.add(new TabEntity(App.getApp().getString(R.string.tab_notice),R.drawable.msg_tab_gongao_check,R.drawable.msg_tab_gongao_uncheck));
        return tabEntity;
    }

    /**
     * The price entry is the only one given the up-arrow drawable; the other four get the
     * down-arrow. Each passes the same drawable twice.
     */
    public static ArrayList genChildShoesSortTab() {
        ArrayList tabEntity = new ArrayList();
        Context context = App.getApp();
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_price),"price",R.drawable.arrow_up_gray_solid,R.drawable.arrow_up_gray_solid));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_hot),"hotSort",R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_contend),"compSort",R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_property_price),"profitSort",R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_new),"newestSort",R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        return tabEntity;
    }

    /**
     * Uses the same keys as genChildShoesSortTab but with "defaultSort" added first and no
     * drawables. A key at index i here is at index i-1 there.
     */
    public static ArrayList genFirstSortTab() {
        ArrayList tabEntity = new ArrayList();
        Context context = App.getApp();
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_default),"defaultSort"));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_price),"price"));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_hot),"hotSort"));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_contend),"compSort"));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_property_price),"profitSort"));
        tabEntity.add(new TabEntity(context.getString(R.string.tab_child_shoes_new),"newestSort"));
        return tabEntity;
    }

    /**
     * Two fixed sort keys with literal labels, "newest" first.
     */
    public static ArrayList genDefaultMerchantSortTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("上架时间","newest"));
        tabEntity.add(new TabEntity("性价比","profit"));
        return tabEntity;
    }

    /**
     * Repeats the first three entries of genProductListSortTab2 and ends with "comp". All four
     * entries pass the down-arrow drawable twice.
     */
    public static ArrayList genExpandMerchantSortTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("默认", "weight", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("综合", "all", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("人气", "pop", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        tabEntity.add(new TabEntity("竞争力", "comp", R.drawable.arrow_down_gray_solid,R.drawable.arrow_down_gray_solid));
        return tabEntity;
    }

    /**
     * Literal labels with three sort keys: "default", "time", "place".
     */
    public static ArrayList genCategorySortTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("默认","default"));
        tabEntity.add(new TabEntity("发布时间","time"));
        tabEntity.add(new TabEntity("地区","place"));
        return tabEntity;
    }

    /**
     * Declared as List<TabEntity> instead of a raw ArrayList. The catch-all entry, whose value is
     * null, comes last here, whereas other methods put it first.
     */
    public static List<TabEntity> genDownProductFilter() {
        List<TabEntity> tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("正常","shelves"));
        tabEntity.add(new TabEntity("尾货","leftover"));
        tabEntity.add(new TabEntity("已下架","shelf"));
        tabEntity.add(new TabEntity("已删除","removed"));
        tabEntity.add(new TabEntity("全部",null));
        return tabEntity;
    }

    /**
     * Values are the digit strings "1" to "3", in the same order as the tabs.
     */
    public static ArrayList genChooseProductTab() {
        ArrayList tabEntity = new ArrayList();
        tabEntity.add(new TabEntity("全部", "1"));
        tabEntity.add(new TabEntity("尾货", "2"));
        tabEntity.add(new TabEntity("异常", "3"));
        return tabEntity;
    }
}
