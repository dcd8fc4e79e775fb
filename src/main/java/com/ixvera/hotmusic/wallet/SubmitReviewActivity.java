/*
 * A confirmation screen shown after a withdrawal request, displaying the amount and method taken
 * from the extras "money" and "type".
 */
package com.ixvera.hotmusic.wallet;

import android.os.Bundle;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.wallet.databinding.ActivitySubmitReviewBinding;

/**
 * 提现申请已提交
 */
public class SubmitReviewActivity extends BaseActivity<ActivitySubmitReviewBinding> {

    private String type;//提现方式
    private double money;//提现金额

    @Override
    protected void getBundleData(Bundle extras) {
        type = extras.getString("type");
        // getDouble returns 0.0 when the extra is absent, which displays as 0.00.
        money = extras.getDouble("money");
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        // Rounds to two decimals, so 12.5 shows as 12.50; String.format uses the default locale,
        // so the decimal separator can differ.
        binding.tvMoney.setText("提现金额  ¥" + String.format("%.2f", money));
        binding.tvType.setText("提现方式  " + type);
    }
}
