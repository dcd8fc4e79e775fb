package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseQuickAdapter with BaseViewHolder; addNewData replaces the rows (null clears them), clearData empties them.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addNewData(List<T> list) {
        setList(list == null ? new ArrayList<>() : list);
    }

    public void clearData() {
        setList(new ArrayList<>());
    }
}
