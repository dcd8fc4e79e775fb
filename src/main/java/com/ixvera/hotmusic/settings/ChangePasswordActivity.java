package com.ixvera.hotmusic.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.databinding.ActivityChangePasswordBinding;

/**
 * 描述：修改密码
 */
public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {

    private int modifyType;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing extra defaults to 1, the login password. Any other value is treated as the
        // payment password.
        modifyType = getIntent().getIntExtra("ModifyType", 1);
        if (modifyType == 1) {
            initTitle("修改密码");
        }else {
            initTitle("修改支付密码");
            binding.tvOldPassword.setText("旧支付密码验证修改");
        }
        binding.tvOldPassword.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked in onResume so the old-password option reflects the flag again when the
        // user returns from another screen. It shows only when the login password (have_password)
        // or, in pay mode, the pay password (is_set_paypwd) is set.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if ((modifyType == 1 ? userInfo.have_password : userInfo.is_set_paypwd) == 1){
            binding.tvOldPassword.setVisibility(View.VISIBLE);
        }else {
            binding.tvOldPassword.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_old_password) {//旧密码修改
            if (modifyType == 1) {//登录密码
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", modifyType);
                routeActivity("/settings/modify_old", bundle);
            } else {//支付密码
                // The payment-password route is opened without a bundle, unlike the other routes.
                routeActivity("/settings/activity_modify_pwd_pay");
            }
        } else if (id == R.id.tv_phone) {//手机号码修改
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", modifyType);
            routeActivity("/settings/modifyPwd", bundle);
        }
    }

}
