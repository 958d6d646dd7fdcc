/*
 * Part of the replacement backend for tests and the start: devices (lists, details, activation
 * by payment code, transfers between agents and stores, counts).
 */
package com.dramenex.agent.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class DeviceRoutes {
    static void add(ReplacementServer srv) {
        srv.on("agent/Report/deviceUnifyTypeReceived", true, c -> byType(c, c.me));
        srv.on("agent/Report/DeviceUnifyReceived", true, c -> counts(c, Set.of(c.myId()), c.p("type")));
        srv.on("agent/DeviceUnify/index", true, c -> {
            JsonObject holder = AgentRoutes.meOrBelow(c, "child_agent_id");
            String status = c.p("status"), field = c.p("condition_name"), value = c.p("condition_value");
            Set<Integer> ids = c.db.subtree((int) n(holder, "id"));
            if (!status.equals("3")) ids = Set.of((int) n(holder, "id"));
            else ids.remove((int) n(holder, "id"));
            Set<Integer> in = ids;
            return c.items(rows(c, c.db.where("devices", d -> in.contains((int) n(d, "agent_id")) && (c.p("type").isEmpty() || s(d, "type").equals(c.p("type")))
                    && (status.isEmpty() || status.equals("3") || s(d, "status").equals(status))
                    && (value.isEmpty() || (field.isEmpty() || !d.has(field) ? s(d, "prefix") + s(d, "no") : s(d, field)).contains(value)))));
        });
        srv.on("agent/DeviceUnify/show", true, c -> {
            JsonObject d = device(c, c.p("id"));
            JsonObject o = d.deepCopy(), st = c.db.one("stores", "store_no", s(d, "store_no"));
            for (String k : new String[]{"status", "is_need_enable", "is_enable"}) o.addProperty(k, n(d, k));
            o.addProperty("bind_agent_name", s(c.db.agent(n(d, "agent_id")), "name"));
            o.addProperty("bind_store_name", s(st, "merchant_name"));
            o.addProperty("type_name", s(c.db.config.getAsJsonObject("device_types"), s(d, "type")));
            o.addProperty("store_order_fee", String.valueOf(st == null ? 0 : Db.sum(c.db.paid(List.of(st), 0, Long.MAX_VALUE), "order_fee")));
            return o;
        });
        srv.on("agent/DeviceUnify/deviceEnable", true, c -> {
            JsonObject d = device(c, c.p("id"));
            if (!s(d, "no").equals(c.p("no")) || !s(d, "prefix").equals(c.p("prefix"))) throw fail("设备信息不符");
            if (n(d, "is_need_enable") != 1) throw fail("该设备无需激活");
            if (n(d, "is_enable") == 1) throw fail("该设备已激活");
            if (!c.p("qrcode").matches("\\d{16,24}")) throw fail("付款码无效，请重新扫描");
            String no = "JH" + Db.now() + String.format("%03d", c.db.t("returncash_orders").size());
            c.db.t("returncash_orders").add(o("order_no", no, "device_id", n(d, "id"), "agent_id", n(d, "agent_id"), "money", s(d, "activate_fee"),
                    "pay_status", 0, "create_time", String.valueOf(Db.now())));
            c.msg = "下单成功";
            return o("order_no", no);
        });
        srv.on("agent/ReturncashOrder/show", true, c -> {
            JsonObject r = c.db.one("returncash_orders", "order_no", c.p("order_no"));
            if (r == null || !c.db.subtree(c.myId()).contains((int) n(r, "agent_id"))) throw fail("订单不存在");
            if (n(r, "pay_status") == 0) pay(c.db, r);
            JsonObject o = r.deepCopy();
            o.addProperty("pay_status", n(r, "pay_status"));
            return o;
        });
        srv.on("agent/DeviceUnify/testCloudHorn", true, c -> {
            JsonObject d = null;
            for (JsonObject x : c.db.t("devices"))
                if ((s(x, "prefix") + s(x, "no")).equals(c.p("full_code")) && c.db.subtree(c.myId()).contains((int) n(x, "agent_id"))) d = x;
            if (d == null) throw fail("设备不存在");
            if (!s(d, "type").equals("4") && !s(d, "type").equals("6")) throw fail("该设备不支持语音播报");
            System.out.println("Cloud speaker " + c.p("full_code") + " plays: 测试播报，收款0.01元");
            c.msg = "推送成功";
            return null;
        });
        srv.on("agent/DeviceUnify/transferAgent", true, c -> move(c, range(c), AgentRoutes.child(c, "agent_id"), null, "划拨成功"));
        srv.on("agent/DeviceUnify/selectTransferAgent", true, c -> move(c, ids(c), AgentRoutes.child(c, "in_agent_id"), null, "划拨成功"));
        srv.on("agent/DeviceUnify/transferStore", true, c -> move(c, range(c), c.me, StoreRoutes.store(c, "store_no"), "绑定成功"));
        srv.on("agent/DeviceUnify/selectTransferStore", true, c -> move(c, ids(c), c.me, StoreRoutes.store(c, "store_no"), "绑定成功"));
        srv.on("agent/DeviceUnify/cancelTransferAgent", true, c -> move(c, range(c), null, null, "回拨成功"));
        srv.on("agent/DeviceUnify/selectCancelTransferAgent", true, c -> move(c, ids(c), null, null, "回拨成功"));
        srv.on("agent/DeviceUnify/agentList", true, c -> c.items(children(c, c.me)));
        srv.on("agent/DeviceUnify/sonIndex", true, c -> {
            long holder = n(AgentRoutes.child(c, "bind_agent_id"), "id");
            return c.items(rows(c, c.db.where("devices", d -> n(d, "agent_id") == holder && (c.p("type").isEmpty() || s(d, "type").equals(c.p("type"))))));
        });
        srv.on("agent/DeviceUnify/childDeviceStatistics", true, c -> byType(c, AgentRoutes.meOrBelow(c, "child_agent_id")));
        srv.on("agent/DeviceUnify/childDeviceStatisticsByUse", true, c ->
                counts(c, Set.of((int) n(AgentRoutes.meOrBelow(c, "child_agent_id"), "id")), c.p("type")));
        srv.on("agent/DeviceUnify/childDeviceNotBelong", true, c -> c.page(children(c, AgentRoutes.meOrBelow(c, "child_agent_id"))));
    }

    /** A device held by me or my downline, else a failure. */
    private static JsonObject device(Call c, String id) {
        JsonObject d = c.db.one("devices", "id", id);
        if (d == null || !c.db.subtree(c.myId()).contains((int) n(d, "agent_id"))) throw fail("设备不存在");
        return d;
    }

    /** Pays an activation order: the device becomes active and its holder gets the cashback (relation 3). */
    private static void pay(Db db, JsonObject r) {
        JsonObject d = db.one("devices", "id", n(r, "device_id")), a = db.agent(n(d, "agent_id"));
        r.addProperty("pay_status", 1);
        r.addProperty("pay_time", String.valueOf(Db.now()));
        d.addProperty("is_enable", 1);
        d.addProperty("status", 1);
        d.addProperty("used_time", String.valueOf(Db.now()));
        long cash = n(d, "returncash_fee");
        db.t("shares").add(o("id", db.nextId("shares"), "agent_id", n(a, "id"), "order_no", s(r, "order_no"), "store_no", s(d, "store_no"),
                "money", String.valueOf(cash), "relation_type", 3, "create_time", String.valueOf(Db.now())));
        a.addProperty("fx_can_withdrawal_money", String.valueOf(n(a, "fx_can_withdrawal_money") + cash));
    }

    /** Devices of `type`+`prefix` with numbers in [min_no, max_no]. */
    private static Predicate<JsonObject> range(Call c) {
        if (!c.need("min_no", "起始编号").matches("\\d{1,18}") || !c.need("max_no", "结束编号").matches("\\d{1,18}")) throw fail("编号格式不正确");
        long min = Long.parseLong(c.p("min_no")), max = Long.parseLong(c.p("max_no"));
        if (min > max) throw fail("起始编号不能大于结束编号");
        return d -> s(d, "type").equals(c.p("type")) && s(d, "prefix").equals(c.p("prefix")) && s(d, "no").matches("\\d+")
                && Long.parseLong(s(d, "no")) >= min && Long.parseLong(s(d, "no")) <= max;
    }

    /** Devices listed by id in device_id_list (a JSON array). */
    private static Predicate<JsonObject> ids(Call c) {
        Set<String> ids = new java.util.HashSet<>();
        try {
            for (JsonElement e : JsonParser.parseString(c.need("device_id_list", "设备")).getAsJsonArray()) ids.add(e.getAsString());
        } catch (RuntimeException e) {
            throw fail("设备列表格式不正确");
        }
        return d -> ids.contains(s(d, "id")) && (c.p("type").isEmpty() || s(d, "type").equals(c.p("type")));
    }

    /**
     * Moves unbound, unused devices: to agent `to` (from me), to a store (binding mine), or back to me
     * from my downline (to == null).
     */
    private static Object move(Call c, Predicate<JsonObject> which, JsonObject to, JsonObject store, String done) {
        Set<Integer> from = to == null ? c.db.subtree(c.myId()) : Set.of(c.myId());
        if (to == null) from.remove(c.myId());
        List<JsonObject> l = c.db.where("devices", d -> which.test(d) && from.contains((int) n(d, "agent_id")) && s(d, "store_no").isEmpty() && n(d, "status") == 0);
        if (l.isEmpty()) throw fail("没有可操作的设备");
        for (JsonObject d : l) {
            if (store != null) d.addProperty("store_no", s(store, "store_no"));
            else d.addProperty("agent_id", to == null ? c.myId() : n(to, "id"));
        }
        c.msg = done + "，共" + l.size() + "台";
        return null;
    }

    private static List<JsonObject> rows(Call c, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : l) {
            JsonObject o = d.deepCopy();
            o.addProperty("status", n(d, "status"));
            o.addProperty("agent_name", s(c.db.agent(n(d, "agent_id")), "name"));
            o.addProperty("check", false);
            out.add(o);
        }
        return out;
    }

    /** Device counts held by these agents, of one type ("" = all); transfer_count = held by their downlines. */
    private static JsonObject counts(Call c, Set<Integer> agents, String type) {
        Predicate<JsonObject> of = d -> type.isEmpty() || s(d, "type").equals(type);
        Set<Integer> below = new java.util.HashSet<>();
        for (int a : agents) below.addAll(c.db.subtree(a));
        below.removeAll(agents);
        List<JsonObject> l = c.db.where("devices", d -> agents.contains((int) n(d, "agent_id")) && of.test(d));
        String name = s(c.db.config.getAsJsonObject("device_types"), type);
        JsonObject o = o("type", type, "name", name, "type_name", name, "total_count", l.size(),
                "transfer_count", c.db.where("devices", d -> below.contains((int) n(d, "agent_id")) && of.test(d)).size());
        String[] names = {"not_used_count", "used_count", "disabled_count"};
        for (int st = 0; st < 3; st++) {
            int k = st;
            o.addProperty(names[st], l.stream().filter(d -> n(d, "status") == k).count());
        }
        return o;
    }

    private static List<JsonObject> byType(Call c, JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (String t : c.db.config.getAsJsonObject("device_types").keySet()) l.add(counts(c, Set.of((int) n(a, "id")), t));
        return l;
    }

    /** Direct children of an agent with how many devices of `type` their lines hold. */
    private static List<JsonObject> children(Call c, JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : c.db.t("agents"))
            if (n(x, "parent_id") == n(a, "id") && n(x, "deleted") == 0)
                l.add(o("id", n(x, "id"), "name", s(x, "name"), "mobile", s(x, "mobile"),
                        "total_count", n(counts(c, c.db.subtree((int) n(x, "id")), c.p("type")), "total_count")));
        return l;
    }
}
