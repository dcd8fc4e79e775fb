/*
 * Binds interaction messages into item_video_message rows: the sender's avatar and the video cover
 * load from URLs, and the name, title, content and time fill text views. The type is fixed when
 * the adapter is built and decides whether the content text shows. The avatar and name are
 * registered as child click views so the activity can open the user's page.
 */
package com.ixvera.hotmusic.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.message.R;
import com.ixvera.hotmusic.message.bean.VideoInteractiveMessages;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoMessageAdapter extends CommonQuickAdapter<VideoInteractiveMessages> {
    private int type;

    public VideoMessageAdapter(int type) {
        super(R.layout.item_video_message);
        this.type = type;
        addChildClickViewIds(R.id.civ_avatar, R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInteractiveMessages item) {
        // The content view is gone for every type except 6, the comment list, even though setText
        // below still fills it.
        holder.setGone(R.id.tv_content, type != 6);

        ImageLoader.loadAvatarImage(getContext(), item.getHead_img(), holder.getView(R.id.civ_avatar));
        ImageLoader.loadNetImage(getContext(), item.getVideo_image(), holder.getView(R.id.riv_img));
        holder.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_type, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
