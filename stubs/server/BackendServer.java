// Stand-in for the app's backend: the /mv1/... HTTP API that every screen calls (no real backend can be had).
// A plain JDK HTTP server (com.sun.net.httpserver) with Gson. It answers each path on any host with the
// {code, msg, data} envelope (success 20200, 401 for an unknown token where a user is needed, 20400 and
// the like for bad input), computed from its in-memory state, which is seeded from stubs/server/seed.json.
// No payment ever completes: orders stay unpaid.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code java server.BackendServer [port] [seed.json]}, or from a test with
 * {@code new BackendServer().start(0)} and {@link #port()}. The seed file is found by the system property
 * {@code server.seed}, else {@code stubs/server/seed.json} under the working directory or one of its parents.
 * Each request is logged on stdout unless {@code -Dserver.quiet=true}; sent SMS codes are always logged.
 */
public class BackendServer {
    static final int OK = 20200, BAD = 20400, UNAUTHORIZED = 401, BIND_NEEDED = 20113, BIND_FAILED = 20114;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** One route's work: returns the reply's data (a JsonElement, a bean-like object or null). */
    interface Handler { Object handle(Req r) throws Exception; }

    /** A reply other than success: the envelope carries this code, msg and data. */
    static final class ApiError extends RuntimeException {
        final int code; final Object data;
        ApiError(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** A success reply whose msg the caller shows. */
    record Msg(String msg, Object data) {}

    /** An uploaded file from a multipart body. */
    record Upload(String name, String contentType, byte[] bytes) {}

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Path seedPath;
    /** When the seed was last loaded: its "@+3d" times count from here. */
    long resetMillis;
    /** The whole mutable state: the seed's collections plus everything the requests add. */
    JsonObject db;
    /** Sent SMS codes by phone + "|" + type: {code, expires}. */
    final Map<String, long[]> smsCodes = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    private HttpServer http;
    /** The live room's chat endpoint beside the HTTP one; its address goes in the chat.server property. */
    private ChatServer chat;

    public BackendServer() { this(locateSeed()); }

    public BackendServer(Path seed) {
        this.seedPath = seed;
        reset();
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        ExamRoutes.register(this);
        ShopRoutes.register(this);
    }

    /** Reloads the seed, dropping every change made by requests. */
    public synchronized void reset() {
        try {
            db = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        resetMillis = System.currentTimeMillis();
        db = resolveTimes(db).getAsJsonObject();
        smsCodes.clear();
        files.clear();
        for (JsonElement c : db.getAsJsonArray("classrooms")) { // each class room's handout: a text file made from its name
            String path = str(c.getAsJsonObject(), "file_path");
            if (path.startsWith("/files/")) files.put(path.substring(7), new Upload(path.substring(7), "text/plain; charset=utf-8",
                    (str(c.getAsJsonObject(), "name") + " 讲义\n" + str(c.getAsJsonObject(), "sub_name") + "\n").getBytes(StandardCharsets.UTF_8)));
        }
        JsonObject version = db.getAsJsonObject("android_version"); // the update it advertises: a file made from its version
        String apk = str(version, "download_url");
        if (apk.startsWith("/files/")) files.put(apk.substring(7), new Upload(apk.substring(7), "application/vnd.android.package-archive",
                ("update " + str(version, "last_version") + "\n").getBytes(StandardCharsets.UTF_8)));
        if (chat != null) chat.reset();
        for (String name : new String[]{"records", "attempts", "answers", "wrong", "orders", "cart", "learn_logs",
                "flows", "feedback", "exam_feedback", "teacher_applications", "article_likes", "bindings"})
            if (!db.has(name)) db.add(name, new JsonArray());
        if (!db.has("seq")) db.add("seq", new JsonObject());
    }

    static Path locateSeed() {
        String prop = System.getProperty("server.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("seed.json not found: set -Dserver.seed or run under the project root");
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-server"); t.setDaemon(true); return t; }));
        http.start();
        chat = new ChatServer(this, port == 0 ? 0 : port + 1);
        try { chat.startAndWait(); } catch (InterruptedException e) { throw new IOException(e); }
        log("listening on http://127.0.0.1:" + port() + " and " + chatUrl() + " (seed " + seedPath + ")");
        return port();
    }

    public synchronized int port() { return http == null ? -1 : http.getAddress().getPort(); }

    /** The base URL to put in the api.server system property. */
    public String url() { return "http://127.0.0.1:" + port(); }

    /** The base URL to put in the chat.server system property. */
    public String chatUrl() { return chat.url(); }

    public synchronized void stop() {
        if (http != null) { http.stop(0); http = null; }
        if (chat != null) { try { chat.stop(); } catch (InterruptedException ignored) { } chat = null; }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = args.length > 1 ? new BackendServer(Paths.get(args[1])) : new BackendServer();
        s.start(port);
    }

    static void log(String line) { System.out.println("[backend] " + line); }

    /** The code last sent by /mv1/sms/send to the phone for that use (login, register, forget, other), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        long[] sent = smsCodes.get(phone + "|" + type);
        return sent == null ? null : String.format(Locale.ROOT, "%06d", sent[0]);
    }

    // ---------------------------------------------------------------- routing

    /** Registers a handler for "GET", "POST" or "*" (both) on an exact path; "{id}" as last segment is a number. */
    void on(String method, String path, Handler h) {
        for (String m : method.equals("*") ? new String[]{"GET", "POST"} : new String[]{method}) routes.put(m + " " + path, h);
    }

    List<String> paths() {
        List<String> out = new ArrayList<>();
        for (String k : routes.keySet()) out.add(k);
        return out;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body; String type = "application/json; charset=utf-8";
        JsonObject reply = new JsonObject();
        try {
            if (method.equals("GET") && path.startsWith("/files/")) {
                Upload u;
                synchronized (this) { u = files.get(path.substring(7)); }
                if (u == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, u.contentType(), u.bytes());
                return;
            }
            if (method.equals("GET") && path.startsWith("/polyv/")) { video(ex, path); return; }
            Req r = new Req(this, ex);
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                Matcher m = Pattern.compile("(.*)/(\\d+)$").matcher(path);
                if (m.matches() && (h = routes.get(method + " " + m.group(1) + "/{id}")) != null) r.params.put("id", m.group(2));
            }
            if (h == null) {
                status = 404;
                reply = envelope(404, "no such path: " + method + " " + path, null);
            } else {
                Object data;
                synchronized (this) { r.resolveUser(); data = h.handle(r); }
                reply = data instanceof Msg m ? envelope(OK, m.msg(), m.data()) : envelope(OK, "success", data);
            }
        } catch (ApiError e) {
            reply = envelope(e.code, e.getMessage(), e.data);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, "server error: " + e, null);
        }
        body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (!Boolean.getBoolean("server.quiet")) log(method + " " + ex.getRequestURI() + " -> " + reply.get("code"));
        send(ex, status, type, body);
    }

    /**
     * The video service the Polyv stand-in downloads from (PolyvSDKClient): GET /polyv/videojson/{vid} gives the
     * description of a lesson or replay video, GET /polyv/video/{vid}/{bitrate} its file (a Range header is honoured).
     */
    private void video(HttpExchange ex, String path) throws IOException {
        String[] part = path.split("/");
        String vid = part.length > 3 ? URLDecoder.decode(part[3], StandardCharsets.UTF_8) : "";
        int duration = -1;
        synchronized (this) {
            for (JsonObject c : list("courses"))
                for (JsonElement ch : c.getAsJsonArray("chapter"))
                    for (JsonElement it : ch.getAsJsonObject().getAsJsonArray("list"))
                        if (str(it.getAsJsonObject(), "vid").equals(vid)) duration = num(it.getAsJsonObject(), "duration");
            for (JsonObject l : list("lives")) if (!vid.isEmpty() && str(l, "vid").equals(vid)) duration = 3600;
        }
        if (duration < 0) { send(ex, 404, "text/plain", ("no video " + vid).getBytes(StandardCharsets.UTF_8)); return; }
        int[] sizes = {duration * 40, duration * 80, duration * 120};
        if (part.length == 4 && part[2].equals("videojson")) {
            JsonObject o = obj("vid", vid, "title", vid, "duration", String.valueOf(duration), "df_num", sizes.length, "filesize", jarr(List.of(sizes[0], sizes[1], sizes[2])));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int rate = part.length == 5 && part[2].equals("video") && part[4].matches("[1-3]") ? Integer.parseInt(part[4]) : 0;
        if (rate == 0) { send(ex, 404, "text/plain", "bad bit rate".getBytes(StandardCharsets.UTF_8)); return; }
        byte[] file = new byte[sizes[rate - 1]];
        new java.util.Random(vid.hashCode() * 31L + rate).nextBytes(file);
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find() && Integer.parseInt(m.group(1)) < file.length) {
            int from = Integer.parseInt(m.group(1));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            send(ex, 206, "video/mp4", java.util.Arrays.copyOfRange(file, from, file.length));
        } else send(ex, 200, "video/mp4", file);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return o;
    }

    // ---------------------------------------------------------------- the request

    /** One request: method, path, parameters from the query, a form, multipart or JSON body, and the caller. */
    static final class Req {
        final BackendServer s;
        final String method, path, token, agencyFlag, host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonElement json = JsonNull.INSTANCE;
        JsonObject user;

        Req(BackendServer s, HttpExchange ex) throws IOException {
            this.s = s;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
            String flag = ex.getRequestHeaders().getFirst("Agency-Flag");
            agencyFlag = flag == null ? "" : flag;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (body.length == 0) return;
            if (ct.contains("multipart/")) parseMultipart(body, ct);
            else if (ct.contains("json") || (body[0] == '{' || body[0] == '[')) parseJson(new String(body, StandardCharsets.UTF_8));
            else parseForm(new String(body, StandardCharsets.UTF_8));
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        private void parseJson(String text) {
            try { json = JsonParser.parseString(text); } catch (Exception e) { throw s.fail("请求数据格式错误"); }
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }

        private void parseMultipart(byte[] body, String ct) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (!m.find()) return;
            // latin-1 keeps one char per byte, so offsets in the string are offsets in the body.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + m.group(1);
            for (String part : all.split(Pattern.quote(sep))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    files.put(name.group(1), new Upload(file.group(1), type.find() ? type.group(1) : "application/octet-stream", bytes));
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        void resolveUser() {
            Integer id = token.isEmpty() || !s.db.getAsJsonObject("tokens").has(token) ? null
                    : s.db.getAsJsonObject("tokens").get(token).getAsInt();
            user = id == null ? null : s.find("users", "user_id", id);
        }

        /** The signed-in user; a missing or unknown token answers 401. */
        JsonObject user() {
            if (user == null) throw new ApiError(UNAUTHORIZED, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录", null);
            return user;
        }

        int uid() { return num(user(), "user_id"); }

        String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }

        boolean has(String k) { return !p(k).isEmpty() && !p(k).equals("null"); }

        String need(String k, String msg) { if (!has(k)) throw s.fail(msg); return p(k); }

        int i(String k, int def) {
            try { return has(k) ? (int) Double.parseDouble(p(k)) : def; } catch (NumberFormatException e) { throw s.fail("参数 " + k + " 格式错误"); }
        }

        int needId(String k, String msg) { need(k, msg); return i(k, 0); }

        /** The comma-separated ids in a parameter ("1,2," gives [1, 2]). */
        List<Integer> ids(String k) {
            List<Integer> out = new ArrayList<>();
            for (String t : p(k).split("[,\\s]+")) if (t.matches("\\d+")) out.add(Integer.parseInt(t));
            return out;
        }

        String base() { return "http://" + host; }
    }

    // ---------------------------------------------------------------- helpers for handlers

    ApiError fail(String msg) { return new ApiError(BAD, msg, null); }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement e) return e;
        return GSON.toJsonTree(o);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        return o;
    }

    static JsonArray jarr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    /** A shallow copy without the named keys. */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        String v = str(o, k);
        try { return v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static double dec(JsonObject o, String k) {
        String v = str(o, k);
        try { return v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", Math.max(0, v)); }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) { return where(name, o -> true); }

    List<JsonObject> where(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, Object id) {
        String want = String.valueOf(id);
        for (JsonElement e : arr(name)) if (str(e.getAsJsonObject(), key).equals(want)) return e.getAsJsonObject();
        return null;
    }

    JsonObject findOr(String name, String key, Object id, String msg) {
        JsonObject o = find(name, key, id);
        if (o == null) throw fail(msg);
        return o;
    }

    void remove(String name, Predicate<JsonObject> drop) {
        JsonArray a = arr(name);
        for (int i = a.size() - 1; i >= 0; i--) if (drop.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    /** The next id of a sequence, above every id the named collection already holds. */
    int nextId(String name, String key) {
        JsonObject seq = db.getAsJsonObject("seq");
        int max = seq.has(name) ? seq.get(name).getAsInt() : 0;
        for (JsonObject o : list(name)) max = Math.max(max, num(o, key));
        seq.addProperty(name, max + 1);
        return max + 1;
    }

    /** A page of items as the callers read it: {list, pagination{page, pageSize, pageCount, totalCount}}. */
    static JsonObject page(Req r, List<?> items) {
        int size = r.i("limit", 10) <= 0 ? 10 : r.i("limit", 10);
        if (r.has("pageSize")) size = r.i("pageSize", size);
        int page = Math.max(1, r.i("page", 1));
        int total = items.size();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) list.add(tree(items.get(i)));
        return obj("list", list, "pagination", obj("page", page, "pageSize", size,
                "pageCount", (total + size - 1) / size, "totalCount", total));
    }

    // ---------------------------------------------------------------- time

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String fmt(long millis) { return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(millis)); }

    static String now() { return fmt(System.currentTimeMillis()); }

    static String today() { return now().substring(0, 10); }

    static long parseTime(String s) {
        if (s == null || s.isEmpty()) return 0;
        try { return new SimpleDateFormat(s.length() <= 10 ? "yyyy-MM-dd" : TIME, Locale.ROOT).parse(s).getTime(); }
        catch (ParseException e) { return 0; }
    }

    /** Turns every "@+3d" / "@-30m" / "@+2h" string into a time relative to the last reset. */
    private JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolveTimes(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolveTimes(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = Pattern.compile("@([+-]\\d+)([dhm])").matcher(e.getAsString());
            if (m.matches()) {
                long unit = switch (m.group(2)) { case "d" -> 86_400_000L; case "h" -> 3_600_000L; default -> 60_000L; };
                return new JsonPrimitive(fmt(resetMillis + Long.parseLong(m.group(1)) * unit));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- domain helpers shared by the route files

    JsonObject agency(Req r) {
        JsonObject a = r.user != null ? find("agencies", "id", num(r.user, "agency_id")) : null;
        if (a == null && !r.agencyFlag.isEmpty()) a = find("agencies", "agency_flag", r.agencyFlag);
        return a != null ? a : arr("agencies").get(0).getAsJsonObject();
    }

    JsonObject subject(int id) { return find("subjects", "id", id); }

    /** True when a and b are the same subject or one lies under the other (0 matches all). */
    boolean related(int a, int b) {
        if (a == 0 || b == 0) return true;
        return under(a, b) || under(b, a);
    }

    private boolean under(int child, int ancestor) {
        for (int id = child, guard = 0; id != 0 && guard < 10; guard++) {
            if (id == ancestor) return true;
            JsonObject s = subject(id);
            id = s == null ? 0 : num(s, "parent_id");
        }
        return false;
    }

    JsonObject classroom(int id) { return find("classrooms", "id", id); }

    /** Whether the user may use the class room: it is free, or bought (seeded as owned, never by a payment here). */
    boolean owns(JsonObject user, int classroomId) {
        JsonObject c = classroom(classroomId);
        if (c != null && str(c, "is_free").equals("1")) return true;
        return user != null && ints(user, "owned").contains(classroomId);
    }

    boolean bought(JsonObject user, int classroomId) { return user != null && ints(user, "owned").contains(classroomId); }

    JsonObject teacherOut(int id) {
        JsonObject t = find("teachers", "id", id);
        if (t == null) return null;
        JsonObject o = copy(t, "subject_ids");
        o.addProperty("avatar", str(t, "img"));
        o.addProperty("teacher_id", id);
        return o;
    }

    JsonArray teachers(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) { JsonObject t = teacherOut(id); if (t != null) a.add(t); }
        return a;
    }

    static JsonArray tags(JsonObject o) {
        JsonArray a = new JsonArray();
        int i = 1;
        if (o.has("tag")) for (JsonElement t : o.getAsJsonArray("tag")) a.add(obj("id", i++, "tag_name", t.getAsString()));
        return a;
    }

    static String code6() { return String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)); }

    static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String saveFile(Req r, Upload u) {
        String ext = u.name().contains(".") ? u.name().substring(u.name().lastIndexOf('.')) : "";
        String name = newToken().substring(0, 12) + ext;
        files.put(name, u);
        return r.base() + "/files/" + name;
    }
}
