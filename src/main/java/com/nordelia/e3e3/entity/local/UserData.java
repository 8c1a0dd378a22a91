/*
 * Caches one user's account figures, counters and flags in the local database through LitePal.
 * UserDataDao finds the row by its userid column, or else builds a new instance for that id.
 * Callers change values through setters that return this, and the row is written only when
 * LitePal's save() runs.
 */
package com.nordelia.e3e3.entity.local;

import org.litepal.crud.LitePalSupport;

public class UserData extends LitePalSupport{
        private String userId;
        /**
         * balance, settlementing and deposit hold the same three amounts that Balance carries,
         * also as strings, so they can be copied straight across.
         */
        private String balance;
        private String settlementing;
        private String deposit;
        /**
         * The fan, collected-product and followed-supplier counts start at 0 until set.
         */
        private int fansNum;
        private int collectProductNum;
        private int followSupplierNum;

        /**
         * Per-channel counters are kept under the names as they stand. Each is an int that starts
         * at 0, and no code here changes them except their own setters.
         */
        private int taobaoNum;
        private int aliNum;
        private int vdianNum;
        private int jdNum;
        private int weixinSnsNum;
        private int weixinNum;
        private int mogujieNum;
        /**
         * The three flags start as false. isNotTipRefreshRank is only read and written through its
         * own getter and setter.
         */
        private boolean isGold;
        private boolean isMargin;
        private boolean isNotTipRefreshRank;

        /**
         * Sets only userId. Amounts stay null, counts 0 and flags false until their setters are
         * called.
         */
        public UserData(String userId) {
                this.userId = userId;
        }

        public String getUserId() {
                return userId;
        }

        /**
         * Each setter returns this so updates can be chained, for example new
         * UserData(id).setBalance(b).setDeposit(d).setFansNum(3), before a single save.
         */
        public UserData setUserId(String userId) {
                this.userId = userId;
                return this;
        }

        public String getBalance() {
                return balance;
        }

        public UserData setBalance(String balance) {
                this.balance = balance;
                return this;
        }

        public String getSettlementing() {
                return settlementing;
        }

        public UserData setSettlementing(String settlementing) {
                this.settlementing = settlementing;
                return this;
        }

        public String getDeposit() {
                return deposit;
        }

        public UserData setDeposit(String deposit) {
                this.deposit = deposit;
                return this;
        }

        public int getFansNum() {
                return fansNum;
        }

        public UserData setFansNum(int fansNum) {
                this.fansNum = fansNum;
                return this;
        }

        public int getCollectProductNum() {
                return collectProductNum;
        }

        public UserData setCollectProductNum(int collectProductNum) {
                this.collectProductNum = collectProductNum;
                return this;
        }

        public int getFollowSupplierNum() {
                return followSupplierNum;
        }

        public UserData setFollowSupplierNum(int followSupplierNum) {
                this.followSupplierNum = followSupplierNum;
                return this;
        }

        public int getTaobaoNum() {
                return taobaoNum;
        }

        public UserData setTaobaoNum(int taobaoNum) {
                this.taobaoNum = taobaoNum;
                return this;
        }

        public int getAliNum() {
                return aliNum;
        }

        public UserData setAliNum(int aliNum) {
                this.aliNum = aliNum;
                return this;
        }

        public int getVdianNum() {
                return vdianNum;
        }

        public UserData setVdianNum(int vdianNum) {
                this.vdianNum = vdianNum;
                return this;
        }

        public int getJdNum() {
                return jdNum;
        }

        public UserData setJdNum(int jdNum) {
                this.jdNum = jdNum;
                return this;
        }

        public int getWeixinSnsNum() {
                return weixinSnsNum;
        }

        public UserData setWeixinSnsNum(int weixinSnsNum) {
                this.weixinSnsNum = weixinSnsNum;
                return this;
        }

        public int getWeixinNum() {
                return weixinNum;
        }

        public UserData setWeixinNum(int weixinNum) {
                this.weixinNum = weixinNum;
                return this;
        }

        public int getMogujieNum() {
                return mogujieNum;
        }

        public UserData setMogujieNum(int mogujieNum) {
                this.mogujieNum = mogujieNum;
                return this;
        }

        public boolean isGold() {
                return isGold;
        }

        /**
         * The field is named isGold, but its accessors are isGold() and setGold(boolean).
         */
        public UserData setGold(boolean gold) {
                isGold = gold;
                return this;
        }

        public boolean isMargin() {
                return isMargin;
        }

        public UserData setMargin(boolean margin) {
                isMargin = margin;
                return this;
        }

        public boolean isNotTipRefreshRank() {
                return isNotTipRefreshRank;
        }

        /**
         * Unlike every other setter here, this one returns void, so it must stand alone or end a
         * chain.
         */
        public void setNotTipRefreshRank(boolean notTipRefreshRank) {
                isNotTipRefreshRank = notTipRefreshRank;
        }
}
