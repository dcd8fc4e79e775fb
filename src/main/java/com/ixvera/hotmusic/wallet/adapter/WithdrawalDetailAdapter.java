/*
 * Binds withdrawal records: the amount and time are shown exactly as received, and check_status
 * picks the status label text and its colour.
 */
package com.ixvera.hotmusic.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean> {
    public WithdrawalDetailAdapter(Context mContext) {
        super(R.layout.item_waithdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyListBean data) {
        holder.setText(R.id.tv_money, data.getChange_money());
        holder.setText(R.id.tv_time, data.getCreate_time());
        // A status outside 1 to 3 matches no case, so no label text or colour is set for that row.
        switch (data.getCheck_status()) {
            case 1://审核中
                holder.setText(R.id.tv_type, "审核中");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#4DC777"));
                break;
            case 2://已审核
                holder.setText(R.id.tv_type, "已到账");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
                break;
            case 3://拒绝
                holder.setText(R.id.tv_type, "审核驳回");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#F0565D"));
                break;
        }
    }
}
