/* Backend stand-in: the in-memory data of every area, seeded from seed/<area>.json on the class
   path. Keys of a seed file are table names (arrays of row objects) or single objects. Handlers run
   under this store's lock; other threads (tests) go through the synchronized methods. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final List<String> seeds;
    private final Map<String, Object> data = new LinkedHashMap<>();

    Store(List<String> seeds) {
        this.seeds = seeds;
        reset();
    }

    /** Drops every change and loads the seeds again. */
    public synchronized void reset() {
        data.clear();
        for (String seed : seeds) {
            try (InputStream in = Store.class.getResourceAsStream("/seed/" + seed + ".json")) {
                if (in == null) {
                    continue;
                }
                JSONObject json = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    if (data.put(entry.getKey(), entry.getValue()) != null) {
                        throw new IllegalStateException("seed/" + seed + ".json: " + entry.getKey() + " is defined twice");
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** A table's live rows (created empty when missing). */
    public synchronized JSONArray table(String name) {
        return (JSONArray) data.computeIfAbsent(name, key -> new JSONArray());
    }

    /** A single live object (created empty when missing). */
    public synchronized JSONObject object(String name) {
        return (JSONObject) data.computeIfAbsent(name, key -> new JSONObject(true));
    }

    /** The rows of a table that match, in table order. */
    public synchronized List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            if (filter.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = rows(table, row -> same(row.get(field), value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Appends a row, giving it the next "id" and a "create_time" (epoch seconds) when it has none. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            int max = 0;
            for (Object other : table(table)) {
                max = Math.max(max, ((JSONObject) other).getIntValue("id"));
            }
            row.put("id", max + 1);
        }
        row.putIfAbsent("create_time", System.currentTimeMillis() / 1000);
        table(table).add(row);
        return row;
    }

    /** Removes the matching rows; returns how many went. */
    public synchronized int delete(String table, Predicate<JSONObject> filter) {
        List<JSONObject> gone = rows(table, filter);
        table(table).removeAll(gone);
        return gone.size();
    }

    /** Equal as text, e.g. 1 and "1". */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
