/*
 * Binds a song row from PlaySongBean: cover, title, play count, duration and a VIP badge, with the
 * play button wired for child clicks. An "isPlaying" payload refresh redraws only the play icon
 * and time, comparing the row's aid with the current song of the application's music binder. The
 * binder is read on each such refresh, so rows reflect playback only when "isPlaying" is notified.
 */
package com.ixvera.hotmusic.music.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.StringUtils
import com.ixvera.hotmusic.music.R
import com.ixvera.hotmusic.music.app.MusicApplication
import com.ixvera.hotmusic.music.bean.PlaySongBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class MusicListAdapter :
    CommonQuickAdapter<PlaySongBean>(R.layout.item_music_list) {

    init {
        // Registering iv_play lets the child-click listener tell a play-button tap apart from a
        // row tap.
        addChildClickViewIds(R.id.iv_play)
    }

    override fun convert(holder: BaseViewHolder, item: PlaySongBean) {
        ImageLoader.loadNetImage(context, item.img, holder.getView(R.id.iv_image))
        // Play count goes through getWanStr and duration in seconds through secondConversionTime,
        // and the VIP badge is gone when isVip is false.
        holder.setText(R.id.tv_title, item.song_name)
            .setText(R.id.tv_num, StringUtils.getWanStr(item.looknum))
            .setText(R.id.tv_time, StringUtils.secondConversionTime(item.duration))
            .setGone(R.id.iv_vip,!item.isVip)
    }

    override fun convert(holder: BaseViewHolder, item: PlaySongBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.contains("isPlaying")) {
            // Without a binder there is no current song to compare against, so the row is left as
            // it is.
            if (MusicApplication.getApplication().getmMusicBinder()==null)return
            // Rows that are not the current song go back to the play icon and their full duration.
            if (item.aid != MusicApplication.getApplication().getmMusicBinder().getCurrentSong().aid) {
                holder.setImageResource(R.id.iv_play, R.mipmap.ic_music_play)
                    .setText(R.id.tv_time, StringUtils.secondConversionTime(item.duration))
            } else {
                // For the current song, playState picks the playing icon or the play icon.
                if (MusicApplication.getApplication().getmMusicBinder().playState) {
                    holder.setImageResource(R.id.iv_play, R.mipmap.ic_music_list_playing)
                } else {
                    holder.setImageResource(R.id.iv_play, R.mipmap.ic_music_play)
                }
                // Show the remaining time of the song that is currently playing
                holder.setText(
                    R.id.tv_time, StringUtils.millisecondConversionTime(MusicApplication.getApplication()
                        .getmMusicBinder().duration - MusicApplication.getApplication().getmMusicBinder().progress)
                )
            }
        }
    }
}
