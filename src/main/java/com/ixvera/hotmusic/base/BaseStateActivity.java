package com.ixvera.hotmusic.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.hotmusic.base.databinding.ActivityBaseStateBinding;

/**
 * Activity base that puts the subclass layout under the common title bar in a shell holding a
 * content pane, a loading pane and an empty pane; the show*View methods leave exactly one visible.
 */
public abstract class BaseStateActivity<T extends ViewBinding> extends BaseActivity<T> {

    protected ActivityBaseStateBinding inflate;

    public enum Title {
        /** dark text on a white bar */
        BLACK_TITLE,
        /** white text on a transparent bar */
        WHITE_TITLE
    }

    @Override
    protected View getBindingContentView() {
        inflate = ActivityBaseStateBinding.inflate(LayoutInflater.from(this));
        View content = super.getBindingContentView();
        if (content == null && getContentViewLayoutID() != 0) {
            content = LayoutInflater.from(this).inflate(getContentViewLayoutID(), inflate.viewContent, false);
        }
        if (content != null) {
            inflate.viewContent.addView(content);
        }
        StatusBarUtils.setTitleBarPadding(this, inflate.icCommonTitleBar.getRoot());
        // taps on the empty pane stop there instead of reaching the content beneath
        inflate.viewEmpty.llEmpty.setOnClickListener(v -> {
        });
        return inflate.getRoot();
    }

    protected void initTitle(String title, Title type) {
        inflate.icCommonTitleBar.centerTitle.setText(title);
        inflate.icCommonTitleBar.rlBack.setOnClickListener(v -> finish());
        boolean black = type == Title.BLACK_TITLE;
        inflate.icCommonTitleBar.centerTitle.setTextColor(black ? Color.parseColor("#333333") : Color.WHITE);
        inflate.icCommonTitleBar.rlStatusBar.setBackgroundColor(black ? Color.WHITE : Color.TRANSPARENT);
        inflate.icCommonTitleBar.viewLine.setVisibility(black ? View.VISIBLE : View.GONE);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, black);
    }

    /**
     * 展示加载中视图
     */
    public void showProgressView(String string) {
        if (isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.VISIBLE);
        inflate.viewContent.setVisibility(View.GONE);
        inflate.viewProgress.textLoading.setText(string);
    }

    /**
     * 展示数据视图
     */
    public void showContentView() {
        if (isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示提示信息
     */
    public void showEmptyView(String tips, int iconResId) {
        if (isFinishing()) {
            return;
        }
        inflate.viewEmpty.llEmpty.setVisibility(View.VISIBLE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.GONE);
        inflate.viewEmpty.textTip.setText(tips);
        inflate.viewEmpty.ivNoData.setImageResource(iconResId);
    }
}
