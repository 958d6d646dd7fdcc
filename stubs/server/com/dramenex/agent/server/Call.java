/*
 * Part of the replacement backend for tests and the start: one request as a route sees it
 * (parameters, uploaded files, the logged-in agent) with small helpers for reading and paging.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {
    final ReplacementServer srv;
    final Db db;
    final Map<String, String> p;
    final Map<String, byte[]> files;
    /** The logged-in agent (set for routes that need login). */
    JsonObject me;
    /** The "msg" of a success answer. */
    String msg = "操作成功";

    Call(ReplacementServer srv, Map<String, String> p, Map<String, byte[]> files) {
        this.srv = srv;
        this.db = srv.db;
        this.p = p;
        this.files = files;
    }

    /** Sets the logged-in agent from access_token, or fails with "300" (log in again). */
    void login() {
        me = db.byToken(p.get("access_token"));
        if (me == null) throw new ReplacementServer.Fail("300", "登录已过期，请重新登录");
    }

    /** A parameter, trimmed; "" when missing. */
    String p(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(p(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter: fails with "请输入<what>" when empty. */
    String need(String k, String what) {
        if (p(k).isEmpty()) throw fail("请输入" + what);
        return p(k);
    }

    int myId() { return (int) Db.n(me, "id"); }

    static ReplacementServer.Fail fail(String msg) { return new ReplacementServer.Fail("400", msg); }

    /** One page of a list: `page` (1-based) and `limit` (default 50, -1 = all). */
    List<JsonObject> page(List<JsonObject> l) { return page(l, "page", "limit", 50); }

    List<JsonObject> page(List<JsonObject> l, String pageKey, String limitKey, int def) {
        int limit = i(limitKey, def), page = Math.max(1, i(pageKey, 1));
        if (limit < 0) return l;
        int from = Math.min(l.size(), (page - 1) * limit);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit)));
    }

    /** A paged list wrapped as {item_list}. */
    JsonObject items(List<JsonObject> l) {
        return Db.o("item_list", page(l));
    }

    /** [from, to) in epoch seconds from two date parameters (missing = open end). */
    long[] range(String fromKey, String toKey) {
        return Db.range(p(fromKey), p(toKey));
    }
}
