/*
 * Gives typed access to the dialog_sex layout: a LinearLayout root, a RelativeLayout, and four
 * TextViews. The inflate overloads create the tree and pass it to bind. bind maps the root to
 * llView and resolves the other five views below it in order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field non-null.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.user.R;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGril;

  private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBoy, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGril) {
    this.rootView = rootView;
    this.llView = llView;
    this.rlTitle = rlTitle;
    this.tvBoy = tvBoy;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGril = tvGril;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root itself. Attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root's own id cannot be found by findChildViewById, which searches children only, so
      // llView is taken from the root by cast. It is the same object as rootView.
      LinearLayout llView = (LinearLayout) rootView;

      // rl_title is checked first. If both it and tv_boy are missing, the exception names rl_title
      // only.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_gril is the last lookup, so its absence is reported only after the four earlier views
      // have all been found.
      id = R.id.tv_gril;
      TextView tvGril = ViewBindings.findChildViewById(rootView, id);
      if (tvGril == null) {
        break missingId;
      }

      // Four arguments share the TextView type, so the compiler cannot catch a reordering. The
      // positions must match the constructor's parameter list.
      return new DialogSexBinding((LinearLayout) rootView, llView, rlTitle, tvBoy, tvCancel,
          tvConfirm, tvGril);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
