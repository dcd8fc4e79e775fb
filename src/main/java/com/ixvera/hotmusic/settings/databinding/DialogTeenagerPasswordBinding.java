/*
 * Binds the dialog_teenager_password layout: a close icon, a forgot-password row, a PasswordView,
 * an online-service text and a title. inflate turns the layout into views and hands the root to
 * bind. bind finds the five required children by id in declaration order and builds the binding,
 * or throws naming the first absent id. The binding only holds references; it sets no listeners
 * and no text.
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
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hotmusic.settings.R;

public final class DialogTeenagerPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPwdForget;

  /**
   * Typed as PasswordView, so the view under pv_password must be that class or a subclass;
   * otherwise the generic lookup's cast fails.
   */
  @NonNull
  public final PasswordView pvPassword;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvTitle;

  private DialogTeenagerPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llPwdForget, @NonNull PasswordView pvPassword, @NonNull TextView tvOnlineService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPwdForget = llPwdForget;
    this.pvPassword = pvPassword;
    this.tvOnlineService = tvOnlineService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent, but the inflater does not attach it, so bind
    // receives the dialog's own root. A null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_teenager_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pwd_forget;
      LinearLayout llPwdForget = ViewBindings.findChildViewById(rootView, id);
      if (llPwdForget == null) {
        break missingId;
      }

      id = R.id.pv_password;
      PasswordView pvPassword = ViewBindings.findChildViewById(rootView, id);
      if (pvPassword == null) {
        break missingId;
      }

      id = R.id.tv_online_service;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTeenagerPasswordBinding((LinearLayout) rootView, ivClose, llPwdForget, pvPassword, tvOnlineService, tvTitle);
    }
    // Turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
