/*
 * Represents a classification node with an id, a name and nested child nodes, and makes the whole
 * tree parcelable. writeToParcel writes the id, the name and the children in that order. The
 * Parcel constructor and readFromParcel read them back in the same order, so all three must change
 * together.
 */
package com.ixvera.hotmusic.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvera.hotmusic.base.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class KitchenClassifyBean extends SelectBean implements Parcelable {
    private String aid;
    private String name;
    private List<KitchenClassifyBean> children;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates and keeps an empty list when none is set, so this getter never returns null, even
     * after setChildren(null).
     */
    public List<KitchenClassifyBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<KitchenClassifyBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.name);
        // writeList writes each child through the parcel's value mechanism, so nested nodes are
        // written recursively by their own writeToParcel.
        dest.writeList(this.children);
    }

    public void readFromParcel(Parcel source) {
        this.aid = source.readString();
        this.name = source.readString();
        this.children = new ArrayList<KitchenClassifyBean>();
        // The class loader lets readList rebuild the nested children as KitchenClassifyBean
        // objects.
        source.readList(this.children, KitchenClassifyBean.class.getClassLoader());
    }

    public KitchenClassifyBean() {
    }

    protected KitchenClassifyBean(Parcel in) {
        this.aid = in.readString();
        this.name = in.readString();
        this.children = new ArrayList<KitchenClassifyBean>();
        in.readList(this.children, KitchenClassifyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<KitchenClassifyBean> CREATOR = new Parcelable.Creator<KitchenClassifyBean>() {
        @Override
        public KitchenClassifyBean createFromParcel(Parcel source) {
            return new KitchenClassifyBean(source);
        }

        @Override
        public KitchenClassifyBean[] newArray(int size) {
            return new KitchenClassifyBean[size];
        }
    };
}
