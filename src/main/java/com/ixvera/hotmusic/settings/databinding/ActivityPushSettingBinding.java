/*
 * Binds the activity_push_setting layout, exposing one ImageView, iv_switch, under a LinearLayout
 * root. inflate produces the view tree and passes it to bind, which looks up iv_switch and either
 * constructs the binding or throws NullPointerException with that id's resource name.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind only calls the constructor once the lookup below has returned a view.
   */
  @NonNull
  public final ImageView ivSwitch;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a tree lacking iv_switch still throws but stays added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      return new ActivityPushSettingBinding((LinearLayout) rootView, ivSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
