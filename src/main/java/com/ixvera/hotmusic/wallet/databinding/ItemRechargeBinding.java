/*
 * Binds the item_recharge layout, whose ConstraintLayout root is also exposed as clItem, with the
 * tv_num text view and the v_select view inside it. bind casts the root, then resolves the two
 * children by id. It returns a holder only when both exist; otherwise it throws with the missing
 * id's resource name.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot() returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vSelect;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvNum, @NonNull View vSelect) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvNum = tvNum;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The root view itself is the cl_item layout.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // On a missing view, id holds the one that was not found.
    int id;
    // The cast to clItem happens before this block, so a root that is not a ConstraintLayout
    // throws a ClassCastException before any missing-view check.
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // vSelect is kept as a plain View, so any widget type under v_select satisfies the lookup.
      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, clItem, tvNum, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
