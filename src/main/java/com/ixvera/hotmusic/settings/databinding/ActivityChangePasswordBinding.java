/*
 * Gives typed access to the change-password layout's two text views, tv_old_password and tv_phone.
 * inflate builds activity_change_password without attaching it, and adds the root to the parent
 * only when asked. bind then finds both views by id and throws a NullPointerException naming the
 * first one that is missing.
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
import com.ixvera.hotmusic.settings.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind is the only place that creates it, and both views are already found by then.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOldPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvOldPassword = tvOldPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, tvOldPassword, tvPhone);
    }
    // Turns the integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
