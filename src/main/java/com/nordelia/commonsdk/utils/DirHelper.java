/*
 * Returns the absolute path of a named folder under the app's external files directory, or under
 * the internal files directory when external storage is unavailable, and creates the folder if it
 * does not exist.
 */
package com.nordelia.commonsdk.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用目录：file 存下载的文件（安装包），temp 存临时文件（分享图片等）
 */
public class DirHelper {

    public static String getPathFile() {
        return getDir("file");
    }

    public static String getPathTemp() {
        return getDir("temp");
    }

    private static String getDir(String name) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if creating the folder
            // failed.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
