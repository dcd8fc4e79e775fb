/*
 * Lists help questions by title and hides the divider under the last row.
 */
package com.ixvera.hotmusic.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.QuestionBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelperQuestionAdapter extends CommonQuickAdapter<QuestionBean> {
    public HelperQuestionAdapter() {
        super(R.layout.item_helper_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.tv_question_name,item.title);
        // For example, with 5 items only position 4 equals getItemCount()-1, so only that row
        // loses its line_view.
        helper.setGone(R.id.line_view,getItemPosition(item) == getItemCount()-1);
    }
}
