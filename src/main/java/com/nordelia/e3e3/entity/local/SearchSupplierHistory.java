/*
 * One supplier-search history entry, a keyword and a long time value, stored by LitePal.
 * SearchSupplierHistory mirrors SearchProductHistory field for field, each with its own table.
 */
package com.nordelia.e3e3.entity.local;

import org.litepal.crud.LitePalSupport;

public class SearchSupplierHistory extends LitePalSupport {
        private String keyWord;
        private long time;

        public String getKeyWord() {
                return keyWord;
        }

        public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
        }

        public long getTime() {
                return time;
        }

        public void setTime(long time) {
                this.time = time;
        }
}
