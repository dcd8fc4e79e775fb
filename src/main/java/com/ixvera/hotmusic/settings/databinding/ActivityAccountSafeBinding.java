/*
 * Gives typed access to the account-safety layout's three RelativeLayout rows: rl_modify_pay,
 * rl_modify_phone and rl_modify_pwd. inflate builds activity_account_safe and passes the root to
 * bind, which finds the rows by id in that order. A missing row stops the search at once and
 * throws a NullPointerException naming that id. Otherwise the root is cast to LinearLayout and
 * wrapped with the rows.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlModifyPay;

  @NonNull
  public final RelativeLayout rlModifyPhone;

  @NonNull
  public final RelativeLayout rlModifyPwd;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlModifyPay, @NonNull RelativeLayout rlModifyPhone, @NonNull RelativeLayout rlModifyPwd) {
    this.rootView = rootView;
    this.rlModifyPay = rlModifyPay;
    this.rlModifyPhone = rlModifyPhone;
    this.rlModifyPwd = rlModifyPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // parent must be non-null on this branch; since inflate always passes false, the root is
    // attached exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.rl_modify_pay;
      RelativeLayout rlModifyPay = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPay == null) {
        break missingId;
      }

      id = R.id.rl_modify_phone;
      RelativeLayout rlModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPhone == null) {
        break missingId;
      }

      id = R.id.rl_modify_pwd;
      RelativeLayout rlModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPwd == null) {
        break missingId;
      }

      return new ActivityAccountSafeBinding((LinearLayout) rootView, rlModifyPay, rlModifyPhone, rlModifyPwd);
    }
    // For example, if rl_modify_phone is absent, the pay row is found first, the break leaves id
    // as R.id.rl_modify_phone, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
