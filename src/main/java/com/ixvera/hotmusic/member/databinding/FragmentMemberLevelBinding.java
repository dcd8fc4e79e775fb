/*
 * Wraps the views of fragment_member_level: one image and six TextViews under a LinearLayout root.
 * inflate builds the layout and delegates to bind. bind looks the IDs up in a fixed order and
 * stops at the first one that is absent, and each field is set once, in the private constructor.
 * Callers get instances only through inflate or bind.
 */
package com.ixvera.hotmusic.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.member.R;

public final class FragmentMemberLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so its absence is what gets reported when several views are
     * missing.
     */
    @NonNull
    public final ImageView ivMemberImg;

    @NonNull
    public final TextView tvMemberCardLevel;

    @NonNull
    public final TextView tvMemberCardPrice;

    @NonNull
    public final TextView tvMemberCardPriceOld;

    @NonNull
    public final TextView tvMemberCardPriceSymbol;

    @NonNull
    public final TextView tvMemberCardTime;

    @NonNull
    public final TextView tvMemberRule;

    private FragmentMemberLevelBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMemberImg, @NonNull TextView tvMemberCardLevel,
            @NonNull TextView tvMemberCardPrice, @NonNull TextView tvMemberCardPriceOld,
            @NonNull TextView tvMemberCardPriceSymbol, @NonNull TextView tvMemberCardTime,
            @NonNull TextView tvMemberRule) {
        this.rootView = rootView;
        this.ivMemberImg = ivMemberImg;
        this.tvMemberCardLevel = tvMemberCardLevel;
        this.tvMemberCardPrice = tvMemberCardPrice;
        this.tvMemberCardPriceOld = tvMemberCardPriceOld;
        this.tvMemberCardPriceSymbol = tvMemberCardPriceSymbol;
        this.tvMemberCardTime = tvMemberCardTime;
        this.tvMemberRule = tvMemberRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor sized by a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back; the parent, if
        // any, only shapes layout params.
        View root = inflater.inflate(R.layout.fragment_member_level, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberLevelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one break statement serve all seven checks; falling out of it
        // always means a view was missing.
        missingId: {
            // id is set before each lookup so that, after a break, it names the failed view.
            id = R.id.iv_member_img;
            ImageView ivMemberImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberImg == null) {
                break missingId;
            }

            id = R.id.tv_member_card_level;
            TextView tvMemberCardLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardLevel == null) {
                break missingId;
            }

            id = R.id.tv_member_card_price;
            TextView tvMemberCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_member_card_price_old;
            TextView tvMemberCardPriceOld = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardPriceOld == null) {
                break missingId;
            }

            // Each TextView is required; a layout without tv_member_card_price_symbol fails here
            // even if all other views exist.
            id = R.id.tv_member_card_price_symbol;
            TextView tvMemberCardPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tv_member_card_time;
            TextView tvMemberCardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardTime == null) {
                break missingId;
            }

            id = R.id.tv_member_rule;
            TextView tvMemberRule = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberRule == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentMemberLevelBinding((LinearLayout) rootView, ivMemberImg,
                    tvMemberCardLevel, tvMemberCardPrice, tvMemberCardPriceOld,
                    tvMemberCardPriceSymbol, tvMemberCardTime, tvMemberRule);
        }
        // Builds the message from the resource name of the missing ID rather than its raw int
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
