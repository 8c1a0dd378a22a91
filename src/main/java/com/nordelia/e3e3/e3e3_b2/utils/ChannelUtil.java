/*
 * Static helpers that read the Walle distribution channel and share text or an image through the
 * system chooser. Both share methods set FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can
 * start the chooser. Image sharing picks the URI form by API level and routes it through
 * getFileProvider on API 24 and above.
 */
package com.nordelia.e3e3.e3e3_b2.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meituan.android.walle.WalleChannelReader;

import java.io.File;

public class ChannelUtil {
    public static String getChannelName(Context ctx) {
        // A null or empty channel from Walle falls back to "tiktok".
        String channel = WalleChannelReader.getChannel(ctx);
        if(TextUtils.isEmpty(channel)){
            channel="tiktok";
        }
        return channel;

    }

    public static void onShareUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, url);
        i.setType("text/plain"); //纯文本
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(i, "分享到"));
    }

    public static void onShareImg(Context context, String imgPath) {
        File file = new File(imgPath);
        // The URI is built before the existence check. So on API 24 and above, getFileProvider
        // runs and grants access even when the file is missing and the toast is shown.
        Uri imageUri=null;
        // From API 24 the file is shared through FileProvider. Below API 24 a raw file URI is
        // passed.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            imageUri = getFileProvider(context,file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        if (file.exists()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(share, "分享到"));
        } else {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
        }
    }
    public static void initDY(Context context) {
    }
    public static Uri getFileProvider(Context context, File file) {
        Uri contentUri = FileProvider.getUriForFile(context, "com.nordelia.e3e3.provider",file);//与清单文件android:authorities里一致
        // Read access to this content URI is granted explicitly to the com.tencent.mm package
        // before the URI is returned.
        context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return contentUri;
    }
}
