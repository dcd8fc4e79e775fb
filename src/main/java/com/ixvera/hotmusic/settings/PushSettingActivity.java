/*
 * Shows and toggles a targeted-push switch, stored in SharedPreferences under SP_KEY_PUSH_SETTING
 * and sent to the server with type targeted_push. The stored preference, not the isOpen field,
 * decides what is drawn and sent. A tap reads the preference, flips it and saves it, then reads it
 * again to send. Startup sends an is_look 1 request. A successful reply with data replaces the
 * stored value with the server's onoff.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.bean.SettingConfigBean;
import com.ixvera.hotmusic.settings.databinding.ActivityPushSettingBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 个性化推荐设置
 */
public class PushSettingActivity extends BaseActivity<ActivityPushSettingBinding> {

    public static final String SP_KEY_PUSH_SETTING = "sp_key_push_setting";
    /**
     * Written only from server replies; drawing and taps go through the preference instead.
     */
    private boolean isOpen;

    @Override
    protected void initViewsAndEvents() {
        initTitle("个性化推荐设置");
        binding.ivSwitch.setOnClickListener(this::onClickEvent);
        setSwitchStatus((boolean) SPUtils.getInstance().get(this, SP_KEY_PUSH_SETTING, false));
        // With is_look 1 the false argument is never sent, because onoff is added only for is_look
        // 2.
        pushSetting(1, false);
    }

    @Override
    public void onClickEvent(View view) {
        setSwitchStatus(!(boolean) SPUtils.getInstance().get(this, SP_KEY_PUSH_SETTING, false));
        // Reads the preference again after setSwitchStatus has saved it, so the new state is sent;
        // for example, stored false becomes true and onoff 1 is sent.
        pushSetting(2, (boolean) SPUtils.getInstance().get(this, SP_KEY_PUSH_SETTING, false));
    }

    private void setSwitchStatus(boolean isOpen) {
        int resId = isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close;
        binding.ivSwitch.setImageResource(resId);
        SPUtils.getInstance().put(this, SP_KEY_PUSH_SETTING, isOpen);
    }

    /**
     * 个性推送接口
     */
    public void pushSetting(int isLook, boolean onoff) {
        ProRequest.RequestBuilder requestBuilder = ProRequest
                .get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/644a44ac7e26d"))
                .addParam("is_look", isLook)
                .addParam("type", "targeted_push");
        if (isLook == 2) {
            requestBuilder.addParam("onoff", onoff ? 1 : 0);
        }
        requestBuilder.build()
                .postAsync(true, new ICallback<MyBaseResponse<SettingConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SettingConfigBean> response) {
                        if (response.isSucc() && response.data != null) {
                            isOpen = response.data.onoff == 1;
                            setSwitchStatus(isOpen);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
