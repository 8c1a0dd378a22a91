/*
 * Describes one supplier category as a display title plus a raw Gson JsonObject of parameters, so
 * the parameter keys need no fixed class here.
 */
package com.nordelia.e3e3.entity;

import com.google.gson.JsonObject;

/**
 * 厂商分类，params 原样作为筛选参数
 */
public class SupplierType {

        private String title;
        /**
         * Null until set; the object is stored and returned as the same reference, so changes made
         * by a caller show through every getter call.
         */
        private JsonObject params;

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public JsonObject getParams() {
                return params;
        }

        public void setParams(JsonObject params) {
                this.params = params;
        }
}
