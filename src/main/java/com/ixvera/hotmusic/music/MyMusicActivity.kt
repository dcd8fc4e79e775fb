/*
 * Shows the user's music items as a two-column grid with pull-to-refresh and load-more paging, for
 * a list kind picked by the integer `type` from the launch bundle. `initViewsAndEvents` sets up
 * the screen and starts the first load. `onRefresh` and `onLoadMore` set `page` and call
 * `getData`, which turns each server `MusicBean` into a `PlaySongBean` for the adapter, and
 * `srlComplete` then ends the refresh state. Edit mode is held by the `rlEdit` visibility together
 * with `listAdapter.isEdit`. Deleting goes through a confirm dialog into `cancelCollection`, which
 * reloads page 1. Outside edit mode, a tap opens either the video screen or the music player.
 */
package com.ixvera.hotmusic.music

import android.os.Bundle
import android.view.View
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.widget.GridSpacingNotEqualItemDecoration
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.VideoPlayActivity
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.dialog.ConfirmDialog
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.music.adapter.MyMusicAdapter
import com.ixvera.hotmusic.music.app.MusicApplication
import com.ixvera.hotmusic.music.bean.MusicBean
import com.ixvera.hotmusic.music.bean.PlaySongBean
import com.ixvera.hotmusic.music.databinding.ActivityMyMusicBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.bean.ListBean
import com.ixvera.network.noHttp.core.ICallback
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的音乐
 */
class MyMusicActivity : BaseActivity<ActivityMyMusicBinding>(), OnRefreshLoadMoreListener {
    private var type = 0 //1 我的定制 3 我的收藏 4 最近播放 6 购买音乐
    private val listAdapter: MyMusicAdapter by lazy { MyMusicAdapter() }
    private var page = 1

    override fun getBundleData(bundle: Bundle?) {
        // A null bundle or a missing key gives 0, which matches no branch below, so no title is
        // set and requests use the fallback endpoint with no type parameter.
        type = bundle?.getInt("type") ?: 0
    }

    override fun initViewsAndEvents() {
        when (type) {
            1 -> {
                initTitle("我的定制")
            }

            3 -> {
                initTitle("我的收藏")
                binding!!.llTab.visibility = View.VISIBLE
                binding!!.viewLine.visibility = View.VISIBLE
            }

            6 -> {
                initTitle("购买音乐")
                binding!!.llTab.visibility = View.GONE
                binding!!.viewLine.visibility = View.GONE
            }
        }
        // Every type except 6 gets the edit button, including 0 and 4.
        if (type != 6) {
            initRightTextTitle("编辑")
        }
        binding!!.titleBar.rightTitle.setTextColor(getColor(R.color.theme_color))

        binding!!.rvContent.adapter = listAdapter
        // Spacing of 16dp and 12dp is converted to pixels for a two-span grid.
        binding!!.rvContent.addItemDecoration(
            GridSpacingNotEqualItemDecoration(
                2, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f), true
            )
        )
        // In edit mode a tap toggles the item's selection and rebinds only that row with the
        // "isSelect" payload. `showSelectAll` then brings the select-all icon in line with the new
        // selection.
        listAdapter.setOnItemClickListener { _, _, position ->
            if (listAdapter.isEdit) {
                val item = listAdapter.getItem(position)
                item.isSelect = !item.isSelect
                listAdapter.notifyItemChanged(position, "isSelect")
                showSelectAll()
            } else {
                val songBean = listAdapter.data[position]
                // Video items branch off before the music binder check, so they still open when no
                // binder is available.
                if (songBean.is_video == 1) {
                    openVideo(songBean)
                    return@setOnItemClickListener
                }
                // With no music binder the tap does nothing and gives no message.
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@setOnItemClickListener
                // The whole loaded list becomes the play queue, and the player screen is told
                // which entry to start through its aid.
                MusicApplication.getApplication().getmMusicBinder().setPlaySongBeanList(listAdapter.data)

                val bundle = Bundle()
                bundle.putString("aid", songBean.aid)
                bundle.putString("play_url", songBean.play_url)
                bundle.putBoolean("vip", songBean.isVip)
                bundle.putInt("vip_starttime", songBean.vip_starttime)
                bundle.putInt("vip_listentime", songBean.vip_listentime)
                openActivity(MusicPlayActivity::class.java, bundle)
            }

        }

