/*
 * Gathers one product listing: the products, a total count, attribute filter data kept as a raw
 * Gson JsonArray, and the supplier's product categories. The attribute data has no typed class
 * here, so its nested entries are read by hand wherever they are used.
 */
package com.nordelia.e3e3.entity.wapper;

import com.google.gson.JsonArray;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.local.SupplierProductCategory;

import java.util.List;

/**
 * 产品列表，带属性筛选和厂商分类
 */
public class ProductWapper {

        private List<ProductNew> products;
        /**
         * Kept apart from products.size(), so it can differ from the number of items held; it
         * reads 0 when never set.
         */
        private int totalCount;
        /**[{pid,pname,values:[{vid,vname}]}]*/
        private JsonArray attr;
        /**
         * Null until set, so an unset listing has no categories list rather than an empty one.
         */
        private List<SupplierProductCategory> categories;

        public List<ProductNew> getProducts() {
                return products;
        }

        public void setProducts(List<ProductNew> products) {
                this.products = products;
        }

        public int getTotalCount() {
                return totalCount;
        }

        public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
        }

        /**
         * Returns the live JsonArray; edits made through it change the stored data.
         */
        public JsonArray getAttr() {
                return attr;
        }

        public void setAttr(JsonArray attr) {
                this.attr = attr;
        }

        public List<SupplierProductCategory> getCategories() {
                return categories;
        }

        public void setCategories(List<SupplierProductCategory> categories) {
                this.categories = categories;
        }
}
