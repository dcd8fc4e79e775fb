/*
 * Wraps the fragment_commodity_search_result layout, whose root LinearLayout is the only view the
 * holder exposes. There are no child views to look up, so bind only checks for a null root and
 * casts it.
 */
package com.ixvera.hotmusic.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.hotmusic.search.R;

public final class FragmentCommoditySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentCommoditySearchResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_commodity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommoditySearchResultBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked explicitly and reported as a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentCommoditySearchResultBinding((LinearLayout) rootView);
  }
}
