/*
 * Two-button confirm dialog that only swaps in a layout with a theme-coloured confirm button; that
 * layout keeps the same four view ids.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;

import com.ixvera.hotmusic.base.R;

/**
 * 主题色提示弹框：确认按钮为主题色
 */
public class CommonMainTipsDialog extends CommonTwoBtnDialog {

    public CommonMainTipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_main_tips;
    }
}
