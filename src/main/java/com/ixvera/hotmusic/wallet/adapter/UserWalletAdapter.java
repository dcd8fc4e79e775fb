/*
 * Binds balance-change rows with a remark, a time and a signed amount. The constructor flag
 * chooses the detail or plain layout, and the context is kept to read a colour resource.
 */
package com.ixvera.hotmusic.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean> {

    private Context mContext;

    public UserWalletAdapter(Context context, boolean isHisDetail) {
        super(isHisDetail ? R.layout.item_wallet_detail : R.layout.item_wallet);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyDetailBean data) {
        if(holder != null){
            holder.setText(R.id.tv_name,data.getRemark());
            holder.setText(R.id.tv_time,data.getCreate_time());
            // A "-" anywhere in the amount marks an outflow, which is shown as given in grey.
            // Otherwise a "+" is prefixed, so "12.50" shows as "+12.50" in green.
            if (data.getChange_money().contains("-")){
                holder.setText(R.id.tv_money,data.getChange_money());
                holder.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_999999));
            }else {
                holder.setText(R.id.tv_money,"+"+data.getChange_money());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#39B935"));
            }
        }
    }
}
