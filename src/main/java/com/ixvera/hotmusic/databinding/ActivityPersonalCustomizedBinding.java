/*
 * Binds the personal customisation form to typed fields: three text inputs, the ivCall and ivWx
 * icons, a count label and a submit button. The inflate overloads inflate the layout, attach it to
 * the parent only on request and then call bind. bind resolves the seven children in a fixed order
 * and builds the holder only when every one is present.
 */
package com.ixvera.hotmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.R;

public final class ActivityPersonalCustomizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind and every field is a non-null view found under the
   * root.
   */
  private ActivityPersonalCustomizedBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact, @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull ImageView ivCall, @NonNull ImageView ivWx, @NonNull TextView tvCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivCall = ivCall;
    this.ivWx = ivWx;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below attaches the root just
    // once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_customized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCustomizedBinding bind(@NonNull View rootView) {
    // Lookups run from et_contact to tv_submit and stop at the first miss, with id still holding
    // that view's id. So a layout lacking both iv_wx and tv_count reports iv_wx.
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityPersonalCustomizedBinding((LinearLayout) rootView, etContact, etContent, etPhone, ivCall, ivWx, tvCount, tvSubmit);
    }
    // getResourceName turns the id into its full package:type/name form for the message. A missing
    // required view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
