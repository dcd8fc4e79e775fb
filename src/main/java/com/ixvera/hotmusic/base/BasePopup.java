package com.ixvera.hotmusic.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow holding getLayoutId(); type 1 is full width, any other type wraps its content.
 * initView runs once the view is inflated.
 */
public abstract class BasePopup extends PopupWindow {

    protected View view;
    protected Activity mActivity;

    public BasePopup(Activity activity, int type) {
        super(activity);
        this.mActivity = activity;
        view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        setWidth(type == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
