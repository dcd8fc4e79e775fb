/* Backend stand-in, music area: the categories with their children, and the song/video list paged
   and filtered by category and title; a song's detail (which records it among the user's recent
   plays), collect/un-collect, and the song files. Seeds: seed/music.json ("music_types" with pid 0
   at the top, "musics"). Per user: "collections", "recent_plays" and "customizations" (the songs made
   for the user, 我的定制) ({user_id, music_id}), each listed newest first, and the user's bought
   videos (paid "orders" of type 7, made by a payment; no seed); a song's is_collection and is_buy are the asking
   user's (is_buy: a paid order of type 7, see OrderApi).
   The files are generated WAV sound (8 kHz, 8 bit, mono) as long as the row's file.duration; a
   video is served as its sound only, a real video cannot be made here. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MusicApi implements Backend.Area {

    @Override
    public String name() {
        return "music";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // categories -> [{aid, title, thumb, children: [{aid, title, thumb}]}]
        b.register("66bc636b11d2b", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject top : sorted(store.rows("music_types", row -> row.getIntValue("pid") == 0))) {
                JSONArray children = new JSONArray();
                for (JSONObject child : sorted(store.rows("music_types", row -> Store.same(row.get("pid"), top.get("aid"))))) {
                    children.add(type(child));
                }
                list.add(type(top).fluentPut("children", children));
            }
            return list;
        });

        // songs and videos, params page, title (part of the title), musictype_id (the song's
        // category or its parent) -> ListBean page
        b.register("66bc85f95e4f0", req -> {
            String title = req.param("title");
            String typeId = req.param("musictype_id");
            List<JSONObject> songs = sorted(store.rows("musics", row -> {
                if (title != null && !row.getString("title").contains(title)) {
                    return false;
                }
                if (typeId == null || Store.same(row.get("musictype_id"), typeId)) {
                    return true;
                }
                JSONObject type = store.find("music_types", "aid", row.get("musictype_id"));
                return type != null && Store.same(type.get("pid"), typeId);
            }));
            JSONObject page = Backend.page(req, songs);
            JSONArray rows = new JSONArray();
            for (Object row : page.getJSONArray("data")) {
                rows.add(song(store, (JSONObject) row, req.userOrNull()));
            }
            return page.fluentPut("data", rows);
        });

        // detail, param aid -> MusicBean of the asking user; a logged-in user's recent plays get it
        b.register("66bdbddc001fa", req -> {
            JSONObject row = store.find("musics", "aid", req.require("aid", "参数错误"));
            if (row == null) {
                throw new ApiError(0, "歌曲不存在");
            }
            JSONObject user = req.userOrNull();
            if (user != null) {
                store.delete("recent_plays", play -> Store.same(play.get("user_id"), user.get("id"))
                        && Store.same(play.get("music_id"), row.get("aid")));
                store.insert("recent_plays", new JSONObject(true).fluentPut("user_id", user.get("id"))
                        .fluentPut("music_id", row.get("aid")));
            }
            return song(store, row, user);
        });

        // collect or un-collect, params music_id (and aid): one id or a comma list, each toggled
        b.register("66bdd8e4ed577", req -> {
            JSONObject user = req.user();
            String ids = req.param("music_id", req.param("aid", ""));
            boolean collected = false;
            for (String id : ids.split(",")) {
                if (store.find("musics", "aid", id.trim()) == null) {
                    throw new ApiError(0, "歌曲不存在");
                }
                int gone = store.delete("collections", row -> Store.same(row.get("user_id"), user.get("id"))
                        && Store.same(row.get("music_id"), id.trim()));
                if (gone == 0) {
                    store.insert("collections", new JSONObject(true).fluentPut("user_id", user.get("id"))
                            .fluentPut("music_id", id.trim()));
                    collected = true;
                }
            }
            return Backend.reply(collected ? "收藏成功" : "取消收藏成功", null);
        });

        // my custom songs, param page -> ListBean page
        b.register("66bef99ca8ba1", req -> userSongs(store, req, "customizations"));

        // my collection (type 1, also without type) or recently played (type 2), param page -> ListBean page
        b.register("66bebfbe734fd", req -> userSongs(store, req,
                req.intParam("type", 1) == 2 ? "recent_plays" : "collections"));

        // bought music: the paid type 7 orders, param page -> ListBean page
        b.register("68529fc4352ab", req -> {
            JSONObject user = req.user();
            List<JSONObject> songs = new ArrayList<>();
            for (JSONObject order : store.rows("orders", o -> Store.same(o.get("user_id"), user.get("id"))
                    && o.getIntValue("order_type") == 7 && o.getIntValue("status") == 1)) {
                JSONObject row = store.find("musics", "aid", order.get("music_id"));
                if (row != null && !songs.contains(row)) {
                    songs.add(0, row);
                }
            }
            return songsPage(store, req, songs, user);
        });

        // delete from my custom songs / from recently played, params music_id (and aid): a comma list
        b.register("66cd39c127c88", req -> deleteUserSongs(store, req, "customizations"));
        b.register("66c85025cefee", req -> deleteUserSongs(store, req, "recent_plays"));

        for (JSONObject row : store.rows("musics", row -> true)) {
            JSONObject file = row.getJSONObject("file");
            int seconds = file.getIntValue("duration");
            b.files().make(file.getString("path"), () -> wav(seconds), "audio/wav");
        }
    }

    /** The songs of the user's rows in table (user_id, music_id), newest first, as a ListBean page. */
    private static JSONObject userSongs(Store store, ApiRequest req, String table) {
        JSONObject user = req.user();
        List<JSONObject> songs = new ArrayList<>();
        for (JSONObject mine : store.rows(table, row -> Store.same(row.get("user_id"), user.get("id")))) {
            JSONObject row = store.find("musics", "aid", mine.get("music_id"));
            if (row != null) {
                songs.add(0, row);
            }
        }
        return songsPage(store, req, songs, user);
    }

    private static JSONObject songsPage(Store store, ApiRequest req, List<JSONObject> songs, JSONObject user) {
        JSONObject page = Backend.page(req, songs);
        JSONArray rows = new JSONArray();
        for (Object row : page.getJSONArray("data")) {
            rows.add(song(store, (JSONObject) row, user));
        }
        return page.fluentPut("data", rows);
    }

    /** Removes the user's rows of table whose music_id is in the comma list music_id (or aid). */
    private static Object deleteUserSongs(Store store, ApiRequest req, String table) {
        JSONObject user = req.user();
        String ids = req.param("music_id", req.param("aid", ""));
        if (ids.isEmpty()) {
            throw new ApiError(0, "请选择要删除的歌曲");
        }
        for (String id : ids.split(",")) {
            store.delete(table, row -> Store.same(row.get("user_id"), user.get("id"))
                    && Store.same(row.get("music_id"), id.trim()));
        }
        return Backend.reply("删除成功", null);
    }

    /** A song row as the app reads it, with is_collection and is_buy of the user (none: 0). */
    static JSONObject song(Store store, JSONObject row, JSONObject user) {
        JSONObject song = new JSONObject(true);
        song.putAll(row);
        Object userId = user == null ? null : user.get("id");
        song.put("is_collection", store.rows("collections", c -> Store.same(c.get("user_id"), userId)
                && Store.same(c.get("music_id"), row.get("aid"))).isEmpty() ? 0 : 1);
        song.put("is_buy", store.rows("orders", o -> Store.same(o.get("user_id"), userId) && o.getIntValue("order_type") == 7
                && Store.same(o.get("music_id"), row.get("aid")) && o.getIntValue("status") == 1).isEmpty() ? 0 : 1);
        return song;
    }

    /** A quiet 440 Hz tone of that many seconds as a WAV file. */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int size = rate * seconds;
        ByteBuffer out = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        for (int i = 0; i < size; i++) {
            out.put((byte) (128 + 16 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return out.array();
    }

    private static JSONObject type(JSONObject row) {
        return new JSONObject(true).fluentPut("aid", row.get("aid"))
                .fluentPut("title", row.get("title")).fluentPut("thumb", row.get("thumb"));
    }

    private static List<JSONObject> sorted(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return rows;
    }
}
