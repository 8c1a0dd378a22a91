/*
 * Holds one ad order already bought: ids, image, target name, date range, order time, unit price,
 * ad code, and two booleans saying whether an ad product can be set and whether the order can be
 * cancelled. Equality combines orderId with id, so two rows with the same id but different
 * orderIds are different objects. Parcelable stores the two booleans as single bytes and reads
 * them back in the same sequence as the other fields.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 已订购的广告
 */
public class OrderAdFinish implements Parcelable {

    private String id;
    /**
     * An int that reads as 0 until it is set; it takes part in equals and hashCode together with
     * id.
     */
    private int orderId;
    private String subcode;
    private String index_image;
    private String targetName;
    /**
     * The dates stay as the server's strings; nothing here parses them or checks that minDate
     * comes before maxDate.
     */
    private String minDate;
    private String maxDate;
    private String orderTime;
    /**
     * Text, not a number; it must be parsed before any arithmetic.
     */
    private String unitPrice;
    private String adCode;
    /**可设置广告产品*/
    private boolean set_ad;
    /**可退订*/
    private boolean quit_ad;

    public OrderAdFinish() {
    }

    protected OrderAdFinish(Parcel in) {
        id = in.readString();
        orderId = in.readInt();
        subcode = in.readString();
        index_image = in.readString();
        targetName = in.readString();
        minDate = in.readString();
        maxDate = in.readString();
        orderTime = in.readString();
        unitPrice = in.readString();
        adCode = in.readString();
        // The booleans travel as bytes: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        set_ad = in.readByte() != 0;
        quit_ad = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getSubcode() {
        return subcode;
    }

    public void setSubcode(String subcode) {
        this.subcode = subcode;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isSet_ad() {
        return set_ad;
    }

    public void setSet_ad(boolean set_ad) {
        this.set_ad = set_ad;
    }

    public boolean isQuit_ad() {
        return quit_ad;
    }

    public void setQuit_ad(boolean quit_ad) {
        this.quit_ad = quit_ad;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderAdFinish that = (OrderAdFinish) o;
        // Both fields must match; TextUtils.equals treats two null ids as equal.
        return orderId == that.orderId && TextUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals. For example, orderId 2 with id "a" (hash 97) gives 62 + 97 = 159, and
        // orderId 5 with a null id gives 155; an int overflow only wraps the value.
        return 31 * orderId + (id == null ? 0 : id.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, orderId, eight strings, then two bytes, and it must mirror the parcel
        // constructor.
        dest.writeString(id);
        dest.writeInt(orderId);
        dest.writeString(subcode);
        dest.writeString(index_image);
        dest.writeString(targetName);
        dest.writeString(minDate);
        dest.writeString(maxDate);
        dest.writeString(orderTime);
        dest.writeString(unitPrice);
        dest.writeString(adCode);
        dest.writeByte((byte) (set_ad ? 1 : 0));
        dest.writeByte((byte) (quit_ad ? 1 : 0));
    }

    /**
     * Android uses this to rebuild orders passed through an Intent or Bundle.
     */
    public static final Creator<OrderAdFinish> CREATOR = new Creator<OrderAdFinish>() {
        @Override
        public OrderAdFinish createFromParcel(Parcel in) {
            return new OrderAdFinish(in);
        }

        @Override
        public OrderAdFinish[] newArray(int size) {
            return new OrderAdFinish[size];
        }
    };
}
