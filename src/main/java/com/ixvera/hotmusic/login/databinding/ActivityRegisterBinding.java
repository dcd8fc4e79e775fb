/*
 * Binds the register screen's eleven required child views into one object so the activity can
 * reach them as fields. The inflate overloads inflate R.layout.activity_register and forward the
 * root to bind. bind can also be given a root that was already inflated. bind finds each id in a
 * fixed order and either returns a complete instance or throws on the first id it cannot find. The
 * exception names that id, so a returned instance has no null fields.
 */
package com.ixvera.hotmusic.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.login.R;
import com.ixvera.hotmusic.login.widget.CodeCaptchaView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the supplied root to that class; a different root class
   * fails at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeCaptchaView captchaView;

  @NonNull
  public final EditText edtInvitationCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * A LinearLayout, not a TextView, so bind requires the view with this id to be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout llRegisterGoLogin;

  @NonNull
  public final DrawableTextView tvAgreement;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, after all eleven views are known to be non-null.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull CodeCaptchaView captchaView, @NonNull EditText edtInvitationCode,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone, @NonNull EditText etCode,
      @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword,
      @NonNull LinearLayout llRegisterGoLogin, @NonNull DrawableTextView tvAgreement,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.edtInvitationCode = edtInvitationCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.etCode = etCode;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.llRegisterGoLogin = llRegisterGoLogin;
    this.tvAgreement = tvAgreement;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvRegister = tvRegister;
  }

  /**
   * Returns the root given to bind, already narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller is responsible for placing getRoot() on screen.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root that bind searches; with
    // true the returned View would be the parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so its last value is the id that was being searched when the
    // block exited.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared exception, skipping
    // the return.
    missingId: {
      id = R.id.captcha_view;
      CodeCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      // The id name is edt_invitationCode, in mixed case, while the field is edtInvitationCode;
      // changing the id in the layout means changing it here too.
      id = R.id.edt_invitationCode;
      EditText edtInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInvitationCode == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.ll_register_go_login;
      LinearLayout llRegisterGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      DrawableTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view.
      return new ActivityRegisterBinding((FrameLayout) rootView, captchaView, edtInvitationCode,
          edtPassword, edtPhone, etCode, ivLogo, ivShowPassword, llRegisterGoLogin, tvAgreement,
          tvLoginGetCode, tvRegister);
    }
    // For example, if ll_register_go_login is absent, the first seven lookups pass and the eighth
    // breaks. The resource name here then ends in id/ll_register_go_login, and that name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
