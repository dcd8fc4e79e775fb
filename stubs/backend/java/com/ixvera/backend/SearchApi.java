/* Backend stand-in, search area: the hot searches (搜索发现), handed out a batch at a time so each
   call ("换一批") moves on to the next batch of that type, most searched first, wrapping at the end.
   Suggestions and results are the music list (MusicApi, title filter). Seeds: seed/search.json
   ("hot_searches": keyword, type, hits; "hot_search_cursor": the next offset per type). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

public class SearchApi implements Backend.Area {

    static final int BATCH = 6;

    @Override
    public String name() {
        return "search";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // hot searches, param type (default 0) -> ["keyword", ...]
        b.register("62bd05d34f6b5", req -> {
            String type = req.param("type", "0");
            List<JSONObject> rows = store.rows("hot_searches", row -> Store.same(row.get("type"), type));
            rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("hits")).reversed());
            JSONArray keywords = new JSONArray();
            if (rows.isEmpty()) {
                return keywords;
            }
            JSONObject cursor = store.object("hot_search_cursor");
            int from = cursor.getIntValue(type) % rows.size();
            for (int i = 0; i < Math.min(BATCH, rows.size()); i++) {
                keywords.add(rows.get((from + i) % rows.size()).getString("keyword"));
            }
            cursor.put(type, from + Math.min(BATCH, rows.size()));
            return keywords;
        });
    }
}
