/*
 * Identifies an authorized shop by platform type and platform user id, and can be passed between
 * Android components as a Parcelable. equals and hashCode use only type and plat_form_user_id, so
 * a changed shop name breaks no lookup in sets or maps; the Parcel constructor reads the three
 * strings in the order writeToParcel writes them.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 已授权的店铺
 */
public class StoreInfo implements Parcelable {

    /**taobao、weixin、vdian 等*/
    private String type;
    private String shop_name;
    private String plat_form_user_id;

    public StoreInfo() {
    }

    /**
     * The read order must mirror writeToParcel (type, shop_name, plat_form_user_id); swapping any
     * two would silently swap their values.
     */
    protected StoreInfo(Parcel in) {
        type = in.readString();
        shop_name = in.readString();
        plat_form_user_id = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPlat_form_user_id() {
        return plat_form_user_id;
    }

    public void setPlat_form_user_id(String plat_form_user_id) {
        this.plat_form_user_id = plat_form_user_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StoreInfo that = (StoreInfo) o;
        // TextUtils.equals treats two nulls as equal, so records with null type and null user id
        // match each other.
        return TextUtils.equals(type, that.type) && TextUtils.equals(plat_form_user_id, that.plat_form_user_id);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, with a null field counting as 0.
        return 31 * (type == null ? 0 : type.hashCode()) + (plat_form_user_id == null ? 0 : plat_form_user_id.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(shop_name);
        dest.writeString(plat_form_user_id);
    }

    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };
}
