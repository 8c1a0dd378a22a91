/*
 * A category tree node with an id, a parent id, a name and its child categories in childs.
 * Parcelable writes the children as a typed list through this same CREATOR, so a whole branch
 * passes in one Bundle.
 */
package com.go2.a3e3e.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类信息的分类，两级
 */
public class Category implements Parcelable {

    private String id;
    private String pid;
    private String name;
    /**
     * Nothing in this class limits the depth to two levels.
     */
    private List<Category> childs;

    public Category() {
    }

    /**
     * Sets only id; pid, name and childs stay null.
     */
    public Category(String id) {
        this.id = id;
    }

    protected Category(Parcel in) {
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        // Rebuilds the children recursively through CREATOR and must match writeTypedList in
        // writeToParcel; a null list comes back as null.
        childs = in.createTypedArrayList(Category.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Category> getChilds() {
        return childs;
    }

    public void setChilds(List<Category> childs) {
        this.childs = childs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeTypedList(childs);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
