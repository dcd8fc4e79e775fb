/*
 * Shows the blocked-user list with keyword search and paged loading. Search and pull-to-refresh
 * reset page to 1, and load-more raises it by one. getBlackList then posts keywords, page and 10
 * rows per page. Its callback replaces the rows on page 1, appends them on later pages, and steps
 * page back when a later page comes back empty or fails. Tapping a child view in a row calls
 * removeBlackUser, which sends the user's id with a cp prefix and drops the row once the server
 * confirms.
 */
package com.ixvera.hotmusic.settings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.adapter.BlackListAdapter;
import com.ixvera.hotmusic.settings.bean.BlackListBean;
import com.ixvera.hotmusic.settings.bean.BlackUserData;
import com.ixvera.hotmusic.settings.databinding.ActivityBlackListBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：黑名单列表
 */
public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> {
    /**
     * The current page number, starting at 1. The callback reads it when the reply arrives to
     * choose between replacing and appending rows.
     */
    private int page = 1;
    private BlackListAdapter mAdapter;
    /**
     * The last submitted search text. Refresh and load-more reuse it, so the filter stays in place
     * until a new search is made.
     */
    private String keywords = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("黑名单");
        mAdapter = new BlackListAdapter();
        binding.includeRecycle.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.includeRecycle.rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        binding.edBlackSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other editor action
                // returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = binding.edBlackSearch.getText().toString();
                    page = 1;
                    getBlackList(keywords);
                    return true;
                }
                return false;
            }
        });

        binding.includeRecycle.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out. If that page comes back empty or
                // fails, the callback lowers it again, so page 3 with no rows returns to 2.
                page += 1;
                getBlackList(keywords);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBlackList(keywords);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row data is cast to BlackListBean, so the adapter must hold only that type.
                BlackListBean bean = (BlackListBean) adapter.getData().get(position);
                removeBlackUser(bean);
            }
        });
        getBlackList(keywords);
    }

    @Override
    public void onClickEvent(View view) {
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList(String keywords){
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/644104445599e"))
                .addParam("keywords", keywords)
                .addParam("page", page)
                .addParam("list_rows", 10)
                .build().postAsync(new ICallback<MyBaseResponse<BlackUserData>>() {
            @Override
            public void onSuccess(MyBaseResponse<BlackUserData> data) {
                // Both finish calls run on every reply, whichever gesture started it, so neither
                // the refresh header nor the load-more footer keeps spinning.
                binding.includeRecycle.srlRefresh.finishRefresh();
                binding.includeRecycle.srlRefresh.finishLoadMore();
                if (data != null && data.data != null){
                    if (data.data.data != null && data.data.data.size() > 0 ){
                        // Page 1 replaces the whole list through addNewData, which is why a new
                        // search or refresh clears the old rows.
                        if (page == 1) {
                            mAdapter.addNewData(data.data.data);
                        }else {
                            mAdapter.addData(data.data.data);
                        }
                    }else {
                        // An empty later page only rolls page back, so the next load-more asks for
                        // the same page again. An empty first page clears the list so the empty
                        // view set in setup appears.
                        if (page >1){
                            page -= 1;
                        }else {
                            mAdapter.addNewData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                binding.includeRecycle.srlRefresh.finishRefresh();
                binding.includeRecycle.srlRefresh.finishLoadMore();
                // A failure keeps the rows already shown and rolls back only pages above 1.
                if (page >1){
                    page -= 1;
                }
            }
        });
    }

    public void removeBlackUser(BlackListBean blackListBean){
        // A row with an empty id sends no request and stays in the list.
        if (!TextUtils.isEmpty(blackListBean.id)){
            List<String> ids = new ArrayList<>();
            // The id always goes out with a cp prefix, added only when it is missing: "42" is sent
            // as "cp42", while "cp42" is sent unchanged. The one-item list is joined by
            // StringUtils.listToString.
            if (blackListBean.id.startsWith("cp")) {
                ids.add(blackListBean.id);
            } else {
                ids.add("cp" + blackListBean.id);
            }
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/m7440/643e3c209d344"))
                    .addParam("ids", StringUtils.listToString(ids))
                    .build().postAsync(new ICallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    // The row goes only when the server took the user off the list.
                    if (data.code == 1) {
                        toast("移除成功");
                        mAdapter.remove(blackListBean);
                    } else {
                        // Any other code shows the server's message and leaves the row in place.
                        toast(data.msg);
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            });
        }
    }
}
