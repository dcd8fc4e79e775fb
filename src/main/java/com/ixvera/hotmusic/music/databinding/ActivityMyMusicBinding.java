/*
 * Binds the activity_my_music layout: a tab row with two TabViews and a divider View, an edit area
 * with delete and select-all texts, a RecyclerView, a SmartRefreshLayout and an included title
 * bar. inflate builds the tree and hands its root to bind. bind resolves the ids in field order
 * and either constructs the instance or throws, naming the first absent id. The title bar is
 * exposed as a nested binding, so its views are reached through titleBar.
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

import com.ixvera.base.widget.TabView;
import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabView tabCollect;

  @NonNull
  public final TabView tabRecent;

  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Typed as a plain View because only the id matters here, so any widget class used for view_line
   * in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters mirror bind's final call. tabCollect and tabRecent share a type, as do tvDelete and
   * tvSelectAll, so swapping either pair would compile yet bind the wrong view.
   */
  private ActivityMyMusicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlEdit, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TabView tabCollect,
      @NonNull TabView tabRecent, @NonNull LayoutCommonTitleBarBinding titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectAll, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.rlEdit = rlEdit;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tabCollect = tabCollect;
    this.tabRecent = tabRecent;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false because inflating with true returns the parent, while
    // bind needs the layout root. The manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_tab;
      // findChildViewById searches below the root. If several ids are absent, the exception
      // reports the first one in this sequence, starting with ll_tab.
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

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

      id = R.id.tab_collect;
      TabView tabCollect = ViewBindings.findChildViewById(rootView, id);
      if (tabCollect == null) {
        break missingId;
      }

      id = R.id.tab_recent;
      TabView tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included title bar is looked up as a plain View and only then bound by
      // LayoutCommonTitleBarBinding.bind. Checking for null first ensures that call never gets a
      // missing view.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMyMusicBinding((LinearLayout) rootView, llTab, rlEdit, rvContent,
          srlRefresh, tabCollect, tabRecent, binding_titleBar, tvDelete, tvSelectAll, viewLine);
    }
    // id still holds the id whose lookup returned null. getResourceName expands it to
    // package:type/name, so a missing view_line gives a message ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
