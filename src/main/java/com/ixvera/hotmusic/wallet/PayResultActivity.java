/*
 * Shows a payment confirmation built from the extras payType and orderType. The status text
 * depends on whether orderType is 3. The pay time is the device clock when the screen is built,
 * not a value from the server. The see-order button only closes the screen.
 */
package com.ixvera.hotmusic.wallet;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.wallet.databinding.ActivityPayResultBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {

    private String payType;//支付方式名称
    private int orderType;//订单类型 3充值

    @Override
    protected void getBundleData(Bundle extras) {
        payType = extras.getString("payType");
        // getInt returns 0 when the extra is absent, which selects the non-recharge status text.
        orderType = extras.getInt("orderType");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付结果");
        binding.tvPayStatus.setText(orderType == 3 ? "充值成功" : "支付成功");
        binding.tvPayType.setText("支付方式  " + payType);
        // The pattern gives a dotted date followed by 24-hour minutes, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        binding.tvPayTime.setText("支付时间  " + format.format(new Date()));
        setClick(binding.tvSeeOrder);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_see_order) {
            // No order screen is opened here; the activity just finishes and returns to the one
            // below it.
            finish();
        }
    }
}
