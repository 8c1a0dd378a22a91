/*
 * Models one business-circle article for a multi-type list adapter, where getItemType picks the
 * row layout from the number of images. Equality and hashing use only id, so two instances with
 * the same id count as one article in sets, maps and list lookups. Parcelable reads and writes the
 * fields in the same order.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 生意圈文章，按图片数决定列表样式
 */
public class Article implements MultiItemEntity, Parcelable {

    private String id;
    private String title;
    private String shortX;
    private List<String> images;
    private String viewCount;

    public Article() {
    }

    protected Article(Parcel in) {
        id = in.readString();
        title = in.readString();
        shortX = in.readString();
        // A list written as null comes back as null, not as an empty list.
        images = in.createStringArrayList();
        viewCount = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortX() {
        return shortX;
    }

    public void setShortX(String shortX) {
        this.shortX = shortX;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * 1 无图，2 单图，3 两到三张图，4 更多图
     */
    @Override
    public int getItemType() {
        // A null image list counts as empty. For example, 0 images give 1, 1 image gives 2, 3
        // images give 3, and 4 or more give 4.
        int count = images == null ? 0 : images.size();
        if (count == 0) {
            return 1;
        } else if (count == 1) {
            return 2;
        } else if (count <= 3) {
            return 3;
        }
        return 4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Article that = (Article) o;
        // TextUtils.equals treats two null ids as equal, so two articles without ids compare
        // equal.
        return TextUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(shortX);
        dest.writeStringList(images);
        dest.writeString(viewCount);
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
