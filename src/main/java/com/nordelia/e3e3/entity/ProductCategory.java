/*
 * Product category stored locally through LitePal: LitePalSupport gives instances save and delete
 * methods. categoryId is a field of its own and is separate from the id column that LitePal
 * generates.
 */
package com.nordelia.e3e3.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 产品分类，保存在本地
 */
public class ProductCategory extends LitePalSupport {

        private String categoryId;
        private String name;

        public String getCategoryId() {
                return categoryId;
        }

        public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }
}
