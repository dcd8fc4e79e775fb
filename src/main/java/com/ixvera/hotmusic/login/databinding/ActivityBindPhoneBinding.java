/*
 * Holds direct references to the child views of the bind-phone screen so callers do not have to
 * look each one up. The inflate overloads inflate R.layout.activity_bind_phone and pass the root
 * to bind. bind can also be called directly on a root that was already inflated. bind looks up
 * every required id in a fixed order and either builds the instance through the private
 * constructor or throws on the first id it cannot find. Because of that, an instance never exists
 * with a null view field.
 */
package com.ixvera.hotmusic.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.login.R;
import com.ixvera.hotmusic.login.widget.CodeCaptchaView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, which casts it to FrameLayout, so a root of any other
   * class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeCaptchaView captchaView;

  @NonNull
  public final EditText edBindCode;

  @NonNull
  public final EditText edBindInvite;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvBindGetCode;

  @NonNull
  public final TextView tvBindSubmit;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already checked
   * against null.
   */
  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull CodeCaptchaView captchaView, @NonNull EditText edBindCode,
      @NonNull EditText edBindInvite, @NonNull EditText edBindPhone, @NonNull EditText edtPassword,
      @NonNull ImageView imgBack, @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword,
      @NonNull TextView tvBindGetCode, @NonNull TextView tvBindSubmit) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.edBindCode = edBindCode;
    this.edBindInvite = edBindInvite;
    this.edBindPhone = edBindPhone;
    this.edtPassword = edtPassword;
    this.imgBack = imgBack;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.tvBindGetCode = tvBindGetCode;
    this.tvBindSubmit = tvBindSubmit;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout and returns the same object bind received,
   * not a copy or a child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the layout root, and bind would then search from the wrong view; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Setting attachToParent to true requires a non-null parent, because the addView call on a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below,
    // which keeps each of the ten checks to a single line.
    missingId: {
      id = R.id.captcha_view;
      CodeCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.ed_bind_code;
      EditText edBindCode = ViewBindings.findChildViewById(rootView, id);
      if (edBindCode == null) {
        break missingId;
      }

      id = R.id.ed_bind_invite;
      EditText edBindInvite = ViewBindings.findChildViewById(rootView, id);
      if (edBindInvite == null) {
        break missingId;
      }

      id = R.id.ed_bind_phone;
      EditText edBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (edBindPhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.tv_bind_get_code;
      TextView tvBindGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGetCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_submit;
      TextView tvBindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, in the same order the constructor takes
      // them.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, captchaView, edBindCode,
          edBindInvite, edBindPhone, edtPassword, imgBack, ivLogo, ivShowPassword, tvBindGetCode,
          tvBindSubmit);
    }
    // getResourceName turns the numeric id into a name such as one ending in id/ed_bind_code when
    // only the second lookup fails, so the message names the missing view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
