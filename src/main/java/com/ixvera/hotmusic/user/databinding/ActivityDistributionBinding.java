/*
 * Inflates the activity_distribution layout, or wraps a view already inflated from it, and exposes
 * its FrameLayout root and fourteen child fields. Thirteen fields are looked up directly as
 * widgets. title_bar is found as a plain View and wrapped in a LayoutCommonTitleBarBinding, so
 * that field is a nested binding. Both inflate overloads funnel into bind, the sole caller of the
 * private constructor, so an instance exists only once every lookup has succeeded.
 */
package com.ixvera.hotmusic.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.TabView;
import com.ixvera.hotmusic.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hotmusic.user.R;

public final class ActivityDistributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView rvTeamUser;

  @NonNull
  public final TabView tabAll;

  @NonNull
  public final TabView tabCity;

  @NonNull
  public final TabView tabStroe;

  /**
   * Holds the nested binding for the title bar, so its own child views are reached through this
   * object and not through fields of this class.
   */
  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  private ActivityDistributionBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView rvTeamUser, @NonNull TabView tabAll,
      @NonNull TabView tabCity, @NonNull TabView tabStroe,
      @NonNull LayoutCommonTitleBarBinding titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvAllMoney, @NonNull TextView tvDay, @NonNull TextView tvDayMoney,
      @NonNull TextView tvMonth, @NonNull TextView tvMonthMoney, @NonNull TextView tvName,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvTeamUser = rvTeamUser;
    this.tabAll = tabAll;
    this.tabCity = tabCity;
    this.tabStroe = tabStroe;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvAllMoney = tvAllMoney;
    this.tvDay = tvDay;
    this.tvDayMoney = tvDayMoney;
    this.tvMonth = tvMonth;
    this.tvMonthMoney = tvMonthMoney;
    this.tvName = tvName;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of the
    // parent, and bind needs that root. A given parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_distribution, parent, false);
    // The root is attached here only when asked, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView by id in the order of the fields. The cast at the end assumes the
   * root is a FrameLayout.
   */
  @NonNull
  public static ActivityDistributionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_team_user;
      RecyclerView rvTeamUser = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamUser == null) {
        break missingId;
      }

      id = R.id.tab_all;
      TabView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_city;
      TabView tabCity = ViewBindings.findChildViewById(rootView, id);
      if (tabCity == null) {
        break missingId;
      }

      id = R.id.tab_stroe;
      TabView tabStroe = ViewBindings.findChildViewById(rootView, id);
      if (tabStroe == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View and checked for null before it is wrapped. A
      // missing title bar is therefore reported with title_bar's own id, like any other child.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_titleBar = LayoutCommonTitleBarBinding.bind(titleBar);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_allMoney;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_dayMoney;
      TextView tvDayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMoney == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_monthMoney;
      TextView tvMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ActivityDistributionBinding((FrameLayout) rootView, ivAvatar, rvTeamUser, tabAll,
          tabCity, tabStroe, binding_titleBar, tvAll, tvAllMoney, tvDay, tvDayMoney, tvMonth,
          tvMonthMoney, tvName, tvRule);
    }
    // Only the first missing view in lookup order is named. If tv_day and tv_rule were both
    // absent, id would still hold R.id.tv_day here, and the message would end with its name in
    // package:id/tv_day form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
