/*
 * Binds the splash layout, a banner with a start image and a skip label, to typed fields. Both
 * inflate overloads pass through bind after optional attaching. bind checks banner, iv_start and
 * tv_skip in that order and throws naming the first one absent.
 */
package com.ixvera.hotmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.R;
import com.youth.banner.Banner;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner, @NonNull ImageView ivStart, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivStart = ivStart;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout parameters; the
    // explicit addView then attaches it once, only on request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break keeps the failing one. A layout with banner and
    // iv_start but no tv_skip reports tv_skip.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, banner, ivStart, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
