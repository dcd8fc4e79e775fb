/* Stand-in for WheelView (com.wx.wheelview), not served: holds the items a WheelView shows, each as its toString(). */
package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> mList = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
    }

    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }
}
