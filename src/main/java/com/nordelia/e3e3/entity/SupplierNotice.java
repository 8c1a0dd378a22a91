/*
 * Holds one supplier notice as a single text field, set and read through a plain getter and
 * setter.
 */
package com.nordelia.e3e3.entity;

/**
 * 厂商公告
 */
public class SupplierNotice {

        private String content;

        public String getContent() {
                return content;
        }

        public void setContent(String content) {
                this.content = content;
        }
}
