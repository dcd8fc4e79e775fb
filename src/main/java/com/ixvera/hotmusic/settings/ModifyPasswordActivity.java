/*
 * Reads the phone and code extras, sends them with the two password entries to
 * ModifyPasswordPresenter on submit, and on success logs out and routes to the login screen.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.databinding.ActivityModifyPasswordBinding;
import com.ixvera.hotmusic.settings.interfaces.CommonBack;
import com.ixvera.hotmusic.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Sets a new login password with the SMS code checked in ModifyPwdActivity ("phone" and "code").
 * On success the session ends and the app returns to login.
 */
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> {

    private String phone;
    private String code;
    private ModifyPasswordPresenter presenter;

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null for a missing extra, and that null is passed to the
        // presenter unchanged.
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
        presenter = new ModifyPasswordPresenter(this);
        // The activity is the click listener, and only the tv_submit id starts a request.
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Both entries are trimmed before sending, so leading and trailing spaces are never
            // part of the password.
            String password = binding.edtPassword.getText().toString().trim();
            String surePassword = binding.edtSurePassword.getText().toString().trim();
            presenter.submitForgetPassword(phone, code, password, surePassword, new CommonBack<BaseResponse>() {
                @Override
                public void getSucc(BaseResponse data) {
                    toast("密码修改成功，请重新登录！");
                    // Logout runs before routing, so the login screen opens without the old
                    // session.
                    AccountManger.getInstance().logout();
                    routeActivity("/login/login");
                    routeFinishOtherActivity("/login/login");
                }

                @Override
                public void getError(int errorCode, String msg) {
                    // The error message is shown as received.
                    toast(msg);
                }
            });
        }
    }
}
