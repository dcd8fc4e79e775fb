/*
 * Binds each payment-option row: the option's numeric id picks the icon, the name gets a
 * right-hand check drawable that shows whether the option is selected, and for id 1 the label is
 * replaced by an HTML string that embeds the current user's balance from AccountManger.
 */
package com.ixvera.hotmusic.wallet.adapter;

import android.text.Html;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.PayTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PayTypeAdapter extends CommonQuickAdapter<PayTypeBean> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);

    }

    @Override
    protected void convert(BaseViewHolder holder, PayTypeBean model) {

        // Stays 0 for any id other than 1, 2 or 3, because the switch has no default branch.
        int iconResId = 0;

        switch (model.getId()) {
            case 1: {
                iconResId = R.mipmap.ic_pay_balance;
                break;
            }
            case 2: {
                iconResId = R.mipmap.ic_pay_type_alipay;
                break;
            }
            case 3: {
                iconResId = R.mipmap.ic_pay_type_wechat;
                break;
            }
        }

        ((TextView) holder.setText(R.id.tv_weChat, model.getName())
                .setImageResource(R.id.iv_image, iconResId)
                .getView(R.id.tv_weChat))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, model.isSelect() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected, 0);

        // Runs after the chained setText, so for id 1 the plain name is overwritten, while the
        // check drawable set above stays on the same view.
        if (model.getId() == 1) {
            holder.setText(R.id.tv_weChat, Html.fromHtml("余额支付（可用余额<font color='#02B574'>" + AccountManger.getInstance().getUserInfo().getUser_money() + "</font>)"));
        }
    }

}
