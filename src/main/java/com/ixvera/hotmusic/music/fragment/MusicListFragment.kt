/*
 * Shows a paged two-column grid of songs and videos loaded from the server, filtered by an
 * optional search key and an optional music type taken from the arguments. Each server item is
 * mapped to a PlaySongBean row. Tapping a song gives the whole loaded list to the shared music
 * binder, while a video opens the video player, or a pay prompt first if it must be paid for. A
 * paid video creates an order, is kept in currVideo, and plays when a MusicVideoBuyEvent with a
 * matching buyId arrives. page is shared state: refresh sets it to 1, load-more raises it, and a
 * failed later page lowers it again.
 */
package com.ixvera.hotmusic.music.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.widget.GridSpacingNotEqualItemDecoration
import com.ixvera.hotmusic.base.BaseFragment
import com.ixvera.hotmusic.base.VideoPlayActivity
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding
import com.ixvera.hotmusic.base.dialog.ConfirmDialog
import com.ixvera.hotmusic.base.event.MusicVideoBuyEvent
import com.ixvera.hotmusic.music.MusicPlayActivity
import com.ixvera.hotmusic.music.R
import com.ixvera.hotmusic.music.adapter.MusicListAdapter
import com.ixvera.hotmusic.music.app.MusicApplication
import com.ixvera.hotmusic.music.bean.MusicBean
import com.ixvera.hotmusic.music.bean.MusicTypeBean
import com.ixvera.hotmusic.music.bean.PlaySongBean
import com.ixvera.hotmusic.music.bean.VideoOrderBean
import com.ixvera.hotmusic.music.receiver.MusicBroadcastReceiver
import com.ixvera.hotmusic.music.receiver.ReceiverManager
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.bean.ListBean
import com.ixvera.network.noHttp.core.ICallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe

class MusicListFragment : BaseFragment<LayoutRecyclerRefreshBinding>(), OnRefreshLoadMoreListener {

    /**
     * Read lazily on first use. If arguments are null or have no "musicType", it is null and the
     * request sends a null musictype_id.
     */
    private val musicType by lazy { arguments?.getSerializable("musicType") as MusicTypeBean? }

    private val listAdapter by lazy { MusicListAdapter() }
    /**
     * One-based page number sent with each request. showData and srlComplete read it when the
     * response arrives, so they see its value at that moment, not at request time.
     */
    private var page = 1
    /**
     * Set from arguments during setup and later changed by setSearchKey, which stores an empty key
     * as null.
     */
    private var searchKey: String? = null

    // 缓存 会员购买逻辑
    private var currVideo: PlaySongBean? = null

    /**
     * Created once per fragment, so the same instance is registered in setup and unregistered in
     * onDestroy.
     */
    private val mMusicBroadcastReceiver: MusicBroadcastReceiver by lazy { MusicBroadcastReceiver() }

    override fun initViewsAndEvents(view: View, savedInstanceState: Bundle?) {
        // Read before the first onRefresh below, so the first request already carries the key.
        searchKey = arguments?.getString("searchKey")

        // mMusicReceiverListener is a property initializer, so it exists from construction. It is
        // attached before registration, so broadcasts arriving right after registering are
        // handled.
        mMusicBroadcastReceiver.setmMusicReceiverListener(mMusicReceiverListener)
        ReceiverManager.registerMusicReceiver(context, mMusicBroadcastReceiver)

        // The default true applies both when the key is missing and when arguments is null.
        binding.srlRefresh.setEnableRefresh(arguments?.getBoolean("enableRefresh", true) ?: true)
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)

