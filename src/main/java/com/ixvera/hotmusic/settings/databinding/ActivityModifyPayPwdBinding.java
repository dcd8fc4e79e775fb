/*
 * Binds the activity_modify_pay_pwd layout: three EditText inputs, two LinearLayout sections and
 * two TextView controls under a LinearLayout root. inflate turns the layout into views and defers
 * to bind, which resolves the seven children one at a time and constructs the binding only after
 * all succeed. The first id with no matching view ends the search and is reported by name in a
 * NullPointerException.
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

/**
 * Each public field is final and set once in the private constructor, so a binding keeps pointing
 * at the views it was built with even if the tree later changes.
 */
public final class ActivityModifyPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNewPayPassword;

  @NonNull
  public final EditText edtOldPayPassword;

  @NonNull
  public final EditText edtSurePayPassword;

  @NonNull
  public final LinearLayout llStepNew;

  @NonNull
  public final LinearLayout llStepOld;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSubmit;

  private ActivityModifyPayPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNewPayPassword, @NonNull EditText edtOldPayPassword, @NonNull EditText edtSurePayPassword, @NonNull LinearLayout llStepNew, @NonNull LinearLayout llStepOld, @NonNull TextView tvNext, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtNewPayPassword = edtNewPayPassword;
    this.edtOldPayPassword = edtOldPayPassword;
    this.edtSurePayPassword = edtSurePayPassword;
    this.llStepNew = llStepNew;
    this.llStepOld = llStepOld;
    this.tvNext = tvNext;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the layout root; the optional parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_modify_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPayPwdBinding bind(@NonNull View rootView) {
    // Lookups run in the order of the fields, edt_new_pay_password first and tv_submit last. With,
    // say, ll_step_old and tv_next both absent, the search stops at ll_step_old and only that name
    // appears in the error.
    int id;
    missingId: {
      id = R.id.edt_new_pay_password;
      EditText edtNewPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPayPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_pay_password;
      EditText edtOldPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPayPassword == null) {
        break missingId;
      }

      id = R.id.edt_sure_pay_password;
      EditText edtSurePayPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSurePayPassword == null) {
        break missingId;
      }

      id = R.id.ll_step_new;
      LinearLayout llStepNew = ViewBindings.findChildViewById(rootView, id);
      if (llStepNew == null) {
        break missingId;
      }

      id = R.id.ll_step_old;
      LinearLayout llStepOld = ViewBindings.findChildViewById(rootView, id);
      if (llStepOld == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; another root type would raise
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityModifyPayPwdBinding((LinearLayout) rootView, edtNewPayPassword, edtOldPayPassword, edtSurePayPassword, llStepNew, llStepOld, tvNext, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
