/*
 * Bean for a supplier's level, holding a count and an icon address; Supplier holds one of these in
 * levelInfo.
 */
package com.nordelia.e3e3.entity;

/**
 * 厂商等级
 */
public class LevelInfo {

        private int count;
        private String icon;

        public int getCount() {
                return count;
        }

        public void setCount(int count) {
                this.count = count;
        }

        public String getIcon() {
                return icon;
        }

        public void setIcon(String icon) {
                this.icon = icon;
        }
}
