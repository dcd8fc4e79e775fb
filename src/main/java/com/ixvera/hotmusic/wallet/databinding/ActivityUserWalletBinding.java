/*
 * View binding for the user wallet layout. inflate builds the view tree and bind looks up five
 * TextViews by id under the root, then passes them with the root to a private constructor, so
 * callers reach each view as a final field. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that id's resource, so removing or renaming one of these ids in the
 * layout fails at bind time.
 */
package com.ixvera.hotmusic.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.wallet.R;

public final class ActivityUserWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindingAcc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityUserWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindingAcc, @NonNull TextView tvDetail, @NonNull TextView tvMoney, @NonNull TextView tvRecharge, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvBindingAcc = tvBindingAcc;
    this.tvDetail = tvDetail;
    this.tvMoney = tvMoney;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params; whether
    // it is attached depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was not
    // found. The code after the block turns that id into a resource name for the error message.
    missingId: {
      id = R.id.tv_binding_acc;
      TextView tvBindingAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingAcc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityUserWalletBinding((LinearLayout) rootView, tvBindingAcc, tvDetail, tvMoney, tvRecharge, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
