/*
 * Moves one preview image between screens as a Parcelable. Each of its three strings may be null,
 * because writeString and readString carry null through the parcel.
 */
package com.go2.a3e3e.ui.imagepick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览的图片：网络地址、缩略图地址、本地文件路径
 */
public class ImageInfo implements Parcelable {
    private final String url;
    /**
     * Has no getter; it is only carried through the parcel.
     */
    private final String thumbUrl;
    private final String filePath;

    public ImageInfo(String url, String thumbUrl, String filePath) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.filePath = filePath;
    }

    /**
     * Reads url, thumbUrl, filePath in the order writeToParcel writes them; reordering either side
     * swaps the values.
     */
    protected ImageInfo(Parcel in) {
        url = in.readString();
        thumbUrl = in.readString();
        filePath = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
