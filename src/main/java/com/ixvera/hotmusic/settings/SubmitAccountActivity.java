/*
 * Shows the state of an account-cancellation request. Type 1, which is also the default when the
 * extra is missing, shows a pending icon with the description passed in. Any other type shows a
 * fixed success message. The account is logged out as soon as the screen is built, so the title
 * back button, the logout button and the system back key all lead to the login route.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.databinding.ActivitySubmitAccountBinding;

public class SubmitAccountActivity extends BaseActivity<ActivitySubmitAccountBinding> {
    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        int type=getIntent().getIntExtra("type",1);
        if(type==1) {
            String describe = getIntent().getStringExtra("describe");
            binding.tvStatus.setText("处理中");
            binding.ivStatus.setImageResource(R.mipmap.icon_review_wait);
            binding.tvDescribe.setText(describe);
        }else {
            binding.tvStatus.setText("注销申请提交成功！");
            binding.ivStatus.setImageResource(R.mipmap.icon_review_success);
            binding.tvDescribe.setText("我们工作人员将会在7个工作日内对您的账号进行审核，审核通\n过后，账号将会被注销，请知悉");
        }
        binding.titleBar.rlBack.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        // The logout runs for both types before the user taps anything.
        AccountManger.getInstance().logout();
    }

    @Override
    public void onClickEvent(View v) {
        showToast("退出成功");
        routeActivity("/login/login");
        routeFinishOtherActivity("/login/login");
    }

    @Override
    public void onBackPressed() {
        onClickEvent(null);
    }
}
