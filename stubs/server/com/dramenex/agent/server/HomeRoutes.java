/*
 * Part of the replacement backend for tests and the start: messages, home and performance
 * reports, store filters, transactions, business data and the version check.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;
import static com.dramenex.agent.server.Db.sum;
import static com.dramenex.agent.server.Db.yuan;

final class HomeRoutes {
    static void add(ReplacementServer srv) {
        srv.on("agent/MessageCenter/index", true, c -> {
            List<JsonObject> l = c.db.where("messages", m -> n(m, "agent_id") == c.myId() && (c.p("is_new").isEmpty() || s(m, "is_new").equals(c.p("is_new"))));
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/MessageCenter/saveNewStatus", true, c -> {
            JsonObject m = c.db.one("messages", "message_no", c.p("message_no"));
            if (m == null || n(m, "agent_id") != c.myId()) throw fail("消息不存在");
            m.addProperty("is_new", 0);
            return null;
        });
        srv.on("agent/Report/statistics", true, c -> {
            // today and yesterday ("date"), this month ("month"), all since I joined ("all")
            LocalDate d = LocalDate.now(), first = day(n(c.me, "create_time"));
            return List.of(point(c, "date", dots(d), Db.period("today")), point(c, "date", dots(d.minusDays(1)), Db.period("yesterday")),
                    point(c, "month", dots(d).substring(0, 7), Db.period("month")), point(c, "all", dots(first), new long[]{Db.at(first), Long.MAX_VALUE}));
        });
        srv.on("agent/Report/getLineStatistics", true, c -> {
            // "month": the 12 months up to param's month; otherwise the 7 days up to param's day
            boolean byMonth = c.p("cycleType").equals("month");
            long[] b = Db.bounds(c.p("param"));
            LocalDate end = b == null ? LocalDate.now() : day(b[0]);
            List<JsonObject> l = new ArrayList<>();
            for (int i = byMonth ? 11 : 6; i >= 0; i--) {
                LocalDate a = byMonth ? end.withDayOfMonth(1).minusMonths(i) : end.minusDays(i), z = byMonth ? a.plusMonths(1) : a.plusDays(1);
                l.add(point(c, byMonth ? "month" : "date", byMonth ? dots(a).substring(0, 7) : dots(a), new long[]{Db.at(a), Db.at(z)}));
            }
            return l;
        });
        srv.on("agent/Report/dailyStatistics", true, c -> {
            long[] d = Db.bounds(c.p("date"));
            long[] day = d == null ? Db.period("today") : d;
            List<JsonObject> stores = c.db.stores(c.db.subtree(c.myId()));
            return o("order_fee_sum", String.valueOf(sum(c.db.paid(stores, day[0], day[1]), "order_fee")),
                    "store_sum", String.valueOf(stores.stream().filter(s -> Db.in(s, "create_time", day[0], day[1])).count()));
        });
        srv.on("agent/Report/getDailyNew", true, c -> {
            long[] r = c.range("start_date", "end_date");
            List<JsonObject> orders = c.db.paid(c.db.stores(c.db.subtree(c.myId())), r[0], r[1]);
            return o("total_order_fee", sum(orders, "order_fee"), "total_order_count", orders.size());
        });
        srv.on("agent/StoreFilter/filterCount", true, c -> {
            List<JsonObject> stores = c.db.stores(c.db.subtree(c.myId()));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"high_quality", "new", "silence"})
                o.addProperty(k + "_store_count", String.valueOf(stores.stream().filter(s -> is(c.db, s, k)).count()));
            return o;
        });
        srv.on("agent/StoreFilter/index", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.stores(c.db.subtree(c.myId())))
                if (is(c.db, s, c.p("type"))) {
                    List<JsonObject> orders = c.db.paid(List.of(s), Db.now() - 30 * 86400L, Long.MAX_VALUE);
                    JsonObject r = StoreRoutes.row(c.db, s);
                    r.addProperty("order_fee_sum", String.valueOf(sum(orders, "order_fee")));
                    r.addProperty("order_count", orders.size());
                    r.addProperty("trade_money", yuan(sum(orders, "order_fee")));
                    l.add(r);
                }
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/StoreOrder/index", true, c -> {
            Set<Integer> ids = c.p("has_children").equals("1") ? c.db.subtree(c.myId()) : Set.of(c.myId());
            long[] r = c.range("start_time", "end_time");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.stores(ids)) {
                if (!s(s, "merchant_name").contains(c.p("store_name"))) continue;
                for (JsonObject od : c.db.where("orders", od -> s(od, "store_no").equals(s(s, "store_no")) && Db.in(od, "create_time", r[0], r[1])
                        && (c.p("pay_status").isEmpty() || s(od, "pay_status").equals(c.p("pay_status"))))) {
                    JsonObject x = od.deepCopy();
                    x.addProperty("store_name", s(s, "merchant_name"));
                    x.addProperty("agent_name", s(c.db.agent(n(s, "agent_id")), "name"));
                    // a paid order was paid when it was made
                    if (n(od, "pay_status") == 1 && !od.has("pay_time")) x.addProperty("pay_time", s(od, "create_time"));
                    l.add(x);
                }
            }
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/operatingData/todayData", true, c -> figures(c, Db.period("today")));
        srv.on("agent/operatingData/dataOverview", true, c -> figures(c, span(c, true)));
        srv.on("agent/operatingData/nextAgent", true, c -> {
            JsonObject base = AgentRoutes.meOrBelow(c, "agent_id");
            long[] r = span(c, false);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.db.t("agents")) {
                if (n(a, "parent_id") != n(base, "id") || n(a, "deleted") == 1 || !channel(c, a)) continue;
                if (!(s(a, "name") + s(a, "mobile")).contains(c.p("agent_search"))) continue;
                List<JsonObject> stores = c.db.stores(c.db.subtree((int) n(a, "id")));
                stores.removeIf(s -> !channel(c, s));
                List<JsonObject> orders = c.db.paid(stores, r[0], r[1]);
                l.add(o("id", n(a, "id"), "name", s(a, "name"), "mobile", s(a, "mobile"), "channel_type", s(a, "channel_type"),
                        "trade_money", yuan(sum(orders, "order_fee")), "order_free_all", String.valueOf(orders.size()), "money", sum(orders, "order_fee"),
                        "add_merchant", String.valueOf(stores.stream().filter(s -> Db.in(s, "create_time", r[0], r[1])).count())));
            }
            return c.page(sort(c, l, "add_merchant"), "page_num", "page_size", 20);
        });
        srv.on("agent/operatingData/nextStore", true, c -> {
            JsonObject base = AgentRoutes.meOrBelow(c, "agent_id");
            long[] r = span(c, false);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.stores(Set.of((int) n(base, "id")))) {
                if (!channel(c, s) || !s(s, "merchant_name").contains(c.p("store_search"))) continue;
                List<JsonObject> orders = c.db.paid(List.of(s), r[0], r[1]);
                l.add(o("id", s(s, "id"), "store_no", s(s, "store_no"), "name", s(s, "merchant_name"), "channel_type", s(s, "channel_type"),
                        "trade_money", yuan(sum(orders, "order_fee")), "money", sum(orders, "order_fee"), "order_free_all", String.valueOf(orders.size()),
                        "create_time", s(s, "create_time")));
            }
            return c.page(sort(c, l, "order_free_all"), "page_num", "page_size", 20);
        });
        srv.on("index/Index/clientVersion", false, c -> {
            if (!c.p("app_type").isEmpty() && !c.p("app_type").equalsIgnoreCase("Agent")) throw fail("未知的应用类型");
            c.msg = "获取成功";
            // The package is served here: its address is on this server, whatever its port.
            JsonObject v = c.db.config.getAsJsonObject("version").deepCopy();
            v.addProperty("download_url", c.srv.url() + s(v, "download_url"));
            return v;
        });
    }

    private static LocalDate day(long epochSecond) {
        return java.time.Instant.ofEpochSecond(epochSecond).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** A date as the app's dotted param: "2024.05.20". */
    private static String dots(LocalDate d) { return d.toString().replace('-', '.'); }

    /** One StatisticsBean row: paid orders of me and my downline and my income in [r0, r1). */
    private static JsonObject point(Call c, String cycle, String param, long[] r) {
        List<JsonObject> orders = c.db.paid(c.db.stores(c.db.subtree(c.myId())), r[0], r[1]);
        return o("cycle_type", cycle, "param", param, "order_fee", String.valueOf(sum(orders, "order_fee")), "order_count", String.valueOf(orders.size()),
                "money", String.valueOf(sum(MoneyRoutes.shares(c, null, r[0], r[1]), "money")));
    }

    /** Store categories of the home tiles and the statistics cards. */
    static boolean is(Db db, JsonObject s, String kind) {
        long from = Db.now() - 30 * 86400L;
        int status = (int) n(s, "pay_channel_status");
        boolean fresh = n(s, "create_time") >= from;
        long turnover = sum(db.paid(List.of(s), from, Long.MAX_VALUE), "order_fee");
        boolean high = status == 3 && turnover >= n(db.config, "high_quality_fee"), silent = status == 3 && !fresh && turnover == 0;
        switch (kind) {
            case "": case "total": return true;
            case "new": return fresh;
            case "high_quality": return high;
            case "silence": case "silent": return silent;
            case "normal_quality": return status == 3 && !high && !silent;
            case "approved": return status == 3;
            case "not_approved": return status == 1 || status == 2 || status == 4 || status == 5;
            case "waiting_for_income": return status == 0;
            default: return false;
        }
    }

    /** product_version: "0" or "" = all channels. */
    private static boolean channel(Call c, JsonObject o) {
        String pv = c.p("product_version");
        return pv.isEmpty() || pv.equals("0") || s(o, "channel_type").equals(pv);
    }

    /** The period of the business data: by_day, by_month or start_time..end_time; else yesterday or all time. */
    private static long[] span(Call c, boolean yesterday) {
        if (!c.p("by_day").isEmpty()) return Db.range(c.p("by_day"), c.p("by_day"));
        if (!c.p("by_month").isEmpty()) return Db.range(c.p("by_month"), c.p("by_month"));
        if (!c.p("start_time").isEmpty() || !c.p("end_time").isEmpty()) return c.range("start_time", "end_time");
        return yesterday ? Db.period("yesterday") : Db.period("total");
    }

    /** Figures over me and my downline for a period, preformatted. */
    private static JsonObject figures(Call c, long[] r) {
        Set<Integer> ids = c.db.subtree(c.myId());
        List<JsonObject> stores = c.db.stores(ids);
        stores.removeIf(s -> !channel(c, s));
        List<JsonObject> orders = c.db.paid(stores, r[0], r[1]);
        long total = sum(orders, "order_fee"), income = 0;
        for (JsonObject sh : MoneyRoutes.shares(c, null, r[0], r[1])) {
            JsonObject st = c.db.one("stores", "store_no", s(sh, "store_no"));
            if (st == null || channel(c, st)) income += n(sh, "money");
        }
        long agents = c.db.t("agents").stream().filter(a -> n(a, "id") != c.myId() && ids.contains((int) n(a, "id")) && channel(c, a)
                && Db.in(a, "create_time", r[0], r[1])).count();
        return o("trade_money", yuan(total), "total_number", String.valueOf(orders.size()), "unit_price", yuan(orders.isEmpty() ? 0 : total / orders.size()),
                "income_amount", yuan(income), "add_channel", String.valueOf(agents),
                "add_merchant", String.valueOf(stores.stream().filter(s -> Db.in(s, "create_time", r[0], r[1])).count()));
    }

    /** Sorts by money_sort, or by store_sort on the given count key (asc/desc). */
    private static List<JsonObject> sort(Call c, List<JsonObject> l, String countKey) {
        String key = !c.p("money_sort").isEmpty() ? "money" : !c.p("store_sort").isEmpty() ? countKey : "money";
        String dir = !c.p("money_sort").isEmpty() ? c.p("money_sort") : c.p("store_sort");
        Comparator<JsonObject> cmp = Comparator.comparingLong(x -> n(x, key));
        l.sort(dir.equalsIgnoreCase("asc") ? cmp : cmp.reversed());
        return l;
    }
}
