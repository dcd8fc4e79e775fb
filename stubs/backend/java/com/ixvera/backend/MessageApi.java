/* Backend stand-in, message area: the message centre summary, platform announcements (type 1) and
   system messages (type 2), announcement detail, removing a centre row, and the comment / like /
   favourite messages (msgtype 6 / 7 / 8). Messages are the rows of the "messages" table (seeded in
   seed/core.json): user_id 0 = for everyone, msgtype 1 = announcements and system messages (field
   type 1 | 2), 6 / 7 / 8 = interactions sent by from_user_id about the video order_sn. Read and
   removed state is per user in "message_status" {message_id, user_id, is_read, is_delete}
   (seed/message.json); CoreApi's unread count reads it through unread(). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;

public class MessageApi implements Backend.Area {

    @Override
    public String name() {
        return "message";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // message centre (POST page) -> {article: group | null, message: group | null}, group =
        // {name, num (unread), new_msg: [newest {title, content, create_time, create_time_text}]};
        // the two groups are page 1, a group with no messages left is null
        b.register("6424235abdc3c", req -> {
            JSONObject user = req.user();
            boolean first = req.intParam("page", 1) <= 1;
            return new JSONObject(true)
                    .fluentPut("article", first ? group(store, user, 1, "平台公告") : null)
                    .fluentPut("message", first ? group(store, user, 2, "系统消息") : null);
        });

        // platform announcements (GET msg_type=1, page) -> ListBean page of NoticeMessage; the
        // listed rows become read for a logged-in user
        // (the help centre asks the same endpoint with a category_id: SettingsApi.helpArticles)
        b.register("6415752f56d0f", req -> req.param("category_id") != null
                ? SettingsApi.helpArticles(store, req) : notices(store, req, req.userOrNull(), 1));

        // system messages (GET msg_type=1, page) -> ListBean page of NoticeMessage, read as above
        b.register("6424280846288", req -> notices(store, req, req.user(), 2));

        // announcement detail (POST article_id) -> {aid, title, content, create_time}; it becomes read
        b.register("64219c5dc8d0d", req -> {
            String id = req.require("article_id", "缺少公告id");
            JSONObject user = req.userOrNull();
            List<JSONObject> rows = visible(store, user, row -> Store.same(row.get("id"), id)
                    && row.getIntValue("msgtype") == 1 && row.getIntValue("type") == 1);
            if (rows.isEmpty()) {
                throw new ApiError(0, "公告不存在");
            }
            markRead(store, user, rows);
            return notice(rows.get(0));
        });

        // remove a centre row (POST type 1 | 2; store_id is not needed): every message of that type
        // is removed for this user
        b.register("645a1dbae36b2", req -> {
            JSONObject user = req.user();
            int type = req.intParam("type", 0);
            for (JSONObject row : visible(store, user, row -> row.getIntValue("msgtype") == 1 && row.getIntValue("type") == type)) {
                status(store, user, row).put("is_delete", 1);
            }
            return Backend.reply("删除成功", null);
        });

        // comment / like / favourite messages (GET msgtype 6 | 7 | 8, page, list_rows) -> ListBean
        // page of {order_sn, user_id, user_nickname, head_img, video_image, title, content,
        // create_time}; the listed rows become read
        b.register("5cc56966e9287", req -> {
            JSONObject user = req.user();
            String msgtype = req.require("msgtype", "缺少消息类型");
            JSONObject page = Backend.page(req, visible(store, user, row -> Store.same(row.get("msgtype"), msgtype)));
            JSONArray list = new JSONArray();
            for (Object item : page.getJSONArray("data")) {
                JSONObject row = (JSONObject) item;
                JSONObject from = store.find("users", "id", row.get("from_user_id"));
                list.add(new JSONObject(true)
                        .fluentPut("id", row.get("id"))
                        .fluentPut("order_sn", row.getString("order_sn"))
                        .fluentPut("user_id", row.getString("from_user_id"))
                        .fluentPut("user_nickname", from == null ? "" : from.get("nickname"))
                        .fluentPut("head_img", from == null ? "" : from.get("avatar"))
                        .fluentPut("video_image", row.get("video_image"))
                        .fluentPut("title", row.get("title"))
                        .fluentPut("content", row.get("content"))
                        .fluentPut("create_time", time(row)));
                markRead(store, user, List.of(row));
            }
            page.put("data", list);
            page.put("list", list);
            return page;
        });
    }

    /** Unread messages of the user that match (CoreApi's unread count). */
    public static int unread(Store store, JSONObject user, Predicate<JSONObject> filter) {
        return visible(store, user, row -> filter.test(row)
                && status(store, user, row).getIntValue("is_read") == 0).size();
    }

    /** The messages for the user (or, logged out, for everyone) not removed, newest first. */
    private static List<JSONObject> visible(Store store, JSONObject user, Predicate<JSONObject> filter) {
        List<JSONObject> rows = store.rows("messages", row -> filter.test(row)
                && (row.getIntValue("user_id") == 0 || user != null && Store.same(row.get("user_id"), user.get("id")))
                && (user == null || status(store, user, row).getIntValue("is_delete") == 0));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("create_time"))
                .thenComparingInt(row -> row.getIntValue("id")).reversed());
        return rows;
    }

    /** The user's state row of a message, made (unread, not removed) on first use. */
    private static JSONObject status(Store store, JSONObject user, JSONObject message) {
        List<JSONObject> rows = store.rows("message_status", row -> Store.same(row.get("message_id"), message.get("id"))
                && Store.same(row.get("user_id"), user.get("id")));
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        return store.insert("message_status", new JSONObject(true).fluentPut("message_id", message.get("id"))
                .fluentPut("user_id", user.get("id")).fluentPut("is_read", 0).fluentPut("is_delete", 0));
    }

    private static void markRead(Store store, JSONObject user, List<JSONObject> messages) {
        if (user != null) {
            for (JSONObject message : messages) {
                status(store, user, message).put("is_read", 1);
            }
        }
    }

    private static JSONObject group(Store store, JSONObject user, int type, String name) {
        Predicate<JSONObject> ofType = row -> row.getIntValue("msgtype") == 1 && row.getIntValue("type") == type;
        List<JSONObject> rows = visible(store, user, ofType);
        if (rows.isEmpty()) {
            return null;
        }
        JSONObject newest = rows.get(0);
        return new JSONObject(true)
                .fluentPut("name", name)
                .fluentPut("num", unread(store, user, ofType))
                .fluentPut("new_msg", new JSONArray().fluentAdd(new JSONObject(true)
                        .fluentPut("title", newest.get("title"))
                        .fluentPut("content", newest.get("content"))
                        .fluentPut("create_time", time(newest))
                        .fluentPut("create_time_text", time(newest))));
    }

    private static JSONObject notices(Store store, ApiRequest req, JSONObject user, int type) {
        JSONObject page = Backend.page(req, visible(store, user, row -> row.getIntValue("msgtype") == 1 && row.getIntValue("type") == type));
        JSONArray list = new JSONArray();
        for (Object row : page.getJSONArray("data")) {
            list.add(notice((JSONObject) row));
            markRead(store, user, List.of((JSONObject) row));
        }
        page.put("data", list);
        page.put("list", list);
        return page;
    }

    private static JSONObject notice(JSONObject row) {
        return new JSONObject(true)
                .fluentPut("aid", row.getString("id"))
                .fluentPut("title", row.get("title"))
                .fluentPut("content", row.get("content"))
                .fluentPut("thumb", row.getOrDefault("thumb", ""))
                .fluentPut("create_time", time(row));
    }

    private static String time(JSONObject row) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(row.getLongValue("create_time") * 1000));
    }
}
