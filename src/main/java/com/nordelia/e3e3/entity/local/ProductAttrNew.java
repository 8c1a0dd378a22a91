/*
 * Holds one entry of a flat product attribute list: an id, a display name, a parent link in pid
 * and a union id, all strings with plain accessors and no checks.
 */
package com.nordelia.e3e3.entity.local;

/**
 * 产品属性，pid 为空的是属性名
 */
public class ProductAttrNew {

        private String attrId;
        private String name;
        /**
         * The only field that tells a name entry from a value entry; it is stored as given, so
         * null and empty are not normalised here.
         */
        private String pid;
        private String unionId;

        public String getAttrId() {
                return attrId;
        }

        public void setAttrId(String attrId) {
                this.attrId = attrId;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        /**
         * Returned unchanged, so an empty test on the caller's side decides which kind of entry
         * this is.
         */
        public String getPid() {
                return pid;
        }

        public void setPid(String pid) {
                this.pid = pid;
        }

        public String getUnionId() {
                return unionId;
        }

        public void setUnionId(String unionId) {
                this.unionId = unionId;
        }
}
