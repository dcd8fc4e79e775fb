/*
 * Binds feedback-type chips. The label comes from whichever of title or name is filled. When
 * mIsShowCurrent is false, the selected state sets the background and text color.
 */
package com.ixvera.hotmusic.settings.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.FeedbackTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {
    private boolean mIsShowCurrent = false;

    public FeedbackTypeAdapter(int layoutResId,boolean isShowCurrent) {
        super(layoutResId);
        mIsShowCurrent = isShowCurrent;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        // An empty title shows the name, and an empty name with a title set shows the title. When
        // both are filled, neither branch runs and the text is left as it is. The "" + prefix
        // makes a null value appear as "null".
        if (StringUtils.isEmpty(item.getTitle())){
            textView.setText("" + item.getName());
        }else if(StringUtils.isEmpty(item.getName())){
            textView.setText("" + item.getTitle());
        }
        // When mIsShowCurrent is true, no selection styling is applied and the view keeps its
        // layout look.
        if (!mIsShowCurrent){
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_feedback_4radius);
                textView.setTextColor(getContext().getResources().getColor(R.color.theme));
            } else {
                textView.setBackgroundResource(R.drawable.feedback_select_no_type_4dp);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            }
        }

    }
}
