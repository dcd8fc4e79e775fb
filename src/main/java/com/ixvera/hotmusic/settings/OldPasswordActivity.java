/*
 * Changes the login password using the old password, a new one and its confirmation. On submit,
 * the three fields are checked in order, and the hint of the first empty field is shown as a
 * toast. Next it checks that the new password and the confirmation match, and only then posts the
 * request. A reply code of 1 logs the user out and opens the login route; any other code shows the
 * server message.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.databinding.ActivityOldPasswordBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class OldPasswordActivity extends BaseActivity<ActivityOldPasswordBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
        binding.tvModifyPasswordSubmit.setOnClickListener(this);
    }

    @Override
    protected View getBindingContentView() {
        // Inflates the view binding here and returns its root as the content view.
        binding = ActivityOldPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_modify_password_submit) {
            // All three values are trimmed, so a field holding only spaces counts as empty below.
            String oldPassword = binding.edtModifyOldPassword.getText().toString().trim();
            String newPassword = binding.edtModifyNewPassword.getText().toString().trim();
            String confirmPassword = binding.edtModifyPassword.getText().toString().trim();
            if (StringUtils.isEmpty(oldPassword)) {
                toast(binding.edtModifyOldPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(newPassword)) {
                toast(binding.edtModifyNewPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(confirmPassword)) {
                toast(binding.edtModifyPassword.getHint().toString());
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                toast("两次密码输入不一致");
                return;
            }

            // The new password goes out as password, the old one as security_code and the
            // confirmation as password_code.
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl("/api/m7440/5da9ab4c4c7af"))
                    .addParam("password", newPassword)
                    .addParam("security_code", oldPassword)
                    .addParam("password_code", confirmPassword)
                    .build()
                    .postAsync(new ICallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (response.code == 1) {
                                toast("密码修改成功，请重新登录！");
                                // Logs out first, then routes to login and calls
                                // routeFinishOtherActivity with the same path.
                                AccountManger.getInstance().logout();
                                routeActivity("/login/login");
                                routeFinishOtherActivity("/login/login");
                            } else {
                                toast(response.msg);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        }
    }
}
