/*
 * Builds the settings screen and routes every row tap through one handler, onClickEvent, which
 * picks an action by view id. The logout button is shown only when logged in, and the cache-size
 * and version labels are filled once at creation. The two agreement rows ask the server for a
 * title and link through getConfig and open them in WebViewActivity. The account-cancellation row
 * asks the server first and then opens either a status page or the cancellation form. onResume
 * re-reads the teenager-mode flag from SPUtils each time the screen comes back.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.CacheUtils;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.dialog.ConfirmDialog;
import com.ixvera.hotmusic.base.event.LogOutEvent;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.bean.ClearAccountData;
import com.ixvera.hotmusic.settings.databinding.ActivitySettingBinding;
import com.ixvera.hotmusic.settings.teenager.TeenagerAgreementActivity;
import com.ixvera.hotmusic.settings.util.AppUpdateCheckUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {
    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Visibility is decided once, at creation. The bt_out_login branch in onClickEvent checks
        // login again on its own, so it still does the right thing if tapped.
        if (AccountManger.getInstance().isLogin()) {
            binding.btOutLogin.setVisibility(View.VISIBLE);
        } else {
            binding.btOutLogin.setVisibility(View.GONE);

        }
        // The lookup is wrapped so that a failure only leaves the label with its layout text and
        // does not stop the rest of the setup.
        try {

            binding.tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getVersionName declares a checked exception, so it must be caught here. On failure the
        // version label keeps its layout text.
        try {
            binding.tvToUpdate.setText("v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every listener below points at this activity, and the action is chosen by view id in
        // onClickEvent. A new row needs both a registration here and a branch there.
        binding.llClearCache.setOnClickListener(this);
        binding.tvAccountClear.setOnClickListener(this);
        binding.tvAccountSecurity.setOnClickListener(this);
        binding.tvRegistration.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.llUpdates.setOnClickListener(this);
        binding.tvNotifySetting.setOnClickListener(this);
        binding.tvPermissionManage.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
        binding.tvFeedBack.setOnClickListener(this);
        binding.btOutLogin.setOnClickListener(this);
        binding.llTeenagerMode.setOnClickListener(this);
        binding.tvBlackUser.setOnClickListener(this);
        binding.tvPushSetting.setOnClickListener(this);

    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    private void outLogin() {
        // Nothing happens until the user confirms the dialog. In onConfirm the LogOutEvent is
        // posted before AccountManger.logout() runs, and the login route is opened before the
        // other activities are finished.
        new XPopup.Builder(this)
                .asCustom(new ConfirmDialog(this, "确定退出当前账号？", new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        showToast("退出成功");
                        EventBus.getDefault().post(new LogOutEvent());
                        AccountManger.getInstance().logout();
                        routeActivity("/login/login");
                        routeFinishOtherActivity("/login/login");
                    }
                })).show();
    }

    /**
     * Ids that are not listed fall through every branch and do nothing.
     */
    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.tv_account_security) {
            openActivity(AccountSafeActivity.class);
        } else if (id == R.id.tv_registration) {
            // column_id 1 is sent for the registration row and 2 for the privacy-policy row, and
            // getConfig opens whatever the server returns for that column.
            getConfig(1);
        } else if (id == R.id.tv_privacy_policy) {
            getConfig(2);
        } else if (id == R.id.ll_clear_cache) {
            // The cache is cleared only after confirmation. The label is then set to "0KB"
            // directly instead of measuring the size again.
            new XPopup.Builder(this)
                    .asCustom(new ConfirmDialog(this, "确定清理缓存？", new ConfirmDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            CacheUtils.clearAllCache(SettingActivity.this);
                            toast("清理成功");
                            binding.tvClearCache.setText("0KB");
                        }
                    })).show();

        } else if (id == R.id.ll_updates) {
            AppUpdateCheckUtil.getInstance().checkUpdate(this, true);
        } else if (id == R.id.tv_notify_setting) {
            openActivity(NoticeSettingActivity.class);
        } else if (id == R.id.tv_permission_manage) {
            openActivity(PermissionManagerActivity.class);
        } else if (id == R.id.tv_about_us) {
            openActivity(AboutUsActivity.class);
        } else if (id == R.id.tv_feed_back) {
            openActivity(HelperCenterActivity.class);
            //注销账号
        } else if (id == R.id.tv_account_clear) {
            clearAccount();
        } else if (id == R.id.ll_teenager_mode) {
            openActivity(TeenagerAgreementActivity.class);
        } else if (id == R.id.tv_black_user) {
            openActivity(BlackListActivity.class);
        } else if (id == R.id.tv_push_setting) {
            openActivity(PushSettingActivity.class);
        } else if (id == R.id.bt_out_login) {
            // Guests normally never see this button. If it is tapped anyway, they are sent to the
            // login route instead of getting the logout dialog.
            if (AccountManger.getInstance().isLogin()) {
                outLogin();
            } else {
                routeActivity("/login/login");
            }
        }
    }

    /**
     * Reads versionName for this app's own package. getPackageInfo throws NameNotFoundException if
     * the name is not found, and the caller catches it.
     */
    private String getVersionName() throws Exception {
        //获取包管理器
        PackageManager packageManager = getPackageManager();
        //获取包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        //返回版本号
        return packInfo.versionName;
    }

    /**
     * On success, the response's name becomes the "title" extra and its content becomes the "link"
     * extra for WebViewActivity. A null response or null data opens nothing, and failures are
     * ignored without feedback.
     */
    public void getConfig(int columnId) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", columnId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null) {
                            if (data.data != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", data.data.getName());
                                bundle.putString("link", data.data.getContent());
                                openActivity(WebViewActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Chooses a screen from the server's answer. For example, a status of 0 opens
     * SubmitAccountActivity in type 1 with cancellation_reason as its description. A status of -1,
     * or null data, opens the ClearAccountActivity form instead.
     */
    private void clearAccount() {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/637c4deb97aa9"))
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<ClearAccountData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ClearAccountData> data) {
                        if (data.data != null && data.data.status>=0) {
                            Bundle bundle=new Bundle();
                            bundle.putString("describe",data.data.cancellation_reason);
                            bundle.putInt("type",1);
                            openActivity(SubmitAccountActivity.class,bundle);
                        } else {
                            //注销账号
                            openActivity(ClearAccountActivity.class);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.tvTeenagerSwitch != null) {
            // Re-reading the flag on every resume means a change made on another screen shows up
            // on return. Any non-empty stored string counts as enabled.
            String teenagerSwitch = (String) SPUtils.getInstance().get(this, "TeenagerSwitch", "");
            binding.tvTeenagerSwitch.setText(TextUtils.isEmpty(teenagerSwitch) ? "未开启" : "已开启");
        }
    }
}
