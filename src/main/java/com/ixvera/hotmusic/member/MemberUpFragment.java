/*
 * Fragment that draws one membership tier as a card: name, HTML rules text, discounted price,
 * struck-through original price and a network image. The tier is passed in through the arguments
 * Bundle, and initViewsAndEvents reads it back from there, so the card can be rebuilt when the
 * fragment is recreated.
 */
package com.ixvera.hotmusic.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.base.BaseFragment;
import com.ixvera.hotmusic.member.bean.MemberUpBean;
import com.ixvera.hotmusic.member.databinding.FragmentMemberLevelBinding;

public class MemberUpFragment extends BaseFragment<FragmentMemberLevelBinding> {

    private MemberUpBean mData;
    private int monthVipColor = Color.parseColor("#4BA2C4");

    public MemberUpFragment() {
    }

    /**
     * Stores the tier in the field and in the arguments, but only the arguments copy is read when
     * the view is built.
     */
    public MemberUpFragment(MemberUpBean levelData) {
        mData = levelData;
        Bundle bundle = new Bundle();
        bundle.putSerializable("levelData", levelData);
        setArguments(bundle);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }



    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // A fragment made with the no-argument constructor must have a levelData argument set
        // before this runs.
        mData = (MemberUpBean) getArguments().getSerializable("levelData");
        // Tier id 1 gets monthVipColor on its level, time and price text; other tiers keep the
        // layout's colours.
        if (mData.getAid() == 1) {
            binding.tvMemberCardLevel.setTextColor(monthVipColor);
            binding.tvMemberCardTime.setTextColor(monthVipColor);
            binding.tvMemberCardPriceSymbol.setTextColor(monthVipColor);
            binding.tvMemberCardPrice.setTextColor(monthVipColor);
        }
        binding.tvMemberCardLevel.setText(mData.getName());
        binding.tvMemberRule.setText(Html.fromHtml(mData.getContent()));
        binding.tvMemberCardPrice.setText(mData.getDiscountpricd());
        // The whole string is struck through. For example, a price of 30 gives 价值¥30 with all five
        // characters crossed out.
        String string = "价值¥" + mData.getPrice();
        SpannableString ss = new SpannableString(string);
        ss.setSpan(new StrikethroughSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMemberCardPriceOld.setText(ss);

        ImageLoader.loadNetImage(getActivity(), mData.getIcon(), R.mipmap.bg_member_vip_normal, R.mipmap.bg_member_vip_normal, binding.ivMemberImg);
    }

    @Override
    public void onClickEvent(final View view) {

    }

    private void setContent(String content) {

    }

}
