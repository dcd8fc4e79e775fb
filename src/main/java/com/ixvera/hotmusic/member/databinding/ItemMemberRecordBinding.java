/*
 * Binds the three TextViews of item_member_record under a ConstraintLayout root. inflate creates
 * the row and hands it to bind. bind checks tv_money, tv_name and tv_time in that order, then
 * builds the binding or throws naming the first absent one.
 */
package com.ixvera.hotmusic.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.member.R;

public final class ItemMemberRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemMemberRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        // Fields are assigned only here and never change, so one binding always refers to one
        // inflated row.
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the row itself; addView below attaches it
        // when asked.
        View root = inflater.inflate(R.layout.item_member_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberRecordBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block, leaving id set to the missing view's ID.
        missingId: {
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached when all three views exist; the root must be a ConstraintLayout for the cast
            // to succeed.
            return new ItemMemberRecordBinding((ConstraintLayout) rootView, tvMoney, tvName, tvTime);
        }
        // For example, with tv_name absent, id still holds R.id.tv_name, so its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
