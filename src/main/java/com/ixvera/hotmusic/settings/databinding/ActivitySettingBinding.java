/*
 * Holds typed references to the settings screen views from activity_setting: the logout button,
 * the clear-cache, teenager-mode and updates rows, and the text entries for account, privacy,
 * feedback and similar items. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first missing id. The fields are final and set once in the private constructor, so a caller that
 * holds a binding can use every field without null checks.
 */
package com.ixvera.hotmusic.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvera.hotmusic.settings.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btOutLogin;

  /**
   * These three rows are LinearLayout containers, not TextViews. If the layout gave any of these
   * ids to another view type, bind would fail with ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llTeenagerMode;

  @NonNull
  public final LinearLayout llUpdates;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountClear;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvBlackUser;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvNotifySetting;

  @NonNull
  public final TextView tvPermissionManage;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPushSetting;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvTeenagerSwitch;

  @NonNull
  public final TextView tvToUpdate;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * that is what lets each field be marked NonNull.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btOutLogin, @NonNull LinearLayout llClearCache, @NonNull LinearLayout llTeenagerMode, @NonNull LinearLayout llUpdates, @NonNull TextView tvAboutUs, @NonNull TextView tvAccountClear, @NonNull TextView tvAccountSecurity, @NonNull TextView tvBlackUser, @NonNull TextView tvClearCache, @NonNull TextView tvFeedBack, @NonNull TextView tvNotifySetting, @NonNull TextView tvPermissionManage, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPushSetting, @NonNull TextView tvRegistration, @NonNull TextView tvTeenagerSwitch, @NonNull TextView tvToUpdate) {
    this.rootView = rootView;
    this.btOutLogin = btOutLogin;
    this.llClearCache = llClearCache;
    this.llTeenagerMode = llTeenagerMode;
    this.llUpdates = llUpdates;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountClear = tvAccountClear;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvBlackUser = tvBlackUser;
    this.tvClearCache = tvClearCache;
    this.tvFeedBack = tvFeedBack;
    this.tvNotifySetting = tvNotifySetting;
    this.tvPermissionManage = tvPermissionManage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPushSetting = tvPushSetting;
    this.tvRegistration = tvRegistration;
    this.tvTeenagerSwitch = tvTeenagerSwitch;
    this.tvToUpdate = tvToUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that the returned view stays the layout root. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so after a break it names exactly the view that
    // was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block and skips the constructor
    // call. Only a run that finds all seventeen children reaches the return.
    missingId: {
      id = R.id.bt_out_login;
      // The checks run in this order and stop at the first miss. If tv_about_us and tv_to_update
      // were both absent, the exception would name only tv_about_us.
      TextView btOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btOutLogin == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_teenager_mode;
      LinearLayout llTeenagerMode = ViewBindings.findChildViewById(rootView, id);
      if (llTeenagerMode == null) {
        break missingId;
      }

      id = R.id.ll_updates;
      LinearLayout llUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llUpdates == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account_clear;
      TextView tvAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClear == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_black_user;
      TextView tvBlackUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackUser == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_notify_setting;
      TextView tvNotifySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_manage;
      TextView tvPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tv_teenager_switch;
      TextView tvTeenagerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_to_update;
      TextView tvToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with another root type fails
      // here with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btOutLogin, llClearCache, llTeenagerMode, llUpdates, tvAboutUs, tvAccountClear, tvAccountSecurity, tvBlackUser, tvClearCache, tvFeedBack, tvNotifySetting, tvPermissionManage, tvPrivacyPolicy, tvPushSetting, tvRegistration, tvTeenagerSwitch, tvToUpdate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. The local
    // variable shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
