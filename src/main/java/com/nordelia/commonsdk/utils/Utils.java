/*
 * Static helpers for lenient number parsing, two-decimal formatting, status bar font color,
 * joining a base address with a path, saving a bitmap to the gallery, and sending several images
 * to two share screens of the app in WEIXIN_PACKAGE. Each helper checks its inputs and returns a
 * default value or does nothing instead of throwing.
 */
package com.nordelia.commonsdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.UriUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 常用工具
 */
public class Utils {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * 字符串转 float，null、空串或格式不对返回 0
     */
    public static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // The trim lets padded text such as " 3.5 " parse as 3.5.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 字符串转 int，null、空串或格式不对返回 0（"12.5" 取整为 12）
     */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Falls back to float parsing and truncates. For example, "12.5" becomes 12 and
            // "-12.5" becomes -12. A value out of int range, such as "3000000000", is cast to
            // Integer.MAX_VALUE, and text that is not a number gives 0.
            return (int) parseFloat(value);
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal2(float value) {
        // The float is widened to double first, so the result shows the float's exact binary value
        // rounded to two places.
        return formatDecimal2((double) value);
    }

    public static String formatDecimal2(double value) {
        // Locale.CHINA fixes '.' as the decimal separator whatever the device locale is. For
        // example, 3.14159 gives "3.14" and 2.5 gives "2.50".
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * 状态栏字体颜色，dark 为 true 时深色字体
     */
    public static void setStatusBarFont(ImmersionBar immersionBar, boolean dark) {
        if (immersionBar == null) {
            return;
        }
        // init() applies the change; setting statusBarDarkFont alone has no visible effect.
        immersionBar.statusBarDarkFont(dark).init();
    }

    /**
     * 拼接地址：base 末尾与 path 开头的 "/" 只保留一个，path 已是完整地址时原样返回
     */
    public static String getFullUrl(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path returns base unchanged, even when base is null.
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(base)) {
            return path;
        }
        // Only one trailing slash is removed. For example, base "x/" with path "/p" gives "x/p",
        // and base "x" with path "p" also gives "x/p".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            // insertImage returns the new image's URI as a string, or null when the insert fails.
            // The title uses the current time in milliseconds.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
            return url != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 多图分享给微信好友
     */
    public static void shareToWexinFriend(Activity activity, File[] files) {
        shareToWexin(activity, "com.tencent.mm.ui.tools.ShareImgUI", null, files);
    }

    /**
     * 多图分享到朋友圈
     */
    public static void shareToWexinSns(Activity activity, String desc, File[] files) {
        shareToWexin(activity, "com.tencent.mm.ui.tools.ShareToTimeLineUI", desc, files);
    }

    private static void shareToWexin(Activity activity, String className, String desc, File[] files) {
        if (activity == null || files == null || files.length == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The explicit component sends the intent straight to the chosen share screen, bypassing
        // the system chooser.
        intent.setComponent(new ComponentName(WEIXIN_PACKAGE, className));
        intent.setType("image/*");
        // Gives the receiving app read access to the content URIs put into EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Null files are skipped. If every entry is null, the intent is still sent, with an
            // empty list.
            if (file != null) {
                uris.add(UriUtils.file2Uri(file));
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (!TextUtils.isEmpty(desc)) {
            // A caption extra under the key that the target share screen reads; it is added only
            // when desc is non-empty.
            intent.putExtra("Kdescription", desc);
        }
        // resolveActivity returns null when the app or that screen is not installed. The user then
        // sees a toast, and startActivity, which would throw ActivityNotFoundException, is never
        // called.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
