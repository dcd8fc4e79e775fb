/*
 * Shows the withdrawal history as a paged list with pull to refresh and load more. Each load calls
 * WithdrawPresenter.getMoneyList with the date range, the page number and 10 rows. Results come
 * back to getSucc or getError, which end the refresh or load-more and either replace the list or
 * append to it. Picking a range from the title bar icon restarts the list from page 1.
 */
package com.ixvera.hotmusic.wallet;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.hotmusic.wallet.bean.MoneyListBean;
import com.ixvera.hotmusic.wallet.databinding.ActivityWaithdrawDetailBinding;
import com.ixvera.hotmusic.wallet.dialog.CalendarScreenDialog;
import com.ixvera.hotmusic.wallet.presenter.WithdrawPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现明细
 */
public class WithdrawDetailActivity extends BaseActivity<ActivityWaithdrawDetailBinding> implements CommonBack<List<MoneyListBean>> {
    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    /**
     * mStart and mEnd are null until a range is picked, so the first loads pass null for both.
     */
    private String mStart;
    private String mEnd;
    /**
     * Pages start at 1. The number is raised before a load-more and lowered again if that load
     * fails, so the next attempt asks for the same page.
     */
    private int page = 1;
    private int listRows = 10;
    private WithdrawPresenter withdrawPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        binding.includedTitle.ivRight.setVisibility(View.VISIBLE);
        binding.includedTitle.ivRight.setImageResource(R.mipmap.ic_data_withdraw);
        withdrawPresenter = new WithdrawPresenter(mActivity);

        setClick(binding.includedTitle.ivRight);

        //初始化布局
        initView();
    }

    private void initView() {
        binding.includedRefresh.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        binding.includedRefresh.rvContent.setAdapter(mWithdrawalDetailAdapter);
        mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        binding.includedRefresh.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 2 has loaded, a load-more asks for page 3; if it fails,
                // getError puts page back to 2.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getMoneyList();
            }
        });
        getMoneyList();
    }

    private void getMoneyList() {
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    @Override
    public void getSucc(List<MoneyListBean> data) {
        // A page shorter than listRows is the end of the list, ending either the refresh or the
        // load-more with the no-more-data state.
        if (data.size() < listRows) {
            if (page == 1){
                binding.includedRefresh.srlRefresh.finishRefreshWithNoMoreData();
            }
            else {
                binding.includedRefresh.srlRefresh.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (page == 1){
                binding.includedRefresh.srlRefresh.finishRefresh();
            }else {
                binding.includedRefresh.srlRefresh.finishLoadMore();
            }
        }

        // Page 1 replaces the list, which covers both a refresh and a new date range; later pages
        // append. For example, 10 rows on page 1 and then 4 on page 2 give 14 items with no more
        // data.
        if (page == 1){
            mWithdrawalDetailAdapter.addNewData(data);
        }else {
            mWithdrawalDetailAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed first page keeps whatever the adapter already shows, and the refresh ends as
        // failed.
        if (page == 1) {
            binding.includedRefresh.srlRefresh.finishRefresh(false);
        } else {
            page--;
            binding.includedRefresh.srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void onClickEvent(View view) {
        // Only the title bar icon is registered through setClick, so every click here opens the
        // date dialog.
        CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
        dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String start, String end) {
                mStart = start;
                mEnd = end;
                // A new range starts again from page 1, so getSucc replaces the old results
                // instead of appending to them.
                page = 1;
                getMoneyList();
            }
        });
        dialog.show();
    }
}
