/*
 * Receives the payment result that the WeChat SDK delivers to this activity, at launch or through
 * a new intent, and routes it to onResp. A zero error code posts a PaySuccessEvent on the default
 * EventBus. Other codes show a toast and are logged, and every path finishes the activity.
 */
package com.ixvera.hotmusic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.hotmusic.base.event.PaySuccessEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once here, and onNewIntent reuses the same instance, so it
        // must exist before any handleIntent call.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity", "code=" + resp.errCode);
        // -2 is handled as a user cancellation, and any other nonzero code as a failure.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new PaySuccessEvent(0));
            finish();
        } else if (resp.errCode == -2) {
            ToastUtils.showLong("取消支付");
            Log.e("WXPayEntryActivity", "取消支付");
        } else {
            ToastUtils.showLong("支付失败");
            Log.e("WXPayEntryActivity", "支付失败");
        }
        finish();
    }
}
