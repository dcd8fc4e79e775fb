/*
 * Screen for setting the customer service welcome text; it inflates activity_service_welcome, sets
 * the title and handles no clicks.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.databinding.ActivityServiceWelcomeBinding;

/**
 * 设置客服欢迎语
 */
public class ServiceWelcomeActivity extends BaseActivity<ActivityServiceWelcomeBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_welcome;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置客服欢迎语");
    }

    @Override
    public void onClickEvent(View view) {

    }
}
