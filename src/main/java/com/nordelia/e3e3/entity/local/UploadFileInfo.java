/*
 * Reports the outcome of one file upload as a success flag and the resulting url.
 */
package com.nordelia.e3e3.entity.local;

/**
 * 上传文件的结果
 */
public class UploadFileInfo {

        /**
         * Defaults to false, so an instance whose flag was never set reads as a failed upload.
         */
        private boolean success;
        /**
         * Null until set; nothing here ties it to the success flag.
         */
        private String url;

        public boolean isSuccess() {
                return success;
        }

        public void setSuccess(boolean success) {
                this.success = success;
        }

        public String getUrl() {
                return url;
        }

        public void setUrl(String url) {
                this.url = url;
        }
}
