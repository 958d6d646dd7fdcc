/*
 * Replacement of the app's backend, for the tests and the start: an in-process HTTP server on
 * 127.0.0.1 that answers the app's endpoints from in-memory state
 * seeded by stubs/server/seed.json. Envelope {"code","msg","data"}; "300" = log in again.
 */
package com.dramenex.agent.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.dramenex.agent.server.Db.s;

public class ReplacementServer {
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route's work: returns the "data" of a success answer, or throws {@link Fail}. */
    interface Route { Object run(Call c) throws Exception; }

    /** An error answer: a code other than "200" and a message. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    volatile Db db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private HttpServer http;

    public ReplacementServer() {
        db = new Db();
        LoginRoutes.add(this);
        AgentRoutes.add(this);
        HomeRoutes.add(this);
        StoreRoutes.add(this);
        FileRoutes.add(this);
        DeviceRoutes.add(this);
        MoneyRoutes.add(this);
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public ReplacementServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + url());
        return this;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { if (http != null) http.stop(0); }

    /** Drops every change: the state is seeded afresh. */
    public void reset() { db = new Db(); }

    /** The last SMS code sent to this mobile (any type), or null. */
    public String lastSmsCode(String mobile) { return db.lastSms.get(mobile); }

    /** The push device id bound to this mobile's account ("" when none). */
    public String deviceIdOf(String mobile) { return s(LoginRoutes.byMobile(db, mobile), "device_id"); }

    /** Publishes a client version: the version check answers it from now on. */
    public void setVersion(String version) { db.config.getAsJsonObject("version").addProperty("version", version); }

    /** The back office's review turns a store down with this reason: its data can be changed again. */
    public void reject(String storeNo, String reason) {
        JsonObject s = db.one("stores", "store_no", storeNo);
        s.addProperty("pay_channel_status", 4);
        s.addProperty("reject_msg", reason);
    }

    /** Registers a route; {@code login} = the call needs a valid access_token. */
    void on(String path, boolean login, Route r) {
        routes.put(norm(path), r);
        needsLogin.put(norm(path), login);
    }

    static void log(String s) { System.out.println("[server] " + s); }

    /** Drops a leading "/" and "index.php/", trims, lower-cases. */
    static String norm(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        if (p.toLowerCase(Locale.ROOT).startsWith("index.php/")) p = p.substring(10);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.trim().toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange x) throws IOException {
        String raw = URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8");
        String path = norm(raw);
        try {
            if (path.startsWith("upload/") && db.files.containsKey(path)) {
                send(x, 200, db.files.get(path), path.endsWith(".png") ? "image/png" : "image/jpeg");
                return;
            }
            if (path.equals(s(db.config.getAsJsonObject("version"), "download_url"))) {
                // A small stand-in for the published package: the version it stands for.
                send(x, 200, ("agent " + s(db.config.getAsJsonObject("version"), "version")).getBytes(StandardCharsets.UTF_8),
                        "application/vnd.android.package-archive");
                return;
            }
            Route r = routes.get(path);
            if (r == null) {
                log(x.getRequestMethod() + " " + raw + " -> 404");
                send(x, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(x.getRequestURI().getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.contains("multipart/form-data")) parseMultipart(body, type, p, files);
            else if (type.contains("json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else parseForm(new String(body, StandardCharsets.UTF_8), p);
            JsonObject out;
            synchronized (db) {
                out = answer(path, r, p, files);
            }
            log(x.getRequestMethod() + " " + path + " -> " + out.get("code").getAsString() + " " + out.get("msg").getAsString());
            send(x, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "server error".getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonObject answer(String path, Route r, Map<String, String> p, Map<String, byte[]> files) throws Exception {
        Call c = new Call(this, p, files);
        JsonObject out = new JsonObject();
        try {
            if (p.containsKey("sign") && !sign(p).equalsIgnoreCase(p.get("sign"))) throw new Fail("400", "签名错误");
            if (needsLogin.get(path)) c.login();
            Object data = r.run(c);
            out.addProperty("code", "200");
            out.addProperty("msg", c.msg);
            out.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
            out.add("data", null);
        }
        return out;
    }

    /** SHA-256 (lower-case hex) of "k=v&" over every other parameter sorted by key, then the secret. */
    static String sign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet())
            if (!e.getKey().equals("sign")) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return Db.sha256((sb + SIGN_SECRET).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text fields go to p, file fields (with a filename) to files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(m.group(1), bytes);
            else p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, byte[] b, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** Runs the server on a port (default 8080) until killed: for a manual look with curl. */
    public static void main(String[] args) throws IOException {
        new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
