/*
 * Shows the user's feedback history as a paged list loaded from the server. The page field is
 * shared by the refresh listener and loadData(): refresh resets it to 1 so the response replaces
 * the list, and load-more increments it so the response is appended. Every response, including a
 * failure, ends both spinners and sets the no-data view.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.hotmusic.settings.bean.FeedbackRecordBean;
import com.ixvera.hotmusic.settings.databinding.ActivityFeedbackRecordBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActicity extends BaseActivity<ActivityFeedbackRecordBinding> {


    private FeedbackRecordAdapter mListAdapter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();

    /**
     * 1-based page number sent with every request, which decides between replacing and appending
     * in onSuccess.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("历史反馈");
        initView();
    }

    private void initView() {
        mListAdapter = new FeedbackRecordAdapter(mActivity);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvContent.setAdapter(mListAdapter);
        // Load-more is switched off here, so page advances only if it is enabled elsewhere, while
        // pull-to-refresh still resets to page 1.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not rolled back when a request fails, so after a failed page 2 the next
                // load-more asks for page 3.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        loadData();

    }

    private void loadData() {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/641472eb35317"))
                .addParam("page", page)
                .build().postAsync(new ICallback<BaseBean<ListBean<FeedbackRecordBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<FeedbackRecordBean>> data) {
                // Both finish calls run whichever gesture started the load, so the spinner stops
                // either way.
                binding.srlRefresh.finishRefresh();
                binding.srlRefresh.finishLoadMore();
                if (data != null && data.data != null && data.data.getData() != null) {
                    if (page == 1) {
                        // Page 1, as after a refresh, replaces the adapter data, and later pages
                        // are appended to it.
                        mListAdapter.addNewData(data.data.getData());
                    } else {
                        mListAdapter.addData(data.data.getData());
                    }
                }
                // The empty view is set after every response, so the adapter shows it whenever the
                // list ends up with no items.
                mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            }

            @Override
            public void onFail(int code, String error) {
                binding.srlRefresh.finishRefresh();
                binding.srlRefresh.finishLoadMore();
                mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }
}
