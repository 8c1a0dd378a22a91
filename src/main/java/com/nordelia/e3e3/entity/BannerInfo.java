/*
 * Mutable bean for one banner: an image address, an action type and a target url, with plain
 * getters and setters that perform no validation, so any field may be null.
 */
package com.nordelia.e3e3.entity;

/**
 * 轮播图
 */
public class BannerInfo {

        private String image;
        /**"url" 时打开 url*/
        private String type;
        private String url;

        public String getImage() {
                return image;
        }

        public void setImage(String image) {
                this.image = image;
        }

        public String getType() {
                return type;
        }

        public void setType(String type) {
                this.type = type;
        }

        public String getUrl() {
                return url;
        }

        public void setUrl(String url) {
                this.url = url;
        }
}
