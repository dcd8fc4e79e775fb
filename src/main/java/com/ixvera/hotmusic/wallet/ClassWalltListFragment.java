/*
 * Shows a paged list of balance-change entries for one changeType, with an optional start and end
 * date filter, all fetched through WalletPresenter. The first load, pull-to-refresh and
 * setStartEnd reset page to 1, and load-more raises it. Every path goes through getMoneyDetail
 * with this fragment as the callback. getSucc and getError read the current page to decide whether
 * to replace or append rows and which refresh state to finish. Create the fragment through
 * getInstance so that its arguments hold changeType.
 */
package com.ixvera.hotmusic.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.hotmusic.base.BaseFragment;
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.adapter.UserWalletAdapter;
import com.ixvera.hotmusic.wallet.bean.MoneyDetailBean;
import com.ixvera.hotmusic.wallet.presenter.WalletPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 余额明细列表 changeType 0全部 3收入 4支出
 */
public class ClassWalltListFragment extends BaseFragment<LayoutRecyclerRefreshBinding> implements CommonBack<List<MoneyDetailBean>> {

    private int changeType;
    /**
     * Page numbers start at 1, and page 1 means the next result replaces the whole list.
     */
    private int page = 1;
    /**
     * Both dates are sent as empty strings until setStartEnd supplies values.
     */
    private String startTime = "";
    private String endTime = "";
    private UserWalletAdapter mAdapter;
    private WalletPresenter mPresenter;

    public static ClassWalltListFragment getInstance(int changeType) {
        ClassWalltListFragment fragment = new ClassWalltListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initViewsAndEvents.
        bundle.putInt("changeType", changeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getArguments is only filled when the fragment was built by getInstance.
        changeType = getArguments().getInt("changeType");
        mPresenter = new WalletPresenter(getActivity());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.setAdapter(mAdapter = new UserWalletAdapter(getActivity(), true));
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMoneyDetail();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that getSucc appends; getError lowers
                // it again on failure.
                page++;
                getMoneyDetail();
            }
        });
        // The first fetch runs with page 1 and no date filter.
        getMoneyDetail();
    }

    /**
     * 按日期筛选
     */
    public void setStartEnd(String start, String end) {
        startTime = start;
        endTime = end;
        // Resetting to page 1 makes the filtered result replace the rows instead of being appended
        // to them.
        page = 1;
        getMoneyDetail();
    }

    /**
     * Needs mPresenter, which initViewsAndEvents creates, so setStartEnd must not run before the
     * view is set up.
     */
    private void getMoneyDetail() {
        mPresenter.getMoneyDetail(changeType, page, startTime, endTime, this);
    }

    @Override
    public void getSucc(List<MoneyDetailBean> data) {
        if (page == 1) {
            mAdapter.addNewData(data);
            binding.srlRefresh.finishRefresh();
        } else {
            mAdapter.addData(data);
            binding.srlRefresh.finishLoadMore();
        }
        // A page shorter than 20 rows is taken as the last one: 20 rows keep load-more on, 7 rows
        // turn it off.
        binding.srlRefresh.setNoMoreData(data.size() < 20);
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            binding.srlRefresh.finishRefresh(false);
        } else {
            // Rolls back the page load-more raised, so a failed request for page 3 sets page back
            // to 2 and the next load-more asks for 3 again.
            page--;
            binding.srlRefresh.finishLoadMore(false);
        }
        showToast(msg);
    }
}
