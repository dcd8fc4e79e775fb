/* Backend stand-in: the files the server hands out, under /files/. Uploads and files an area puts
   are kept in memory (large generated ones are made on their first request); any other .png/.jpg/.jpeg path gets a generated placeholder image (a solid
   colour taken from the path, so different paths look different). PUT /files/<key> is the OSS-style
   upload: it needs an x-oss-security-token from the "oss_tokens" table (CoreApi). A GET with
   "Range: bytes=a-[b]" gets that part (206, Content-Range), as a download resumes it. */
package com.ixvera.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public final class FileStore {

    private static final class StoredFile {
        final byte[] bytes;
        final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<String, Supplier<StoredFile>> makers = new ConcurrentHashMap<>();

    /** Serves bytes at a path such as "/files/music/1.mp3". */
    public void put(String path, byte[] bytes, String type) {
        files.put(path, new StoredFile(bytes, type));
    }

    /** Serves at a path the bytes that maker makes on the first request (large generated files). */
    public void make(String path, Supplier<byte[]> maker, String type) {
        makers.put(path, () -> new StoredFile(maker.get(), type));
    }

    /** Keeps an upload under /files/<folder>/<random name>.<ext> and returns that path. */
    public String save(String folder, ApiRequest.Upload upload) {
        String name = upload.filename == null ? "" : upload.filename;
        int dot = name.lastIndexOf('.');
        String path = "/files/" + folder + "/" + UUID.randomUUID() + (dot < 0 ? "" : name.substring(dot).toLowerCase());
        put(path, upload.bytes, upload.contentType);
        return path;
    }

    public boolean exists(String path) {
        return files.containsKey(path) || makers.containsKey(path);
    }

    void handle(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            boolean issued;
            synchronized (store) {
                issued = token != null && store.find("oss_tokens", "SecurityToken", token) != null;
            }
            if (!issued) {
                Backend.send(exchange, 403, "text/plain", "InvalidSecurityToken".getBytes());
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            put(path, exchange.getRequestBody().readAllBytes(), type == null ? guessType(path) : type);
            Backend.send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        StoredFile file = files.get(path);
        if (file == null && makers.containsKey(path)) {
            file = files.computeIfAbsent(path, key -> makers.get(key).get());
        }
        if (file == null && path.matches("(?i).*\\.(png|jpe?g)$")) {
            file = files.computeIfAbsent(path, key -> new StoredFile(placeholder(key), "image/png"));
        }
        if (file == null) {
            Backend.send(exchange, 404, "text/plain", "not found".getBytes());
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher part = range == null ? null : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (part != null && part.matches() && Long.parseLong(part.group(1)) < file.bytes.length) {
            // a part of the file, as a download resumes it
            int from = Integer.parseInt(part.group(1));
            int to = part.group(2).isEmpty() ? file.bytes.length - 1 : (int) Math.min(Long.parseLong(part.group(2)), file.bytes.length - 1L);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.bytes.length);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            Backend.send(exchange, 206, file.type, java.util.Arrays.copyOfRange(file.bytes, from, to + 1));
            return;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        Backend.send(exchange, 200, file.type, file.bytes);
    }

    private static String guessType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }

    private static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
