/*
 * Typed holder for fragment_shop_search_result, exposing a RecyclerView and a SmartRefreshLayout
 * under a LinearLayout root. Both inflate overloads funnel into bind. bind looks up rv_shop and
 * then srl_refresh, and builds the holder only when both exist; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.ixvera.hotmusic.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentShopSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShop, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_shop_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If rv_shop is missing, srl_refresh is never searched and the message names rv_shop; if only
    // srl_refresh is missing, id has already moved on to it.
    missingId: {
      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // No cast is written because findChildViewById is generic in its return type; a view of
      // another class under this id would fail with ClassCastException at this assignment.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShopSearchResultBinding((LinearLayout) rootView, rvShop, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
