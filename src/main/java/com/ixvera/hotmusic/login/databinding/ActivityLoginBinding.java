/*
 * Collects the login screen's twelve required child views behind final public fields. The inflate
 * overloads inflate R.layout.activity_login and then call bind. Activities that already have a
 * root can call bind directly. bind walks the ids in a fixed order and returns a complete instance
 * only when every view is found. Otherwise it throws on the first id that is absent, so code using
 * the fields never needs null checks.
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

import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.login.R;
import com.ixvera.hotmusic.login.widget.CodeCaptchaView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Layout root cast to FrameLayout in bind; any other root class causes a ClassCastException
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeCaptchaView captchaView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  /**
   * Declared and looked up as TextView, so the view with this id must be a TextView or a subclass
   * of it in the layout, whatever its name suggests.
   */
  @NonNull
  public final TextView imgLoginByWchat;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * Typed as DrawableTextView, so bind's assignment fails with ClassCastException if the view with
   * this id is of another class.
   */
  @NonNull
  public final DrawableTextView tvAgreement;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRegist;

  /**
   * Private because bind is the only place that can guarantee all twelve arguments are non-null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CodeCaptchaView captchaView,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone, @NonNull TextView imgLoginByWchat,
      @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword,
      @NonNull DrawableTextView tvAgreement, @NonNull TextView tvForgetPsd, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvLoginType, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgLoginByWchat = imgLoginByWchat;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.tvAgreement = tvAgreement;
    this.tvForgetPsd = tvForgetPsd;
    this.tvLogin = tvLogin;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginType = tvLoginType;
    this.tvRegist = tvRegist;
  }

  /**
   * Gives callers the root as FrameLayout, the same instance passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, leaving the caller to attach the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not the parent; when
    // a parent is given it is only used to build layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it identifies the missing view for the message
    // below.
    int id;
    // Leaving this labeled block by break bypasses the return and reaches the exception code.
    missingId: {
      id = R.id.captcha_view;
      // findChildViewById is generic and its result is assigned to the declared type, so a view of
      // the wrong class surfaces as ClassCastException, not as a null result.
      CodeCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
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

      id = R.id.img_login_by_wchat;
      TextView imgLoginByWchat = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginByWchat == null) {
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

      id = R.id.tv_agreement;
      DrawableTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups broke out of the block.
      return new ActivityLoginBinding((FrameLayout) rootView, captchaView, edtPassword, edtPhone,
          imgLoginByWchat, ivLogo, ivShowPassword, tvAgreement, tvForgetPsd, tvLogin,
          tvLoginGetCode, tvLoginType, tvRegist);
    }
    // If, say, tv_login_type is missing, the earlier ten lookups pass and id is set to
    // R.id.tv_login_type. The resource name returned here then ends in id/tv_login_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
