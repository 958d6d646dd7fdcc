/*
 * Part of the replacement backend for tests and the start: the in-memory state, loaded from
 * stubs/server/seed.json (times there are "days-from-today HH:mm"), with look-up helpers.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Db {
    private static final Pattern REL_TIME = Pattern.compile("(-?\\d+) (\\d\\d):(\\d\\d)");
    final JsonObject seed, config;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** SMS codes by mobile + "|" + type; the last code by mobile. */
    final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>();
    /** Uploaded files by path ("upload/<dir>/<name>"). */
    final Map<String, byte[]> files = new HashMap<>();
    final File dir;

    Db() {
        dir = seedDir();
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable in " + dir, e);
        }
        config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("config")) continue;
            JsonElement v = e.getValue();
            List<JsonObject> rows = new ArrayList<>();
            if (v.isJsonObject() && v.getAsJsonObject().has("cols")) {
                JsonArray cols = v.getAsJsonObject().getAsJsonArray("cols");
                for (JsonElement r : v.getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject o = new JsonObject();
                    for (int i = 0; i < cols.size(); i++) o.add(cols.get(i).getAsString(), r.getAsJsonArray().get(i));
                    rows.add(o);
                }
            } else if (v.isJsonArray()) {
                for (JsonElement r : v.getAsJsonArray()) if (r.isJsonObject()) rows.add(r.getAsJsonObject());
            }
            for (JsonObject o : rows) times(o);
            tables.put(e.getKey(), rows);
        }
        for (JsonObject s : t("samples")) {
            try {
                byte[] b = Files.readAllBytes(new File(dir, s(s, "file")).toPath());
                s.addProperty("print", print(b));
            } catch (IOException e) {
                ReplacementServer.log("sample image missing: " + s(s, "file"));
            }
        }
    }

    /** The folder of seed.json: -Dagent.server.dir, else stubs/server under the working directory or a parent. */
    private static File seedDir() {
        String d = System.getProperty("agent.server.dir");
        if (d != null) return new File(d);
        for (File f = new File(System.getProperty("user.dir")).getAbsoluteFile(); f != null; f = f.getParentFile())
            if (new File(f, "stubs/server/seed.json").exists()) return new File(f, "stubs/server");
        return new File("stubs/server");
    }

    /** Rewrites seed times "-2 10:30" (days from today, local time) as epoch seconds. */
    private static void times(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().endsWith("_time") || !e.getValue().isJsonPrimitive()) continue;
            Matcher m = REL_TIME.matcher(e.getValue().getAsString());
            if (m.matches())
                e.setValue(new com.google.gson.JsonPrimitive(String.valueOf(LocalDate.now().plusDays(Long.parseLong(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).atZone(ZoneId.systemDefault()).toEpochSecond())));
        }
    }

    List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    List<JsonObject> where(String table, Predicate<JsonObject> f) { return t(table).stream().filter(f).collect(Collectors.toList()); }

    /** The first row whose key has this value (compared as text), or null. */
    JsonObject one(String table, String key, Object val) {
        for (JsonObject o : t(table)) if (s(o, key).equals(String.valueOf(val))) return o;
        return null;
    }

    long nextId(String table) {
        long m = 0;
        for (JsonObject o : t(table)) m = Math.max(m, n(o, "id"));
        return m + 1;
    }

    JsonObject agent(Object id) { return one("agents", "id", id); }

    /** The agent and all its descendants. */
    Set<Integer> subtree(int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(id);
        for (boolean grown = true; grown; ) {
            grown = false;
            for (JsonObject a : t("agents")) if (ids.contains((int) n(a, "parent_id"))) grown |= ids.add((int) n(a, "id"));
        }
        return ids;
    }

    /** A descendant of me (not me), or null. */
    JsonObject below(JsonObject me, Object id) {
        JsonObject a = agent(id);
        return a != null && n(a, "id") != n(me, "id") && subtree((int) n(me, "id")).contains((int) n(a, "id")) ? a : null;
    }

    List<JsonObject> stores(Set<Integer> agents) { return where("stores", s -> agents.contains((int) n(s, "agent_id"))); }

    /** A store of me or my downline, or null. */
    JsonObject myStore(JsonObject me, String storeNo) {
        JsonObject s = one("stores", "store_no", storeNo);
        return s != null && subtree((int) n(me, "id")).contains((int) n(s, "agent_id")) ? s : null;
    }

    /** Paid orders of these stores, created in [from, to). */
    List<JsonObject> paid(Collection<JsonObject> stores, long from, long to) {
        Set<String> nos = stores.stream().map(s -> s(s, "store_no")).collect(Collectors.toSet());
        return where("orders", o -> n(o, "pay_status") == 1 && nos.contains(s(o, "store_no")) && in(o, "create_time", from, to));
    }

    static long sum(Collection<JsonObject> l, String key) {
        long t = 0;
        for (JsonObject o : l) t += n(o, key);
        return t;
    }

    JsonObject byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        JsonObject a = id == null ? null : agent(id);
        return a == null || n(a, "deleted") == 1 ? null : a;
    }

    String newToken(JsonObject agent) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, (int) n(agent, "id"));
        return t;
    }

    // ---- value helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) { return Math.round(d(o, k)); }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON object from key/value pairs (String, Number, Boolean, JsonElement or anything Gson writes). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], ReplacementServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static final java.util.Comparator<JsonObject> NEWEST = java.util.Comparator.comparingLong((JsonObject x) -> n(x, "create_time")).reversed();

    /** Sorts newest first; equal times keep the later-added first. */
    static void newest(List<JsonObject> l) {
        java.util.Collections.reverse(l);
        l.sort(NEWEST);
    }

    /** [from, to) of "today", "yesterday", "month" (this month) or "total". */
    static long[] period(String p) {
        LocalDate d = LocalDate.now();
        switch (p) {
            case "today": return new long[]{at(d), at(d.plusDays(1))};
            case "yesterday": return new long[]{at(d.minusDays(1)), at(d)};
            case "month": return new long[]{at(d.withDayOfMonth(1)), at(d.withDayOfMonth(1).plusMonths(1))};
            default: return new long[]{0, Long.MAX_VALUE};
        }
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long at(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(); }

    static boolean in(JsonObject o, String key, long from, long to) {
        long t = n(o, key);
        return t >= from && t < to;
    }

    /** [from, to) in epoch seconds for two texts: dates (yyyy-MM-dd, dots, slashes, yyyyMMdd), months or date-times. */
    static long[] range(String from, String to) {
        long[] a = bounds(from), b = bounds(to);
        return new long[]{a == null ? 0 : a[0], b == null ? Long.MAX_VALUE : b[1]};
    }

    /** The span a date text names: a day, a month, or one second for a date-time; null if unreadable. */
    static long[] bounds(String text) {
        String t = text.trim().replace('.', '-').replace('/', '-');
        try {
            if (t.matches("\\d{8}")) t = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6);
            if (t.matches("\\d{4}-\\d{1,2}")) {
                LocalDate m = LocalDate.parse(t + "-01", java.time.format.DateTimeFormatter.ofPattern("yyyy-M-dd"));
                return new long[]{at(m), at(m.plusMonths(1))};
            }
            if (t.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                LocalDate d = LocalDate.parse(t, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
                return new long[]{at(d), at(d.plusDays(1))};
            }
            if (t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d(:\\d\\d)?")) {
                long s = LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .atZone(ZoneId.systemDefault()).toEpochSecond();
                return new long[]{s, s + 1};
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** Cents as yuan text with two decimals. */
    static String yuan(long cents) { return String.format("%.2f", cents / 100.0); }

    static String sha256(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A coarse picture print that survives re-encoding and scaling: a 4x4 grid, each cell's centre
     * averaged and each colour channel cut at half (one digit 0-7 a cell). Null if not an image.
     */
    static String print(byte[] b) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
            if (img == null) return null;
            StringBuilder sb = new StringBuilder();
            int w = img.getWidth(), h = img.getHeight();
            for (int gy = 0; gy < 4; gy++)
                for (int gx = 0; gx < 4; gx++) {
                    long r = 0, g = 0, bl = 0, c = 0;
                    for (int y = h * (4 * gy + 1) / 16; y < Math.max(h * (4 * gy + 3) / 16, h * (4 * gy + 1) / 16 + 1); y++)
                        for (int x = w * (4 * gx + 1) / 16; x < Math.max(w * (4 * gx + 3) / 16, w * (4 * gx + 1) / 16 + 1); x++) {
                            int px = img.getRGB(x, y);
                            r += px >> 16 & 255;
                            g += px >> 8 & 255;
                            bl += px & 255;
                            c++;
                        }
                    sb.append((r / c > 127 ? 4 : 0) + (g / c > 127 ? 2 : 0) + (bl / c > 127 ? 1 : 0));
                }
            return sb.toString();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