        // The right title and select-all views call `onClickEvent` directly, while the other views
        // pass the activity itself as their click listener.
        binding!!.titleBar.rightTitle.setOnClickListener { onClickEvent(it) }
        binding!!.tvDelete.setOnClickListener(this)
        binding!!.tabCollect.setOnClickListener(this)
        binding!!.tabRecent.setOnClickListener(this)
        binding!!.tvSelectAll.setOnClickListener { onClickEvent(it) }

        binding!!.srlRefresh.setOnRefreshLoadMoreListener(this)
        // The first load reuses `onRefresh`, so it always starts at page 1.
        onRefresh(binding!!.srlRefresh)

        if (AccountManger.getInstance().isVip()) {
            binding!!.tabCollect.setData("我的歌单(会员)", true)
        } else {
            binding!!.tabCollect.setData("收藏列表", true)
        }
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            R.id.right_title -> {
                // Edit mode is read from the `rlEdit` visibility, so that view and
                // `listAdapter.isEdit` must be switched together.
                if (binding!!.rlEdit.visibility == View.VISIBLE) {
                    binding!!.titleBar.rightTitle.text = "编辑"
                    binding!!.rlEdit.visibility = View.GONE
                    listAdapter.isEdit = false
                } else {
                    binding!!.titleBar.rightTitle.text = "完成"
                    binding!!.rlEdit.visibility = View.VISIBLE
                    listAdapter.isEdit = true

                    // On entering edit mode the select-all icon is reset to unchecked.
                    binding!!.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_check_unselected,
                        0,
                        0,
                        0
                    )
                }
            }

            R.id.tv_delete -> {
                // The selected ids come back as a string, and an empty string means nothing is
                // selected. Type 4 gets its own wording.
                if (listAdapter.getSelectIds().isEmpty()) {
                    toast(
                        if (type == 4) "请选择要删除的歌曲"
                        else "请选择要取消收藏的歌曲"
                    )
                    return
                }

                XPopup.Builder(this)
                    .asCustom(
                        ConfirmDialog(
                            this, "确定要删除吗？"
                        ) {
                            // The ids are read again when the dialog is confirmed, not when it
                            // opened.
                            cancelCollection(listAdapter.getSelectIds())
                        }).show()
            }

            // Switching tabs first leaves edit mode, then reloads page 1 with the new type.
            R.id.tab_collect -> {
                binding!!.titleBar.rightTitle.text = "编辑"
                binding!!.rlEdit.visibility = View.GONE
                listAdapter.isEdit = false
                binding!!.tabCollect.setChecked(true)
                binding!!.tabRecent.setChecked(false)
                type = 3
                onRefresh(binding!!.srlRefresh)
            }

            R.id.tab_recent -> {
                binding!!.titleBar.rightTitle.text = "编辑"
                binding!!.rlEdit.visibility = View.GONE
                listAdapter.isEdit = false
                binding!!.tabCollect.setChecked(false)
                binding!!.tabRecent.setChecked(true)
                type = 4
                onRefresh(binding!!.srlRefresh)
            }

            R.id.tv_selectAll -> {
                // Flips between selecting every item and selecting none, based on whether all are
                // selected now.
                listAdapter.setSelectAll(!listAdapter.isSelectAll())
                showSelectAll()
            }
        }
    }

    private fun showSelectAll() {
        if (listAdapter.isSelectAll()) {
            binding!!.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_check_selected, 0, 0, 0
            )
        } else {
            binding!!.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_check_unselected, 0, 0, 0
            )
        }
    }

    /**
     * The endpoint depends on `type`. The "type" parameter maps 3 to 1 and 4 to 2, and any other
     * type sends null.
     */
    private fun getData() {
        ProRequest.get(mActivity)
            .setUrl(
                BaseRequestApi.getUrl(
                    when (type) {
                        1 -> "/api/m7440/66bef99ca8ba1"
                        6 -> "/api/m7440/68529fc4352ab"
                        else -> "/api/m7440/66bebfbe734fd"
                    }
                )
            )
            .addParam("page", page)
            .addParam(
                "type", when (type) {
                    3 -> 1
                    4 -> 2
                    else -> null
                }
            )
            .build()
            .postAsync(true, object : ICallback<BaseBean<ListBean<MusicBean>>> {
                override fun onSuccess(response: BaseBean<ListBean<MusicBean>>) {
                    // Responses that arrive while the activity is finishing are dropped, so no
                    // views are touched.
                    if (isFinishing) return
                    if (response.isSucc) {
                        if (null == response.data) response.setData(ListBean<MusicBean>())
                        // An empty page comes as null; page 1 then empties the list.
                        showData(response.data?.list.orEmpty())
                        // The more-data flag checks the nested `data` field of the list bean, not
                        // the `list` shown above. An empty or null value there makes a later page
                        // count as the last one.
                        srlComplete(
                            true,
                            !(response.data == null || response.data!!.data.isNullOrEmpty())
                        )
                    } else {
                        srlComplete(false, false)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    if (isFinishing) return
                    srlComplete(false, false)
                }
            })
    }

    private fun srlComplete(isSucc: Boolean, isHaveData: Boolean) {
        // Page 1 ends the pull-to-refresh. Later pages end load-more. A successful but empty later
        // page marks the list as having no more data, so further load-more is blocked. A failed
        // later page is rolled back, so the next load-more asks for it again.
        if (page == 1) {
            binding!!.srlRefresh.finishRefresh(isSucc)
        } else {
            if (isSucc) {
                if (isHaveData) binding!!.srlRefresh.finishLoadMore(true)
                else binding!!.srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                page--
                binding!!.srlRefresh.finishLoadMore(false)
            }
        }
        // The empty view is set only once a request has finished, so it cannot appear before the
        // first response.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data)
    }

    /**
     * Converts each server item into the play bean used by both the adapter and the player.
     */
    private fun showData(beanListBean: List<MusicBean>) {
        val beans = ArrayList<PlaySongBean>()
        for (bl in beanListBean) {
            val playSongBean = PlaySongBean()
            playSongBean.aid = bl.aid
            playSongBean.img = bl.thumb
            playSongBean.song_name = bl.title
            playSongBean.author_name = bl.author
            playSongBean.duration = bl.file.duration
            playSongBean.setVip(StringUtils.toInt(bl.vip))
            playSongBean.vip_starttime = bl.vip_starttime
            playSongBean.vip_listentime = bl.vip_listentime
            playSongBean.looknum = bl.looknum
            playSongBean.is_needmoney = bl.is_needmoney
            playSongBean.play_url = bl.file.path
            playSongBean.lyric = bl.lyric
            playSongBean.is_buy = bl.is_buy
            playSongBean.price = bl.price
            // For example, a category of "2" gives is_video 1, and any other value gives 0.
            playSongBean.is_video = if (StringUtils.toInt(bl.category) == 2) 1 else 0
            beans.add(playSongBean)
        }

        // Page 1 replaces the adapter contents, and later pages are appended.
        if (page == 1) {
            listAdapter.addNewData(beans)
        } else {
            listAdapter.addData(beans)
        }
    }

    /**
     * 视频, 付费视频购买后才能播放
     */
    private fun openVideo(item: PlaySongBean) {
        // A paid video opens only once bought. With is_needmoney 1 and is_buy 0 the price is shown
        // and nothing plays; with is_buy 1 it plays.
        if (item.is_needmoney == 1 && item.is_buy == 0) {
            toast("该视频需要付费${item.price}元解锁")
            return
        }
        // Any playing music is paused before the video screen opens. The safe call skips this when
        // there is no binder.
        MusicApplication.getApplication().getmMusicBinder()?.pause()
        val bundle = Bundle()
        bundle.putString("videoUrl", item.play_url)
        bundle.putString("videoTitle", item.song_name)
        bundle.putString("videoCover", item.img)
        bundle.putString("videoAuthor", item.author_name)
        openActivity(VideoPlayActivity::class.java, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, and `srlComplete` lowers it again if the request
        // fails.
        page++
        getData()
    }

    /**
     * 取消收藏
     */
    private fun cancelCollection(aids: String?) {
        // The endpoint depends on `type`. The same id string is sent under both "music_id" and
        // "aid".
        ProRequest.get(this)
            .setUrl(
                BaseRequestApi.getUrl(
                    when (type) {
                        1 -> "/api/m7440/66cd39c127c88" //删除定制音乐
                        4 -> "/api/m7440/66c85025cefee" //删除最近播放
                        else -> "/api/m7440/66bdd8e4ed577"  //取消收藏
                    }
                )
            )
            .addParam("music_id", aids)
            .addParam("aid", aids)
            .build()
            .postAsync(object : ICallback<BaseBean<Any>?> {
                override fun onSuccess(response: BaseBean<Any>?) {
                    // On success the server message is shown and page 1 is reloaded. Edit mode
                    // stays on.
                    if (response != null && response.isSucc(true)) {
                        showToast(response.msg)
                        showSelectAll()
                        onRefresh(binding!!.srlRefresh)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // On failure only the error message is shown, and the list is left as it was.
                    showToast(errorMsg)
                }
            })
    }
}
