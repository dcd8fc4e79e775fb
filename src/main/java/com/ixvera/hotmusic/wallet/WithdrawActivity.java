/*
 * Runs the withdrawal form. On start it loads the rule text through WithdrawPresenter, loads the
 * fee and minimum config, and reloads the wallet to refresh the shared user info and the amount
 * filter. Each onResume also refreshes the pay-password flag in that shared user info. A withdraw
 * tap checks the typed amount against the stored balance and the minimum, then calls the presenter
 * with the amount text and the method code. On success, getSucc opens SubmitReviewActivity with
 * the method label and amount and finishes this screen.
 */
package com.ixvera.hotmusic.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.wallet.bean.PasswordStatus;
import com.ixvera.hotmusic.wallet.bean.WithdrawConfigBean;
import com.ixvera.hotmusic.wallet.bean.WithdrawConnetBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityWithdrawBinding;
import com.ixvera.hotmusic.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.hotmusic.wallet.presenter.WithdrawPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.KeyboardUtils;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> implements CommonBack<BaseResponse> {

    //提现方式
    private String typeName = "微信";
    private WithdrawPresenter mPresenter;
    private WithdrawConnetBean withdrawConnetBeans;
    /**
     * Holds the fee and minimum config. It is null until that request succeeds, and until then the
     * minimum check falls back to 10.
     */
    private WithdrawConfigBean myMoneyBean;

    /**
     * The method code sent with the request. wx matches the default label 微信 in typeName, and only
     * the radio group listener changes either value.
     */
    private String type = "wx";

    @Override
    protected void getBundleData(Bundle extras) {
        extras.getSerializable("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        actionBar.setRightText("明细")
                .setRightTextColorRes(R.color.color_333333)
                .setRightTxtOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        routeActivity("/wallet/activity_withdraw_detail");
                    }
                });

        // The hint and the first filter use the balance already cached in AccountManger. getWallet
        // later swaps in a filter built from the freshly loaded balance.
        binding.edtMoney.setHint("账户余额" + AccountManger.getInstance().getUserInfo().getUser_money());
        MoneyInputFilter filter=new MoneyInputFilter();
        filter.setMaxValue(StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getUser_money()));
        binding.edtMoney.setFilters(new InputFilter[]{filter});
        mPresenter = new WithdrawPresenter(mActivity);
        mPresenter.getWithdrawRule(new CommonBack<WithdrawConnetBean>() {
            @Override
            public void getSucc(WithdrawConnetBean bean) {
                if (bean != null) {
                    withdrawConnetBeans = bean;
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });

        // Taps on these three views are routed to onClickEvent, which tells them apart by id.
        setClick(binding.tvWithdraw, binding.tvAll, binding.llWithdrawRule);
        initRgType();//选择提现方式
        getWithdrawConfig();
        getWallet();
    }

    private void getWithdrawConfig() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m7440/66cd382fce539"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<WithdrawConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WithdrawConfigBean> data) {
                        // Skips the update when the response arrives after the screen has started
                        // finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.data != null) {
                            myMoneyBean = data.data;
                            // For example, a commission of 0.6 shows as 提现收取 0.6% 的手续费.
                            if (binding.tvFee != null) {
                                binding.tvFee.setText("提现收取 " + myMoneyBean.getWithdrawal_commission() + "% 的手续费");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m7440/5c78c4772da97"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.data != null) {
                            // Storing the fresh user info here means the balance check and the 全部
                            // button in onClickEvent read this new value.
                            AccountManger.getInstance().setUserInfo(data.data);
                            MoneyInputFilter filter=new MoneyInputFilter();
                            filter.setMaxValue(StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getUser_money()));
                            binding.edtMoney.setFilters(new InputFilter[]{filter});
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onClickEvent(View view) {
        // Returns without doing anything when ClickUtil.canClick reports the tap should be
        // ignored. The keyboard is hidden for every tap that gets past this check.
        if (!ClickUtil.canClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(WithdrawActivity.this);
        int viewId = view.getId();
        if (viewId == R.id.tv_withdraw) {//点击提现
            String moneyText = binding.edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(moneyText)) {
                double money = StringUtils.toDouble(moneyText);
                // The balance comes from the cached user info. For example, entering 50 against a
                // balance of 30.00 shows 余额不足 and sends nothing.
                double balance = StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getUser_money());
                if (money > balance) {
                    ToastUtils.show(mActivity, "余额不足");
                } else {
                    // For example, if the config gives a minimum of 20 and the amount is 15, the
                    // toast reads 最低提现20.0, because the minimum is shown as a parsed double.
                    double minMoney = 10.0;
                    if (myMoneyBean != null){
                        minMoney=StringUtils.toDouble(myMoneyBean.getMin_withdrawal_money());
                    }
                    if (money < minMoney) {
                        ToastUtils.show(mActivity, "最低提现" + (myMoneyBean != null ? StringUtils.toDouble(myMoneyBean.getMin_withdrawal_money()) : minMoney));
                    } else {
                        // Sends the trimmed text rather than the parsed number, together with the
                        // current method code. This activity is the callback, so the result lands
                        // in getSucc or getError.
                        mPresenter.getWithdraw(moneyText, type, null, this);
                    }
                }
            } else {
                ToastUtils.show(mActivity, "请输入提现金额");
            }
            //全部
        } else if (viewId == R.id.tv_all) {
            // Fills the field with the balance string exactly as stored in the cached user info.
            binding.edtMoney.setText(AccountManger.getInstance().getUserInfo().getUser_money());
            //提现规则
        } else if (viewId == R.id.ll_withdraw_rule) {
                // If the rules request has not returned yet, the tap does nothing.
                if (withdrawConnetBeans != null) {
                    String content = withdrawConnetBeans.content;
                    new WithdrawalRulesDialog(mActivity, "提现规则", content).show();
                }
        }
    }

    /**
     * 选择提现方式
     */
    private void initRgType() {
        // typeName always takes the checked button's label. type changes only for the three known
        // ids, so any other id updates the label but keeps the previous code.
        binding.rgPay.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            //获取选中的RadioButton
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            typeName = radioButton.getText().toString();//获得选中的提现方式名称
            if (checkedId == R.id.rb_wechat) {
                radioButton.isChecked();
                type = "wx";

            } else if (checkedId == R.id.rb_ali) {
                radioButton.isChecked();
                type = "alipay";

            } else if (checkedId == R.id.rb_bank) {//银行卡
                radioButton.isChecked();
                type = "bank";
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded every time the screen resumes. The result is written into the shared user info,
        // and there is no isFinishing check on this response.
        getPasswordStatus();
    }

    private void getPasswordStatus() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m7440/604f064040df0"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<PasswordStatus>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PasswordStatus> data) {
                        if (data != null && data.data != null) {
                            AccountManger.getInstance().getUserInfo().is_set_paypwd = data.data.is_pay_password;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void getSucc(BaseResponse data) {
        // The amount is read back from the field after the request completes and passed on with
        // the method label. finish then closes the form, so going back does not return to it.
        if (data != null && data.isSucc()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", typeName);
            bundle.putDouble("money", StringUtils.toDouble(binding.edtMoney.getText().toString().trim()));
            openActivity(SubmitReviewActivity.class, bundle);
            toast(data.msg);
            finish();
        } else if (data != null) {
            ToastUtils.show(mActivity, data.msg);
        }

    }

    @Override
    public void getError(int code, String msg) {
        // Failures only show the message; the form and the entered amount stay as they are.
        ToastUtils.show(mActivity, msg);
    }
}
