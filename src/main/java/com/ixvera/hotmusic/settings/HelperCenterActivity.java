/*
 * Lists help questions from category 2 and leads to the detail and feedback screens. A tapped
 * question is passed whole as a Serializable under "Question" to QuestionDetailActivity. The
 * feedback row opens FeedBackActivity without extras, so that screen's type falls back to -1 and
 * it runs in feedback mode.
 */
package com.ixvera.hotmusic.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.settings.adapter.HelperQuestionAdapter;
import com.ixvera.hotmusic.settings.bean.QuestionBean;
import com.ixvera.hotmusic.settings.databinding.ActivityHelperCenterBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.ListBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 帮助中心
 */
public class HelperCenterActivity extends BaseActivity<ActivityHelperCenterBinding> {

    private HelperQuestionAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("帮助与反馈");
        mAdapter = new HelperQuestionAdapter();
        binding.rvQuestion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast is needed because the listener sees the adapter as BaseQuickAdapter<?,
                // ?>, and it relies on this adapter holding only QuestionBean items.
                QuestionBean bean = (QuestionBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Question", bean);
                openActivity(QuestionDetailActivity.class, bundle);
            }
        });
        binding.llFeed.setOnClickListener(this);
        getHelperList();
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.ll_feed) {
            openActivity(FeedBackActivity.class);
        }
    }

    /**
     * A null body, an empty list or a failure leaves the adapter untouched and shows nothing to
     * the user.
     */
    public void getHelperList() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/m7440/6415752f56d0f"))
                .addParam("category_id", 2).build()
                .postAsync(new ICallback<MyBaseResponse<ListBean<QuestionBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ListBean<QuestionBean>> data) {
                        if (data != null && data.data != null && !StringUtils.isEmptyList(data.data.getData())) {
                            mAdapter.addNewData(data.data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });

    }
}
