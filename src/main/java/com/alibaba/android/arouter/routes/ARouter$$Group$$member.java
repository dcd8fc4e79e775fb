/*
 * Adds the two activity routes of the "member" group to the router's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.member.MemberUpActivity;
import com.ixvera.hotmusic.member.MemberUpPayActivity;

import java.util.Map;

public class ARouter$$Group$$member implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored in the RouteMeta is lower-cased. A
    // lookup of "/member/MemberUpPayActivity" matches this entry; "/member/memberuppayactivity"
    // would not.
    atlas.put("/member/MemberUpPayActivity", RouteMeta.build(RouteType.ACTIVITY, MemberUpPayActivity.class, "/member/memberuppayactivity", "member", null, -1, -2147483648));
    atlas.put("/member/select", RouteMeta.build(RouteType.ACTIVITY, MemberUpActivity.class, "/member/select", "member", null, -1, -2147483648));
  }
}
