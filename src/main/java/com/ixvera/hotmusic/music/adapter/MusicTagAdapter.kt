/*
 * Shows each string tag either as a network image or as a text label, switching between the two
 * views in item_player_tag.
 */
package com.ixvera.hotmusic.music.adapter

import com.alibaba.android.arouter.utils.TextUtils
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.hotmusic.music.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MusicTagAdapter : CommonQuickAdapter<String>(R.layout.item_player_tag) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Tags that are image URLs are shown as icons, everything else as text
        if (!TextUtils.isEmpty(item) && item.startsWith("http", true)) {
            // The prefix check ignores case, and empty strings fall to the text branch. Each
            // branch sets both views because rows are recycled.
            holder.setGone(R.id.tv_name, true)
                .setGone(R.id.iv_icon, false)
            ImageLoader.loadNetImage(context, item, holder.getView(R.id.iv_icon))
        } else {
            holder.setGone(R.id.tv_name, false)
                .setGone(R.id.iv_icon, true)
                .setText(R.id.tv_name, item)
        }
    }
}
