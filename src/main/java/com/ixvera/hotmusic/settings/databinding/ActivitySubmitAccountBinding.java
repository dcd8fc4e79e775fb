/*
 * Binds the activity_submit_account layout: a status image and text, a description, a logout text
 * and an included common title bar. bind looks up each child by id in order and wraps the title
 * bar's view in its own binding. It builds the instance only when every lookup succeeded;
 * otherwise it throws with the name of the first missing id. getRoot returns the LinearLayout root
 * that the lookups started from.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.settings.R;

public final class ActivitySubmitAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds the binding of the included title bar rather than the bar's view, so the bar's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStatus;

  private ActivitySubmitAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull LayoutCommonTitleBarBinding titleBar, @NonNull TextView tvDescribe, @NonNull TextView tvLogout, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvLogout = tvLogout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but never lets the inflater attach, so root
    // is the layout's own root view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included layout is found as a plain View by the include's id and then bound with
      // LayoutCommonTitleBarBinding.bind. That call runs before tv_describe is checked, so any
      // exception from it comes ahead of the checks for the views below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_titleBar = LayoutCommonTitleBarBinding.bind(titleBar);

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySubmitAccountBinding((LinearLayout) rootView, ivStatus, binding_titleBar, tvDescribe, tvLogout, tvStatus);
    }
    // id still holds the last id tried, so the message names the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
