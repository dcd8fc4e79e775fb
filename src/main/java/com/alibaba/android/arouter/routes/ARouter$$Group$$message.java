/*
 * Fills the router's map with the four activity routes of the "message" group, one put per screen.
 * The order of the puts does not change the result because every key is distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.hotmusic.message.MessageActivity;
import com.ixvera.hotmusic.message.NoticeDetailActivity;
import com.ixvera.hotmusic.message.NoticeListActivity;
import com.ixvera.hotmusic.message.VideoMessageActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in each entry here, the key is the mixed-case path and the stored path is its lower-cased
    // copy. Key "/message/MessageCenterActivity" holds path "/message/messagecenteractivity", and
    // the class behind it is MessageActivity rather than a class named after the key.
    atlas.put("/message/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messagecenteractivity", "message", null, -1, -2147483648));
    atlas.put("/message/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/message/noticedetailactivity", "message", null, -1, -2147483648));
    atlas.put("/message/NoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeListActivity.class, "/message/noticelistactivity", "message", null, -1, -2147483648));
    atlas.put("/message/VideoMessageActivity", RouteMeta.build(RouteType.ACTIVITY, VideoMessageActivity.class, "/message/videomessageactivity", "message", null, -1, -2147483648));
  }
}
