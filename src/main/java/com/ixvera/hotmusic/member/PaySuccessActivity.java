/*
 * Shows the outcome of a payment: the method label chosen from payType, the device's current time
 * as the payment time, and a see-member button shown only when isSeeMember is true. Tapping that
 * button just closes the screen.
 */
package com.ixvera.hotmusic.member;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.member.databinding.ActivityPaySuccessBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseActivity<ActivityPaySuccessBinding> {
    /**
     * 0 is balance, 1 is WeChat and 2 is Alipay; any other value leaves the layout's own text.
     */
    private int payType=0;//支付类型 余额 微信 支付宝的id
    private String order_sn;//订单号
    private boolean isSeeMember;

    @Override
    protected void getBundleData(Bundle extras) {
        payType=extras.getInt("payType");
        order_sn=extras.getString("order_sn");
        isSeeMember=extras.getBoolean("isSeeMember");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付结果");
        if(payType==0){
            binding.tvPayType.setText("支付方式  余额支付");
        }else if(payType==1){
            binding.tvPayType.setText("支付方式  微信支付");
        }else if(payType==2){
            binding.tvPayType.setText("支付方式  支付宝支付");
        }
        if(isSeeMember){
            binding.tvSeeMember.setVisibility(View.VISIBLE);
        }else {
            binding.tvSeeMember.setVisibility(View.GONE);
        }
        // Stamps the moment this screen opens in the device's time zone, for example 2024.05.01
        // 14:30, not a time reported by the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        binding.tvPayTime.setText("支付时间  " + format.format(date));

        binding.tvSeeMember.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if(view.getId()==R.id.tv_see_member){
            finish();


        }
    }



}
