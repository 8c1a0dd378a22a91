/*
 * Keeps a set of text settings as strings in the local database through LitePal. These are
 * home_showfixed, the customer service phone, JD_show1, JD_show2, JD_alertshow and whether the
 * ranking can be refreshed.
 */
package com.nordelia.e3e3.entity;

import org.litepal.crud.LitePalSupport;

public class TextInfo extends LitePalSupport {
        /**
         * Every new instance starts with textId "1", so copies built without setTextId all carry
         * the same value. LitePal keeps its own row id, so textId is just another stored column.
         */
        private String textId = "1";
        private String home_showfixed;
        /**客服电话*/
        private String customerService_phone;
        /**
         * JD_show1, JD_show2 and JD_alertshow have no defaults and stay null until set.
         */
        private String JD_show1;
        private String JD_show2;
        private String JD_alertshow;
        /**能否刷新排行榜*/
        private String canRefresh_ranking;

        public String getTextId() {
                return textId;
        }

        public void setTextId(String textId) {
                this.textId = textId;
        }

        public String getHome_showfixed() {
                return home_showfixed;
        }

        public void setHome_showfixed(String home_showfixed) {
                this.home_showfixed = home_showfixed;
        }

        public String getJD_alertshow() {
                return JD_alertshow;
        }

        public void setJD_alertshow(String JD_alertshow) {
                this.JD_alertshow = JD_alertshow;
        }

        public String getJD_show1() {
                return JD_show1;
        }

        public void setJD_show1(String JD_show1) {
                this.JD_show1 = JD_show1;
        }

        public String getJD_show2() {
                return JD_show2;
        }

        public void setJD_show2(String JD_show2) {
                this.JD_show2 = JD_show2;
        }

        public String getCanRefresh_ranking() {
                return canRefresh_ranking;
        }

        public void setCanRefresh_ranking(String canRefresh_ranking) {
                this.canRefresh_ranking = canRefresh_ranking;
        }

        public String getCustomerService_phone() {
                return customerService_phone;
        }

        public void setCustomerService_phone(String customerService_phone) {
                this.customerService_phone = customerService_phone;
        }
}
