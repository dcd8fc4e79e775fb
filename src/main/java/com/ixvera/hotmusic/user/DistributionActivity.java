/*
 * Shows the user's distribution team: member counts, income totals and a member list filtered by
 * level. The level field is shared state. Tab clicks call changeTab, which stores the level,
 * updates the tabs' checked state and reloads, and onResume also reloads with the current level.
 * getTeamDetail posts the level and, on success, fills the summary views, relabels the three tabs
 * with their counts and passes members to the adapter. The rule link fetches a text config and
 * shows it in a tip dialog, and the right title button routes to the wallet screen.
 */
package com.ixvera.hotmusic.user;

import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.UserRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.dialog.CommonInfoTipDialogType3;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.R;
import com.ixvera.hotmusic.user.adapter.TeamUserAdapter;
import com.ixvera.hotmusic.user.bean.TeamData;
import com.ixvera.hotmusic.user.databinding.ActivityDistributionBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;

public class DistributionActivity extends BaseActivity<ActivityDistributionBinding> {

    private TeamUserAdapter mAdapter;
    /**
     * Filter sent as "level": 3 for tabAll (the default), 1 for tabStroe and 2 for tabCity.
     */
    private int level = 3;
    /**
     * Team data from the last successful getTeamDetail response; each success replaces it.
     */
    private TeamData mData;//  团队数据

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的分销");
        binding.titleBar.llytTitle.setBackgroundResource(R.color.transparent);
        binding.titleBar.viewLine.setVisibility(View.GONE);
        binding.titleBar.rightTitle.setVisibility(View.VISIBLE);
        binding.titleBar.rightTitle.setText("我的钱包");
        binding.titleBar.rightTitle.setTextColor(getResources().getColor(R.color.black));
        // All five clickable views share this activity as listener; onClickEvent tells them apart
        // by view id.
        binding.titleBar.rightTitle.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
        binding.tabAll.setOnClickListener(this);
        binding.tabCity.setOnClickListener(this);
        binding.tabStroe.setOnClickListener(this);

        binding.tvName.setText(AccountManger.getInstance().getUserName());
        // The default avatar serves as both the placeholder and the error image for the network
        // avatar.
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().avatar, R.mipmap.ava_default, R.mipmap.ava_default, binding.ivAvatar);

        mAdapter = new TeamUserAdapter();
        binding.rvTeamUser.setAdapter(mAdapter);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // Each tab id maps to its level (tab_all 3, tab_city 2, tab_stroe 1), which changeTab
        // stores before reloading.
        if (id == R.id.tv_rule) {
            getConfig();
        } else if (id == R.id.tab_all) {
            changeTab(3);
        } else if (id == R.id.tab_city) {
            changeTab(2);
        } else if (id == R.id.tab_stroe) {
            changeTab(1);
        } else if (id == R.id.right_title) {
            routeActivity("/wallet/activity_user_wallet");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on first display and again on every resume, always with the last chosen level.
        getTeamDetail();
    }

    public void changeTab (int level) {
        this.level = level;
        // For levels 1 to 3 exactly one tab ends up checked; for example, changeTab(2) checks only
        // tabCity.
        binding.tabAll.setChecked(level == 3);
        binding.tabStroe.setChecked(level == 1);
        binding.tabCity.setChecked(level == 2);
        getTeamDetail();
    }

    public void getTeamDetail () {
        // The current level is the only parameter; onFail is empty, so views keep their previous
        // values when a request fails.
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/api/m7440/66c2ac709cc0f"))
                .addParam("level", level).build().postAsync(new ICallback<BaseBean<TeamData>>() {
                    @Override
                    public void onSuccess(BaseBean<TeamData> data) {
                        if (data.isSucc()) {
                            mData = data.data;
                            binding.tvAll.setText(mData.getAll_num());
                            binding.tvMonth.setText(mData.getMonth_num());
                            binding.tvDay.setText(mData.getDay_num());
                            binding.tvAllMoney.setText(mData.getAll_income());
                            binding.tvMonthMoney.setText(mData.getMonth_income());
                            binding.tvDayMoney.setText(mData.getDay_income());
                            // Each tab label gets its count from the response, and the second
                            // argument marks the tab matching the current level.
                            binding.tabAll.setData("全部人员(" + data.data.getAll_num() + ")", level == 3);
                            binding.tabStroe.setData("直推人员(" + data.data.getZt_num() + ")", level == 1);
                            binding.tabCity.setData("间推人员(" + data.data.getJt_num() + ")", level == 2);
                            // Members go to the adapter only when both the nested people object
                            // and its list are present.
                            if (data.data.getAll_people() != null && data.data.getAll_people().getData() != null) {
                                mAdapter.addNewData(data.data.getAll_people().getData());
                            }
                        }
                        // The empty view is set after every response, whether or not isSucc()
                        // passed.
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getConfig() {
        // Requests the config for column_id 3. A null response or null body returns silently, and
        // otherwise its name and content are shown in a CommonInfoTipDialogType3.
        ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/m7440/641568f1b6f87")).addParam("column_id", 3).build().postAsync(new ICallback<BaseBean<TreatyBean>>() {
            @Override
            public void onSuccess(BaseBean<TreatyBean> data) {
                if (data == null || data.data == null) {
                    return;
                }
                new CommonInfoTipDialogType3.Builder(DistributionActivity.this)
                        .setTitleText(data.data.getName())
                        .setContentText(data.data.getContent())
                        .build();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
