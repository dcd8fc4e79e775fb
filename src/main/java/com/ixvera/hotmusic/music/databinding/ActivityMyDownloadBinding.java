/*
 * Binds the activity_my_download layout: an edit RelativeLayout with delete and select-all texts,
 * a RecyclerView, a SmartRefreshLayout and an included title bar. inflate creates the tree and
 * passes its root to bind. bind looks up each id in field order and throws with the name of the
 * first one missing. The title bar is resolved through its own binding class and exposed as a
 * nested binding rather than a View.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Holds a binding from the base module, not a View. Its child views are reached through this
   * object and its root through titleBar.getRoot().
   */
  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  private ActivityMyDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEdit, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull LayoutCommonTitleBarBinding titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, then added to parent when
    // requested. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is found as a plain View by its id, then handed to
      // LayoutCommonTitleBarBinding.bind to resolve its own children. This null check must come
      // first so that bind is never given null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_titleBar = LayoutCommonTitleBarBinding.bind(titleBar);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_selectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMyDownloadBinding((LinearLayout) rootView, rlEdit, rvContent, srlRefresh,
          binding_titleBar, tvDelete, tvSelectAll);
    }
    // id holds the last id tried, which is the one that failed. getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
