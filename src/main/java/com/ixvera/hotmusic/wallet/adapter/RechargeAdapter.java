/*
 * Binds recharge amount tiles. The selection flag switches the item background, the marker view's
 * visibility and the amount colour together, and changTVsize draws the amount with a smaller "元"
 * suffix.
 */
package com.ixvera.hotmusic.wallet.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBean rechargeBean) {

        // A null holder returns before anything is bound.
        if (holder == null) {
            return;
        }

        if (rechargeBean.isSelect()) {
            holder.setBackgroundResource(R.id.cl_item, R.drawable.bg_recharge_item_select);
            holder.setVisible(R.id.v_select, true);
            holder.setTextColorRes(R.id.tv_num, R.color.theme_color);
        } else {
            holder.setBackgroundResource(R.id.cl_item, R.drawable.bg_f8f8f8_4);
            holder.setVisible(R.id.v_select, false);
            holder.setTextColorRes(R.id.tv_num, R.color.color_333333);
        }

        // trim drops surrounding whitespace before the suffix is added, so " 30 " becomes "30元".
        holder.setText(R.id.tv_num, changTVsize(rechargeBean.getMoney().trim() + "元"));
    }


    /**
     * Scales the text from the first "元" to the end to 0.8 size. For "30元" the span covers index 2
     * to 3, so only the suffix shrinks. A string without "元" is returned with no style.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spannableString = new SpannableString(str);
        if (str.contains("元")) {
            int firstIndex = str.indexOf("元");
            spannableString.setSpan(new RelativeSizeSpan(0.8f), firstIndex, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
