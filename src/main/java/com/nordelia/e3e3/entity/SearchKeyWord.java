/*
 * Bean for a popular search word, holding a name for display and a keyword value, with plain
 * accessors and no checks.
 */
package com.nordelia.e3e3.entity;

/**
 * 热门搜索词
 */
public class SearchKeyWord {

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
