/*
 * Shows the signed-in user's avatar, nickname and membership line from the AccountManger cache and
 * keeps them current. Each resume draws the cached data and then asks the server again, and
 * pull-to-refresh repeats the request. A successful reply is written back into AccountManger and
 * the header is redrawn from there, so the header always draws from that cache. Taps on the rows
 * open other screens, most of them only after checkLogin passes.
 */
package com.ixvera.hotmusic.user.fragment

import android.os.Bundle
import android.view.View
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.hotmusic.base.BaseFragment
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.bean.UserInfo
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.user.CustomerServiceActivity
import com.ixvera.hotmusic.user.DistributionActivity
import com.ixvera.hotmusic.user.InvestigationActivity
import com.ixvera.hotmusic.user.InvitationActivity
import com.ixvera.hotmusic.user.R
import com.ixvera.hotmusic.user.databinding.FragmentMineBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        // Load-more is disabled; pulling down reloads the user info.
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { getUserInfo() }
        binding.rlAvatar.setOnClickListener(this)
        binding.tvUserEdit.setOnClickListener(this)
        binding.llVip.setOnClickListener(this)
        binding.tvCollection.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        binding.tvDown.setOnClickListener(this)
        binding.tvDistribution.setOnClickListener(this)
        binding.tvInvitation.setOnClickListener(this)
        binding.tvInvestigation.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Cached data is drawn first so the header fills at once. The request then replaces it if
        // the server answers with a user.
        showUserInfo()
        getUserInfo()
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            // The avatar and the edit text lead to the same route.
            R.id.rl_avatar, R.id.tv_user_edit -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    routeActivity("/user/user")
                }
            }
            R.id.ll_vip -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    routeActivity("/member/select")
                }
            }
            // 我的收藏
            R.id.tv_collection -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // Collection and custom open the same route and differ only in the type value:
                    // 3 here and 1 below.
                    routeActivity("/music/MyMusicActivity", Bundle().apply { putInt("type", 3) })
                }
            }
            // 我的定制
            R.id.tv_custom -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    routeActivity("/music/MyMusicActivity", Bundle().apply { putInt("type", 1) })
                }
            }
            // Downloads, customer service and settings open without the login check.
            R.id.tv_down -> routeActivity("/music/MyDownloadActivity")
            // 我的分销
            R.id.tv_distribution -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(DistributionActivity::class.java)
                }
            }
            // 邀请好友
            R.id.tv_invitation -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(InvitationActivity::class.java)
                }
            }
            // 问卷调查
            R.id.tv_investigation -> {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(InvestigationActivity::class.java)
                }
            }
            // 我的客服
            R.id.tv_service -> openActivity(CustomerServiceActivity::class.java)
            R.id.tv_setting -> routeActivity("/settings/settings")
        }
    }

    /**
     * Reads only AccountManger, not the server, so it can be called both before and after a fetch.
     */
    private fun showUserInfo() {
        if (AccountManger.getInstance().isLogin) {
            val userInfo = AccountManger.getInstance().userInfo
            ImageLoader.loadAvatarImage(context, userInfo.avatar, binding.civAvatar)
            binding.tvName.text = userInfo.nickname
            binding.tvUserEdit.visibility = View.VISIBLE
            // is_vip equal to 1 shows the level name and expiry date. Any other value, 0 included,
            // shows the same promotional text that signed-out users see.
            binding.tvVip.text = if (userInfo.is_vip == 1) {
                "${userInfo.userlevel_name} 有效期至${userInfo.vip_last_time}"
            } else {
                "开通会员 畅享海量音乐"
            }
        } else {
            binding.civAvatar.setImageResource(R.mipmap.ic_default_avatar)
            binding.tvName.text = "登录/注册"
            binding.tvUserEdit.visibility = View.GONE
            binding.tvVip.text = "开通会员 畅享海量音乐"
        }
    }

    private fun getUserInfo() {
        // Signed-out users send no request, but the refresh must still be finished, or the pull
        // indicator would keep spinning.
        if (!AccountManger.getInstance().isLogin) {
            binding.srlRefresh.finishRefresh()
            return
        }
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/5c78c4772da97"))
            .addParam("user_id", AccountManger.getInstance().userId)
            .build()
            .postAsync(true, object : ICallback<BaseBean<UserInfo>> {
                override fun onSuccess(data: BaseBean<UserInfo>?) {
                    // The reply can arrive after the fragment is detached; returning early then
                    // avoids touching binding and the fragment's views.
                    if (!isAdded) return
                    binding.srlRefresh.finishRefresh()
                    // A reply without isSucc or without data leaves the cache and the header as
                    // they were, though the refresh is still ended.
                    if (data != null && data.isSucc && data.data != null) {
                        AccountManger.getInstance().setUserInfo(data.data)
                        showUserInfo()
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    if (!isAdded) return
                    // false marks the refresh as failed; the header keeps the cached data.
                    binding.srlRefresh.finishRefresh(false)
                }
            })
    }
}
