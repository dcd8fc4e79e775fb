/*
 * Adds an edit mode to the song list, where each row shows a check icon that follows
 * item.isSelect. Setting isEdit or calling setSelectAll posts the "changeEdit" or "isSelect"
 * payload for every row. The payload convert then updates only the check icon, while a full bind
 * applies the same edit state. getSelectIds and isSelectAll read the selection back.
 */
package com.ixvera.hotmusic.music.adapter

import com.ixvera.hotmusic.music.R
import com.ixvera.hotmusic.music.bean.PlaySongBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyMusicAdapter : MusicListAdapter() {
  
  var isEdit = false
    set(value) {
      // The field is set before notifying, so the payload convert reads the new value.
      field = value
      data.forEachIndexed { index, _ ->
        notifyItemChanged(index, "changeEdit")
      }
    }

  override fun convert(holder: BaseViewHolder, item: PlaySongBean) {
    super.convert(holder, item)
    if (isEdit) {
      holder.setGone(R.id.iv_check, false)
          .setImageResource(
              R.id.iv_check, if (item.isSelect) R.mipmap.ic_check_selected else R.mipmap.ic_check_unselected
          )
    } else {
      holder.setGone(R.id.iv_check, true)
    }
  }

  override fun convert(holder: BaseViewHolder, item: PlaySongBean, payloads: List<Any>) {
    super.convert(holder, item, payloads)
    // Payloads of changes made before the next layout come merged, so each one is looked for.
    // The superclass has already handled "isPlaying".
    if (payloads.isNotEmpty()) {
      if (payloads.contains("isSelect")) {
        holder.setImageResource(
            R.id.iv_check, if (item.isSelect) R.mipmap.ic_check_selected else R.mipmap.ic_check_unselected
        )
      }
      if (payloads.contains("changeEdit")) {
        if (isEdit) {
          holder.setGone(R.id.iv_check, false)
              .setImageResource(
                  R.id.iv_check, if (item.isSelect) R.mipmap.ic_check_selected else R.mipmap.ic_check_unselected
              )
        } else {
          holder.setGone(R.id.iv_check, true)
        }
      }
    }
  }

  fun setSelectAll(isSelectAll: Boolean) {
    // Each item is updated and gets its own "isSelect" payload, so only check icons redraw.
    this.data.forEachIndexed { index, item ->
      item.isSelect = isSelectAll
      notifyItemChanged(index, "isSelect")
    }
  }

  /**
   * With selected aids 3 and 7 this builds ",3,7", then drops the leading comma to give "3,7".
   * With nothing selected it returns "".
   */
  fun getSelectIds(): String {
    var ids = ""
    this.data.forEach {
      if (it.isSelect) {
        ids += "," + it.aid
      }
    }
    if (ids.isNotEmpty()) {
      ids = ids.substring(1)
    }
    return ids
  }

  fun isSelectAll(): Boolean {
    // An empty list counts as not all selected, since all() on an empty list returns true.
    if (this.data.isEmpty()) return false
    return this.data.all { it.isSelect }
  }
}
