/*
 * Screen for buying or renewing a membership. It shows the signed-in user's status from
 * AccountManger, fetches the purchasable tiers and shows one MemberUpFragment card per tier in a
 * ViewPager. Submitting places an order for the card in view and opens the payment screen. The
 * fields levelList, curPos, curLevel and level_id are shared by the tier request, the page
 * listener, showVip and the submit handler, and together they decide the button label and whether
 * a purchase may go ahead. User info is fetched again in onResume, and each fetch redraws the
 * header through showVip.
 */
package com.ixvera.hotmusic.member;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.hotmusic.MemberRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.bean.UserInfo;
import com.ixvera.hotmusic.base.dialog.CommonInfoTipDialogType3;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.member.bean.MemberUpBean;
import com.ixvera.hotmusic.member.bean.OrderBean;
import com.ixvera.hotmusic.member.databinding.ActivityMemberUpBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MemberUpActivity extends BaseActivity<ActivityMemberUpBinding> {

    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Index of the page in view. It is also the index into levelList, because one fragment is
     * added per tier in list order.
     */
    private int curPos = 0;
    private int curLevel = 0;   // 0为普通会员 1为月会员 2为年会员
    private int level_id;         // 1为月会员 2为年会员
    private String payable_money;                   //优惠后 价格
    private int otherVipColor = Color.parseColor("#1B213A");
    private int yearVipColor = Color.parseColor("#fffc9300");
    private List<MemberUpBean> levelList;
    /**
     * State of the agreement checkbox; purchases are refused until the user turns it on.
     */
    private boolean check = false;

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("会员权益");
        initRightTextTitle("会员规则");
        binding.includeTitle.rightTitle.setOnClickListener(this);
        // This is called before initViewPage creates mFragmentAdapter, and the callback uses that
        // adapter, so it relies on the response arriving after initViewsAndEvents returns.
        getRechargeRule();
        binding.tvRechargeSubmit.setOnClickListener(this);
        binding.tvRechargeRecord.setOnClickListener(this);
        binding.tvRenewal.setOnClickListener(this);
        binding.ivCheck.setOnClickListener(this);
        // Draws the header from the cached account right away; level_id is still 0 here, so the
        // button reads 立即续费 only when curLevel is also 0.
        showVip();
        initViewPage();
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.tv_recharge_submit) {
            if (!check) {
                showToast("请阅读并同意《续费协议》");
                return;
            }
            // 会员等级列表尚未加载成功
            if (levelList == null || levelList.isEmpty()) {
                return;
            }
            // The tier comes from the page in view, and the discounted price is the amount sent
            // with the order.
            level_id = levelList.get(curPos).getAid();
            payable_money = levelList.get(curPos).getDiscountpricd();

            // Non-members may buy any tier, but members need a tier id at least their own. For
            // example, curLevel 1 with aid 1 or 2 goes ahead, while curLevel 2 with aid 1 gets the
            // toast.
            if (AccountManger.getInstance().getUserInfo().is_vip != 1) {
                goRecharge(payable_money, "" + level_id);
            } else if (curLevel <= level_id) {
                goRecharge(payable_money, "" + level_id);
            } else {
                showToast("请购买比自己等级高的会员");
            }
        } else if (id == R.id.right_title) {
            // Both info links use getVipRule and differ only in the column id sent: 4 from the
            // title button, 5 from the renewal text.
            getVipRule(4);
        } else if (id == R.id.tv_recharge_record) {
            openActivity(MemberRecordActivity.class);
        } else if (id == R.id.tv_renewal) {
            getVipRule(5);
        } else if (id == R.id.iv_check) {
            // The icon is swapped before the flag flips, so this branch reads the old state.
            if (check) {
                binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
            } else {
                binding.ivCheck.setImageResource(R.mipmap.ic_check_selected);
            }
            check = !check;
        }
    }

    private void initViewPage() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        binding.vpMember.setAdapter(mFragmentAdapter);
        // Keeps up to three pages on each side alive, so neighbouring cards stay built while
        // swiping.
        binding.vpMember.setOffscreenPageLimit(3);
        // The negative margin pulls neighbouring pages 27dp closer, so they overlap the page in
        // view.
        binding.vpMember.setPageMargin(-ScreenUtils.dip2px(this, 27));
        binding.vpMember.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // curPos is updated even before the tiers arrive, so the submit handler reads the
                // page the user last settled on.
                curPos = i;
                if (levelList != null) {
                    level_id = levelList.get(curPos).getAid();
                    // Shows 立即续费 when the selected tier equals the user's own level and 立即购买
                    // otherwise.
                    binding.tvRechargeSubmit.setText(curLevel == level_id ? "立即续费" : "立即购买");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Fetches a titled text block for the given column and shows it in a CommonInfoTipDialogType3;
     * an empty response shows nothing.
     */
    private void getVipRule(int column_id) {
        ProRequest.get(mActivity)
                .setUrl(MemberRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", column_id)
                .build()
                .postAsync(new ICallback<BaseBean<TreatyBean>>() {
                    @Override
                    public void onSuccess(BaseBean<TreatyBean> bean) {


                        if (bean != null && bean.data != null) {
                            new CommonInfoTipDialogType3.Builder(MemberUpActivity.this)
                                    .setTitleText(bean.data.getName())
                                    .setContentText(bean.data.getContent())
                                    .build();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    // 会员充值规则
    private void getRechargeRule() {
        ProRequest.get(mActivity)
                .setUrl(MemberRequestApi.getUrl("/api/m7440/66bf0fa184128"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<MemberUpBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<MemberUpBean>> dataInfo) {
                        // A missing or empty list leaves the pager empty and levelList null, which
                        // the submit handler treats as not loaded.
                        if (dataInfo != null && dataInfo.data != null && dataInfo.data.size() > 0) {
                            levelList = dataInfo.data;
                            // Starts from the first tier, to match the pager's first page.
                            level_id = levelList.get(0).getAid();
                            payable_money = levelList.get(0).getPrice();
                            for (int i = 0; i < levelList.size(); i++) {
                                // One card per tier in list order, so page i shows
                                // levelList.get(i).
                                mFragmentAdapter.add(new MemberUpFragment(levelList.get(i)));
                            }
                            mFragmentAdapter.notifyDataSetChanged();
                            // Same label rule as the page listener, applied to the first tier.
                            binding.tvRechargeSubmit.setText(curLevel == level_id ? "立即续费" : "立即购买");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    // 会员充值
    private void goRecharge(String payable_money, String userlevel_id) {
        // Creates an order of type 1 for the given amount and tier id, both passed in as strings.
        ProRequest.RequestBuilder builder =
                ProRequest.get(mActivity).setUrl(MemberRequestApi.getUrl("/api/m7440/66bf14e13a15f"));
        builder.addParam("order_money", payable_money);
        builder.addParam("userlevel_id", userlevel_id);
        builder.addParam("order_type", 1);
        builder.build().postAsync(true, new ICallback<BaseBean<OrderBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderBean> bean) {
                // Only a response with the success flag set and order data opens the payment
                // screen. That screen gets the price that was sent and the server's order number.
                if (bean != null && bean.isSucc() && bean.data != null) {
                    Bundle bundle = new Bundle();
                    // payable_money here is the method parameter, which shadows the field of the
                    // same name.
                    bundle.putString("price", payable_money);
                    bundle.putString("order_sn", bean.data.getOrder_sn());
                    openActivity(MemberUpPayActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the account again each time the screen returns to the front, so a finished
        // payment shows in the header once the new user info arrives.
        getUserInfo();
    }

    public void getUserInfo() {
        ProRequest.get(this)
                .setUrl(MemberRequestApi.getUrl("/api/m7440/5c78c4772da97"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> dataInfo) {
                        if (dataInfo.isSucc()) {
                            // The cached account is replaced first because showVip reads
                            // everything from AccountManger, not from this response.
                            AccountManger.getInstance().setUserInfo(dataInfo.data);
                            showVip();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    private void showVip() {
        //个人信息
        ImageLoader.loadAvatarImage(this, AccountManger.getInstance().getUserInfo().avatar, binding.ivAvatar);
        binding.tvUserName.setText(AccountManger.getInstance().getUserInfo().nickname);
        // curLevel is refreshed here so later label and upgrade checks use the current level.
        curLevel = AccountManger.getInstance().getUserInfo().userlevel_id;
        binding.tvRechargeSubmit.setText(curLevel == level_id ? "立即续费" : "立即购买");
        //是否是vip
        if (AccountManger.getInstance().getUserInfo().is_vip == 1) {
            binding.tvMemberTips.setText("有效期至" + AccountManger.getInstance().getUserInfo().vip_last_time + "，续费则有效期顺延");
            binding.tvUserLevel.setText(AccountManger.getInstance().getUserInfo().userlevel_name);
        } else {
            binding.tvMemberTips.setText("终身专属身份标识，购高等级会员可另享折扣特权");
            binding.tvUserLevel.setText("普通用户");
        }
        //会员卡片
        if (AccountManger.getInstance().getUserInfo().userlevel_id == 0 || AccountManger.getInstance().getUserInfo().is_vip == 0) {
            binding.ivMember.setImageResource(R.mipmap.ic_member_normal);
        } else {
            if (AccountManger.getInstance().getUserInfo().userlevel_id == 1) {
                binding.ivMember.setImageResource(R.mipmap.ic_member_month);
            } else if (AccountManger.getInstance().getUserInfo().userlevel_id == 2) {
                binding.ivMember.setImageResource(R.mipmap.ic_member_year);
            }
        }

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_member_level_normal);
        //字体颜色
        if (AccountManger.getInstance().getUserInfo().userlevel_id == 2 && AccountManger.getInstance().getUserInfo().is_vip == 1) {
            binding.tvUserName.setTextColor(yearVipColor);
            binding.tvUserLevel.setTextColor(yearVipColor);
            binding.tvMemberTips.setTextColor(yearVipColor);
            // SRC_IN keeps the icon's shape and fills it with the tint colour.
            drawable.setColorFilter(yearVipColor, PorterDuff.Mode.SRC_IN);
        } else {
            binding.tvUserName.setTextColor(otherVipColor);
            binding.tvUserLevel.setTextColor(otherVipColor);
            binding.tvMemberTips.setTextColor(otherVipColor);
            drawable.setColorFilter(otherVipColor, PorterDuff.Mode.SRC_IN);

        }
        // The tinted icon is placed to the left of the level text.
        binding.tvUserLevel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


}
