/*
 * Home tab made of a banner, a row of music types with one list page per type, pull-to-refresh, an
 * unread-message badge and a bar for the song now playing. initViewsAndEvents wires the views and
 * starts the banner and type requests. The type list's data drives both the highlighted entry and
 * the ViewPager2 page count, so no pages exist until types load. Music broadcasts redraw the play
 * bar through the receiver registered here and unregistered in onDestroy, and every resume
 * refetches the unread count.
 */
package com.ixvera.hotmusic.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.StringUtils
import com.ixvera.hotmusic.PersonalCustomizedActivity
import com.ixvera.hotmusic.base.BaseFragment
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.utils.SystemConfigUtil
import com.ixvera.hotmusic.bean.BannerBean
import com.ixvera.hotmusic.music.MusicPlayActivity
import com.ixvera.hotmusic.music.R
import com.ixvera.hotmusic.music.adapter.MusicTypeTwoAdapter
import com.ixvera.hotmusic.music.app.MusicApplication
import com.ixvera.hotmusic.music.bean.MusicTypeBean
import com.ixvera.hotmusic.music.databinding.FragmentHomeBinding
import com.ixvera.hotmusic.music.fragment.MusicTabListFragment
import com.ixvera.hotmusic.music.receiver.MusicBroadcastReceiver
import com.ixvera.hotmusic.music.receiver.ReceiverManager
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private val typeAdapter by lazy { MusicTypeTwoAdapter(true) }

    /**
     * Created with no data; getBanner fills it through setDatas. Each entry's thumb is loaded as a
     * network image into the holder's view.
     */
    private val bannerAdapter by lazy {
        object : BannerImageAdapter<BannerBean.Data>(null) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean.Data, position: Int, size: Int) {
                ImageLoader.loadNetImage(context, data.thumb, holder.imageView)
            }
        }
    }

    private val mMusicBroadcastReceiver: MusicBroadcastReceiver by lazy { MusicBroadcastReceiver() }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        addTopMargin(binding.llBar)
        binding.ivSearch.setOnClickListener(this)
        binding.ivMsg.setOnClickListener(this)
        binding.llCustomized.setOnClickListener(this)
        binding.rlPlay.setOnClickListener(this)
        binding.ivPause.setOnClickListener(this)

        // The banner is tied to this fragment's lifecycle, and a circle indicator shows the
        // current image.
        binding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(context))

        binding.rvType.adapter = typeAdapter
        // A tap only changes the page, without animation. The page callback below then marks the
        // selection, so page and highlight stay in step.
        typeAdapter.setOnItemClickListener { _, _, position ->
            binding.vpPagerCeoData.setCurrentItem(position, false)
        }
        // 一级分类一页，页内再按子分类切换
        binding.vpPagerCeoData.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Page count follows the loaded types, so there are no pages before getMusicType
            // succeeds. getMusicType notifies this adapter after adding types so the pager picks
            // up the new count.
            override fun getItemCount(): Int {
                return typeAdapter.data.size
            }

            override fun createFragment(position: Int): Fragment {
                val tabListFragment = MusicTabListFragment()
                tabListFragment.arguments = Bundle().apply {
                    putSerializable("musicType", typeAdapter.data[position])
                    putBoolean("showImg", false)
                    // 下拉刷新由首页处理
                    putBoolean("enableRefresh", false)
                }
                return tabListFragment
            }
        }
        // Swiping is off, so pages change only through the type list.
        binding.vpPagerCeoData.isUserInputEnabled = false
        binding.vpPagerCeoData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Exactly one type ends up selected. For position 2 of four types the flags become
                // false, false, true, false, and the whole list is redrawn.
                for ((index, value) in typeAdapter.data.withIndex()) {
                    value.isSelect = index == position
                }
                typeAdapter.notifyDataSetChanged()
            }
        })

        binding.mRefreshLayout.setEnableLoadMore(false)
        binding.mRefreshLayout.setOnRefreshListener {
            // Only the banner reply ends the refresh animation; neither the type request nor the
            // page's own refresh does.
            getBanner()
            if (typeAdapter.data.isEmpty()) {
                getMusicType()
            } else {
                // FragmentStateAdapter tags each page as "f" plus its item id, which equals the
                // position by default, so this finds the page on screen. The as? cast gives null
                // when that page is not created yet, and then nothing is refreshed.
                val fragment = childFragmentManager.findFragmentByTag("f${binding.vpPagerCeoData.currentItem}") as? MusicTabListFragment
                fragment?.onRefresh()
            }
        }

        // Any music broadcast redraws the play bar from the binder's current state; both listener
        // arguments are ignored.
        mMusicBroadcastReceiver.setmMusicReceiverListener { _, _ -> showPlayBar() }
        ReceiverManager.registerMusicReceiver(context, mMusicBroadcastReceiver)

        getBanner()
        getMusicType()
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so the badge is current each time the tab returns.
        getMsgNum()
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            R.id.iv_search -> routeActivity("/search/SearchActivity")
            R.id.iv_msg -> routeActivity("/message/MessageCenterActivity")
            R.id.ll_customized -> openActivity(PersonalCustomizedActivity::class.java)
            R.id.rl_play -> {
                // Nothing opens when there is no binder or no current song. Otherwise the song's
                // id, url and VIP fields travel to the player in the bundle.
                val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
                val bundle = Bundle()
                bundle.putString("aid", song.aid)
                bundle.putString("play_url", song.play_url)
                bundle.putBoolean("vip", song.isVip)
                bundle.putInt("vip_starttime", song.vip_starttime)
                bundle.putInt("vip_listentime", song.vip_listentime)
                openActivity(MusicPlayActivity::class.java, bundle)
            }
            R.id.iv_pause -> {
                val binder = MusicApplication.getApplication().getmMusicBinder() ?: return
                // Toggles according to the binder's own play state.
                if (binder.playState) {
                    binder.pause()
                } else {
                    binder.start()
                }
            }
        }
    }

    /**
     * 底部播放条
     */
    private fun showPlayBar() {
        // Shows the bar only when a binder and a current song exist; nothing here hides it again.
        val binder = MusicApplication.getApplication().getmMusicBinder() ?: return
        val song = binder.currentSong ?: return
        binding.rlPlay.visibility = View.VISIBLE
        binding.tvTitle.text = song.song_name
        // 剩余时长
        binding.tvTime.text = StringUtils.millisecondConversionTime(binder.duration - binder.progress)
        // The time above is duration minus progress, so 240000 - 60000 leaves 180000 ms. The icon
        // shows the playing image while playState is true and the play image otherwise.
        binding.ivPause.setImageResource(if (binder.playState) R.mipmap.ic_music_list_playing else R.mipmap.ic_music_play)
        ImageLoader.loadNetImage(context, song.img, binding.civCover)
    }

    private fun getBanner() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/641e624160dd0"))
            .addParam("operationadstype_id", 3)
            .build()
            .postAsync(object : ICallback<BannerBean> {
                override fun onSuccess(bean: BannerBean?) {
                    // Replies can arrive after the fragment is detached, and returning then keeps
                    // binding untouched. A reply with null data still ends the refresh but keeps
                    // the old images.
                    if (!isAdded) return
                    binding.mRefreshLayout.finishRefresh()
                    if (bean?.data != null) {
                        bannerAdapter.setDatas(bean.data)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    if (!isAdded) return
                    // Passing false ends the refresh marked as failed.
                    binding.mRefreshLayout.finishRefresh(false)
                }
            })
    }

    private fun getMusicType() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/66bc636b11d2b"))
            .build()
            .postAsync(true, object : ICallback<BaseBean<List<MusicTypeBean>>> {
                override fun onSuccess(data: BaseBean<List<MusicTypeBean>>?) {
                    if (!isAdded) return
                    // Failures and empty replies are dropped, which leaves the list empty so the
                    // next pull-to-refresh asks again.
                    if (data == null || !data.isSucc || data.data.isNullOrEmpty()) return
                    // The first type is pre-selected to match page 0, which the pager shows first.
                    data.data!![0].isSelect = true
                    typeAdapter.addNewData(data.data)
                    binding.vpPagerCeoData.adapter?.notifyDataSetChanged()
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                }
            })
    }

    /**
     * 未读消息数
     */
    private fun getMsgNum() {
        // The badge hides at 0 and caps its text, so 5 shows "5" and 150 shows "99+".
        SystemConfigUtil.getInstance().getSystemMessageNum(mActivity, "1") { num ->
            if (!isAdded) return@getSystemMessageNum
            binding.tvMsgNum.visibility = if (num > 0) View.VISIBLE else View.GONE
            binding.tvMsgNum.text = if (num > 99) "99+" else num.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViewsAndEvents. Without it, the receiver would keep
        // calling showPlayBar after the fragment is gone.
        ReceiverManager.unRegisterMusicReceiver(context, mMusicBroadcastReceiver)
    }
}
