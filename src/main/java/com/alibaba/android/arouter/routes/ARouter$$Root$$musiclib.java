/*
 * Maps the group name "music" to the music group's class. The router can then find that class, and
 * through it that group's routes, from the group name alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$musiclib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("music", ARouter$$Group$$music.class);
  }
}
