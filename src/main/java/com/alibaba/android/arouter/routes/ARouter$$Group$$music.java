/*
 * Adds the two activity routes of the "music" group to the supplied map. This is also the group
 * that the root class in this package maps by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.music.MyDownloadActivity;
import com.ixvera.hotmusic.music.MyMusicActivity;

import java.util.Map;

public class ARouter$$Group$$music implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use the mixed-case key, because the path inside RouteMeta is its lower-case
    // form, for example "/music/mydownloadactivity".
    atlas.put("/music/MyDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, MyDownloadActivity.class, "/music/mydownloadactivity", "music", null, -1, -2147483648));
    atlas.put("/music/MyMusicActivity", RouteMeta.build(RouteType.ACTIVITY, MyMusicActivity.class, "/music/mymusicactivity", "music", null, -1, -2147483648));
  }
}
