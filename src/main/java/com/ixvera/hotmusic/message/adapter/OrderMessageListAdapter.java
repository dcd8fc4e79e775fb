package com.ixvera.hotmusic.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.message.R;
import com.ixvera.hotmusic.message.bean.OrderMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderMessageListAdapter extends CommonQuickAdapter<OrderMessage> {
    public OrderMessageListAdapter() {
        super(R.layout.item_order_message_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMessage item) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_time,item.getCreate_time());
        // The goods image and name are bound only when goods is present; without goods the row
        // shows the placeholder and no name. banner_default is the placeholder image.
        if(item.getGoods()!=null){
            ImageLoader.loadNetImage(getContext(),item.getGoods().getGoods_thumb(),R.mipmap.banner_default,holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_content,item.getGoods().getGoods_name());
        }else {
            ImageLoader.loadNetImage(getContext(),null,R.mipmap.banner_default,holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_content,"");
        }
        // The content field is shown with the prefix 来自 in front of it.
        holder.setText(R.id.tv_message_from,"来自"+item.getContent());
    }
}
