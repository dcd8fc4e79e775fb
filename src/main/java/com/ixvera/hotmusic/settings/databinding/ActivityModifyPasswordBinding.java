/*
 * Binds the activity_modify_password layout, exposing two EditText fields and a TextView under a
 * LinearLayout root. bind checks edt_password, edt_sure_password and tv_submit in that order and
 * builds the binding only when all three exist; otherwise it throws NullPointerException naming
 * the first one not found. inflate feeds a freshly inflated tree into that same bind.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtSurePassword;

  @NonNull
  public final TextView tvSubmit;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword, @NonNull EditText edtSurePassword, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtSurePassword = edtSurePassword;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read which
    // lookup failed. Example: if edt_password exists but edt_sure_password does not, id holds
    // R.id.edt_sure_password at the break and tv_submit is never looked up.
    int id;
    missingId: {
      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_sure_password;
      EditText edtSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSurePassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, edtPassword, edtSurePassword, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
