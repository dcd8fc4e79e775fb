/*
 * Holds typed references to the root LinearLayout, the amount-grid RecyclerView and the balance
 * TextView of activity_recharge, which RechargeActivity uses. bind resolves rv_recharge and then
 * tv_money, returning the holder or throwing with the name of the first one missing.
 */
package com.ixvera.hotmusic.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.wallet.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvMoney;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecharge, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.rvRecharge = rvRecharge;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually when asked, so the inflated root is what bind
    // receives; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error can name it.
    int id;
    // A failed lookup breaks to the throw; the return inside runs only when both views were found.
    missingId: {
      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, rvRecharge, tvMoney);
    }
    // The message gives the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
