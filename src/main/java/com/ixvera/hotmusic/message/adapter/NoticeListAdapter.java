/*
 * Binds each notice message into an item_notice_list row: the title, content and creation time go
 * into text views, and the image view appears only when the item has a thumbnail URL, which is
 * then loaded from the network.
 */
package com.ixvera.hotmusic.message.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.message.R;
import com.ixvera.hotmusic.message.bean.NoticeMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoticeListAdapter extends CommonQuickAdapter<NoticeMessage> {
    public NoticeListAdapter() {
        super(R.layout.item_notice_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessage item) {
        holder.setText(R.id.tv_notice_title,item.getTitle());
        holder.setText(R.id.tv_notice_content,item.getContent());
        holder.setText(R.id.tv_notice_time,item.getCreate_time());
        // Rows are recycled, so the image has to be shown again explicitly in the else branch
        // after an earlier item without a thumb hid it.
        if(TextUtils.isEmpty(item.getThumb())){
            holder.setGone(R.id.iv_notice_img,true);
        }else{
            holder.setGone(R.id.iv_notice_img,false);
            ImageLoader.loadNetImage(getContext(),item.getThumb(),holder.getView(R.id.iv_notice_img));
        }
    }
}