        binding.rvContent.layoutManager = GridLayoutManager(context, 2)
        // The span count of 2 matches the GridLayoutManager. Both spacings are converted from dp
        // to pixels for the current screen density.
        binding.rvContent.addItemDecoration(GridSpacingNotEqualItemDecoration(2, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f), true))
        binding.rvContent.adapter = listAdapter

        // A row with is_video 1 goes through openVideo. Any other value is treated as a song,
        // which needs a bound music binder.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = listAdapter.data[position]
            if (bean.is_video == 1) {
                openVideo(bean)
            } else {
                // Without a binder the tap is ignored and nothing is shown.
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@setOnItemClickListener
                // The whole loaded list, not just the tapped song, is handed to the binder before
                // the player opens.
                MusicApplication.getApplication().getmMusicBinder().setPlaySongBeanList(listAdapter.data)
                val bundle = Bundle()
                bundle.putString("aid", bean.aid)
                bundle.putString("play_url", bean.play_url)

                // The VIP flag and the two VIP times are forwarded as showData copied them from
                // the server item.
                bundle.putBoolean("vip", bean.isVip)
                bundle.putInt("vip_starttime", bean.vip_starttime)
                bundle.putInt("vip_listentime", bean.vip_listentime)

                openActivity(MusicPlayActivity::class.java, bundle)
            }
        }

        // Only the play button is handled; clicks on other child views do nothing.
        listAdapter.setOnItemChildClickListener { adapter, v, position ->
            val bean = listAdapter.data[position]
            if (v.id == R.id.iv_play) {
                if (bean.is_video == 1) {
                    openVideo(bean)
                } else {
                    if (MusicApplication.getApplication().getmMusicBinder() == null) return@setOnItemChildClickListener

                    // Tapping the song the binder already holds toggles it. For example, if song
                    // "a" is playing, tapping "a" pauses it. Tapping "b" loads the list into the
                    // binder and plays "b" by aid.
                    if (MusicApplication.getApplication().getmMusicBinder().currentSong != null && MusicApplication.getApplication().getmMusicBinder().currentSong.aid == bean.aid) {
                        if (MusicApplication.getApplication().getmMusicBinder().playState) {
                            MusicApplication.getApplication().getmMusicBinder().pause()
                        } else {
                            MusicApplication.getApplication().getmMusicBinder().start()
                        }
                    } else {
                        MusicApplication.getApplication().getmMusicBinder().setPlaySongBeanList(listAdapter.data)
                        MusicApplication.getApplication().getmMusicBinder().playMusic(bean.aid)
                    }
                }
            }
        }

        // Calls the listener method directly, so page 1 is requested at once during setup.
        onRefresh(binding.srlRefresh)
    }

    /**
     * The confirm dialog appears only when is_needmoney is 1 and is_buy is 0. Any other
     * combination plays the video straight away. The dialog's callback starts goRecharge.
     */
    private fun openVideo(item: PlaySongBean) {
        if (item.is_needmoney == 1 && item.is_buy == 0) {
            XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(ConfirmDialog(ActivityUtils.getTopActivity(), "提示", "该视频需要付费${item.price}元解锁", "取消", "去支付") { goRecharge(item) }).show()
        } else {
            playVideo(item)
        }
    }

    private fun playVideo(item: PlaySongBean) {
        // Music is paused first, when a binder exists, so audio and video do not play at the same
        // time.
        MusicApplication.getApplication().getmMusicBinder()?.pause()

        val bundle = Bundle()
        bundle.putString("videoUrl", item.play_url)
        bundle.putString("videoTitle", item.song_name)
        bundle.putString("videoCover", item.img)
        bundle.putString("videoAuthor", item.author_name)
        openActivity(VideoPlayActivity::class.java, bundle)
    }

    private fun goRecharge(item: PlaySongBean) {
        // Creates an order for this item's price and aid. The payment screen opens only after the
        // server returns order data.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m7440/66bf14e13a15f")).apply {
            addParam("order_money", item.price)
            addParam("music_id", item.aid)
            addParam("order_type", 7)
        }.build().postAsync(true, object : ICallback<BaseBean<VideoOrderBean>> {
            override fun onSuccess(data: BaseBean<VideoOrderBean>?) {
                if (data == null || !data.isSucc || data.data == null) {
                    return
                }

                // Set only after a successful order. A failed or empty response leaves any earlier
                // pending video in place, and a second order replaces the first.
                currVideo = item

                val bundle = Bundle()
                bundle.putString("price", item.price)
                bundle.putString("order_sn", data.data?.order_sn)
                bundle.putString("buyId", currVideo?.aid)

                // buyId is the aid that a later MusicVideoBuyEvent must carry for onVideoBuyEvent
                // to act.
                ARouter.getInstance().build("/member/MemberUpPayActivity").with(bundle).navigation()
            }

            override fun onFail(error_code: Int, msg: String) {
                showToast(msg)
            }
        })
    }

    @Subscribe
    fun onVideoBuyEvent(event: MusicVideoBuyEvent) {
        // The match is by aid only. With no pending video, event.buyId is compared against null.
        // If both are null they match, but the let block below does nothing.
        if (event.buyId == currVideo?.aid) {
            currVideo?.let {
                // currVideo is the same object as the adapter row passed to openVideo. Marking it
                // bought means the next tap plays that row without the prompt.
                it.is_buy = 1
                playVideo(it)
                // Cleared so a repeated event does not replay the video.
                currVideo = null
            }
        }
    }

    private fun getData() {
        // The title and page are read from the fields at call time, so a search change or
        // load-more is reflected in the next request.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m7440/66bc85f95e4f0")).apply {
            addParam("title", searchKey)
            addParam("page", page)
            addParam("musictype_id", musicType?.aid)
        }.build().postAsync(true, object : ICallback<BaseBean<ListBean<MusicBean>>> {
            override fun onSuccess(data: BaseBean<ListBean<MusicBean>>) {
                // Responses can arrive after the fragment is gone. Returning early avoids touching
                // the binding or adapter then.
                if (!isAdded || isDetached) return
                if (data.isSucc) {
                    if (data.data == null) {
                        data.data = ListBean()
                    }
                    // An empty page comes as null; page 1 then empties the list.
                    showData(data.data?.list.orEmpty())
                    srlComplete(true, !data.data?.data.isNullOrEmpty())
                } else {
                    // A failure reported by the server is finished the same way as a network
                    // failure.
                    srlComplete(false, false)
                }
            }

            override fun onFail(error_code: Int, msg: String) {
                if (!isAdded || isDetached) return
                srlComplete(false, false)
            }
        })
    }

    private fun srlComplete(isSucc: Boolean, isHaveData: Boolean) {
        // Page 1 came from a refresh, so only the refresh indicator is finished; later pages also
        // tell apart "loaded more" and "no more data". A failed later page is rolled back, so the
        // next load-more asks for it again.
        if (page == 1) {
            binding.srlRefresh.finishRefresh(isSucc)
        } else {
            if (isSucc) {
                if (isHaveData) {
                    binding.srlRefresh.finishLoadMore(true)
                } else {
                    binding.srlRefresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                page--
                binding.srlRefresh.finishLoadMore(false)
            }
        }
        // Set after every response, success or not, so the placeholder is not in place before the
        // first request finishes.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data)
    }

    /**
     * Builds a fresh row object per server item. The category decides the type, for example "2"
     * gives is_video 1 and "1" gives 0.
     */
    private fun showData(beanListBean: List<MusicBean>) {
        val list = ArrayList<PlaySongBean>()
        for (bean in beanListBean) {
            list.add(PlaySongBean().apply {
                aid = bean.aid
                img = bean.thumb
                song_name = bean.title
                author_name = bean.author
                duration = bean.file?.duration!!
                setVip(StringUtils.toInt(bean.vip))
                vip_starttime = bean.vip_starttime
                vip_listentime = bean.vip_listentime
                looknum = bean.looknum

                // The same file path serves as the audio URL for songs and the video URL for
                // videos.
                play_url = bean.file?.path

                is_video = if (StringUtils.toInt(bean.category) == 2) 1 else 0

                lyric = bean.lyric
                image_label = bean.image_label
                label = bean.label

                is_needmoney = bean.is_needmoney
                is_buy = bean.is_buy
                price = bean.price
            })
        }
        // Page 1 replaces the rows, later pages append. For example, 10 old rows refreshed with 8
        // new ones leave 8 rows; page 2 with another 8 makes 16.
        if (page == 1) {
            listAdapter.addNewData(list)
        } else {
            listAdapter.addData(list)
        }
    }

    override fun lazyInit(view: View, savedInstanceState: Bundle?) {
    }

    override fun onClickEvent(view: View) {
    }

    /**
     * Before the view binding exists, only the field changes and no request is sent.
     */
    fun setSearchKey(key: String) {
        this.searchKey = if (key.isEmpty()) null else key
        if (this.binding == null) {
            return
        }
        if (this.searchKey.isNullOrEmpty()) {
            // A cleared search empties the grid without a request and leaves the refresh indicator
            // untouched.
            listAdapter.addNewData(ArrayList())
        } else {
            onRefresh(binding.srlRefresh)
        }
    }

    fun onRefresh() {
        // page is reset before fetching so showData replaces the rows instead of appending.
        page = 1
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so getData sends the new number, for example 2 after the first
        // page.
        page++
        getData()
    }


    /**
     * Every branch needs a binder and a current song. The first branch notifies all rows; the
     * others notify only rows whose aid equals the current song's aid. "isPlaying" is passed to
     * the adapter as the change payload.
     */
    private val mMusicReceiverListener = MusicBroadcastReceiver.MusicReceiverListener { context, intent ->
        when (intent.action) {
            "com.tenz.tenzmusic_music_play_song" -> {
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@MusicReceiverListener
                if (MusicApplication.getApplication().getmMusicBinder().currentSong != null) {
                    // Every row is notified, so a row that is no longer current is redrawn as
                    // well.
                    for (i in listAdapter.data.indices) {
                        listAdapter.notifyItemChanged(i, "isPlaying")
                    }
                }
            }
            "com.tenz.tenzmusic_music_play_start" -> {
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@MusicReceiverListener
                if (MusicApplication.getApplication().getmMusicBinder().currentSong != null) {
                    // All rows sharing the current aid are notified, including duplicates.
                    for ((index, songBean) in listAdapter.data.withIndex()) {
                        if (MusicApplication.getApplication().getmMusicBinder().currentSong.aid == songBean.aid) {
                            listAdapter.notifyItemChanged(index, "isPlaying")
                        }
                    }
                }
            }
            "com.tenz.tenzmusic_music_playing" -> {
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@MusicReceiverListener
                if (MusicApplication.getApplication().getmMusicBinder().currentSong != null) {
                    for ((index, songBean) in listAdapter.data.withIndex()) {
                        if (MusicApplication.getApplication().getmMusicBinder().currentSong.aid == songBean.aid) {
                            listAdapter.notifyItemChanged(index, "isPlaying")
                        }
                    }
                }
            }
            "com.tenz.tenzmusic_music_play_pause" -> {
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@MusicReceiverListener
                if (MusicApplication.getApplication().getmMusicBinder().currentSong != null) {
                    for ((index, songBean) in listAdapter.data.withIndex()) {
                        if (MusicApplication.getApplication().getmMusicBinder().currentSong.aid == songBean.aid) {
                            listAdapter.notifyItemChanged(index, "isPlaying")
                        }
                    }
                }
            }
            "com.tenz.tenzmusic_music_play_stop" -> {
                if (MusicApplication.getApplication().getmMusicBinder() == null) return@MusicReceiverListener
                if (MusicApplication.getApplication().getmMusicBinder().currentSong != null) {
                    for ((index, songBean) in listAdapter.data.withIndex()) {
                        if (MusicApplication.getApplication().getmMusicBinder().currentSong.aid == songBean.aid) {
                            listAdapter.notifyItemChanged(index, "isPlaying")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same receiver instance that setup registered.
        ReceiverManager.unRegisterMusicReceiver(context, mMusicBroadcastReceiver)
    }
}
