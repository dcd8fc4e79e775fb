/*
 * Binds rows of blocked users: the nickname, the user code prefixed with "ID:", and a network
 * avatar with ava_default as the placeholder. Only tv_black_delete is registered as a child-click
 * view, so removal is handled by whoever sets the adapter's child-click listener.
 */
package com.ixvera.hotmusic.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.settings.bean.BlackListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BlackListAdapter extends CommonQuickAdapter<BlackListBean> {
    public BlackListAdapter() {
        super(R.layout.item_black_list);
        addChildClickViewIds(R.id.tv_black_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean item) {
        helper.setText(R.id.tv_black_name, item.user_nickname)
                .setText(R.id.tv_black_id, "ID:" + item.user_code);
        RadiusImageView imageView = helper.getView(R.id.iv_black_header);
        ImageLoader.loadNetImage(getContext(), item.head_img, R.mipmap.ava_default, imageView);
    }
}
