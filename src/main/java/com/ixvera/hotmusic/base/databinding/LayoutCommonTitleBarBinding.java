/*
 * Binds the layout_common_title_bar layout to typed fields for center_title, iv_right,
 * right_title, a title LinearLayout, a back container and a divider View. ActivityWebViewBinding
 * also binds it for its title_bar view. bind runs six id lookups below the root and throws on the
 * first miss. rlStatusBar needs no lookup because it is the root itself, so it and getRoot return
 * the same object.
 */
package com.ixvera.hotmusic.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.base.R;

public final class LayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llytTitle;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Refers to the same RelativeLayout as rootView, not a child.
   */
  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final View viewLine;

  private LayoutCommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerTitle, @NonNull ImageView ivRight, @NonNull LinearLayout llytTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStatusBar, @NonNull TextView rightTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.ivRight = ivRight;
    this.llytTitle = llytTitle;
    this.rlBack = rlBack;
    this.rlStatusBar = rlStatusBar;
    this.rightTitle = rightTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the root's layout params. addView is
    // called here instead, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llyt_title;
      LinearLayout llytTitle = ViewBindings.findChildViewById(rootView, id);
      if (llytTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Taken straight from the root instead of a lookup, so this step cannot fail and does not
      // touch id. findChildViewById searches only below the root and would not match it.
      RelativeLayout rlStatusBar = (RelativeLayout) rootView;

      // id still holds rl_back's id at this point, which is harmless because that check passed.
      // Reassigning it here keeps a missing right_title reported correctly.
      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order follows the constructor. rlBack and rlStatusBar share the RelativeLayout
      // type, as do the two TextViews, so swapping them would compile and bind the wrong views.
      return new LayoutCommonTitleBarBinding((RelativeLayout) rootView, centerTitle, ivRight,
          llytTitle, rlBack, rlStatusBar, rightTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
