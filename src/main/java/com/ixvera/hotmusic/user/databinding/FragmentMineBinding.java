/*
 * Holds typed references to the fifteen views that the fragment_mine layout exposes by id below
 * its FrameLayout root. These include a CircleImageView, a SmartRefreshLayout, a LinearLayout, a
 * RelativeLayout and eleven TextViews. inflate builds the tree and hands the root to bind. bind
 * resolves every id in turn and returns the binding only if all fifteen are present. Otherwise it
 * throws a NullPointerException naming the first gap. Every field is final and non-null once
 * construction succeeds, so the fragment can use them directly without null checks. Each field
 * keeps pointing at the same view for the life of the binding.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hotmusic.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the tree, returned by getRoot and not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Views listed after this one may sit inside the refresh layout. The lookup searches descendants
   * at any depth, so nesting does not affect whether they are found.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvInvestigation;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserEdit;

  @NonNull
  public final TextView tvVip;

  /**
   * Eleven parameters share the TextView type. Only their position ties each view to its field, so
   * the call in bind must follow exactly this order.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull LinearLayout llVip, @NonNull RelativeLayout rlAvatar,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCollection,
      @NonNull TextView tvCustom, @NonNull TextView tvDistribution, @NonNull TextView tvDown,
      @NonNull TextView tvInvestigation, @NonNull TextView tvInvitation, @NonNull TextView tvName,
      @NonNull TextView tvService, @NonNull TextView tvSetting, @NonNull TextView tvUserEdit,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.llVip = llVip;
    this.rlAvatar = rlAvatar;
    this.srlRefresh = srlRefresh;
    this.tvCollection = tvCollection;
    this.tvCustom = tvCustom;
    this.tvDistribution = tvDistribution;
    this.tvDown = tvDown;
    this.tvInvestigation = tvInvestigation;
    this.tvInvitation = tvInvitation;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvUserEdit = tvUserEdit;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets it build the root's layout params from its layout_ attributes. The
    // root joins parent just through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups go in alphabetical order of id name, from civ_avatar to tv_vip. The first failure
    // ends the block, so later ids are never searched.
    missingId: {
      id = R.id.civ_avatar;
      // findChildViewById starts at the root's children, so a view carrying the root's own id
      // would not be found.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_distribution;
      TextView tvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_investigation;
      TextView tvInvestigation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestigation == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      // Trace: if tv_name is the only view missing, ten lookups succeed before this one. The
      // exception then reads "Missing required view with ID: " followed by the full resource name
      // for tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_edit;
      TextView tvUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEdit == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. A layout with another top element fails here with a
      // ClassCastException after all fifteen lookups have passed.
      return new FragmentMineBinding((FrameLayout) rootView, civAvatar, llVip, rlAvatar, srlRefresh,
          tvCollection, tvCustom, tvDistribution, tvDown, tvInvestigation, tvInvitation, tvName,
          tvService, tvSetting, tvUserEdit, tvVip);
    }
    // getResourceName yields a package:type/entry string rather than the bare integer, so the
    // failing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
