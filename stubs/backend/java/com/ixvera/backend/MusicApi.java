/* Backend stand-in, music area: the categories with their children, and the song/video list paged
   and filtered by category and title. Seeds: seed/music.json ("music_types" with pid 0 at the top,
   "musics"). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
            return Backend.page(req, songs);
        });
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
