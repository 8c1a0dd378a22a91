/*
 * Describes one product's state in one authorized shop: the platform name and platform user id
 * identify the shop, third_product_id is the item's id on that platform, and the shop name, last
 * update time and listing state follow. All values are strings with plain getters and setters and
 * no validation.
 */
package com.go2.a3e3e.entity;

/**
 * 产品在某个店铺的发布状态
 */
public class PublishPlatformInfo {

    private String plat_form_name;
    private String plat_form_user_id;
    /**
     * Id of the product on the external platform, separate from the product's own id.
     */
    private String third_product_id;
    private String shop_name;
    /**
     * Kept as received text; nothing here parses the time.
     */
    private String update_time;
    /**"0" 下架，"1" 上架*/
    private String publish_state;

    public String getPlat_form_name() {
        return plat_form_name;
    }

    public void setPlat_form_name(String plat_form_name) {
        this.plat_form_name = plat_form_name;
    }

    public String getPlat_form_user_id() {
        return plat_form_user_id;
    }

    public void setPlat_form_user_id(String plat_form_user_id) {
        this.plat_form_user_id = plat_form_user_id;
    }

    public String getThird_product_id() {
        return third_product_id;
    }

    public void setThird_product_id(String third_product_id) {
        this.third_product_id = third_product_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPublish_state() {
        return publish_state;
    }

    public void setPublish_state(String publish_state) {
        this.publish_state = publish_state;
    }
}
