/*
 * Gives final references to the views of item_member_up: a container named clItem and four
 * TextViews. inflate builds the row and passes it to bind. bind finds each ID below the root and
 * throws for the first one missing. MemberUpAdapter inflates the same layout and reaches these IDs
 * through its view holder.
 */
package com.ixvera.hotmusic.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.member.R;

public final class ItemMemberUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name, a LinearLayout; MemberUpAdapter sets the row's background on this view.
     */
    @NonNull
    public final LinearLayout clItem;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyPlain;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clItem,
            @NonNull TextView tvMoney, @NonNull TextView tvMoneyPlain, @NonNull TextView tvNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvMoney = tvMoney;
        this.tvMoneyPlain = tvMoneyPlain;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning the parent; attaching happens below.
        View root = inflater.inflate(R.layout.item_member_up, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run cl_item, tv_money, tv_money_plain, tv_num and tv_title; the first null
            // one ends the block.
            id = R.id.cl_item;
            LinearLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // tv_money_plain is required as well; MemberUpAdapter draws it with a strike-through.
            id = R.id.tv_money_plain;
            TextView tvMoneyPlain = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyPlain == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five views exist; the row's root must be a LinearLayout or the cast throws.
            return new ItemMemberUpBinding((LinearLayout) rootView, clItem, tvMoney, tvMoneyPlain,
                    tvNum, tvTitle);
        }
        // id still holds the failed ID here, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
