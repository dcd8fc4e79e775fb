/*
 * Shows one help question taken from the bundle under "Question", with its content rendered from
 * HTML. A feedback row opens FeedBackActivity.
 */
package com.ixvera.hotmusic.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.settings.bean.QuestionBean;
import com.ixvera.hotmusic.settings.databinding.ActivityQuestionDetailBinding;

public class QuestionDetailActivity extends BaseActivity<ActivityQuestionDetailBinding> {

    private QuestionBean mQuestion;

    @Override
    protected void getBundleData(Bundle bundle) {
        // The bundle must hold a QuestionBean under "Question", because initViewsAndEvents reads
        // its title and content without a null check.
        mQuestion = (QuestionBean) bundle.get("Question");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("问题详情");
        binding.tvQuestionTitle.setText(mQuestion.title);
        binding.tvQuestionContent.setText(Html.fromHtml(mQuestion.content));
        binding.llFeed.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.ll_feed) {
            openActivity(FeedBackActivity.class);
        }
    }
}
