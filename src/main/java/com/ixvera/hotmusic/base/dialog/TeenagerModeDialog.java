/*
 * Dialog built on BaseDialog, which supplies binding and mActivity; initView only wires three
 * buttons. tvClose dismisses. tvTeenagerOpen routes to /settings/teenager. tvTeenagerAgreement
 * fetches the agreement for category 1 through getConfig and opens it in WebViewActivity.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.hotmusic.base.BaseDialog;
import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.databinding.DialogTeenagerModeBinding;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 青少年模式首次弹窗
 **/
public class TeenagerModeDialog extends BaseDialog<DialogTeenagerModeBinding> {

    public TeenagerModeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teenager_mode;
    }

    @Override
    protected void initView() {
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvTeenagerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates with mActivity as the context and leaves this dialog showing.
                ARouter.getInstance().build("/settings/teenager").navigation(mActivity);
            }
        });

        binding.tvTeenagerAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfig(1);
            }
        });
    }

    /**
     * 按分类获取协议内容并在网页中打开
     */
    private void getConfig(int category_id) {
        // Asynchronous request carrying category_id. On success the response's name becomes the
        // title extra and its content the link extra of the WebViewActivity intent.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("category_id", category_id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        // A null response or null data opens nothing, and onFail is empty, so a
                        // failed request shows nothing either.
                        if (data != null && data.data != null) {
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.data.getName());
                            bundle.putString("link", data.data.getContent());
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
