/*
 * Holds typed references to the root LinearLayout and six required children of
 * activity_binding_wx_pay, with the same shape as the Alipay binding: two EditTexts, an ImageView
 * and three TextViews. inflate creates the tree and passes it to bind. bind looks up edt_code,
 * et_name, iv_addImg, tv_code, tv_confirm and tv_phone in order. It returns a holder when all are
 * present and otherwise throws, naming the first id not found.
 */
package com.ixvera.hotmusic.wallet.databinding;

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

import com.ixvera.hotmusic.wallet.R;

public final class ActivityBindingWxPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  private ActivityBindingWxPayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode, @NonNull EditText etName, @NonNull ImageView ivAddImg, @NonNull TextView tvCode, @NonNull TextView tvConfirm, @NonNull TextView tvPhone) {
    // Each field is assigned once here and never changes afterwards.
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.etName = etName;
    this.ivAddImg = ivAddImg;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually means the inflated root, not the parent, is
    // what gets bound; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_binding_wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingWxPayBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the message after the block names the missing view.
    int id;
    // Every missing-view check breaks out to the single throw after this block.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The view found under this id is used as an ImageView, so the layout must declare that
      // type.
      id = R.id.iv_addImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityBindingWxPayBinding((LinearLayout) rootView, edtCode, etName, ivAddImg, tvCode, tvConfirm, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
