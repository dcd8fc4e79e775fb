/*
 * Binds the activity_teenager_agreement layout and exposes its two required TextViews next to the
 * LinearLayout root. inflate creates the views and delegates to bind. bind resolves the two ids in
 * order and throws a NullPointerException carrying the resource name of whichever one is missing
 * first.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivityTeenagerAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTeenagerAgreement;

  @NonNull
  public final TextView tvTeenagerSwitch;

  private ActivityTeenagerAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTeenagerAgreement, @NonNull TextView tvTeenagerSwitch) {
    this.rootView = rootView;
    this.tvTeenagerAgreement = tvTeenagerAgreement;
    this.tvTeenagerSwitch = tvTeenagerSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the binding receives the root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_teenager_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return. If tv_teenager_agreement is missing, id is
    // still that id, so the message names it even when tv_teenager_switch is missing too.
    missingId: {
      id = R.id.tv_teenager_agreement;
      TextView tvTeenagerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_teenager_switch;
      TextView tvTeenagerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast.
      return new ActivityTeenagerAgreementBinding((LinearLayout) rootView, tvTeenagerAgreement, tvTeenagerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
