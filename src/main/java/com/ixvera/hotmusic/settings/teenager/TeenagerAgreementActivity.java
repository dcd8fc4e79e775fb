/*
 * Screen that shows and toggles teenager mode and opens its agreement text. On start, the switch
 * state comes from a stored preference string, and any non-empty value counts as on. Tapping the
 * switch opens a password dialog, and its open or exit result is sent to the server, whose
 * returned onoff value then sets the switch. Tapping the agreement fetches a document by category
 * id and opens it in a web page.
 */
package com.ixvera.hotmusic.settings.teenager;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.SettingConfigBean;
import com.ixvera.hotmusic.settings.databinding.ActivityTeenagerAgreementBinding;
import com.ixvera.hotmusic.settings.teenager.dialog.SetTeenagerPasswordDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TeenagerAgreementActivity extends BaseActivity<ActivityTeenagerAgreementBinding> {

    /**
     * Current switch state. It is updated through changeSwitch and decides both the dialog mode
     * and the button style.
     */
    boolean isOpen;
    private String modePwd;

    @Override
    protected void initViewsAndEvents() {
        initTitle("青少年模式");
        // An empty or missing preference means off; for example, "" leads to changeSwitch(false).
        modePwd = (String) SPUtils.getInstance().get(this, "TeenagerSwitch", "");
        changeSwitch(!TextUtils.isEmpty(modePwd));
        binding.tvTeenagerSwitch.setOnClickListener(this);
        binding.tvTeenagerAgreement.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_teenager_switch) {
            // The dialog gets mode 2 while the switch is on and mode 0 while it is off. Both
            // outcomes send lookType 2, so onoff is always included.
            new SetTeenagerPasswordDialog(this).show(isOpen ? 2 : 0, new SetTeenagerPasswordDialog.OnPasswordCompleteListener() {
                @Override
                public void onOpen() {
                    teenagerSetting(2, true);
                }

                @Override
                public void onExit() {
                    teenagerSetting(2, false);
                }
            });
        } else if (view.getId() == R.id.tv_teenager_agreement) {
            getConfig(6);
        }
    }

    /**
     * Only a reply with non-null data opens the page, passing the document's name and content to
     * openWebActivity.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            TreatyBean treaty = data.data;
                            openWebActivity(treaty.getName(), treaty.getContent());
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Stores the state and restyles the button in one step, so the field and the label stay in
     * step.
     */
    public void changeSwitch(boolean isOpen) {
        this.isOpen = isOpen;
        binding.tvTeenagerSwitch.setBackgroundResource(isOpen ? R.drawable.shape_red_22radius : R.drawable.shape_main_22radius);
        binding.tvTeenagerSwitch.setText(isOpen ? "关闭青少年模式" : "开启青少年模式");
    }

    public void teenagerSetting(int lookType, boolean isOpen) {
        ProRequest.RequestBuilder builder = ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/644a44ac7e26d"))
                .addParam("is_look", lookType)
                .addParam("type", "adolescent");
        // onoff is added only for lookType 2; for example, teenagerSetting(2, true) sends
        // is_look=2, type=adolescent, onoff=1.
        if (lookType == 2) {
            builder.addParam("onoff", isOpen ? 1 : 0);
        }
        builder.build().postAsync(true,new ICallback<MyBaseResponse<SettingConfigBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<SettingConfigBean> data) {
                // The switch follows the server's onoff, not the requested value, and a failed or
                // empty reply leaves it unchanged.
                if (data.isSucc() && data.data != null) {
                    TeenagerAgreementActivity.this.isOpen = data.data.onoff == 1;
                    changeSwitch(TeenagerAgreementActivity.this.isOpen);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
