/*
 * Shows the message center: a refreshable list of summary rows, one per message category, where
 * each row opens its own screen when tapped. onRefresh and onLoadMore set the shared page counter
 * and call getData. getData posts that page to the server, turns the response's article and
 * message sections into rows, and passes them to showData and srlComplete. Both of those read page
 * to choose between replacing and appending rows, and between finishing a refresh and finishing a
 * load-more. onResume refreshes each time the screen comes back to the front, and deleting a row
 * removes it locally before telling the server.
 */
package com.ixvera.hotmusic.message;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hotmusic.MessageRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.message.adapter.SysMsgAdapter;
import com.ixvera.hotmusic.message.bean.MessageBean;
import com.ixvera.hotmusic.message.bean.MsgListBean;
import com.ixvera.hotmusic.message.databinding.ActivityMessageBinding;
import com.ixvera.hotmusic.message.events.RefreshSysMsgEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as both the refresh and the load-more listener, so every pull gesture ends in
 * onRefresh or onLoadMore, and both go through getData.
 */
public class MessageActivity extends BaseStateActivity<ActivityMessageBinding> implements OnRefreshLoadMoreListener {
    private SysMsgAdapter sysMsgAdapter;
    /**
     * Page index sent with each request: 1 means a refresh that replaces the list, and higher
     * values append. showData and srlComplete read it when the response arrives, so its value at
     * that moment decides their branch.
     */
    private int page = 1;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && !isDestroyed() && binding != null && binding.srlRefresh != null) {
                onRefresh(binding.srlRefresh);
            }
            ThreadUtils.runOnUiThreadDelayed(this::run, 5000);
        }
    };

    @Override
    public void onClickEvent(View view) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("\u6d88\u606f", Title.BLACK_TITLE);
        binding.srlRefresh.setOnRefreshLoadMoreListener(this);
        binding.rvMsg.setAdapter(sysMsgAdapter = new SysMsgAdapter());
        sysMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each row has two tappable areas: the delete view removes the row, and the left
                // area opens a screen chosen by the row's typeid.
                if (view.getId() == R.id.tv_delete) {
                    // The item is read before removeAt because afterwards position would point at
                    // the next row or past the end.
                    MsgListBean item = sysMsgAdapter.getItem(position);
                    sysMsgAdapter.removeAt(position);
                    // The row's member_id goes to the server as store_id, together with its
                    // typeid.
                    removalMessage(item.getMember_id(), item.getTypeid());
                } else if (view.getId() == R.id.ll_left) {
                    // Typeids 1 and 2 share NoticeListActivity, which uses the passed type to pick
                    // its title and endpoint.
                    if (sysMsgAdapter.getItem(position).getTypeid() == 1 || sysMsgAdapter.getItem(position).getTypeid() == 2) {//通知、消息列表
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", sysMsgAdapter.getItem(position).getTypeid());
                        routeActivity("/message/NoticeListActivity", bundle);
                    } else if (sysMsgAdapter.getItem(position).getTypeid() == 3) {//订单消息
                        routeActivity("/malllib/OrderMsgListActivity");
                    } else if (sysMsgAdapter.getItem(position).getTypeid() == 6 || sysMsgAdapter.getItem(position).getTypeid() == 7 || sysMsgAdapter.getItem(position).getTypeid() == 8) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", sysMsgAdapter.getItem(position).getTypeid());
                        openActivity(VideoMessageActivity.class, bundle);
                    } else if (sysMsgAdapter.getItem(position).getTypeid() == 4) {//在线客服
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", sysMsgAdapter.getItem(position).getMember_id());
                        bundle.putString("shopName", sysMsgAdapter.getItem(position).getName());
                        routeActivity("/malllib/ServiceChatActivity", bundle);
                    } else if (sysMsgAdapter.getItem(position).getTypeid() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", sysMsgAdapter.getItem(position).getMember_id());
                        bundle.putString("shopName", sysMsgAdapter.getItem(position).getName());
                        bundle.putString("shopPhone", sysMsgAdapter.getItem(position).getService_phone());
                        routeActivity("/malllib/ServiceChatActivity", bundle);
                    }
                }
            }
        });
        // The progress view stays up until a getData callback calls showContentView.
        showProgressView("\u52a0\u8f7d\u4e2d");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches page 1 on every resume, so counts and latest titles update after the user
        // returns from a detail screen.
        onRefresh(binding.srlRefresh);
    }

    private void removalMessage(String storeId, int type) {
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl("/api/m7440/645a1dbae36b2"))
                .addParam("store_id", storeId)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

    /**
     * loading goes to setLoading; both callers here pass false, so the indicators are the initial
     * progress view and the refresh layout's own header.
     */
    private void getData(boolean loading) {
        ProRequest.get(mActivity)
                .setUrl(MessageRequestApi.getUrl("/api/m7440/6424235abdc3c"))
                .addParam("page", page)
                .setLoading(loading)
                .build()
                .postAsync(true, new ICallback<BaseBean<MessageBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MessageBean> bean) {
                        // The event is posted before the isFinishing check, so listeners hear of
                        // every successful response even while this screen is closing.
                        EventBus.getDefault().post(new RefreshSysMsgEvent());
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.isSucc()) {
                            // A response yields at most two rows: typeid 1 from the article
                            // section and typeid 2 from the message section, each added only when
                            // its section is non-null. A null data gives an empty list.
                            List<MsgListBean> msgListBeans = new ArrayList<>();
                            if (bean.getData() != null) {
                                if (bean.getData().getArticle() != null) {
                                    MsgListBean msgListBean = new MsgListBean();
                                    msgListBean.setName(bean.getData().getArticle().getName());
                                    msgListBean.setTypeid(1);
                                    msgListBean.setThumbRes(R.mipmap.ic_platform_announcement);
                                    // Only the first new_msg entry supplies the preview title and
                                    // time; when the list is null or empty, those fields stay
                                    // unset.
                                    if (bean.getData().getArticle().getNew_msg() != null && !bean.getData().getArticle().getNew_msg().isEmpty()) {
                                        msgListBean.setNew_msg(bean.getData().getArticle().getNew_msg().get(0).getTitle());
                                        msgListBean.setMsg_time(bean.getData().getArticle().getNew_msg().get(0).getCreate_time_text());
                                    }
                                    msgListBean.setNum(bean.getData().getArticle().getNum());
                                    msgListBeans.add(msgListBean);
                                }
                                if (bean.getData().getMessage() != null) {
                                    MsgListBean msgListBean = new MsgListBean();
                                    msgListBean.setName(bean.getData().getMessage().getName());
                                    msgListBean.setTypeid(2);
                                    msgListBean.setThumbRes(R.mipmap.ic_system_message);
                                    if (bean.getData().getMessage().getNew_msg() != null && !bean.getData().getMessage().getNew_msg().isEmpty()) {
                                        msgListBean.setNew_msg(bean.getData().getMessage().getNew_msg().get(0).getTitle());
                                        msgListBean.setMsg_time(bean.getData().getMessage().getNew_msg().get(0).getCreate_time_text());
                                    }
                                    msgListBean.setNum(bean.getData().getMessage().getNum());
                                    msgListBeans.add(msgListBean);
                                }
                            }
                            showData(msgListBeans);
                            // A page without rows ends load-more.
                            srlComplete(true, !msgListBeans.isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                        showContentView();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        srlComplete(false, false);
                        showContentView();
                    }
                });
    }

    /**
     * Maps the result onto the refresh layout: page 1 ends the refresh with succ, and later pages
     * either fail, finish normally or mark no more data. For example, page 2 succeeding with no
     * rows calls finishLoadMoreWithNoMoreData.
     */
    private void srlComplete(boolean succ, boolean isMore) {
        if (page == 1) {
            binding.srlRefresh.finishRefresh(succ);
        } else {
            if (!succ) {
                binding.srlRefresh.finishLoadMore(false);
            } else {
                if (isMore) {
                    binding.srlRefresh.finishLoadMore(true);
                } else {
                    binding.srlRefresh.finishLoadMoreWithNoMoreData();
                }
            }

        }
        // Set after every response so that an empty adapter shows the no-data layout instead of a
        // blank area.
        sysMsgAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * Page 1 passes the rows to addNewData, while later pages append them with addData.
     */
    private void showData(List<MsgListBean> datas) {
        if (page == 1) {
            sysMsgAdapter.addNewData(datas);
        } else {
            sysMsgAdapter.addData(datas);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before fetching; the callback reads this new value.
        page++;
        getData(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list and end the refresh rather than a
        // load-more.
        page = 1;
        getData(false);
    }
}
