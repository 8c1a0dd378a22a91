/*
 * Keys for values passed between screens in an Intent; each value is its constant's name in
 * lowercase, so sender and receiver must share the same constant.
 */
package com.go2.a3e3e.tools;

public interface KeyConst {
    /**
     * Intent的key,选择的分类对象
     */
    String KEY_CATEGORY_INFO = "key_category_info";
    /**
     * 选择的分类的id
     */
    String KEY_CATEGORY_ID = "key_category_id";
    /**
     * Intent的key
     */
    String KEY_CATEGORY_PARENT = "key_category_parent";
    String KEY_CATEGORY_PARENT_LIST = "key_category_parent_list";
    // 当前子分类列表
    String KEY_CATEGORY_CHILD = "key_category_child";
    // 分类的参数类型
    String KEY_CATEGORY_SORT = "key_category_sort";

    // Fragment class 在intent中的key
    String KEY_FRAGMENT_CLASS = "key_fragment_class";
    // 颜色分类
    String KEY_CHANNEL_VALUE = "key_channel_value";
}
