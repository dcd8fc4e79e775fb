/* Stand-in for the app's backend (no server can be had): a small HTTP server on loopback, on the
   JDK's com.sun.net.httpserver, doing the real work on an in-memory store.

   Protocol (what com.ixvera.network expects):
   - POST or GET /api/m7440/<id>. Params come from the query string, an urlencoded form, a multipart
     form (text parts; file parts in ApiRequest.files) or a JSON body (an object's top-level keys;
     the parsed body in ApiRequest.json). The user-token header is ApiRequest.token.
   - The reply is ALWAYS HTTP 200 {"code","msg","time","data"}, code 1 = success. It never carries
     "iv" (the app would try to decrypt data). An unknown id answers code 0 "接口不存在".
   - Every string in the reply that starts with "/files/" is sent as a full URL of this server, so
     the store and the seeds keep paths like "/files/ads/splash_1.png".
   - /files/... serves what the server hands out: uploads, files put by an area (files().put), else
     a generated placeholder PNG for any .png/.jpg/.jpeg path. PUT /files/<key> takes an OSS-style
     upload carrying an x-oss-security-token issued by CoreApi's OSS info call.

   Adding an area: one class per area, registered in AREAS below, e.g.
       public class LoginApi implements Backend.Area {
           public String name() { return "login"; }          // seeds from seed/login.json
           public void register(Backend b) {
               b.register("5c78dbfd977cf", req -> {          // /api/m7440/5c78dbfd977cf
                   JSONObject user = b.store().find("users", "mobile", req.require("account", "请输入手机号"));
                   if (user == null) throw new ApiError(0, "账号不存在");
                   return Backend.reply("登录成功", new JSONObject().fluentPut("userinfo", user));
               });
           }
       }
   A handler gets an ApiRequest and returns the reply's data (JSONObject, JSONArray, List, Map, a
   number, a string, null, or Backend.reply(msg, data) for its own msg), or throws
   ApiError(code, msg[, data]). Handlers run one at a time (under the store's lock).
   Helpers: ApiRequest.param/require/intParam/file/user()/userOrNull(), Backend.page(req, rows)
   for ListBean pages ({data, total, per_page, current_page, last_page}; params page, list_rows),
   Backend.log(...) for what a real server would send elsewhere (e.g. SMS codes).

   Store: one in-memory Store for all areas, seeded from seed/<area>.json on the class path
   (stubs/backend/resources/seed). Each seed file is a JSON object; its keys are table names (an
   array of row objects) or single objects. Names are global, so an area can read another area's
   tables: "users" (LoginApi) holds rows with "id" and "user_token" that ApiRequest.user() uses.
   Store.reset() reloads every seed (TestBackend.start() does that before each test).

   Run it alone: java com.ixvera.backend.Backend [port]   (default 17440, the app's base_url). */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** A group of endpoints with its own seed file seed/<name>.json. */
    public interface Area {
        String name();

        void register(Backend backend);
    }

    /** Every area of the stand-in; add yours here. */
    static Area[] areas() {
        return new Area[]{
                new CoreApi(),
                new LoginApi(),
                new MusicApi(),
                new OrderApi(),
                new MemberApi(),
                new UserApi(),
                new MessageApi(),
                new SearchApi(),
                new SettingsApi(),
                new WalletApi(),
        };
    }

    public static final int DEFAULT_PORT = 17440;
    static final String API_PREFIX = "/api/m7440/";

    private static Backend running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Store store;
    private final FileStore files = new FileStore();
    private volatile boolean remoteStop;

    private Backend(int port) throws IOException {
        List<String> seeds = new ArrayList<>();
        Area[] areas = areas();
        for (Area area : areas) {
            seeds.add(area.name());
        }
        store = new Store(seeds);
        for (Area area : areas) {
            area.register(this);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handleApi);
        server.createContext("/files/", exchange -> files.handle(exchange, store));
        server.createContext("/backend/stop", this::handleStop);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-" + port);
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on loopback (once; a second call returns the running one). */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            running = new Backend(port);
            log("listening on " + running.baseUrl());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized Backend running() {
        return running;
    }

    public void register(String id, Handler handler) {
        if (handlers.putIfAbsent(id, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + id);
        }
    }

    public Store store() {
        return store;
    }

    public FileStore files() {
        return files;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Lets GET /backend/stop stop this server (TestBackend uses it across Robolectric sandboxes). */
    void allowRemoteStop() {
        remoteStop = true;
    }

    /** A reply with its own msg. */
    public static Object reply(String msg, Object data) {
        return new Reply(msg, data);
    }

    /** One page of rows as a ListBean reads it; params page (from 1) and list_rows (default 10). */
    public static JSONObject page(ApiRequest req, List<?> rows) {
        int page = Math.max(1, req.intParam("page", 1));
        int perPage = Math.max(1, req.intParam("list_rows", 10));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        int to = Math.min(rows.size(), from + perPage);
        return new JSONObject(true)
                .fluentPut("total", rows.size())
                .fluentPut("per_page", perPage)
                .fluentPut("current_page", page)
                .fluentPut("last_page", Math.max(1, (rows.size() + perPage - 1) / perPage))
                .fluentPut("data", new JSONArray(new ArrayList<>(rows.subList(from, to))));
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        int code;
        String msg;
        Object data = null;
        String path = exchange.getRequestURI().getPath();
        String id = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : path;
        ApiRequest req = null;
        try {
            req = ApiRequest.read(exchange, id, this);
            Handler handler = handlers.get(id);
            if (handler == null) {
                throw new ApiError(0, "接口不存在: " + path);
            }
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            code = 1;
            msg = "操作成功";
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).data;
            }
            data = result;
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = e.data;
        } catch (Exception e) {
            e.printStackTrace();
            code = 0;
            msg = "服务器错误: " + e;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        envelope.put("data", data);
        String host = exchange.getRequestHeaders().getFirst("Host");
        String body = absoluteUrls(JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect), host == null ? baseUrl() : "http://" + host);
        log(exchange.getRequestMethod() + " " + path + (req == null ? "" : " " + req.params) + " -> " + code + " " + msg);
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** "/files/... as a JSON string value becomes a full URL. */
    private static String absoluteUrls(String json, String base) {
        return json.replace("\"/files/", "\"" + base + "/files/");
    }

    private void handleStop(HttpExchange exchange) throws IOException {
        boolean allowed = remoteStop;
        send(exchange, allowed ? 200 : 403, "text/plain", (allowed ? "stopping" : "forbidden").getBytes());
        if (allowed) {
            new Thread(Backend::stop).start();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }
}
