/*
 * Runs the checkout screen for one order, with a choice of wallet balance, WeChat or Alipay, and a
 * countdown to the order's deadline. getBundleData reads the order and its time limits, and
 * initViewsAndEvents then starts the timer, loads the order details, builds the payment list and
 * refreshes the user's balance. Tapping the pay button sends the selected method down its own
 * request chain. Every success path ends in paySuccEvent, which posts BuySuccEvent, opens
 * PayResultActivity and finishes. isAliPayIng and payDetBean are shared between the Alipay launch,
 * onResume and the result screen.
 */
package com.ixvera.hotmusic.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.base.bean.PayResult;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.dialog.PasswordDialog;
import com.ixvera.hotmusic.base.event.BuySuccEvent;
import com.ixvera.hotmusic.base.event.PaySuccessEvent;
import com.ixvera.hotmusic.base.event.WxPaySuccEvent;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.wallet.adapter.PayTypeAdapter;
import com.ixvera.hotmusic.wallet.bean.PayDetBean;
import com.ixvera.hotmusic.wallet.bean.PayTypeBean;
import com.ixvera.hotmusic.wallet.bean.WxPayBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityPayTypeBinding;
import com.ixvera.hotmusic.wallet.dialog.ClosePayTipsDialog;
import com.ixvera.hotmusic.wallet.presenter.WithdrawPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayTypeActivity extends BaseStateActivity<ActivityPayTypeBinding> {

    /**
     * Equals the msg.what that payRunnable sends, so mHandler matches the Alipay result by this
     * case.
     */
    public static final int ZFBPAY = 1;

    /**
     * Server response from aliPay whose data is the order string that payRunnable passes to
     * PayTask.payV2.
     */
    private BaseBean<String> payBean;

    private PayTypeAdapter payTypeAdapter;

    private TimerUtil timerUtil;

    /**
     * Deadline in epoch seconds, taken from the bundle or worked out in getBundleData;
     * ClosePayTipsDialog receives it.
     */
    private  long outTime;
    /**
     * Seconds left to pay, which also sets the length of the countdown in initViewsAndEvents.
     */
    private int cancelTime;
    private String orderCreateTime, price;

    /**
     * True only between a successful aliPay request and the next pay tap, so that onResume
     * re-checks the order after Alipay returns.
     */
    private boolean isAliPayIng = false;

    private String orderSn;
    private int orderType;
    /**
     * Currently selected method, keyed by id: 1 is balance, 2 is Alipay, 3 is WeChat. It is
     * preselected in initViewsAndEvents so it is non-null before any tap.
     */
    private PayTypeBean payType;
    private PayDetBean payDetBean;
    private WithdrawPresenter mPresenter;
    private boolean isCollage = false;
    @Override
    protected void getBundleData(Bundle bundle) {
        orderType = bundle.getInt("orderType", 3);
        isCollage = bundle.getBoolean("isCollage", false);
        orderSn = bundle.getString("orderSn");
        price = bundle.getString("price");
        orderCreateTime = bundle.getString("orderCreateTime", TimeUtils.millis2String(System.currentTimeMillis()));
        cancelTime = bundle.getInt("cancelTime", 0);
        outTime = bundle.getInt("timeout", 0);

        // A deadline without a remaining time gives the time left from now. For example, timeout =
        // now + 600 gives cancelTime = 600.
        if(cancelTime ==0 && outTime != 0){
            cancelTime = (int) (outTime - System.currentTimeMillis()/1000);
        }
        // The 15-minute default (900 seconds) applies when neither cancelTime nor timeout is given.
        if(cancelTime ==0){
            cancelTime =15*60;
        }
        // With no deadline given, one is set from the remaining time. For example, with neither
        // value given, the result is now + 900.
        if (outTime == 0) {
            outTime = System.currentTimeMillis() / 1000 + cancelTime;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new WithdrawPresenter(this);
        initTitle("立即支付", BaseStateActivity.Title.BLACK_TITLE);
        binding.tvPayTime.setTextColor(getResources().getColor(R.color.color_666666));
        binding.llPay.setVisibility(View.VISIBLE);
        binding.llPayType.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llPayType.getLayoutParams();
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        binding.llPayType.setLayoutParams(layoutParams);
        binding.tvPay.setText("立即支付");
        binding.tvPrice.setText(price);
        //支付宝runnbale
        payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayTypeActivity.this);
                Map<String, String> result = alipay.payV2(payBean.getData(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        binding.tvPayTime.setVisibility(View.VISIBLE);
        // The bundle default is the current time, so this returns early only when an empty string
        // was passed. In that case the timer, order lookup, pay button listener and payment list
        // are all skipped.
        if (TextUtils.isEmpty(orderCreateTime)) {
            return;
        }

        // The static duration is assigned before the new timer is created and started, and any
        // earlier timer is stopped first.
        TimerUtil.millisInFuture = cancelTime * 1000L;
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        timerUtil = new TimerUtil(binding.tvPayTime, "");
        timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
            // On expiry the pay button is hidden so no further payment can start. The timeout text
            // is also what onBackPressed checks.
            @Override
            public void onFinish() {
                if (binding.tvPayTime != null) {
                    binding.tvPayTime.setText("订单超时");
                }
                if (binding.tvPay != null) {
                    binding.tvPay.setVisibility(View.INVISIBLE);
                }
            }
        });
        timerUtil.halfHourTimers();
        getOrderDetails();
        binding.tvPay.setOnClickListener(this);
        binding.rvPayType.setAdapter(payTypeAdapter = new PayTypeAdapter());
        // Keeps exactly one entry selected and mirrors it into payType, which onClickEvent and
        // paySuccEvent read.
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < payTypeAdapter.getItemCount(); i++) {
                    payTypeAdapter.getItem(i).setSelect(i == position);
                }
                payTypeAdapter.notifyDataSetChanged();
                payType = payTypeAdapter.getItem(position);
            }
        });
        List<PayTypeBean> list = new ArrayList<>();

        // The balance entry must stay at position 0 because getUserInfo rewrites item 0's label
        // when the fresh balance arrives.
        PayTypeBean payTypeBean1 = new PayTypeBean();
        payTypeBean1.setName("余额支付（可用余额" + AccountManger.getInstance().getUserInfo().getUser_money() + ")");
        payTypeBean1.setId(1);
        list.add(payTypeBean1);

        PayTypeBean payTypeBean3 = new PayTypeBean();
        payTypeBean3.setName("微信");
        payTypeBean3.setId(3);
        list.add(payTypeBean3);

        PayTypeBean payTypeBean2 = new PayTypeBean();
        payTypeBean2.setName("支付宝");
        payTypeBean2.setId(2);
        list.add(payTypeBean2);

        if (list.size() > 0) {
            list.get(0).setSelect(true);
            payType = list.get(0);
        }

        payTypeAdapter.addNewData(list);
        showContentView();


        getUserInfo();
    }

    /**
     * Re-fetches the user so the balance label shows the server's current figure rather than the
     * cached one. A failure leaves the cached label in place.
     */
    private void getUserInfo() {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build().postAsync(true, new ICallback<BaseBean<UserInfo>>() {
            @Override
            public void onSuccess(BaseBean<UserInfo> data) {
                if (data != null && data.getData() != null) {
                    AccountManger.getInstance().setUserInfo(data.getData());
                    payTypeAdapter.getItem(0).setName("余额支付（可用余额" + AccountManger.getInstance().getUserInfo().getUser_money() + ")");
                    payTypeAdapter.notifyItemChanged(0);

                }
            }


            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        KeyboardUtils.hideSoftInput(this);
        // Resetting the flag means only a pay attempt that reaches Alipay makes onResume re-query
        // the order.
        if (id == R.id.tv_pay) {

            isAliPayIng = false;
            if (payType.getId() == 1) {
                checkPasswordSet();
            } else if (payType.getId() == 2) {
                aliPay();
            } else if (payType.getId() == 3) {
                UMShareAPI umShareAPI = UMShareAPI.get(PayTypeActivity.this);
                // WeChat payment needs the WeChat app, so its presence is checked before any
                // request is made.
                if (umShareAPI.isInstall(PayTypeActivity.this,
                        SHARE_MEDIA.WEIXIN)) {
                    wxPay();
                } else {
                    toast("请先安装微信");
                }

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the Alipay app hands control back, the order status is fetched again so a
        // completed payment is caught even if the SDK result was not a success.
        if (isAliPayIng) {
            getOrderDetails();
        }


    }

    /**
     * Serves two roles. During an Alipay attempt, status 4 or 1 is treated as paid and leads to
     * paySuccEvent. Otherwise the returned payable amount replaces the price from the bundle.
     */
    public void getOrderDetails() {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/62c92b9d5ada3"))
                .addParam("order_sn", orderSn)
                .addParam("order_type", orderType)
                .build().getAsync(true, new ICallback<BaseBean<PayDetBean>>() {
            @Override
            public void onSuccess(BaseBean<PayDetBean> data) {
                // The request can finish after the screen has closed, so late responses are
                // dropped here.
                if (isFinishing()) return;
                if (data != null && data.isSucc() && data.getData() != null) {
                    payDetBean = data.getData();
                    if (isAliPayIng) {
                        if (data.getData().getStatus() == 4 || data.getData().getStatus() == 1) {
                            paySuccEvent(null);
                        } else {
                            showContentView();
                        }
                    } else {
                        price = data.getData().getPayable_money();
                        binding.tvPrice.setText(StringUtils.changTVsize(price));
                    }

                }
                showContentView();

            }

            @Override
            public void onFail(int error, String msg) {
                showContentView();
            }
        });
    }

    /**
     * Asks the server whether a payment password exists before charging the balance. If one
     * exists, the password dialog forwards the entered text to walletPay. If not, the server
     * message is shown and the user is routed to the password settings screen.
     */
    public void checkPasswordSet() {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/604f064040df0"))
                .build().postAsync(new ICallback<BaseBean<JSONObject>>() {
            @Override
            public void onSuccess(BaseBean<JSONObject> data) {
                if (data.isSucc(true)) {
                    if (data.getData().getIntValue("is_pay_password") == 1) {
                        PasswordDialog dialog = new PasswordDialog(PayTypeActivity.this);
                        dialog.setOnBackListener(password -> walletPay(password));
                        new XPopup.Builder(mActivity).autoOpenSoftInput(true).autoFocusEditText(true).asCustom(dialog).show();
                    } else {
                        showToast(data.msg);
                        ARouter.getInstance().build("/settings/modifyPwd")
                                .withInt("ModifyType", 2)
                                .withInt("isModify", 1)
                                .navigation();
                    }
                }
            }

            @Override
            public void onFail(int error, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Charges the wallet balance for this order using the entered password. Only a successful
     * response moves on to paySuccEvent, and failure just restores the content view.
     */
    private void walletPay(String password) {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/62f5c2bcdbb28"))
                .addParam("order_sn", orderSn)
                .addParam("pay_password", password)
                .addParam("type", 1)
                .build().postAsync(new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (isFinishing()) return;
                if (data != null && data.isSucc()) {
                    paySuccEvent(null);
                }
            }

            @Override
            public void onFail(int error, String msg) {
                if (isFinishing()) return;
                showContentView();
            }
        });
    }


    /**
     * Requests a signed Alipay order string for this order. On success it stores the response and
     * sets isAliPayIng before starting the worker thread, because payRunnable reads payBean.
     */
    private void aliPay() {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/644b2c9e344e9"))
                .addParam("order_sn", orderSn)
                .addParam("order_config_id", 2)
                .build().postAsync(new ICallback<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (isFinishing()) return;
                if (data != null && data.isSucc(true)) {

                    payBean = data;
                    isAliPayIng = true;
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFail(int error, String msg) {
                if (isFinishing()) return;
                showContentView();
            }
        });
    }

    private Runnable payRunnable;

    /**
     * This is created as a field of the activity, so it handles messages on the main thread, where
     * UI work and paySuccEvent may run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case ZFBPAY:

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccEvent(null);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayTypeActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Requests prepay parameters from the server and hands them to the WeChat SDK. Completion is
     * not handled here; it arrives later as a WxPaySuccEvent to paySuccEvent.
     */
    private void wxPay() {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/m7440/644b2c13cdd9c"))
                .addParam("order_sn", orderSn)
                .addParam("wxpaytype", "AppPay")
                .build().postAsync(true, new ICallback<BaseBean<WxPayBean>>() {
            @Override
            public void onSuccess(BaseBean<WxPayBean> data) {
                if (isFinishing()) return;
                if (data.isSucc() && data.getData() != null) {
                    //微信支付 App
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                    // 将该app注册到微信
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    // Each field is copied from the server response, and the timestamp is turned
                    // into a string by concatenation because PayReq takes it as text.
                    PayReq request = new PayReq();
                    //商品数据
                    request.appId = data.getData().getAppid();
                    request.partnerId = data.getData().getPartnerid();
                    request.prepayId = data.getData().getPrepayid();
                    request.packageValue = data.getData().getPackageX();
                    request.nonceStr = data.getData().getNoncestr();
                    request.timeStamp = "" + data.getData().getTimestamp();
                    request.sign = data.getData().getSign();
                    // sendReq only reports whether the request was handed to WeChat, not whether
                    // payment succeeded, and that value is only logged.
                    Log.e("TAG", "onSuccess: " + msgApi.sendReq(request));
                }
            }

            @Override
            public void onFail(int error, String msg) {
                if (isFinishing()) return;
                showContentView();
            }
        });

    }

    /**
     * A PaySuccessEvent delivered through EventBus takes the same completion path as the direct
     * calls.
     */
    @Subscribe
    public void onPaySuccessEvent(PaySuccessEvent paySuccessEvent) {
        paySuccEvent(null);
    }

    /**
     * Called with null by the wallet, Alipay and order-status paths, and by EventBus for WeChat.
     * It does not use its argument.
     */
    @Subscribe
    public void paySuccEvent(WxPaySuccEvent wxPaySuccEvent) {
        EventBus.getDefault().post(new BuySuccEvent());
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType.getName());
        // The balance entry's list label embeds the balance amount, so a short fixed label is sent
        // to the result screen instead.
        if (payType.getId() == 1) {
            bundle.putString("payType", "余额支付");
        }

        // The order type is added only when the details request has already succeeded.
        if (payDetBean != null) {
            bundle.putInt("orderType", payDetBean.getOrder_type());

        }
        openActivity(PayResultActivity.class, bundle);
        // RESULT_OK tells the caller that payment completed before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();

    }



    @Override
    public void onBackPressed() {

        // Once the countdown has shown the timeout text there is nothing left to pay, so the
        // screen closes without asking.
        if(binding.tvPayTime.getText().toString().equals("订单超时")){
            finish();
            return;

        }
        // Otherwise leaving needs confirmation. The dialog is given outTime, the deadline read
        // from the bundle or, without one, worked out from cancelTime.
        new XPopup.Builder(this).asCustom(new ClosePayTipsDialog(this, outTime, new ClosePayTipsDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
            }
        })).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer refers to tvPayTime, so it is stopped here to keep it from running after the
        // screen is gone.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
    }
}
