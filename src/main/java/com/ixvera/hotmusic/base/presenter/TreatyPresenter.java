/*
 * Requests agreement content for a column id and hands the returned TreatyBean to an
 * IAgreementView.
 */
package com.ixvera.hotmusic.base.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.IAgreementView;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;

public class TreatyPresenter {
    private  Activity mActivity;


    public TreatyPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * 获取协议链接
     *
     * @param columnID  类型
     */

    public void getConfig(int columnID, IAgreementView mView) {
        // Sends column_id to the agreement endpoint asynchronously through postAsync. The view is
        // called only when the response, its data and the view are all non-null. onFail does
        // nothing, so after a failure the view gets no callback at all and must not wait for one.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", columnID)
                .build().postAsync(new ICallback<BaseBean<TreatyBean>>() {
            @Override
            public void onSuccess(BaseBean<TreatyBean> responseBean) {
                if (responseBean != null &&
                        responseBean.getData() != null) {
                    if (mView != null) {
                        mView.agreementCallBack(responseBean.getData());
                    }
                }
            }

            @Override
            public void onFail(int what, String msg) {

            }
        });
    }

}
