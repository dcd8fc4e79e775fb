/*
 * Drives a dialog that sets, confirms or verifies a teenager-mode password typed into a
 * PasswordView. A caller opens it with show(type, listener). Type 0 starts a two-step set flow
 * that moves on to type 1 for confirmation. Type 2 checks the entry against the password stored in
 * SPUtils under "TeenagerSwitch". The mType field is the shared state: changeType updates the
 * title and the forget-password row for it, and passwordComplete branches on it. On success the
 * stored value is written (set) or emptied (verify), the listener gets onOpen or onExit, and the
 * dialog closes.
 */
package com.ixvera.hotmusic.settings.teenager.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hotmusic.base.BaseDialog;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.databinding.DialogTeenagerPasswordBinding;
import com.lxj.xpopup.util.KeyboardUtils;

public class SetTeenagerPasswordDialog extends BaseDialog<DialogTeenagerPasswordBinding> {
    /**
     * Current step: 0 is the first entry, 1 is confirmation, 2 is verification; any other value
     * makes passwordComplete do nothing.
     */
    private int mType;
    private OnPasswordCompleteListener mListener;
    /**
     * Holds the step-0 entry until the step-1 entry is compared against it.
     */
    private String firstPwd;

    public SetTeenagerPasswordDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teenager_password;
    }

    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(v -> {
            // Closing through the icon only dismisses; the listener is not called.
            dismiss();
        });
        binding.tvOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", "104");
                bundle.putString("shopName", "平台客服");
                // Opens the chat screen by its ARouter path, passing the fixed bundle values as
                // they stand.
                ARouter.getInstance().build("/malllib/ServiceChatActivity").with(bundle).navigation();
            }
        });
        binding.pvPassword.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                // Runs once the view reports a full entry; the password is read back from the
                // view.
                String password = binding.pvPassword.getPassword();
                // Step 0 keeps the entry, advances to step 1 and empties the field so the
                // confirmation starts blank.
                if (mType == 0) {
                    firstPwd = password;
                    mType = 1;
                    changeType(mType);
                    binding.pvPassword.clearPassword();
                } else if (mType == 1) {
                    // TextUtils.equals compares null safely, so an unset firstPwd simply fails to
                    // match a typed password.
                    if (TextUtils.equals(firstPwd, password)) {
                        // Stores the confirmed password under the same key that step 2 reads back.
                        SPUtils.getInstance().put(mActivity, "TeenagerSwitch", password);
                        if (mListener != null) {
                            mListener.onOpen();
                        }
                        // The keyboard is hidden before dismissing, both here and in the verify
                        // branch.
                        KeyboardUtils.hideSoftInput(binding.pvPassword);
                        dismiss();
                    } else {
                        ToastUtils.showCustom(mActivity, "两次密码不一致");
                        // On a mismatch, go back to step 0 with an empty field, so both entries
                        // must be typed again. The next full entry overwrites firstPwd.
                        mType = 0;
                        changeType(mType);
                        binding.pvPassword.clearPassword();
                    }
                } else if (mType == 2) {
                    // Reads the stored password with "" as the default when the key is absent.
                    String pwd = (String) SPUtils.getInstance().get(mActivity, "TeenagerSwitch", "");
                    if (TextUtils.equals(password, pwd)) {
                        // After a correct entry the stored password is overwritten with an empty
                        // string.
                        SPUtils.getInstance().put(mActivity, "TeenagerSwitch", "");
                        if (mListener != null) {
                            mListener.onExit();
                        }
                        KeyboardUtils.hideSoftInput(binding.pvPassword);
                        dismiss();
                    } else {
                        // A wrong entry leaves the step at 2, and the field is not cleared here.
                        ToastUtils.showCustom(mActivity, "密码不正确");
                    }
                }
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
            }

            @Override
            public void passwordChange(String password) {
            }

            @Override
            public void passwordClear() {

            }
        });
    }

    /**
     * The listener and step are set before show(), so the title matches the step when the dialog
     * appears. firstPwd is not reset here.
     */
    public void show(int type, OnPasswordCompleteListener listener) {
        mListener = listener;
        mType = type;
        changeType(mType);
        show();
    }

    /**
     * Only the title and the forget-password row change. The row is visible in step 2 alone, and
     * other values leave the view as it was.
     */
    public void changeType(int type) {
        if (type == 0) {
            binding.tvTitle.setText("设置密码");
            binding.llPwdForget.setVisibility(View.GONE);
        } else if (type == 1) {
            binding.tvTitle.setText("再次确认密码");
            binding.llPwdForget.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.tvTitle.setText("验证密码");
            binding.llPwdForget.setVisibility(View.VISIBLE);
        }
    }


    /**
     * onOpen fires after a confirmed set and onExit after a successful verification.
     */
    public interface OnPasswordCompleteListener {
        public void onOpen();

        public void onExit();
    }
}
