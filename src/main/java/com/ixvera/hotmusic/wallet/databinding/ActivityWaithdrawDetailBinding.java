/*
 * Binds the activity_waithdraw_detail layout: a LinearLayout root holding two included layouts,
 * included_refresh and included_title. bind finds each included root by id and wraps it in its own
 * binding, LayoutRecyclerRefreshBinding or LayoutCommonTitleBarBinding. Callers then reach the
 * inner views through includedRefresh and includedTitle. A missing include makes bind throw before
 * any holder is built.
 */
package com.ixvera.hotmusic.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hotmusic.wallet.R;

public final class ActivityWaithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecyclerRefreshBinding includedRefresh;

  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  private ActivityWaithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerRefreshBinding includedRefresh,
      @NonNull LayoutCommonTitleBarBinding includedTitle) {
    this.rootView = rootView;
    this.includedRefresh = includedRefresh;
    this.includedTitle = includedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards keeps parent's layout params on
   * the root while the caller's flag decides attachment. With attachToParent true, parent must not
   * be null.
   */
  @NonNull
  public static ActivityWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_waithdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaithdrawDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.included_refresh;
      View includedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includedRefresh == null) {
        break missingId;
      }
      // This nested bind runs before included_title is looked up, so whatever it does with the
      // refresh include happens before included_title is checked.
      LayoutRecyclerRefreshBinding binding_includedRefresh = LayoutRecyclerRefreshBinding.bind(includedRefresh);

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      return new ActivityWaithdrawDetailBinding((LinearLayout) rootView, binding_includedRefresh,
          binding_includedTitle);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
