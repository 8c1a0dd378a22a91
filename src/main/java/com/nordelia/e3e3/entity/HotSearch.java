/*
 * One hot-search entry that pairs a keyword_name with a keyword. Extending LitePalSupport lets
 * LitePal store it in the local database, and HotTopWapper carries a list of these.
 */
package com.nordelia.e3e3.entity;

import org.litepal.crud.LitePalSupport;

public class HotSearch extends LitePalSupport {
        private String keyword_name;
        private String keyword;

        public String getKeyword_name() {
                return keyword_name;
        }

        public void setKeyword_name(String keyword_name) {
                this.keyword_name = keyword_name;
        }

        public String getKeyword() {
                return keyword;
        }

        public void setKeyword(String keyword) {
                this.keyword = keyword;
        }
}
