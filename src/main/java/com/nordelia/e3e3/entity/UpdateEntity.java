/*
 * Holds the details of an available app update: version, download address, note, size,
 * forced-update flag and md5 checksum. Each is a plain field with a matching getter and setter,
 * and there is no validation or derived value anywhere.
 */
package com.nordelia.e3e3.entity;

/**
 * 版本更新信息
 */
public class UpdateEntity {

        private String app_version;
        private String download_url;
        /**HTML*/
        private String update_note;
        /**
         * A long, so values beyond the int range fit; it reads 0 when never set.
         */
        private long size;
        /**"1" 强制更新*/
        private String force_update;
        /**
         * Kept as the text it was given; nothing here computes or compares a checksum.
         */
        private String md5;

        public String getApp_version() {
                return app_version;
        }

        public void setApp_version(String app_version) {
                this.app_version = app_version;
        }

        public String getDownload_url() {
                return download_url;
        }

        public void setDownload_url(String download_url) {
                this.download_url = download_url;
        }

        public String getUpdate_note() {
                return update_note;
        }

        public void setUpdate_note(String update_note) {
                this.update_note = update_note;
        }

        public long getSize() {
                return size;
        }

        public void setSize(long size) {
                this.size = size;
        }

        /**
         * Returns the raw string, so callers compare text such as "1" rather than a number; it is
         * null when never set.
         */
        public String getForce_update() {
                return force_update;
        }

        public void setForce_update(String force_update) {
                this.force_update = force_update;
        }

        public String getMd5() {
                return md5;
        }

        public void setMd5(String md5) {
                this.md5 = md5;
        }
}
