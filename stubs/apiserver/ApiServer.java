package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (the real one can't be had): a small JDK HttpServer serving
 * every endpoint the app calls from the data file data.json beside this file and the placeholder
 * media in media/. Guest tokens are minted and checked, request signatures recomputed, lists paged
 * by an opaque cursor, search matches titles and tags, media is served with its content type.
 *
 * Start in a test: {@code int port = ApiServer.start(0);} (0 = any free port; the bound port is
 * returned), then point the app at it with
 * {@code System.setProperty("memeful.base_url", "http://127.0.0.1:" + port)}.
 * From the command line: {@code java -cp <gson.jar> stubs/apiserver/ApiServer.java [port]}.
 * The data folder is stubs/apiserver under the working directory, or the system property
 * "apiserver.dir".
 */
public class ApiServer {

    /** Page size when a request names none. */
    private static final int DEFAULT_COUNT = 18;
    /** A guest token lives a week (expiry in Unix seconds). */
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private final File dir;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private ApiServer(File dir) throws IOException {
        this.dir = dir;
        this.data = JsonParser.parseString(
                new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Starts a server on 127.0.0.1 with daemon threads and returns the bound port.
     */
    public static int start(int port) throws IOException {
        final ApiServer api = new ApiServer(new File(System.getProperty("apiserver.dir", "stubs/apiserver")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            try {
                api.handle(ex);
            } catch (IllegalArgumentException e) {
                // a malformed cursor, count or parameter
                api.error(ex, 400, "BAD_REQUEST", String.valueOf(e));
            } catch (Exception e) {
                api.error(ex, 500, "SERVER_ERROR", String.valueOf(e));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** Routes one request by path. */
    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");

        if (path.startsWith("/media/")) {
            media(ex, path.substring("/media/".length()));
        } else if (path.startsWith("/api/m/")) {
            memes(ex, path.substring("/api/m/".length()), base);
        } else if (path.equals("/api/v1/app-links")) {
            appLinks(ex, q, base);
        } else if (path.equals("/v2/post-top")) {
            JsonObject body = new JsonObject();
            body.add("meta", pickerMeta("Success"));
            body.add("data", page("top", posts("main"), null, DEFAULT_COUNT, base));
            send(ex, 200, body);
        } else if (path.startsWith("/api/v2/")) {
            // The app's API proper: signed, and the token checked when one is sent (not on sign-in,
            // which replaces an expired one).
            String route = path.substring("/api/v2/".length());
            if (!authorized(ex, !route.equals("account/authenticate"))) return;
            int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : DEFAULT_COUNT;
            if (route.equals("account/authenticate") && "guest".equals(q.get("method"))) {
                guest(ex);
            } else if (route.equals("post/list")) {
                String key = q.getOrDefault("list_key", "main");
                ok(ex, page("list:" + key, posts(key), q.get("ref_keys"), count, base));
            } else if (route.equals("post/search")) {
                String query = q.getOrDefault("query", "");
                ok(ex, page("search:" + query, search(query), q.get("ref_keys"), count, base));
            } else if (route.equals("collections")) {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("collections")) {
                    list.add(collection(c.getAsJsonObject(), base));
                }
                JsonObject body = new JsonObject();
                body.add("collections", list);
                ok(ex, body);
            } else if (route.startsWith("collections/") && route.endsWith("/posts")) {
                String id = URLDecoder.decode(route.substring(12, route.length() - 6), "UTF-8");
                JsonObject coll = find(data.getAsJsonArray("collections"), id);
                if (coll == null) {
                    error(ex, 404, "NOT_FOUND", "No collection " + id);
                    return;
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement pid : coll.getAsJsonArray("posts")) {
                    items.add(find(data.getAsJsonArray("posts"), pid.getAsString()));
                }
                ok(ex, page("collection:" + id, items, q.get("ref_keys"), count, base));
            } else {
                error(ex, 404, "NOT_FOUND", "No route " + path);
            }
        } else {
            error(ex, 404, "NOT_FOUND", "No route " + path);
        }
    }

    /**
     * Checks the signature headers (SHA-1 of SIGNATURE_time_package_device) and, when a token is
     * sent, that it is one this server minted for the same device and not expired. Answers 401
     * with a JSON body otherwise.
     */
    private boolean authorized(HttpExchange ex, boolean checkToken) throws IOException {
        String time = ex.getRequestHeaders().getFirst("X-TIMESTAMP");
        String pkg = ex.getRequestHeaders().getFirst("X-PACKAGE-ID");
        String device = ex.getRequestHeaders().getFirst("X-DEVICE-UUID");
        String sig = ex.getRequestHeaders().getFirst("X-REQUEST-SIGNATURE");
        if (time == null || pkg == null || device == null || sig == null
                || !sha1("SIGNATURE_" + time + "_" + pkg + "_" + device).equalsIgnoreCase(sig)) {
            error(ex, 401, "INVALID_SIGNATURE", "Bad request signature");
            return false;
        }
        String token = ex.getRequestHeaders().getFirst("X-REQUEST-TOKEN");
        if (token != null && checkToken) {
            // token = device.expiry.mac, the mac keyed by the server secret
            String[] parts = token.split("\\.");
            if (parts.length != 3 || !parts[0].equals(sha1(device)) || !parts[2].equals(tokenMac(parts[0], parts[1]))
                    || Long.parseLong(parts[1]) < System.currentTimeMillis() / 1000) {
                error(ex, 401, "INVALID_TOKEN", "Unknown or expired token");
                return false;
            }
        }
        return true;
    }

    private String tokenMac(String device, String expiry) {
        return sha1(data.get("secret").getAsString() + ":" + device + ":" + expiry);
    }

    /** Mints a guest token bound to the calling device. */
    private void guest(HttpExchange ex) throws IOException {
        String device = sha1(ex.getRequestHeaders().getFirst("X-DEVICE-UUID"));
        String expiry = String.valueOf(System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        JsonObject token = new JsonObject();
        token.addProperty("type", "guest");
        token.addProperty("access_token", device + "." + expiry + "." + tokenMac(device, expiry));
        token.addProperty("expiry_ts", Long.parseLong(expiry));
        JsonObject body = new JsonObject();
        body.add("token", token);
        ok(ex, body);
    }

    /** Posts of one list, in data order. */
    private List<JsonObject> posts(String listKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().getAsJsonArray("lists").contains(new JsonPrimitive(listKey))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Posts whose title or one of whose tag names contains the query, ignoring case. */
    private List<JsonObject> search(String query) {
        String q = query.trim().toLowerCase(Locale.US);
        List<JsonObject> out = new ArrayList<>();
        if (q.isEmpty()) return out;
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            boolean hit = p.get("title").getAsString().toLowerCase(Locale.US).contains(q);
            for (JsonElement t : p.getAsJsonArray("tags")) {
                hit |= tagName(t.getAsString()).toLowerCase(Locale.US).contains(q);
            }
            if (hit) out.add(p);
        }
        return out;
    }

    private String tagName(String id) {
        return data.getAsJsonObject("tags").get(id).getAsString();
    }

    /**
     * One page of posts. The cursor is opaque to the app: base64 of "scope|offset", refused when it
     * was made for another list. Missing or empty means the first page.
     */
    private JsonObject page(String scope, List<JsonObject> items, String cursor, int count, String base) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            String[] c = new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8).split("\\|");
            if (!c[0].equals(scope)) throw new IllegalArgumentException("cursor of another list");
            from = Integer.parseInt(c[1]);
        }
        int to = Math.min(items.size(), from + count);
        JsonArray posts = new JsonArray();
        for (JsonObject p : items.subList(Math.min(from, to), to)) {
            posts.add(post(p, base));
        }
        JsonObject out = new JsonObject();
        out.addProperty("list_key", scope.substring(scope.indexOf(':') + 1));
        out.addProperty("list_name", scope.substring(scope.indexOf(':') + 1));
        out.add("posts", posts);
        boolean end = to >= items.size();
        out.addProperty("next_reference_keys", end ? null
                : Base64.getUrlEncoder().encodeToString((scope + "|" + to).getBytes(StandardCharsets.UTF_8)));
        out.addProperty("end_of_list", end);
        return out;
    }

    /** A post as the app reads it, media addresses made absolute on this server. */
    private JsonObject post(JsonObject p, String base) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "title", "type", "created"}) out.add(k, p.get(k));
        out.addProperty("og_title", p.get("title").getAsString());
        out.addProperty("og_description", p.get("title").getAsString());
        out.addProperty("url", base + "/posts/" + p.get("id").getAsString());
        out.addProperty("status", 1);
        out.addProperty("file_size", new File(dir, "media/" + p.get("image").getAsString()).length());
        JsonObject photo = new JsonObject();
        photo.add("thumbnail_700w", image(p.get("image").getAsString(), null, base));
        if (p.has("video")) {
            photo.add("thumbnail_700wvloop", image(p.get("video").getAsString(), p.get("image").getAsString(), base));
        }
        out.add("photo", photo);
        JsonObject stats = new JsonObject();
        stats.addProperty("total_like", p.get("likes").getAsInt());
        stats.addProperty("total_share", p.get("shares").getAsInt());
        out.add("social_statistic", stats);
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", t.getAsString());
            tag.addProperty("name", tagName(t.getAsString()));
            tags.add(tag);
        }
        out.add("tags", tags);
        return out;
    }

    private JsonObject collection(JsonObject c, String base) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "title", "description"}) out.add(k, c.get(k));
        JsonObject img = new JsonObject();
        img.add("thumbnail_700w", image(c.get("image").getAsString(), null, base));
        out.add("image", img);
        return out;
    }

    /** {url, width, height}; the size is read from the PNG header (of sizeOf when given). */
    private JsonObject image(String file, String sizeOf, String base) {
        JsonObject out = new JsonObject();
        out.addProperty("url", base + "/media/" + file);
        try {
            byte[] png = Files.readAllBytes(new File(dir, "media/" + (sizeOf != null ? sizeOf : file)).toPath());
            out.addProperty("width", ByteBuffer.wrap(png, 16, 4).getInt());
            out.addProperty("height", ByteBuffer.wrap(png, 20, 4).getInt());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /** Meme picker lists: "all" by sort order, "new" only the memes marked new. */
    private void memes(HttpExchange ex, String which, String base) throws IOException {
        if (!which.equals("new") && !which.equals("all")) {
            JsonObject body = new JsonObject();
            body.add("meta", pickerMeta("Error"));
            send(ex, 404, body);
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("memes")) {
            JsonObject m = e.getAsJsonObject();
            if (which.equals("all") || m.get("new").getAsBoolean()) list.add(m);
        }
        list.sort((a, b) -> a.get("sortOrder").getAsInt() - b.get("sortOrder").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            JsonObject meme = m.deepCopy();
            meme.remove("new");
            meme.remove("image");
            meme.addProperty("fullSource", base + "/media/" + m.get("image").getAsString());
            meme.addProperty("thumbnailSource", base + "/media/" + m.get("image").getAsString());
            meme.addProperty("url", base + "/memes/" + m.get("id").getAsString());
            meme.addProperty("type", 1);
            out.add(meme);
        }
        JsonObject body = new JsonObject();
        body.add("meta", pickerMeta("Success"));
        body.add("data", out);
        send(ex, 200, body);
    }

    private JsonObject pickerMeta(String status) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("errorMessage", "");
        meta.addProperty("errorCode", "");
        meta.addProperty("timestamp", System.currentTimeMillis() / 1000);
        meta.addProperty("sid", Long.toHexString(System.nanoTime()));
        return meta;
    }

    /**
     * Remote config: the signature is SHA-1 of the other parameters sorted by name, joined as
     * k=v with "&", followed by the shared secret. Answers the app links, configs and broadcasts.
     */
    private void appLinks(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        TreeMap<String, String> params = new TreeMap<>(q);
        String sig = params.remove("signature");
        StringBuilder canon = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            canon.append(canon.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        if (sig == null || !sha1(canon + data.get("rc_secret").getAsString()).equalsIgnoreCase(sig)) {
            error(ex, 401, "INVALID_SIGNATURE", "Bad signature");
            return;
        }
        JsonObject rc = data.getAsJsonObject("remote_config").deepCopy();
        for (JsonElement l : rc.getAsJsonArray("appLinks")) {
            JsonObject link = l.getAsJsonObject();
            link.addProperty("imageUrl", base + "/media/" + link.get("imageUrl").getAsString());
        }
        for (JsonElement b : rc.getAsJsonArray("broadcasts")) {
            JsonObject br = b.getAsJsonObject();
            br.addProperty("imageUrl", base + "/media/" + br.get("imageUrl").getAsString());
        }
        send(ex, 200, rc);
    }

    /** Media bytes with their content type; "Range: bytes=N-" gets the rest with 206. */
    private void media(HttpExchange ex, String name) throws IOException {
        File f = new File(dir, "media/" + name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            error(ex, 404, "NOT_FOUND", "No media " + name);
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("mp4") ? "video/mp4" : ext.equals("gif") ? "image/gif"
                : ext.equals("jpg") ? "image/jpeg" : "image/png";
        ex.getResponseHeaders().set("Content-Type", type);
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }

    private void ok(HttpExchange ex, JsonObject payload) throws IOException {
        JsonObject body = new JsonObject();
        body.add("meta", meta(200, "OK", "Success"));
        body.add("data", payload);
        send(ex, 200, body);
    }

    /** Every error is JSON in the app's meta shape, so the app can read it. */
    private void error(HttpExchange ex, int code, String status, String message) {
        JsonObject body = new JsonObject();
        body.add("meta", meta(code, status, message));
        try {
            send(ex, code, body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private JsonObject meta(int code, String status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("status_code", status);
        meta.addProperty("message", message);
        return meta;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) out.put(URLDecoder.decode(pair, "UTF-8"), "");
            else out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
