/*
 * Binds the fragment_base_state layout: a FrameLayout root holding a content FrameLayout plus two
 * child views, each wrapped in its own binding, LayoutStateEmptyBinding and
 * LayoutStateProgressBinding. bind resolves the three children in order, binding each wrapped view
 * as it goes, and throws if any is absent.
 */
package com.ixvera.hotmusic.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.R;

public final class FragmentBaseStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final LayoutStateEmptyBinding viewEmpty;

  @NonNull
  public final LayoutStateProgressBinding viewProgress;

  private FragmentBaseStateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewContent, @NonNull LayoutStateEmptyBinding viewEmpty, @NonNull LayoutStateProgressBinding viewProgress) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View and handed to LayoutStateEmptyBinding.bind. That bind casts it
      // and resolves its children, throwing its own missing-id error if one is absent.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutStateEmptyBinding binding_viewEmpty = LayoutStateEmptyBinding.bind(viewEmpty);

      // view_progress is resolved last, so it is only checked once the content view and the empty
      // state have both been found.
      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      LayoutStateProgressBinding binding_viewProgress = LayoutStateProgressBinding.bind(viewProgress);

      // The root is cast to FrameLayout; a different root type fails here with ClassCastException
      // after all lookups succeeded.
      return new FragmentBaseStateBinding((FrameLayout) rootView, viewContent, binding_viewEmpty, binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
