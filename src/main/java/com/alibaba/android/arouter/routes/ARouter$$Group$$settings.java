/*
 * Loads the twelve activity routes of the "settings" group into the map the router passes to
 * loadInto. Each entry pairs a path key with a RouteMeta built from an activity class, the group
 * name "settings" and the same fixed trailing arguments. Most keys are snake_case or single words
 * and are identical to the stored path. Only the two camel-case keys differ from their stored
 * paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.settings.AboutUsActivity;
import com.ixvera.hotmusic.settings.AccountSafeActivity;
import com.ixvera.hotmusic.settings.ChangePasswordActivity;
import com.ixvera.hotmusic.settings.FeedBackActivity;
import com.ixvera.hotmusic.settings.FeedbackRecordActicity;
import com.ixvera.hotmusic.settings.ModifyPasswordActivity;
import com.ixvera.hotmusic.settings.ModifyPayPwdActivity;
import com.ixvera.hotmusic.settings.ModifyPhoneActivity;
import com.ixvera.hotmusic.settings.ModifyPwdActivity;
import com.ixvera.hotmusic.settings.OldPasswordActivity;
import com.ixvera.hotmusic.settings.SettingActivity;
import com.ixvera.hotmusic.settings.teenager.TeenagerAgreementActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, -2147483648));
    // Five keys in this group lead to five different classes with password in their names: this
    // one goes to ModifyPayPwdActivity, and change_password, modifyPwd, modify_old and
    // modify_password each go to their own class. Choosing the key therefore chooses the screen.
    atlas.put("/settings/activity_modify_pwd_pay", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/settings/activity_modify_pwd_pay", "settings", null, -1, -2147483648));
    atlas.put("/settings/change_password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/change_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feed_back", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, -2147483648));
    // The keys "/settings/modifyPhone" and "/settings/modifyPwd" keep an upper-case letter but
    // store lower-case paths. A caller must use the key's exact casing to find these entries.
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, -2147483648));
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, -2147483648));
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, -2147483648));
    // This route is registered under the settings group even though its class lives in a teenager
    // subpackage. The group name passed is still "settings".
    atlas.put("/settings/teenager", RouteMeta.build(RouteType.ACTIVITY, TeenagerAgreementActivity.class, "/settings/teenager", "settings", null, -1, -2147483648));
  }
}
