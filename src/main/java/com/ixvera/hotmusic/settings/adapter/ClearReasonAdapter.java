/*
 * A single-choice list of cancellation reasons. The selection lives in each bean's isSelected
 * flag, and curSelect holds the position of the last selected row seen during binding.
 */
package com.ixvera.hotmusic.settings.adapter;

import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.ReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClearReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {
    public int curSelect = -1;

    public ClearReasonAdapter() {
        super(R.layout.item_clear_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {
        helper.setText(R.id.tv_clear_reason, item.name);
        if (item.isSelected) {
            curSelect = getItemPosition(item);
            helper.setImageResource(R.id.iv_reason_check, R.mipmap.ic_check_selected);
        } else {
            helper.setImageResource(R.id.iv_reason_check, R.mipmap.ic_check_unselected);
        }
    }

    /**
     * Clears the flag at curSelect, sets it at pos, and rebinds every row. The rebind in convert
     * is what moves curSelect. For example, with 2 selected, setSelect(4) clears row 2, sets row
     * 4, and the rebind leaves curSelect at 4. pos must be inside the data list.
     */
    public void setSelect(int pos) {
        if (curSelect != -1) {
            getData().get(curSelect).isSelected = false;
        }
        getData().get(pos).isSelected = true;
        notifyDataSetChanged();
    }
}
