/*
 * Binds the dialog_teenager_mode layout, three TextViews under a LinearLayout root, to public
 * final fields. Construction goes only through bind, reached directly or via either inflate
 * overload. It succeeds only when all three ids are found below the root.
 */
package com.ixvera.hotmusic.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.R;

public final class DialogTeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTeenagerAgreement;

  @NonNull
  public final TextView tvTeenagerOpen;

  private DialogTeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull TextView tvTeenagerAgreement, @NonNull TextView tvTeenagerOpen) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTeenagerAgreement = tvTeenagerAgreement;
    this.tvTeenagerOpen = tvTeenagerOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and does not attach, leaving the caller
    // to add getRoot to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order close, agreement, open. A break on the first null skips the rest,
      // and the shared id variable then names the missing view.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_teenager_agreement;
      TextView tvTeenagerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_teenager_open;
      TextView tvTeenagerOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerOpen == null) {
        break missingId;
      }

      return new DialogTeenagerModeBinding((LinearLayout) rootView, tvClose, tvTeenagerAgreement, tvTeenagerOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the qualified form package:id/name, so the message shows which
    // package's layout lacked the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
