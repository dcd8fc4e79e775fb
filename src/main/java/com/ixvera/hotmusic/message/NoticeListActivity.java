/*
 * Lists notices of one kind, chosen by the type passed in the bundle, and opens
 * NoticeDetailActivity for a tapped item. getNoticeList requests the current page from an endpoint
 * picked by type. It then finishes the refresh or load-more and replaces or appends rows, both
 * decided by the shared page field. Type 1 selects one title and endpoint and any other value the
 * other, so the default of 0 (used when no bundle arrives) falls in the second group.
 */
package com.ixvera.hotmusic.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.hotmusic.MessageRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hotmusic.message.adapter.NoticeListAdapter;
import com.ixvera.hotmusic.message.bean.NoticeMessage;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NoticeListActivity extends BaseStateActivity<LayoutRecyclerRefreshBinding> {
    private NoticeListAdapter mAdapter;
    private int page = 1;
    // 1平台公告，其余为系统消息
    private int type;

    @Override
    protected void getBundleData(Bundle bundle) {
        if (bundle != null) {
            // type stays 0 when the bundle is null, which takes the non-1 branch everywhere.
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(type == 1 ? "\u5e73\u53f0\u516c\u544a" : "\u7cfb\u7edf\u6d88\u606f", Title.BLACK_TITLE);
        this.inflate.icCommonTitleBar.llytTitle.setBackgroundResource(R.color.transparent);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListAdapter();
        binding.rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked item is read from the adapter's data list by position and cast to
                // NoticeMessage.
                NoticeMessage noticeMessage = (NoticeMessage) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The id is sent as a string because NoticeDetailActivity reads MSG_ID with
                // getString.
                bundle.putString("MSG_ID", noticeMessage.getAid() + "");
                // For type 1 only the id is passed, so the detail screen fetches the full notice;
                // other types also pass the item, and the detail screen shows it without a
                // request.
                if (type != 1) {
                    bundle.putSerializable("data", noticeMessage);
                }
                openActivity(NoticeDetailActivity.class, bundle);
            }
        });
        // Load-more starts disabled; the load-more listener below fires only once it is enabled.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNoticeList();
            }
        });
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // onFail decrements page again, so a failed load-more retries the same page.
                page++;
                getNoticeList();
            }
        });
        showProgressView("\u52a0\u8f7d\u4e2d");
        getNoticeList();
    }

    @Override
    public void onClickEvent(View view) {

    }

    public void getNoticeList() {
        // msg_type is always 1, and only the endpoint varies with type. Unlike the other requests
        // in this package, this one is sent with getAsync.
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl(type == 1 ? "/api/m7440/6415752f56d0f" : "/api/m7440/6424280846288"))
                .addParam("msg_type", 1)
                .addParam("page", page)
                .build()
                .getAsync(new ICallback<BaseBean<ListBean<NoticeMessage>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeMessage>> bean) {
                        // Skips every view update once the screen is closing.
                        if (isFinishing()) {
                            return;
                        }
                        if (bean != null) {
                            // A null data is treated as the end of the list: the layout finishes
                            // with no more data and the rows stay as they were.
                            if(bean.data==null){
                                if (page == 1) {
                                    binding.srlRefresh.finishRefreshWithNoMoreData();
                                } else {
                                    binding.srlRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                if (page == 1) {
                                    binding.srlRefresh.finishRefresh();
                                } else {
                                    binding.srlRefresh.finishLoadMore();
                                }
                            }
                        }
                        if (bean != null && bean.data != null) {
                            if (page == 1) {
                                mAdapter.addNewData(bean.data.getList());
                            } else {
                                mAdapter.addData(bean.data.getList());
                            }
                        }
                        // Set after every success so that an empty adapter shows the no-data
                        // layout.
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        showContentView();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (page == 1) {
                            binding.srlRefresh.finishRefresh(false);
                        } else {
                            // Undoes the increment from onLoadMore. For example, if loading page 3
                            // fails, page goes back to 2 and the next load-more asks for 3 again.
                            page--;
                            binding.srlRefresh.finishLoadMore(false);
                        }
                        // Clears any no-more-data flag set by an earlier empty response, so
                        // loading can be tried again after a failure.
                        binding.srlRefresh.setNoMoreData(false);
                        showContentView();
                    }
                });
    }
}
