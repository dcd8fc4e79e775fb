/*
 * Gives typed access to the blacklist layout: a search EditText and an included refreshable-list
 * layout. bind looks up both by id. It wraps the included view with
 * LayoutRecyclerRefreshBinding.bind, so that layout's inner views are reached through
 * includeRecycle. A missing view throws a NullPointerException naming its id.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hotmusic.settings.R;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBlackSearch;

  /**
   * Nested binding rather than a plain View; the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutRecyclerRefreshBinding includeRecycle;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView, @NonNull EditText edBlackSearch, @NonNull LayoutRecyclerRefreshBinding includeRecycle) {
    this.rootView = rootView;
    this.edBlackSearch = edBlackSearch;
    this.includeRecycle = includeRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_black_search;
      EditText edBlackSearch = ViewBindings.findChildViewById(rootView, id);
      if (edBlackSearch == null) {
        break missingId;
      }

      id = R.id.include_recycle;
      // Found as a plain View because only its id is checked here; the typed binding is made
      // below.
      View includeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycle == null) {
        break missingId;
      }
      // Runs only after the include was found; any lookups inside the include are done by
      // LayoutRecyclerRefreshBinding.bind.
      LayoutRecyclerRefreshBinding binding_includeRecycle = LayoutRecyclerRefreshBinding.bind(includeRecycle);

      return new ActivityBlackListBinding((LinearLayout) rootView, edBlackSearch, binding_includeRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
