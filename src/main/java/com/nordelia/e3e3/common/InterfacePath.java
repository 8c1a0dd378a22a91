/*
 * Relative server paths for file upload and the app upgrade check.
 */
package com.nordelia.e3e3.common;

public interface InterfacePath {


    //上传文件
    String PATH_UPLOAD_FILE = "/uploadCustomV2";


    //检查更新
    String PATH_CHECK_UPDATE = "/app/base/app-upgrade";
}
