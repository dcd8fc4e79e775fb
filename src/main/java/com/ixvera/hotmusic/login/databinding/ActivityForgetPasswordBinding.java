/*
 * Gives the forgot-password screen one object whose public fields reference each of its nine
 * required child views. Callers use one of the inflate overloads, which inflate
 * R.layout.activity_forget_password and forward the root to bind. Callers can also call bind with
 * a root they inflated themselves. bind checks the ids one after another and either builds the
 * instance or throws a NullPointerException naming the first missing id. Every field of a returned
 * object is therefore non-null.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Same object that bind received, kept as FrameLayout because bind casts it; a layout whose root
   * is another class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeCaptchaView captchaView;

  @NonNull
  public final EditText edtForgetPasswordCode;

  @NonNull
  public final EditText edtForgetPasswordPassword;

  @NonNull
  public final EditText edtForgetPasswordPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivForgetPasswordEye;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final TextView tvForgetPasswordCode;

  @NonNull
  public final TextView tvForgetPasswordSubmit;

  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull CodeCaptchaView captchaView, @NonNull EditText edtForgetPasswordCode,
      @NonNull EditText edtForgetPasswordPassword, @NonNull EditText edtForgetPasswordPhone,
      @NonNull ImageView imgBack, @NonNull ImageView ivForgetPasswordEye,
      @NonNull RadiusImageView ivLogo, @NonNull TextView tvForgetPasswordCode,
      @NonNull TextView tvForgetPasswordSubmit) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.edtForgetPasswordCode = edtForgetPasswordCode;
    this.edtForgetPasswordPassword = edtForgetPasswordPassword;
    this.edtForgetPasswordPhone = edtForgetPasswordPhone;
    this.imgBack = imgBack;
    this.ivForgetPasswordEye = ivForgetPasswordEye;
    this.ivLogo = ivLogo;
    this.tvForgetPasswordCode = tvForgetPasswordCode;
    this.tvForgetPasswordSubmit = tvForgetPasswordSubmit;
  }

  /**
   * Returns the root held since construction, typed as FrameLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root, which
    // bind needs to search from; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // This path needs a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it names whichever view was being looked up when the block
    // was left.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception after it.
    missingId: {
      id = R.id.captcha_view;
      CodeCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.edt_forget_password_code;
      EditText edtForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.edt_forget_password_password;
      EditText edtForgetPasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordPassword == null) {
        break missingId;
      }

      id = R.id.edt_forget_password_phone;
      EditText edtForgetPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordPhone == null) {
        break missingId;
      }

      // img_back and iv_logo use the same id names as in the other screens' layouts, but each
      // lookup searches only under this rootView.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_forget_password_eye;
      ImageView ivForgetPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_code;
      TextView tvForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_submit;
      TextView tvForgetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordSubmit == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded.
      return new ActivityForgetPasswordBinding((FrameLayout) rootView, captchaView,
          edtForgetPasswordCode, edtForgetPasswordPassword, edtForgetPasswordPhone, imgBack,
          ivForgetPasswordEye, ivLogo, tvForgetPasswordCode, tvForgetPasswordSubmit);
    }
    // For example, if edt_forget_password_password is absent, the first two lookups succeed and
    // the third breaks with id set to that view. The name returned here then ends in
    // id/edt_forget_password_password, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
