/*
 * Shows order messages in a titled, vertical RecyclerView backed by OrderMessageListAdapter.
 * initViewsAndEvents sets the layout manager and adapter, then calls getOrderList once.
 */
package com.ixvera.hotmusic.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.databinding.ActivityTitleRecycleRefreshBinding;
import com.ixvera.hotmusic.message.adapter.OrderMessageListAdapter;

public class OrderMessageActivity extends BaseActivity<ActivityTitleRecycleRefreshBinding> {
    private OrderMessageListAdapter mAdapter;
    /**
     * Page counter that starts at 1; nothing in this class changes it.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("\u8ba2\u5355\u6d88\u606f");
        // The layout manager and adapter are attached before getOrderList runs, so the list is
        // ready for any rows given to mAdapter.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderMessageListAdapter();
        binding.rvContent.setAdapter(mAdapter);
        getOrderList();
    }

    @Override
    public void onClickEvent(View view) {

    }

    public void getOrderList() {

    }
}
