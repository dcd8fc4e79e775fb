/*
 * Registers the three activity routes of the "login" group by putting each path and its RouteMeta
 * into the map the router passes in. Here each key is identical to the path stored inside its
 * RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.login.ForgetPasswordActivity;
import com.ixvera.hotmusic.login.LoginActivity;
import com.ixvera.hotmusic.login.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same trailing arguments: a null where a parameter-type map could go,
    // -1, and -2147483648, which equals Integer.MIN_VALUE.
    atlas.put("/login/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forget", "login", null, -1, -2147483648));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, -2147483648));
    atlas.put("/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/register", "login", null, -1, -2147483648));
  }
}
