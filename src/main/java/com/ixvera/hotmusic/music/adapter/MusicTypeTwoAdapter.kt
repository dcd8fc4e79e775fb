/*
 * Renders music types in one of two styles fixed at construction by showImg: a round image with a
 * title, or a text chip. In both styles item.isSelect picks the text color. It also sets a 2dp
 * image border in image style, or swaps the chip background in text style. The adapter only reads
 * isSelect, so a row redraws after a change only when it is notified.
 */
package com.ixvera.hotmusic.music.adapter

import android.graphics.Color
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.widget.CircleImageView
import com.ixvera.hotmusic.music.R
import com.ixvera.hotmusic.music.bean.MusicTypeBean
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MusicTypeTwoAdapter(private val showImg: Boolean) :
    CommonQuickAdapter<MusicTypeBean>(R.layout.item_music_type_two) {
    override fun convert(holder: BaseViewHolder, item: MusicTypeBean) {
        // showImg applies to every row, so one list never mixes the two styles. Each branch hides
        // the other style's view, since rows are recycled.
        if (showImg) {
            //图标
            holder.setGone(R.id.tv_type, true)
                .setGone(R.id.ll_img, false)
                .setText(R.id.tv_name, item.title)
                .setTextColor(R.id.tv_name, Color.parseColor(if (item.isSelect) "#496FF5" else "#2E418E"))
                .getView<CircleImageView>(R.id.iv_img).borderWidth = if (item.isSelect) ConvertUtils.dp2px(2f) else 0
            ImageLoader.loadNetImage(context, item.thumb, holder.getView(R.id.iv_img))
        } else {
            //文字
            holder.setGone(R.id.tv_type, false)
                .setGone(R.id.ll_img, true)
                .setText(R.id.tv_type, item.title)
                .setTextColor(R.id.tv_type, Color.parseColor(if (item.isSelect) "#FFFFFF" else "#1B213A"))
                .setBackgroundResource(
                    R.id.tv_type, if (item.isSelect) R.drawable.bg_theme_999
                    else R.drawable.shape_f6f7f9_999
                )
        }
    }
}
