/* Backend stand-in: one call's params (query string, urlencoded form, multipart text parts or a JSON
   object's keys), uploaded files, JSON body and user-token header. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiRequest {

    /** A file part of a multipart form. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String id;
    public final String method;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    /** The parsed JSON body (object or array), or null. */
    public Object json;
    /** The user-token header, "" when absent. */
    public final String token;
    private final Backend backend;

    private ApiRequest(String id, String method, String token, Backend backend) {
        this.id = id;
        this.method = method;
        this.token = token == null ? "" : token;
        this.backend = backend;
    }

    static ApiRequest read(HttpExchange exchange, String id, Backend backend) throws IOException {
        ApiRequest req = new ApiRequest(id, exchange.getRequestMethod(),
                exchange.getRequestHeaders().getFirst("user-token"), backend);
        req.addQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) {
            req.addMultipart(body, boundary(type));
        } else if (lower.startsWith("application/json")) {
            req.json = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (req.json instanceof JSONObject) {
                for (Map.Entry<String, Object> entry : ((JSONObject) req.json).entrySet()) {
                    if (entry.getValue() != null) {
                        req.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } else if (body.length > 0) {
            req.addQuery(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    /** The first value of a param, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    /** Every value of a repeated param. */
    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** A param that must be non-blank; otherwise the call fails with code 0 and msg. */
    public String require(String name, String msg) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(0, msg);
        }
        return value.trim();
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误: " + name);
        }
    }

    /** The first file uploaded under a part name, or null. */
    public Upload file(String name) {
        List<Upload> list = files.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The user of the user-token header, or null (rows of the "users" table). */
    public JSONObject userOrNull() {
        return token.isEmpty() ? null : backend.store().find("users", "user_token", token);
    }

    /** The user of the user-token header; without one the call fails with -201 (the app logs out). */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new ApiError(-201, "登录已失效，请重新登录");
        }
        return user;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }

    private void addQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String value = part.substring("boundary=".length());
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        throw new ApiError(0, "multipart without boundary");
    }

    /** Splits a multipart body at "--boundary"; each part is headers, a blank line, then content. */
    private void addMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, blankLine, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + blankLine.length, next - 2);
            String name = null;
            String filename = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.computeIfAbsent(name, key -> new ArrayList<>()).add(new Upload(filename, type, content));
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith(name + "=")) {
                String value = part.substring(name.length() + 1);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
