/*
 * A centered XPopup that asks for a six-character password and offers cancel, confirm and a
 * change-password link. Views are looked up and listeners attached in onShow rather than onCreate,
 * so they are bound again each time the popup shows. Confirm passes the entered text to the
 * setClick callback and closes. Input of any other length leaves the popup open.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hotmusic.base.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PasswordDialog extends CenterPopupView {
    Context mContext;
    private PasswordView etPassword;
    private setClick mClick;

    public PasswordDialog(Context context) {
        super(context);
    }

    /**
     * Registers the callback that confirm invokes with the entered password.
     */
    public void setOnBackListener(setClick click) {
        this.mClick = click;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        TextView tv_password = findViewById(R.id.tv_password);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        etPassword = findViewById(R.id.et_text);
        //密码输入框获取焦点
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        etPassword.requestFocus();

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length must be exactly six; for example, five typed characters make the tap
                // do nothing.
                if (etPassword.getPassword().length() == 6) {
                    mClick.onClickListeners(etPassword.getPassword());
                    dismiss();
                }
            }
        });
        tv_password.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates to the "/settings/modifyPwd" route through ARouter with ModifyType and
                // isModify both set to 2. This path does not dismiss the popup.
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance()
                        .build("/settings/modifyPwd")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface setClick {
        void onClickListeners(String password);
    }
}
