/*
 * Holds one of a supplier's product categories as a string id and a display title, read and
 * written through plain accessors.
 */
package com.nordelia.e3e3.entity.local;

/**
 * 厂商的产品分类
 */
public class SupplierProductCategory {

        /**
         * Kept as text, so ids are compared as strings, not numbers.
         */
        private String id;
        private String title;

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }
}
