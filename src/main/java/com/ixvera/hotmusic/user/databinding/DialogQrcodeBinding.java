/*
 * Binds the dialog_qrcode layout, a LinearLayout root holding five TextViews, to final fields that
 * are filled once by the private constructor. Callers use inflate to create the tree, or bind for
 * a tree they already have. Both paths end in bind, which returns a binding only when every
 * required id resolves and otherwise throws. getRoot hands back the same root on each call, for
 * use as the dialog's content view.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.user.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScaning;

  @NonNull
  public final TextView tvTransmit;

  private DialogQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvRest, @NonNull TextView tvSave, @NonNull TextView tvScaning,
      @NonNull TextView tvTransmit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRest = tvRest;
    this.tvSave = tvSave;
    this.tvScaning = tvScaning;
    this.tvTransmit = tvTransmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the view returned is the layout root, not the
    // parent. When attachToParent is set, the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Trace: if tv_cancel and tv_rest are found but tv_save is absent, id still holds R.id.tv_save
    // at the break. The message then names tv_save, and tv_scaning and tv_transmit are never
    // looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scaning;
      TextView tvScaning = ViewBindings.findChildViewById(rootView, id);
      if (tvScaning == null) {
        break missingId;
      }

      id = R.id.tv_transmit;
      TextView tvTransmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmit == null) {
        break missingId;
      }

      // The five TextViews share one type, so the constructor's argument order alone decides which
      // view lands in which field. A swap here would still compile.
      return new DialogQrcodeBinding((LinearLayout) rootView, tvCancel, tvRest, tvSave, tvScaning,
          tvTransmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. It is reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
