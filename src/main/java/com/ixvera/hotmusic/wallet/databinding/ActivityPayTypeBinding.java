/*
 * Holds typed references to the root LinearLayout and six children of activity_pay_type: a plain
 * View, a LinearLayout, a RecyclerView and three TextViews. inflate creates the tree and passes it
 * to bind. bind looks up ll_pay, ll_pay_type, rv_pay_type, tv_pay, tv_pay_time and tv_price in
 * order. It returns a holder if all are present and throws NullPointerException for the first one
 * missing.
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

public final class ActivityPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View llPay;

  @NonNull
  public final LinearLayout llPayType;

  /**
   * A RecyclerView needs a layout manager and an adapter from its user before it shows rows.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  private ActivityPayTypeBinding(@NonNull LinearLayout rootView, @NonNull View llPay, @NonNull LinearLayout llPayType, @NonNull RecyclerView rvPayType, @NonNull TextView tvPay, @NonNull TextView tvPayTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.rvPayType = rvPayType;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept unattached and the view is added manually, so bind always receives the
    // inflated root; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeBinding bind(@NonNull View rootView) {
    // Remembers which id was being looked up when a check fails.
    int id;
    // Any missing view breaks to the exception below; reaching the return means all six were
    // found.
    missingId: {
      id = R.id.ll_pay;
      View llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityPayTypeBinding((LinearLayout) rootView, llPay, llPayType, rvPayType, tvPay, tvPayTime, tvPrice);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
