/*
 * Binds the five views of activity_pay_success, an ImageView and four TextViews, under a
 * LinearLayout root. inflate and bind share one path: inflate builds the layout, optionally
 * attaches it, and returns bind's result. bind either finds every view or throws.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot and cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPayStatus;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvSeeMember;

    private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayStatus,
            @NonNull TextView tvPayStatus, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
            @NonNull TextView tvSeeMember) {
        this.rootView = rootView;
        this.ivPayStatus = ivPayStatus;
        this.tvPayStatus = tvPayStatus;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvSeeMember = tvSeeMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is never left to the inflater, so the return value is the inflated root even when
        // a parent is given.
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup leaves this block early; code after it only runs for a missing view.
        missingId: {
            // iv_pay_status is checked first, so it is named if several views are absent.
            id = R.id.iv_pay_status;
            ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_pay_status;
            TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_see_member;
            TextView tvSeeMember = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMember == null) {
                break missingId;
            }

            // All five lookups succeeded; a root that is not a LinearLayout makes the cast throw.
            return new ActivityPaySuccessBinding((LinearLayout) rootView, ivPayStatus, tvPayStatus,
                    tvPayTime, tvPayType, tvSeeMember);
        }
        // Reports the last ID tried, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
