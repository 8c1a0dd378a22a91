/*
 * Mutable bean for one supplier: identity and brand, title and address, a LevelInfo, tags, up to
 * three hot products as ThreeMaxHotProduct, a follow flag, contact phone numbers and notices.
 * Every getter returns the stored reference, so the lists stay null unless they are set, and
 * changing a returned list changes the bean.
 */
package com.nordelia.e3e3.entity;

import java.util.List;

/**
 * 厂商
 */
public class Supplier {

        private String userId;
        private String avatar;
        private String brand;
        private String title;
        private String address;
        /**
         * A nested object, so getLevelInfo() can return null when no level was set.
         */
        private LevelInfo levelInfo;
        private List<String> tags;
        /**
         * Nothing in this class enforces the limit of three; the list is stored exactly as given.
         */
        private List<ThreeMaxHotProduct> threeMaxHotProducts;
        /**
         * The accessors are isFollow() and setFollow(), so the property seen through them is named
         * follow.
         */
        private boolean isFollow;
        /**
         * Holds any number of phone strings, or null; nothing here checks their format.
         */
        private List<String> contact_phones;
        private List<SupplierNotice> notice;

        public String getUserId() {
                return userId;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }

        public String getAvatar() {
                return avatar;
        }

        public void setAvatar(String avatar) {
                this.avatar = avatar;
        }

        public String getBrand() {
                return brand;
        }

        public void setBrand(String brand) {
                this.brand = brand;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public String getAddress() {
                return address;
        }

        public void setAddress(String address) {
                this.address = address;
        }

        public LevelInfo getLevelInfo() {
                return levelInfo;
        }

        public void setLevelInfo(LevelInfo levelInfo) {
                this.levelInfo = levelInfo;
        }

        public List<String> getTags() {
                return tags;
        }

        public void setTags(List<String> tags) {
                this.tags = tags;
        }

        public List<ThreeMaxHotProduct> getThreeMaxHotProducts() {
                return threeMaxHotProducts;
        }

        public void setThreeMaxHotProducts(List<ThreeMaxHotProduct> threeMaxHotProducts) {
                this.threeMaxHotProducts = threeMaxHotProducts;
        }

        public boolean isFollow() {
                return isFollow;
        }

        public void setFollow(boolean follow) {
                isFollow = follow;
        }

        public List<String> getContact_phones() {
                return contact_phones;
        }

        public void setContact_phones(List<String> contact_phones) {
                this.contact_phones = contact_phones;
        }

        public List<SupplierNotice> getNotice() {
                return notice;
        }

        public void setNotice(List<SupplierNotice> notice) {
                this.notice = notice;
        }

        /**
         * 热销产品，最多三个
         */
        public static class ThreeMaxHotProduct {
                /**
                 * Bean for one hot product of a supplier, with the product id, cover image and
                 * price.
                 */
                private String productId;
                private String indexImage;
                /**
                 * A float price, the same as ProductNew.price.
                 */
                private float price;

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

                public float getPrice() {
                        return price;
                }

                public void setPrice(float price) {
                        this.price = price;
                }
        }
}
