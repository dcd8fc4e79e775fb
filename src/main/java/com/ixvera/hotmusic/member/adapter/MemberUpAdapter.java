/*
 * Shows membership upgrade options as rows of item_member_up and keeps one row selected. convert
 * styles each row from its bean's select flag and fills the title and both price views.
 * setSelected changes the flags on the beans and then redraws every row, so the row styling always
 * follows the bean data.
 */
package com.ixvera.hotmusic.member.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.member.R;
import com.ixvera.hotmusic.member.bean.MemberUpBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberUpAdapter extends CommonQuickAdapter<MemberUpBean> {
    /**
     * Index of the row marked selected by the last setSelected call, or -1 before any call; used
     * to clear that row's flag.
     */
    private int curSelected = -1;

    public MemberUpAdapter() {
        super(R.layout.item_member_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUpBean item) {
        if (helper != null) {
            if (item.isSelect()) {
                // Colors are parsed on every bind; the selected row gets the stroke background and
                // the same color on all four text views.
                helper.setBackgroundResource(R.id.cl_item, R.drawable.shape_stroke_main_8)
                        .setTextColor(R.id.tv_title, Color.parseColor("#fff78129"))
                        .setTextColor(R.id.tv_num, Color.parseColor("#fff78129"))
                        .setTextColor(R.id.tv_money, Color.parseColor("#fff78129"))
                        .setTextColor(R.id.tv_money_plain, Color.parseColor("#fff78129"));
            } else {
                helper.setBackgroundResource(R.id.cl_item, 0)
                        .setTextColor(R.id.tv_title, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_num, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_money, Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_money_plain, Color.parseColor("#333333"));
            }
            // String concatenation turns a null value into the text "null" instead of failing;
            // tv_num gets a color above but no text here.
            helper.setText(R.id.tv_title, "" + item.getName());
            helper.setText(R.id.tv_money, "" + item.getPrice());
            helper.setText(R.id.tv_money_plain, "" + item.getPrice());
            TextView tvMoneyPlain = helper.findView(R.id.tv_money_plain);
            // ORs in the strike-through flag, so rebinding a recycled view keeps it set and never
            // toggles it off.
            tvMoneyPlain.getPaint().setFlags(tvMoneyPlain.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Only the upper bound is checked, so position must be non-negative. Selecting 2 and then 5
     * sets row 5 true, sets row 2 false and leaves curSelected at 5.
     */
    public void setSelected(int position) {
        if (getData().size() > position) {
            getData().get(position).setSelect(true);
            if (curSelected != -1 && position != curSelected) {
                getData().get(curSelected).setSelect(false);
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }
}
