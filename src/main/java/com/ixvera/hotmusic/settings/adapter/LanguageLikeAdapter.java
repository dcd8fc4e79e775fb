/*
 * A single-choice language list. The choice is held in each bean's isSelect flag. curPos tracks
 * the selected position and is set both while binding and in setSelectLanguage.
 */
package com.ixvera.hotmusic.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.LanguageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LanguageLikeAdapter extends CommonQuickAdapter<LanguageBean> {
    public int curPos = -1;

    public LanguageLikeAdapter() {
        super(R.layout.item_language_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tv_language_name, item.name);
        if (item.isSelect) {
            curPos = getItemPosition(item);
            helper.setVisible(R.id.iv_language_select, true);
        } else {
            // The check mark on unselected rows is set to GONE rather than invisible.
            helper.setGone(R.id.iv_language_select, true);
        }
    }

    /**
     * For example, with curPos 1, setSelectLanguage(3) clears row 1, marks row 3, stores 3 and
     * rebinds every row. pos must be inside the data list.
     */
    public void setSelectLanguage(int pos) {
        if (curPos >= 0) {
            getData().get(curPos).isSelect = false;
        }
        getData().get(pos).isSelect = true;
        this.curPos = pos;
        notifyDataSetChanged();
    }
}
