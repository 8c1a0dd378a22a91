/*
 * Describes one hot-selling product by its id and image address, and HotTopWapper holds a list of
 * these. Unlike HotSearch it does not extend LitePalSupport.
 */
package com.nordelia.e3e3.entity;

public class TopProduct {

        /**产品id*/
        private String id;
        /**图片地址*/
        private String index_image;

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getIndex_image() {
                return index_image;
        }

        public void setIndex_image(String index_image) {
                this.index_image = index_image;
        }
}
