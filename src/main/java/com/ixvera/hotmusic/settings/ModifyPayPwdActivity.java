/*
 * Runs a two-step pay-password change on one screen. In step 1 the old password goes to
 * PayPasswordPresenter.checkPayPassword; on code 1 it is kept and the new-password panel is shown.
 * In step 2 the new password is checked on the device, then sent to updatePayPassword with the
 * kept old password or the SMS code. showStep uses the step read from the intent extras. On
 * success the cached UserInfo is marked as having a pay password and the activity finishes.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.bean.CheckPayPassBean;
import com.ixvera.hotmusic.settings.databinding.ActivityModifyPayPwdBinding;
import com.ixvera.hotmusic.settings.interfaces.CommonBack;
import com.ixvera.hotmusic.settings.presenter.PayPasswordPresenter;

/**
 * Changes the pay password. Without extras it starts at step 1, the old pay password, checked by
 * the server; with step 2 and the SMS "code" from ModifyPwdActivity it starts at the new password.
 */
public class ModifyPayPwdActivity extends BaseActivity<ActivityModifyPayPwdBinding> {

    /**
     * Decides the visible panel: 1 shows the old-password panel, and any other value shows the
     * new-password panel.
     */
    private int step;
    private String code;
    /**
     * Set only after the server accepts the old password. It stays empty when the screen starts at
     * step 2, so the update then sends an empty string.
     */
    private String oldPassword = "";
    private PayPasswordPresenter presenter;

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 1 when the extra is absent; code is then null, which later selects type 1.
        step = intent.getIntExtra("step", 1);
        code = intent.getStringExtra("code");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改支付密码");
        presenter = new PayPasswordPresenter(this);
        // A start at step 2 hides the old-password panel straight away.
        showStep(step);
        binding.tvNext.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    private void showStep(int step) {
        // Keeps the field matched to the panel now on screen.
        this.step = step;
        binding.llStepOld.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        // Every value except 1 shows this panel, so the two panels are never visible together.
        binding.llStepNew.setVisibility(step == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // Both buttons share this listener; any other view id falls through and does nothing.
        if (id == R.id.tv_next) {
            // Trimmed first, so input made only of spaces counts as empty.
            String password = binding.edtOldPayPassword.getText().toString().trim();
            if (StringUtils.isEmpty(password)) {
                toast("请输入原支付密码");
                return;
            }
            presenter.checkPayPassword(password, new CommonBack<CheckPayPassBean>() {
                @Override
                public void getSucc(CheckPayPassBean data) {
                    // Only code 1 moves on; any other code shows the server's msg and leaves step
                    // 1 open for another try.
                    if (data.code == 1) {
                        // password is effectively final, so the callback can capture it and keep
                        // it for the type 1 update.
                        oldPassword = password;
                        showStep(2);
                    } else {
                        toast(data.msg);
                    }
                }

                @Override
                public void getError(int errorCode, String msg) {
                    toast(msg);
                }
            });
        } else if (id == R.id.tv_submit) {
            String password = binding.edtNewPayPassword.getText().toString().trim();
            String surePassword = binding.edtSurePayPassword.getText().toString().trim();
            // Requires exactly six digits: "123456" passes, while "12345" and "12a456" fail.
            if (!password.matches("\\d{6}")) {
                toast("请输入6位数字支付密码");
                return;
            }
            // Both fields are trimmed, so a trailing space on one of them does not cause a
            // mismatch.
            if (!password.equals(surePassword)) {
                toast("两次密码输入不一致");
                return;
            }
            // type 1 is checked with the old pay password, type 2 with the SMS code.
            String type = TextUtils.isEmpty(code) ? "1" : "2";
            // code is sent as "" rather than null when absent. oldPassword is empty on a step-2
            // start because step 1 never ran.
            presenter.updatePayPassword(oldPassword, password, type, code == null ? "" : code, new CommonBack<CheckPayPassBean>() {
                @Override
                public void getSucc(CheckPayPassBean data) {
                    if (data.code == 1) {
                        // The flag is set on the cached object and stored back through
                        // setUserInfo, so AccountManger holds the new state.
                        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                        userInfo.is_set_paypwd = 1;
                        AccountManger.getInstance().setUserInfo(userInfo);
                        toast("支付密码修改成功");
                        finish();
                    } else {
                        toast(data.msg);
                    }
                }

                @Override
                public void getError(int errorCode, String msg) {
                    toast(msg);
                }
            });
        }
    }
}
