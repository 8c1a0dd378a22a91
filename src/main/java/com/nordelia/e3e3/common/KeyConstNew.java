/*
 * Key strings for passing filter type, price, type, keyword, tags and attributes.
 */
package com.nordelia.e3e3.common;

/**
 * 参数
 */
public interface KeyConstNew {

    String KEY_FILTER_TYPE = "key_filter_type";


    String KEY_PRICE = "key_price";

    String KEY_TYPE = "key_type";

    String KEY_KEYWORD = "key_keyword";

    String KEY_TAGS = "key_tags";

    String KEY_ATTRS = "key_attrs";
}
