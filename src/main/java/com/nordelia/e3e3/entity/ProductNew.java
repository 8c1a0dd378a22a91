/*
 * Mutable bean for one product in a list: identifiers, the cover image, title, article number,
 * description, current and old price, tags, a video flag and sales. It has plain getters and
 * setters only, and a list field stays null unless it is set.
 */
package com.nordelia.e3e3.entity;

import java.util.List;

/**
 * 产品
 */
public class ProductNew {

        private String productId;
        private String indexImage;
        private String title;
        private String articleNumber;
        /**描述*/
        private String characters;
        /**
         * Prices are floats, so formatting them for display, for example with
         * Utils.formatDecimal2, rounds to two places.
         */
        private float price;
        private float oldPrice;
        /**
         * May be null rather than empty when never set; callers check before iterating.
         */
        private List<String> tags;
        /**
         * The bean accessors are isVideo() and setVideo(), so the property name seen through them
         * is video, not isVideo.
         */
        private boolean isVideo;
        /**
         * Sales is kept as text, and nothing here converts it; Utils.parseInt gives 0 for empty or
         * non-numeric text.
         */
        private String sales;

        public String getProductId() {
                return productId;
        }

        public void setProductId(String productId) {
                this.productId = productId;
        }

        public String getIndexImage() {
                return indexImage;
        }

        public void setIndexImage(String indexImage) {
                this.indexImage = indexImage;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public String getArticleNumber() {
                return articleNumber;
        }

        public void setArticleNumber(String articleNumber) {
                this.articleNumber = articleNumber;
        }

        public String getCharacters() {
                return characters;
        }

        public void setCharacters(String characters) {
                this.characters = characters;
        }

        public float getPrice() {
                return price;
        }

        public void setPrice(float price) {
                this.price = price;
        }

        public float getOldPrice() {
                return oldPrice;
        }

        public void setOldPrice(float oldPrice) {
                this.oldPrice = oldPrice;
        }

        public List<String> getTags() {
                return tags;
        }

        public void setTags(List<String> tags) {
                this.tags = tags;
        }

        public boolean isVideo() {
                return isVideo;
        }

        public void setVideo(boolean video) {
                isVideo = video;
        }

        public String getSales() {
                return sales;
        }

        public void setSales(String sales) {
                this.sales = sales;
        }
}
