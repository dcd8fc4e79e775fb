/*
 * Binds message-list summary rows into item_msg, showing an icon, name, time, latest message text
 * and an unread count. The left area and the delete view are registered as child click views, so a
 * host hears about their taps through a child click listener.
 */
package com.ixvera.hotmusic.message.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.message.R;
import com.ixvera.hotmusic.message.bean.MsgListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SysMsgAdapter extends CommonQuickAdapter<MsgListBean> {

    public SysMsgAdapter() {
        super(R.layout.item_msg);
        addChildClickViewIds(R.id.ll_left, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgListBean item) {
        // With no thumb URL, a local image from getThumbRes is shown; otherwise the URL is loaded
        // with banner_default as the placeholder.
        if (TextUtils.isEmpty(item.getThumb())) {
            holder.setImageResource(R.id.iv_logo, item.getThumbRes());
        } else {
            ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.banner_default, holder.getView(R.id.iv_logo));
        }

        // The count text is always set, but the badge is visible only above zero: a num of 3 shows
        // "3", and a num of 0 hides it.
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, item.getMsg_time())
                .setText(R.id.tv_content, item.getNew_msg())
                .setText(R.id.tv_msgNum, item.getNum() + "")
                .setVisible(R.id.tv_msgNum, item.getNum() > 0);
    }
}
