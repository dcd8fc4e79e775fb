/*
 * Binds the activity_base_state layout. inflate inflates the layout without attaching it during
 * inflation, and bind then finds the title bar, content frame, empty pane and progress pane by id,
 * wrapping the included ones in their own bindings. The first missing id stops the lookup and
 * throws with that id's resource name. BaseStateActivity reads these fields to place its content
 * and switch panes.
 */
package com.ixvera.hotmusic.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.R;

public final class ActivityBaseStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBarBinding icCommonTitleBar;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final LayoutStateEmptyBinding viewEmpty;

  @NonNull
  public final LayoutStateProgressBinding viewProgress;

  private ActivityBaseStateBinding(@NonNull LinearLayout rootView, @NonNull LayoutCommonTitleBarBinding icCommonTitleBar, @NonNull FrameLayout viewContent, @NonNull LayoutStateEmptyBinding viewEmpty, @NonNull LayoutStateProgressBinding viewProgress) {
    this.rootView = rootView;
    this.icCommonTitleBar = icCommonTitleBar;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false only takes layout params from parent. The add below
    // attaches the view when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so breaking out of the block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.ic_common_title_bar;
      View icCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (icCommonTitleBar == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_icCommonTitleBar = LayoutCommonTitleBarBinding.bind(icCommonTitleBar);

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutStateEmptyBinding binding_viewEmpty = LayoutStateEmptyBinding.bind(viewEmpty);

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      LayoutStateProgressBinding binding_viewProgress = LayoutStateProgressBinding.bind(viewProgress);

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityBaseStateBinding((LinearLayout) rootView, binding_icCommonTitleBar, viewContent, binding_viewEmpty, binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time with its id name, rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
