// Stand-in for utilcode's com.blankj.utilcode.util.UriUtils: a file's Uri. There is no
// FileProvider here, so it is the file:// Uri.
package com.blankj.utilcode.util;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
    private UriUtils() {
    }

    public static Uri file2Uri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
