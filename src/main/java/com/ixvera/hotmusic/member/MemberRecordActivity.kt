/*
 * Shows the member records in a list with pull-to-refresh and paging. onRefresh sets page to 1 and
 * onLoadMore raises it, and both call getData. getData's callback passes the list to showData and
 * then calls srlComplete to end the refresh or load-more state. Both of those methods read the
 * shared page field when the response arrives, not when the request was sent.
 */
package com.ixvera.hotmusic.member

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.databinding.ActivityTitleRecycleRefreshBinding
import com.ixvera.hotmusic.member.adapter.MemberRecordAdapter
import com.ixvera.hotmusic.member.bean.MemberRecordBean
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.bean.ListBean
import com.ixvera.network.noHttp.core.ICallback
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MemberRecordActivity : BaseActivity<ActivityTitleRecycleRefreshBinding>(),
    OnRefreshLoadMoreListener {



    /**
     * Starts at 1. Page 1 stands for a refresh, and any higher value stands for a load-more that
     * adds to the list.
     */
    private var page = 1
    private val listAdapter by lazy { MemberRecordAdapter() }

    override fun onClickEvent(view: View) {
    }

    /**
     * Connects the refresh layout's callbacks to this activity and sets single-column 12dp
     * spacing. It then attaches the adapter and a linear layout manager. It starts the first load
     * through onRefresh, so the first request is always for page 1.
     */
    override fun initViewsAndEvents() {
        initTitle("会员记录")
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                ConvertUtils.dp2px(12f), true
            )
        )
        binding.rvContent.adapter = listAdapter
        binding.rvContent.layoutManager = LinearLayoutManager(this)

        onRefresh(binding.srlRefresh)

    }

    private fun getData() {
        // Each callback returns early once the activity is finishing, so the binding and adapter
        // are not touched after it closes.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/66cec78f4bd41"))
            .addParam("page", page)
            .build()
            .postAsync(true, object : ICallback<BaseBean<ListBean<MemberRecordBean>?>> {
                override fun onSuccess(response: BaseBean<ListBean<MemberRecordBean>?>) {
                    if(isFinishing){
                        return
                    }
                    if (response.isSucc) {
                        if (response.data == null) {
                            response.data = ListBean()
                        }
                        response.data?.list?.let {
                            showData(it)
                        }
                        // More data is reported only when the response's data collection is
                        // non-empty. For example, an empty success on page 3 leads to
                        // finishLoadMoreWithNoMoreData.
                        srlComplete(true, response.data?.data.isNullOrEmpty().not())
                    } else srlComplete(false, false)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    if(isFinishing){
                        return
                    }
                    srlComplete(false, false)
                }

            })
    }

    /**
     * Ends whichever gesture started the request. On page 1 it finishes the refresh with the
     * success flag. On later pages it finishes the load-more, or marks that there is no more data.
     */
    private fun srlComplete(isSucc: Boolean, isHaveData: Boolean) {
        if (page == 1) {
            binding.srlRefresh.finishRefresh(isSucc)
        } else {
            if (isSucc) {
                if (isHaveData)
                    binding.srlRefresh.finishLoadMore(true)
                else binding.srlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                // The failed page is asked for again on the next load-more.
                page--
                binding.srlRefresh.finishLoadMore(false)
            }
        }
        // The empty view is set after every completion, whether the request succeeded or failed.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data)
    }

    /**
     * The page value at response time picks the adapter call: page 1 goes to addNewData, and later
     * pages go to addData.
     */
    private fun showData(beanListBean: List<MemberRecordBean>) {
        if (page == 1) {
            listAdapter.addNewData(beanListBean)
        } else {
            listAdapter.addData(beanListBean)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request is sent. If that page fails, srlComplete lowers it again, so
        // going from 2 to 3 and failing returns page to 2.
        page++
        getData()
    }

}
