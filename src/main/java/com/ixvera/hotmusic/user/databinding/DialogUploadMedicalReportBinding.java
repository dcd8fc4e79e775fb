/*
 * Binds the dialog_upload_medical_report layout, whose LinearLayout root holds two
 * DrawableTextView children, tv_img and tv_pdf. inflate builds the tree and passes it to bind.
 * bind resolves both ids, returns a binding holding them, and throws on the first one missing.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.DrawableTextView;
import com.ixvera.hotmusic.user.R;

public final class DialogUploadMedicalReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView tvImg;

  @NonNull
  public final DrawableTextView tvPdf;

  private DialogUploadMedicalReportBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView tvImg, @NonNull DrawableTextView tvPdf) {
    this.rootView = rootView;
    this.tvImg = tvImg;
    this.tvPdf = tvPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadMedicalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadMedicalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, from the one-argument overload, the root's layout_ attributes are not
    // turned into layout params.
    View root = inflater.inflate(R.layout.dialog_upload_medical_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadMedicalReportBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_img;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // of another class carrying tv_img would raise a ClassCastException here, not the
      // missing-view error.
      DrawableTextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      DrawableTextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogUploadMedicalReportBinding((LinearLayout) rootView, tvImg, tvPdf);
    }
    // Reached with id equal to R.id.tv_img or R.id.tv_pdf, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
