/*
 * Shows and toggles one notification switch whose state is kept both in SharedPreferences under
 * SP_KEY_NOTICE_SETTING and on the server. On start it draws the stored value and sends an is_look
 * 1 request. Each tap flips the state, draws and saves it, and sends an is_look 2 request with
 * onoff. A successful reply with data replaces the local state with the server's onoff, so the
 * server's answer wins.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.bean.SettingConfigBean;
import com.ixvera.hotmusic.settings.databinding.ActivityNoticeSettingBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 消息通知设置
 */
public class NoticeSettingActivity extends BaseActivity<ActivityNoticeSettingBinding> {

    /**
     * Mirrors the drawn switch; it is set from preferences, by taps and by server replies.
     */
    private boolean isOpen;
    public static final String SP_KEY_NOTICE_SETTING = "sp_key_notice_setting";

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息通知设置");
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = !isOpen;
                setSwitchStatus(isOpen);
                notifySetting(2, isOpen);
            }
        });
        isOpen = (boolean) SPUtils.getInstance().get(this, SP_KEY_NOTICE_SETTING, false);
        setSwitchStatus(isOpen);
        notifySetting(1, isOpen);
    }

    @Override
    public void onClickEvent(View view) {

    }

    private void setSwitchStatus(boolean isOpen) {
        int resId = isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close;
        binding.ivSwitch.setImageResource(resId);
        // Saving on every redraw keeps the stored value equal to the shown icon, including after
        // updates that come from the server.
        SPUtils.getInstance().put(this, SP_KEY_NOTICE_SETTING, isOpen);
    }

    /**
     * 消息通知设置接口
     */
    public void notifySetting(int isLook, boolean onoff) {
        ProRequest.RequestBuilder requestBuilder = ProRequest
                .get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/644a44ac7e26d"))
                .addParam("is_look", isLook)
                .addParam("type", "notify_not");
        // Only the writing call (is_look 2) carries onoff, sent as 1 or 0; the reading call sends
        // just is_look and type.
        if (isLook == 2) {
            requestBuilder.addParam("onoff", onoff ? 1 : 0);
        }
        requestBuilder.build()
                .postAsync(true, new ICallback<MyBaseResponse<SettingConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SettingConfigBean> response) {
                        if (response.isSucc() && response.data != null) {
                            isOpen = (response.data.onoff == 1);
                            setSwitchStatus(isOpen);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
