/*
 * Forms the first, expandable level of a merchant list: extending AbstractExpandableItem lets it
 * hold SourceMerchantChild detail rows as sub-items, and getItemType returns 0 so an adapter can
 * tell it from its children, which return 1. The other fields are plain display data with getters
 * and setters.
 */
package com.go2.a3e3e.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 源头厂商(可展开的一级)
 */
public class SourceMerchant extends AbstractExpandableItem<SourceMerchantChild> implements MultiItemEntity {

    private String userId;
    private String title;
    /**名称首字，用作头像*/
    private String capital;
    /**
     * Stays null until set, so a merchant can have no list at all rather than an empty one.
     */
    private List<String> phoneList;
    private String address;
    private String district;
    /**
     * Defaults to 0 when not set.
     */
    private int merchantLevel;
    private String qq;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getMerchantLevel() {
        return merchantLevel;
    }

    public void setMerchantLevel(int merchantLevel) {
        this.merchantLevel = merchantLevel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    @Override
    public int getItemType() {
        // Fixed at 0; it must stay different from the 1 that SourceMerchantChild returns, or the
        // two row kinds could not be told apart by type.
        return 0;
    }
}
