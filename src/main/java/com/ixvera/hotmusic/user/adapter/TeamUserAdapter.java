/*
 * Binds each team member record to one item_team_member row. The name, phone, registration time,
 * push label, head count and total spend are set as text, and the avatar is loaded from the
 * network with a default image.
 */
package com.ixvera.hotmusic.user.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.user.R;
import com.ixvera.hotmusic.user.bean.TeamUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamUserAdapter extends CommonQuickAdapter<TeamUserBean> {

    public TeamUserAdapter() {
        super(R.layout.item_team_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserBean item) {
        // A level of exactly "1" shows 直推, and any other value, null included, shows 间推. The time,
        // count and spend texts add a fixed suffix or prefix, so a null field prints as "null"
        // next to it.
        helper.setText(R.id.tv_member_name,item.getNickname())
                .setText(R.id.tv_user_phone,item.getMobile())
                .setText(R.id.tv_user_time,item.getCreate_time()+"注册")
                .setText(R.id.tv_direct_push,"1".equals(item.getLevel())?"直推":"间推")
                .setText(R.id.tv_user_count,item.getNext_num()+"人")
                .setText(R.id.tv_money,"总消费："+item.getAll_spend()+"元");
        CircleImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadNetImage(getContext(),item.getAvatar(),R.mipmap.ava_default,iv_user_avatar);
    }
}
