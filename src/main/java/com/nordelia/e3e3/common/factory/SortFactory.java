/*
 * Builds fixed sort option lists, each Sort pairing a display label with a key string; the product
 * list and the supplier home list use different keys. Each call returns a new ArrayList in
 * insertion order.
 */
package com.nordelia.e3e3.common.factory;

import com.nordelia.e3e3.entity.local.Sort;

import java.util.ArrayList;
import java.util.List;

public class SortFactory {

    public static List<Sort> genProductSorts() {
        List<Sort> sorts = new ArrayList<>();
        sorts.add(new Sort("综合", "defaultSort"));
        sorts.add(new Sort("人气", "hotSort"));
        sorts.add(new Sort("价格从低到高", "price"));
        sorts.add(new Sort("价格从高到低", "priceLow"));
        return sorts;
    }

    /**
     * 商家页面排序分类
     */
    public static List<Sort> genSupplierHomeSorts() {
        List<Sort> sorts = new ArrayList<>();
        sorts.add(new Sort("默认", "weight"));
        sorts.add(new Sort("综合", "all"));
        sorts.add(new Sort("人气", "pop"));
        sorts.add(new Sort("竞争力", "comp"));
        return sorts;
    }
}
