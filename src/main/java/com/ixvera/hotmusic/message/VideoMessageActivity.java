/*
 * Shows a paged list of video interaction messages for one message type, taken from the launch
 * bundle. initViewsAndEvents sets up the title, adapter, click routing, row spacing and the
 * refresh listener, then starts the first refresh. Both refresh and load-more go through getList,
 * which sends a GET request with the type, page and a page size of 10. Its callbacks call showData
 * and srlComplete, and both of them read the shared page field to choose between replacing and
 * appending rows and to pick which refresh indicator to finish. Tapping a row opens the
 * single-video page, and tapping the avatar or name opens that user's page.
 */
package com.ixvera.hotmusic.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.hotmusic.MessageRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.message.adapter.VideoMessageAdapter;
import com.ixvera.hotmusic.message.bean.VideoInteractiveMessages;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 评论、点赞、收藏消息
 */
public class VideoMessageActivity extends BaseStateActivity<LayoutRecyclerRefreshBinding> implements OnRefreshLoadMoreListener{

    private int type;
    private VideoMessageAdapter messageAdapter;
    /**
     * Pages start at 1. onRefresh resets this to 1, onLoadMore raises it before each request, and
     * a failed load-more lowers it again.
     */
    private int page=1;//页数

    @Override
    protected void getBundleData(Bundle bundle) {
        // A missing "type" key gives 0, which leads to an empty title and is still passed on to
        // the adapter and to the request.
        type = bundle.getInt("type", 0);
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Types 6, 7 and 8 pick the comment, like and favorite titles; any other value leaves the
        // title empty.
        String title = type == 6 ? "评论消息" : type == 7 ? "点赞消息" : type == 8 ? "收藏消息" : "";
        initTitle(title, BaseStateActivity.Title.BLACK_TITLE);
        binding.getRoot().setBackgroundResource(R.color.white);

        // The adapter gets the same type, because it hides the content text for every type except
        // 6.
        binding.rvContent.setAdapter(messageAdapter = new VideoMessageAdapter(type));
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The item's order_sn is what the single-video page receives as its VideoId.
            bundle.putString("VideoId", messageAdapter.getItem(position).getOrder_sn());
            routeActivity("/home/SingleVideoActivity", bundle);
        });
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter registers only these two ids as child click views, so this check covers
            // every child click it reports.
            if (view.getId() == R.id.civ_avatar || view.getId() == R.id.tv_name) {
                //点击头像 跳到用户的页面
                Bundle bundle = new Bundle();
                bundle.putString("User_ID", messageAdapter.getItem(position).getUser_id());
                bundle.putString("User_Name", messageAdapter.getItem(position).getUser_nickname());
                routeActivity("/home/user_index", bundle);
            }
        });
        binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 22dp above it and every other row gets 12dp, so the gap
                // between rows is 12dp. The last row also gets 10dp below it, and each row has
                // 12dp on both sides.
                if(parent.getChildAdapterPosition(view)==0){
                    outRect.top = ConvertUtils.dp2px(22.0f);
                }else {
                    outRect.top = ConvertUtils.dp2px(12.0f);
                }
                if(parent.getChildAdapterPosition(view)==state.getItemCount()-1){
                    outRect.bottom = ConvertUtils.dp2px(10.0f);
                }else {
                    outRect.bottom = 0;
                }
                outRect.left = ConvertUtils.dp2px(12.0f);
                outRect.right = ConvertUtils.dp2px(12.0f);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.srlRefresh.setOnRefreshLoadMoreListener(this);

        // Every path through getList ends in showContentView, so this progress view is always
        // dismissed, even when the user is not logged in.
        showProgressView("加载中");
        onRefresh(binding.srlRefresh);
    }


    private void getList() {
        // When not logged in, no request is sent; the refresh ends and the list shows.
        if (!AccountManger.getInstance().isLogin()) {
            srlComplete(false, false);
            showContentView();
            return;
        }
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(MessageRequestApi.getUrl("/api/m7440/5cc56966e9287"));
        builder.addParam("msgtype", type);
        builder.addParam("page", page);
        // The page size is fixed at 10 rows per request.
        builder.addParam("list_rows", 10);
        builder.build().getAsync(true, new ICallback<BaseBean<ListBean<VideoInteractiveMessages>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<VideoInteractiveMessages>> bean) {
                // A response can arrive after the activity has begun finishing; it is dropped then
                // so the views are not touched.
                if (isFinishing()) return;
                if (bean.isSucc()) {
                    showData(bean.getData());
                    // Here "more" only means that the returned list was non-empty. A short page of
                    // 3 rows still leaves load-more enabled, and only an empty later page switches
                    // the footer to no-more-data.
                    srlComplete(true, bean.getData().getList() != null && !bean.getData().getList().isEmpty());
                } else {
                    // A response that reports failure is handled like a network failure, so a
                    // failed later page is rolled back and asked for again on the next load-more.
                    srlComplete(false, false);
                }
                showContentView();
            }

            @Override
            public void onFail(int code, String msg) {
                if (isFinishing()) return;
                srlComplete(false, false);
                showContentView();
            }
        });
    }

    /**
     * On page 1 this ends the pull-to-refresh. Later pages end the load-more instead, and a
     * successful empty page switches the footer to no-more-data. A failed later page is rolled
     * back, so the next load-more asks for it again.
     */
    private void srlComplete(boolean isSuccess, boolean isMore) {
        if (page == 1) {
            binding.srlRefresh.finishRefresh(isSuccess);
        } else {
            if (isSuccess) {
                if (isMore) {
                    binding.srlRefresh.finishLoadMore(true);
                } else {
                    binding.srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                page--;
                binding.srlRefresh.finishLoadMore(false);
            }
        }
    }

    private void showData(ListBean<VideoInteractiveMessages> data) {
        // Page 1 replaces the whole list, which drops rows from earlier pages after a refresh.
        // Later pages append rows only when the list is non-null.
        if (page == 1) {
            messageAdapter.setList(data.getList());
        } else if (data.getList() != null) {
            messageAdapter.addData(data.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so that getList sends the next page number. If
        // that request fails, srlComplete lowers it again.
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showData replace the adapter's data and makes srlComplete finish
        // the refresh indicator instead of load-more.
        page = 1;
        getList();
    }
}
