/*
 * Lets the user pay an existing order, identified by the order_sn and price passed in, with
 * WeChat, Alipay or a password-protected balance. The radio group sets `pay`, and the submit
 * button branches on it. WeChat asks the server for signed prepay fields and hands them to the
 * WeChat SDK. Alipay fetches an order string and runs PayTask on a worker thread, sending the
 * result back to the main thread through mHandler. Balance first checks that a pay password exists
 * and then asks for it in a dialog; a successful payment, or a PaySuccessEvent of type 0 from the
 * EventBus, ends in goPaySuccess.
 */
package com.ixvera.hotmusic.member;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.calendar.base.TimeUtil;
import com.ixvera.hotmusic.MemberRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.bean.PayResult;
import com.ixvera.hotmusic.base.dialog.PasswordDialog;
import com.ixvera.hotmusic.base.event.MusicVideoBuyEvent;
import com.ixvera.hotmusic.base.event.PaySuccessEvent;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.member.bean.MemberUpPayBean;
import com.ixvera.hotmusic.member.bean.WxPayBean;
import com.ixvera.hotmusic.member.bean.ZfbPayBean;
import com.ixvera.hotmusic.member.databinding.ActivityMemberUpPayBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberUpPayActivity extends BaseActivity<ActivityMemberUpPayBinding> {

    /**
     * Message.what tag that payRunnable sets and mHandler matches to recognise an Alipay result.
     */
    public static final int ZFB_PAY = 2;
    /**
     * Order number from the extras, sent unchanged to every payment request.
     */
    public String orderSn;
    public String price;
    public MemberUpPayBean memberUpPayBean;
    /**
     * Selected payment method: 1 is WeChat, the default until the radio group changes, 2 is Alipay
     * and 0 is balance. It is read when submitting, inside the password dialog callback, and
     * passed on to PaySuccessActivity as payType.
     */
    private int pay=1;
    /**
     * When non-empty, success is reported by posting MusicVideoBuyEvent instead of opening the
     * result screen.
     */
    private String buyId = null;
    private Timer timer = new Timer();  //设置定时器
    private static final long TIMEOUT_MILLS = 1000;
    /**
     * Compared with System.currentTimeMillis() only after multiplying by 1000, so it holds seconds
     * since the epoch.
     */
    private long cancelTime;


    /**
     * Runs on the Timer's own thread and does nothing until memberUpPayBean is set. Each tick
     * recomputes the time left as cancelTime*1000 minus now; for example, 90,000 ms left gives the
     * gap text for 90,000 ms. The label is updated through runOnUiThread because views may only
     * change on the main thread. Once the deadline has passed, it cancels itself and the timer, so
     * the label keeps its last value.
     */
    private TimerTask timeoutTask = new TimerTask() {
        public void run() {
            if (binding.tvTime != null && memberUpPayBean != null) {
                cancelTime = StringUtils.toLong(memberUpPayBean.getCancel_time());
                if (cancelTime * 1000 > System.currentTimeMillis()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvTime.setText("支付剩余时间：" + TimeUtil.getGapTime(cancelTime * 1000 - System.currentTimeMillis()));
                        }
                    });

                } else {
                    cancel();
                }
            }

        }
    };


    /**
     * The first tick comes after a 1 s delay, then one every 1 s. Call this at most once, because
     * a TimerTask can be scheduled only once and a cancelled Timer throws IllegalStateException on
     * schedule.
     */
    public void scheduleTimeout() {
        if (timer != null && timeoutTask != null) {
            timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
        }
    }


    /**
     * Stops the countdown task and the timer thread. A second call has no further effect, so
     * running it from both the task and onDestroy is harmless.
     */
    public void cancel() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        timer.cancel();
    }
    /**
     * Delivered on the main thread. Only type 0 is treated as a completed payment for this screen,
     * and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event){
        if(event.type==0){
            goPaySuccess();
        }
    }

    /**
     * Opts this activity into EventBus registration so that onPaySuccess can receive events.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * buyId falls back to null when the extra is absent, which selects the result-screen branch in
     * goPaySuccess.
     */
    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        orderSn=extras.getString("order_sn");
        price=extras.getString("price");
        buyId = extras.getString("buyId", null);

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付方式");
        initRgGender();
        // The balance option is made visible only in a debug build of the app.
        if (AppUtils.isAppDebug()) {
            binding.rbBalance.setVisibility(View.VISIBLE);
        }

        // Shows the price string received in the extras, not an amount fetched from the server.
        binding.tvMoney.setText(StringUtils.changTVsize(price,0.68f));
        binding.tvRechargeSubmit.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View view) {
        if(view.getId()==R.id.tv_recharge_submit){
            if(pay==1){
                //调起微信支付
                if (!WXAPIFactory.createWXAPI(mActivity, null).isWXAppInstalled()) {
                    toast("请先安装微信");
                    return;
                }
                // The result does not come back here; success arrives later as a PaySuccessEvent.
                goPayWxpay(orderSn,"AppPay");

            }else if(pay==2){
                goZfbpay(orderSn);
                //调起支付宝支付

            }else if(pay== 0 || pay==4){
                //余额支付或积分支付
                checkPasswordSet();
            }

        }
    }
    /**
     * Maps the checked radio id to `pay`. An id outside these three leaves the previous value in
     * place.
     */
    private void initRgGender() {
        binding.rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取被选中的 RadioButton
                RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);

                // 获取选中项的文本
                String selectedText = selectedRadioButton.getText().toString();

                // 获取选中项的状态
                boolean isChecked = selectedRadioButton.isChecked();
                if (checkedId == R.id.rb_wx_chat) {
                    pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    pay=2;

                }else if (checkedId == R.id.rb_balance) {
                    pay=0;

                }

            }
        });
    }

    /**
     * Both branches close this screen. With a buyId, listeners of MusicVideoBuyEvent handle the
     * follow-up. Otherwise the result screen gets the current `pay` as payType, plus a flag that
     * shows its see-member button.
     */
    private void goPaySuccess() {
        if (!TextUtils.isEmpty(buyId)) {
            EventBus.getDefault().post(new MusicVideoBuyEvent(buyId));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("payType",pay);
            bundle.putBoolean("isSeeMember",true);
            openActivity(PaySuccessActivity.class, bundle);
        }
        finish();
    }

    private void goOrderDetails(){
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/62b9213784a80"));
        builder.addParam("order_sn",orderSn);
        builder.addParam("order_type", 19);
        builder.build().getAsync(new ICallback<MyBaseResponse<MemberUpPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MemberUpPayBean> data) {
                if(data!=null&&data.data!=null&&data.code==1){
                    memberUpPayBean=data.data;
                    if(binding.tvMoney!=null){
                        binding.tvMoney.setText(StringUtils.changTVsize(memberUpPayBean.getOrder_money(), 0.68f));
                    }
                    scheduleTimeout();
                }
            }

            @Override
            public void onFail(int errCode, String err) {

            }
        });
    }

    /**
     * Asks the server whether the user has a pay password. If is_pay_password is 1, it opens
     * PasswordDialog through XPopup with the keyboard raised, and the entered password goes to
     * balance pay when pay is 0, or to integral pay otherwise. Any other value routes to the
     * password settings screen with ModifyType 2, and the payment is not resumed afterwards. A
     * failed request shows nothing.
     */
    public void checkPasswordSet() {
        ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/604f064040df0")).build().postAsync(new ICallback<MyBaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(MyBaseResponse<JSONObject> data) {
                if (data.isSucc()) {
                    int isPayPassword = data.data.getIntValue("is_pay_password");
                    if(isPayPassword==1){
                        PasswordDialog dialog = new PasswordDialog(MemberUpPayActivity.this);
                        dialog.setOnBackListener(new PasswordDialog.setClick() {
                            @Override
                            public void onClickListeners(String pass) {
                                if(pay==0){
                                    goBalancePay(orderSn,pass);
                                }else {
                                    goIntegralPay(orderSn,pass);
                                }
                            }
                        });
                        new XPopup.Builder(mActivity)
                                .autoOpenSoftInput(true)
                                .autoFocusEditText(true)
                                .asCustom(dialog)
                                .show();
                    } else {
                        ARouter.getInstance()
                                .build("/settings/modifyPwd")
                                .withInt("ModifyType", 2)
                                .withInt("isModify", 1)
                                .navigation();
                    }

                }
            }

            @Override
            public void onFail(int errCode, String err) {

            }
        });

    }

    /**
     * Sends the order, the password and type 0. Only success acts (through goPaySuccess); a
     * rejection or a network failure gives the user no message.
     */
    public void goIntegralPay(String orderSn, String pass) {
        ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/63886816b63b0")).addParam("order_sn",orderSn).addParam("pay_password",pass).addParam("type",0).build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if(data.isSucc()){
                    goPaySuccess();
                }
            }

            @Override
            public void onFail(int errCode, String err) {

            }
        });

    }

    /**
     * Like integral pay, but it also sends the current user id. It shows the server's message on a
     * rejected payment and the error text on a failed request.
     */
    public void goBalancePay(String order_sn,String pass) {
        ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/6368d2de26ca9"))
                .addParam("order_sn",order_sn)
                .addParam("pay_password",pass)
                .addParam("type",0)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

                if(data.isSucc()){
                    goPaySuccess();
                }else {
                    toast(data.msg);
                }
            }

            @Override
            public void onFail(int errCode, String err) {
                toast(err);
            }
        });

    }

    /**
     * 微信支付
     * @param orderSn
     * @param wxPayType
     */
    public void goPayWxpay(String orderSn, String wxPayType) {
        // The server returns the signed prepay fields, which are copied one-to-one into a PayReq;
        // timeStamp is turned into a string because PayReq holds it as one. sendReq only opens
        // WeChat, and a null response or a failed request ends silently.
        ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/62e335233b477"))
                .addParam("order_sn", orderSn)
                .addParam("wxpaytype", wxPayType)
                .build().postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayBean> data) {
                if(data!=null&&data.data!=null){
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = data.data.getAppid();
                    request.partnerId = data.data.getPartnerid();
                    request.prepayId = data.data.getPrepayid();
                    request.packageValue = data.data.getPackageX();
                    request.nonceStr = data.data.getNoncestr();
                    request.timeStamp = data.data.getTimestamp() + "";
                    request.sign = data.data.getSign();
                    msgApi.sendReq(request);
                }
            }

            @Override
            public void onFail(int errCode, String err) {

            }
        });

    }

    public boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }


    /**
     * Written by goZfbpay's callback before the worker thread starts, then read by payRunnable on
     * that thread.
     */
    private String orderInfo = "";

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a separate thread; true
     * asks Alipay to show its loading indicator. The result map is forwarded to mHandler, not
     * handled here.
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(MemberUpPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ZFB_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };


    /**
     * Created while the activity is constructed on the main thread and bound to that thread's
     * looper. So handleMessage runs where goPaySuccess and toast may touch the UI.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFB_PAY:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        goPaySuccess();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toast(payResult.getMemo());

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 支付宝支付
     * @param order_sn 订单号
     */
    public void goZfbpay(String order_sn) {
        // Requests the signed Alipay order string for this order. A null or empty data field ends
        // silently; otherwise the string is stored and payRunnable is started on a new thread.
        ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/62e342a23919c"))
                .addParam("order_config_id", 13)
                .addParam("order_sn", order_sn)
                .build()
                .postAsync(new ICallback<ZfbPayBean>() {
                    @Override
                    public void onSuccess(ZfbPayBean moneyPayBeanBaseResponse) {
                        if (moneyPayBeanBaseResponse != null && !StringUtils.isEmpty(moneyPayBeanBaseResponse.getData())) {
                            orderInfo = moneyPayBeanBaseResponse.getData();
                            new Thread(payRunnable).start();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String err) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stops the countdown so the timer thread does not keep ticking after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancel();
    }

}
