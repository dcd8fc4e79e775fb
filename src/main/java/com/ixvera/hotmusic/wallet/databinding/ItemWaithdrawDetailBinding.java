/*
 * Wraps the withdrawal-detail row layout in a typed holder that exposes its root ConstraintLayout
 * and four text views for money, name, time and type. A caller either inflates the layout through
 * one of the two inflate methods or passes an already-inflated row to bind. Both paths end in
 * bind, which resolves every child view once, so an adapter can write to the public fields without
 * further lookups. A layout that lacks any of the four IDs fails inside bind rather than later,
 * when a field is used.
 */
package com.ixvera.hotmusic.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.wallet.R;

public final class ItemWaithdrawDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root: bind casts the root view itself instead of searching for a
   * child with this name.
   */
  @NonNull public final ConstraintLayout clItem;

  @NonNull public final TextView tvMoney;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvTime;

  @NonNull public final TextView tvType;

  private ItemWaithdrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while false keeps it
    // from attaching the view; attaching is done below, and only when asked for.
    View root = inflater.inflate(R.layout.item_waithdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaithdrawDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches, so a break reports the first view that
    // is missing. For example, if tv_time is absent, tv_money and tv_name resolve, id holds
    // R.id.tv_time, and the exception message carries that resource name.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemWaithdrawDetailBinding((ConstraintLayout) rootView, clItem, tvMoney, tvName,
          tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
