/*
 * Shows license images as a static list: setup turns off pull-to-refresh and load-more, attaches
 * LicenseInfoAdapter, and sends a single request. The request's list of image URL strings fills
 * the adapter, or an empty-state layout is shown when the list is empty.
 */
package com.ixvera.hotmusic.settings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.hotmusic.SettingsRequestApi
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.databinding.ActivityTitleRecycleRefreshBinding
import com.ixvera.hotmusic.settings.adapter.LicenseInfoAdapter
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback

class LicenseInfoActivity : BaseActivity<ActivityTitleRecycleRefreshBinding>() {

    private val listAdapter: LicenseInfoAdapter by lazy { LicenseInfoAdapter() }

    override fun initViewsAndEvents() {
        initTitle("证照信息")

        // The refresh layout serves only as a container, because the list is loaded once with no
        // paging.
        binding.srlRefresh.setEnableRefresh(false)
        binding.srlRefresh.setEnableLoadMore(false)

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = listAdapter

        getData()
    }

    override fun onClickEvent(view: View?) {
    }

    /**
     * Posts code=certificates once. A null bean or null data leaves the list untouched, and onFail
     * does nothing, so the screen stays blank in those cases.
     */
    private fun getData() {
        ProRequest.get(this)
            .setUrl(SettingsRequestApi.getUrl("/api/m7440/64534cbb2c352"))
            .addParam("code", "certificates")
            .build()
            .postAsync(object : ICallback<BaseBean<List<String>>> {
                override fun onSuccess(baseBean: BaseBean<List<String>>?) {
                    baseBean?.data?.let {
                        if (it.isNotEmpty()) {
                            listAdapter.setList(it)
                        } else {
                            listAdapter.setEmptyView(R.layout.layout_information_view_no_data)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {

                }

            })
    }
}
