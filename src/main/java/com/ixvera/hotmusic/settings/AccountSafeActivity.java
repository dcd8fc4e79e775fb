/*
 * Lists the account and security options. All three rows share one click handler that routes to a
 * settings path and passes a ModifyType number in a Bundle: 1 for the login password, 2 for the
 * pay password, 3 for the phone number.
 */
package com.ixvera.hotmusic.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.databinding.ActivityAccountSafeBinding;

/**
 * 描述：账号与安全
 */
public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> {


    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        binding.rlModifyPay.setOnClickListener(this);
        binding.rlModifyPwd.setOnClickListener(this);
        binding.rlModifyPhone.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.rl_modify_pwd){
            Bundle bundle = new Bundle();
            // Only the login-password route also gets isModify set to 1; the pay-password route
            // uses the same path but sends ModifyType alone.
            bundle.putInt("ModifyType", 1);
            bundle.putInt("isModify", 1);
            routeActivity("/settings/change_password", bundle);
        }else if (id == R.id.rl_modify_pay){//修改支付密码
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 2);
            routeActivity("/settings/change_password", bundle);
        }else if (id == R.id.rl_modify_phone){//修改手机号码
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 3);
            routeActivity("/settings/modifyPwd", bundle);
        }
    }
}
