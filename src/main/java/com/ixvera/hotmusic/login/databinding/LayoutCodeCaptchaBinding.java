/*
 * Binds the four required child views of R.layout.layout_code_captcha, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each id in order and either returns an instance with every field set or throws on the first one
 * missing.
 */
package com.ixvera.hotmusic.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.login.R;

public final class LayoutCodeCaptchaBinding implements ViewBinding {
  /**
   * Cast from the supplied root in bind, so the layout root must be a LinearLayout or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final TextView tvCodeReset;

  @NonNull
  public final WebView webCaptcha;

  /**
   * Private; bind calls it only after all four views are found.
   */
  private LayoutCodeCaptchaBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull ImageView imgCaptcha, @NonNull TextView tvCodeReset, @NonNull WebView webCaptcha) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.imgCaptcha = imgCaptcha;
    this.tvCodeReset = tvCodeReset;
    this.webCaptcha = webCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root bind expects, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_code_captcha, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeCaptchaBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that could not be found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // shared exception below.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_code_reset;
      TextView tvCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeReset == null) {
        break missingId;
      }

      id = R.id.web_captcha;
      WebView webCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (webCaptcha == null) {
        break missingId;
      }

      return new LayoutCodeCaptchaBinding((LinearLayout) rootView, edtCode, imgCaptcha, tvCodeReset,
          webCaptcha);
    }
    // If web_captcha is the only view missing, the first three lookups pass, and the name returned
    // here ends in id/web_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
