/*
 * Binds each membership record to the item_member_record layout. It shows the level name, the
 * creation time after a fixed label, and the amount as text.
 */
package com.ixvera.hotmusic.member.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.hotmusic.member.R
import com.ixvera.hotmusic.member.bean.MemberRecordBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemberRecordAdapter :
    CommonQuickAdapter<MemberRecordBean>(R.layout.item_member_record) {

    override fun convert(holder: BaseViewHolder, item: MemberRecordBean) {
        holder.setText(R.id.tv_name, item.userlevel_name)
            .setText(R.id.tv_time, "开通时间：${item.create_time}")
            .setText(R.id.tv_money, item.real_money)
    }


}
