/*
 * Binds the activity_modify_pwd layout, exposing three TextView views and a PasswordView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves btn_next,
 * et_text, tv_change_password_code and tv_phone in that order and builds the binding once all four
 * are found. A view that cannot be found ends the process with a NullPointerException carrying its
 * resource name.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hotmusic.settings.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final PasswordView etText;

  @NonNull
  public final TextView tvChangePasswordCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull PasswordView etText, @NonNull TextView tvChangePasswordCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etText = etText;
    this.tvChangePasswordCode = tvChangePasswordCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returned is the layout's own, ready for bind.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_text;
      // findChildViewById is generic, so the PasswordView type comes from the assignment target; a
      // view with this id of another type would fail with ClassCastException.
      PasswordView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_change_password_code;
      TextView tvChangePasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((LinearLayout) rootView, btnNext, etText, tvChangePasswordCode, tvPhone);
    }
    // Reached only through a break; each break leaves id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
