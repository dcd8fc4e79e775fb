/*
 * Binds the sixteen required child views of the fragment_home layout to typed, final fields under
 * a ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks each child up
 * by id in a fixed order and only then runs the private constructor, so every public field is
 * non-null in any instance. The first id that cannot be found aborts binding with a
 * NullPointerException carrying that id's resource name. Containers such as the app bar, refresh
 * layout, banner and pager are found by id just like the plain widgets.
 */
package com.ixvera.hotmusic.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.music.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * No public field mirrors the root; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as ConstraintLayout, so the view with id ll_bar must be a ConstraintLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBar;

  @NonNull
  public final LinearLayout llCustomized;

  /**
   * Named exactly as the id mRefreshLayout is written, unlike the snake_case ids that become
   * camelCase fields elsewhere.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPagerCeoData;

  /**
   * Private; only bind calls it, after all sixteen lookups succeed, so no partly filled binding
   * can be made.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull CircleImageView civCover,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivMsg,
      @NonNull ImageView ivPause, @NonNull ImageView ivSearch, @NonNull ConstraintLayout llBar,
      @NonNull LinearLayout llCustomized, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout rlPlay, @NonNull RecyclerView rvType, @NonNull TextView tvMsgNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ViewPager2 vpPagerCeoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.civCover = civCover;
    this.coordinatorLayout = coordinatorLayout;
    this.ivMsg = ivMsg;
    this.ivPause = ivPause;
    this.ivSearch = ivSearch;
    this.llBar = llBar;
    this.llCustomized = llCustomized;
    this.mRefreshLayout = mRefreshLayout;
    this.rlPlay = rlPlay;
    this.rvType = rvType;
    this.tvMsgNum = tvMsgNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpPagerCeoData = vpPagerCeoData;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the fragment's root rather than the parent. A
    // given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is rewritten before each lookup, so after a break it holds the first absent view's id.
    // For example, if app_bar_layout and banner are found but civ_cover is not, the message names
    // civ_cover and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.app_bar_layout;
      // Only descendants of the root are searched. The result is cast to the declared type, so a
      // view of the wrong class under this id throws ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      CircleImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // Each child's subtree is searched in full, so nested views are found at any depth below the
      // root, not only among direct children.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      ConstraintLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_customized;
      LinearLayout llCustomized = ViewBindings.findChildViewById(rootView, id);
      if (llCustomized == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager_ceo_data;
      ViewPager2 vpPagerCeoData = ViewBindings.findChildViewById(rootView, id);
      if (vpPagerCeoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type therefore fails
      // only after every id has been found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, banner, civCover,
          coordinatorLayout, ivMsg, ivPause, ivSearch, llBar, llCustomized, mRefreshLayout, rlPlay,
          rvType, tvMsgNum, tvTime, tvTitle, vpPagerCeoData);
    }
    // Converts the numeric id into its resource name, so the exception text names the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
