// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: a share thumbnail given by URL or
// drawable resource id. It only holds what it was given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
