package com.ixvera.hotmusic.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.bean.AboutUsBean;
import com.ixvera.hotmusic.settings.databinding.ActivityAboutUsBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.AppUtils;

/**
 * 描述：关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {


    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        try {
             // The name, the letter V and the version name are joined with no spaces, so name
             // "Foo" with version "1.2" shows "FooV1.2". Any exception is only printed, which
             // leaves the text unset but lets setup go on.
             binding.tvShowEdition.setText(AppUtils.getAppName()+"V"+AppUtils.getAppVersionName());
        }catch (Exception e){
            e.printStackTrace();
        }
        getAboutContent();
        binding.tvLicense.setOnClickListener(this);
        binding.tvCopyright.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_copyright){
            String url = "https://beian.miit.gov.cn/#/Integrated/index";
            openBrowser(this, url);
        }else if (view.getId() == R.id.tv_license){
            openActivity(LicenseInfoActivity.class);
        }

    }

    /**
     * 获取关于我们的内容
     */
    public void getAboutContent(){
        ProRequest.get(AboutUsActivity.this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/60d9aaf19f356"))
                .build().postAsync(new ICallback<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean data) {
                // A reply without the inner data object leaves the logo and content unchanged, and
                // so does a failed request.
                if (data.data != null){
                    ImageLoader.displayRound(AboutUsActivity.this, binding.ivLogo, data.data.getLogo(), 12);
                    binding.tvContent.setText(data.data.getContent());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });

    }
    private void openBrowser(Context context, String url ) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // The launch happens only when some app can handle the VIEW intent; otherwise nothing
        // happens and the about screen stays open.
        if (intent.resolveActivity(context.getPackageManager())!= null) {
            intent.resolveActivity(context.getPackageManager());
            // The chooser lets the user pick a browser each time, and the about screen is closed
            // once the page has been launched.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            finish();
        }
    }

}
