/*
 * Gives typed, final references to the views of activity_member_up so callers look each one up
 * only once. inflate builds the layout and passes its root to bind. bind resolves every required
 * ID in a fixed order and wraps the included title bar in its own binding. It then either builds
 * the object or throws, naming the first ID it could not find. getRoot returns the RelativeLayout
 * that heads the layout.
 */
package com.ixvera.hotmusic.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.base.databinding.LayoutTransparentTitleBarBinding;
import com.ixvera.hotmusic.member.R;

public final class ActivityMemberUpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding for the included title bar rather than a plain view, so the bar's own
     * children are reached through it.
     */
    @NonNull
    public final LayoutTransparentTitleBarBinding includeTitle;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RadiusImageView ivMember;

    @NonNull
    public final LinearLayoutCompat llBottom;

    @NonNull
    public final LinearLayout llMemberLevel;

    @NonNull
    public final TextView tvMemberTips;

    @NonNull
    public final TextView tvRechargeRecord;

    @NonNull
    public final TextView tvRechargeSubmit;

    @NonNull
    public final TextView tvRenewal;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ViewPager vpMember;

    private ActivityMemberUpBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutTransparentTitleBarBinding includeTitle, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivCheck, @NonNull RadiusImageView ivMember,
            @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayout llMemberLevel,
            @NonNull TextView tvMemberTips, @NonNull TextView tvRechargeRecord,
            @NonNull TextView tvRechargeSubmit, @NonNull TextView tvRenewal, @NonNull TextView tvTips,
            @NonNull TextView tvUserLevel, @NonNull TextView tvUserName,
            @NonNull ViewPager vpMember) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.ivMember = ivMember;
        this.llBottom = llBottom;
        this.llMemberLevel = llMemberLevel;
        this.tvMemberTips = tvMemberTips;
        this.tvRechargeRecord = tvRechargeRecord;
        this.tvRechargeSubmit = tvRechargeSubmit;
        this.tvRenewal = tvRenewal;
        this.tvTips = tvTips;
        this.tvUserLevel = tvUserLevel;
        this.tvUserName = tvUserName;
        this.vpMember = vpMember;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated layout and not the
        // parent; the parent only supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_member_up, parent, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberUpBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block: any failed lookup breaks out of it, skips the constructor and falls
        // through to the throw; because the order is fixed, only the first missing ID is reported.
        missingId: {
            id = R.id.include_title;
            // findChildViewById searches below rootView and returns null instead of throwing when
            // the ID is absent.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title bar's own bind runs before the later IDs are checked, and it can throw for
            // a view missing inside the bar.
            LayoutTransparentTitleBarBinding binding_includeTitle = LayoutTransparentTitleBarBinding.bind(includeTitle);

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_member;
            RadiusImageView ivMember = ViewBindings.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_member_level;
            LinearLayout llMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (llMemberLevel == null) {
                break missingId;
            }

            id = R.id.tv_member_tips;
            TextView tvMemberTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTips == null) {
                break missingId;
            }

            id = R.id.tv_recharge_record;
            TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRecord == null) {
                break missingId;
            }

            id = R.id.tv_recharge_submit;
            TextView tvRechargeSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeSubmit == null) {
                break missingId;
            }

            id = R.id.tv_renewal;
            TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewal == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_user_level;
            TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vp_member;
            ViewPager vpMember = ViewBindings.findChildViewById(rootView, id);
            if (vpMember == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            return new ActivityMemberUpBinding((RelativeLayout) rootView, binding_includeTitle,
                    ivAvatar, ivCheck, ivMember, llBottom, llMemberLevel, tvMemberTips,
                    tvRechargeRecord, tvRechargeSubmit, tvRenewal, tvTips, tvUserLevel, tvUserName,
                    vpMember);
        }
        // Turns the int ID into its readable name, e.g. com.ixvera.hotmusic.member:id/iv_avatar,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException at bind time makes a missing view fail here rather than later,
        // when a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
