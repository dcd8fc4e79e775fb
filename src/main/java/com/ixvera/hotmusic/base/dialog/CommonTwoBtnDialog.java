/*
 * Builds and shows a two-button confirm dialog on demand. show fills the title, message and both
 * button labels from its arguments. Subclasses change only the look through getLayoutId, whose
 * layout must hold tv_title, tv_content, tv_cancel and tv_confirm.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.interfaces.IDialogListener;

/**
 * 二次确认弹框：标题、内容、左右两个按钮
 */
public class CommonTwoBtnDialog {

    protected final Activity mActivity;
    protected Dialog dialog;

    public CommonTwoBtnDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void show(String title, String msg, String left, String right, IDialogListener listener) {
        // On a finishing Activity nothing is shown and the listener is never called.
        if (mActivity.isFinishing()) {
            return;
        }
        // Each call builds a fresh Dialog and replaces the field, so isShowing reports only on the
        // latest one.
        dialog = new Dialog(mActivity, R.style.NormalDialogStyle);
        dialog.setContentView(getLayoutId());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvCancel.setText(left);
        tvConfirm.setText(right);
        tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs. A null listener just closes the
            // dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.leftClick();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightClick();
            }
        });
        dialog.show();
    }

    protected int getLayoutId() {
        return R.layout.dialog_common_two_btn;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
