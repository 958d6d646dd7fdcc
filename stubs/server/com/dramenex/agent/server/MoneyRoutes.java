/*
 * Part of the replacement backend for tests and the start: income (trade shares and activation
 * cashback), their sums, and withdrawals.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class MoneyRoutes {
    static void add(ReplacementServer srv) {
        srv.on("agent/OrderShareMoneyDetail/index", true, c -> list(c, "1"));
        srv.on("agent/OrderShareMoneyDetail/indexNew", true, c -> list(c, c.p("relation_type")));
        srv.on("agent/ReturncashOrderDetail/index", true, c -> list(c, "3"));
        srv.on("agent/OrderShareMoneyDetail/fliterSum", true, c -> sums(c, "1"));
        srv.on("agent/OrderShareMoneyDetail/fliterSumNew", true, c -> sums(c, c.p("relation_type")));
        srv.on("agent/ReturncashOrderDetail/fliterSum", true, c -> sums(c, "3"));
        // The income mode: the agent's own flag where set, else the configured default.
        srv.on("agent/OrderShareMoneyDetail/isNew", true, c -> o("is_new", n(c.me.has("income_is_new") ? c.me : c.db.config, "income_is_new")));
        srv.on("agent/AgentWithdrawal/add", true, c -> withdraw(c, "can_withdrawal_money", 0));
        srv.on("agent/AgentWithdrawal/addFx", true, c -> withdraw(c, "fx_can_withdrawal_money", 1));
        srv.on("agent/AgentWithdrawal/index", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : c.db.where("withdrawals", w -> n(w, "agent_id") == c.myId() && (c.p("status").isEmpty() || s(w, "status").equals(c.p("status"))))) {
                JsonObject o = w.deepCopy();
                o.addProperty("status", n(w, "status"));
                o.addProperty("agent_name", s(c.me, "name"));
                l.add(o);
            }
            Db.newest(l);
            return c.items(l);
        });
    }

    /** My income records of a relation type (null or "" = all) created in [from, to). */
    static List<JsonObject> shares(Call c, String relation, long from, long to) {
        return c.db.where("shares", x -> n(x, "agent_id") == c.myId() && (relation == null || relation.isEmpty() || s(x, "relation_type").equals(relation))
                && Db.in(x, "create_time", from, to));
    }

    private static JsonObject list(Call c, String relation) {
        long[] r = c.range("start_time", "end_time");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : shares(c, relation, r[0], r[1])) {
            JsonObject st = c.db.one("stores", "store_no", s(x, "store_no")), od = c.db.one("orders", "order_no", s(x, "order_no"));
            if (!s(st, "merchant_name").contains(c.p("store_name"))) continue;
            JsonObject o = x.deepCopy();
            o.addProperty("relation_type", n(x, "relation_type"));
            o.addProperty("relation_name", n(x, "relation_type") == 3 ? "激活返现" : "交易分润");
            o.addProperty("store_name", s(st, "merchant_name"));
            o.addProperty("order_fee", od == null ? "0" : s(od, "order_fee"));
            l.add(o);
        }
        Db.newest(l);
        JsonObject data = c.items(l);
        data.add("total", o("money_count", String.valueOf(Db.sum(l, "money")), "count", l.size()));
        return data;
    }

    private static JsonObject sums(Call c, String relation) {
        JsonObject o = new JsonObject();
        for (String p : new String[]{"total", "today", "yesterday", "month"}) {
            long[] r = Db.period(p);
            o.addProperty(p, Db.sum(shares(c, relation, r[0], r[1]), "money"));
        }
        return o;
    }

    /** A withdrawal of yuan `money` from one balance (cents); type 0 = shares, 1 = cashback. */
    private static Object withdraw(Call c, String balance, int type) {
        if (s(c.me, "card_no").isEmpty()) throw fail("请先绑定结算银行卡");
        if (n(c.me, "withdraw_limit") == 1) throw fail("您已被限制提现");
        if (!c.need("money", "提现金额").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(c.p("money")) <= 0) throw fail("请输入正确的提现金额");
        long cents = Math.round(Double.parseDouble(c.p("money")) * 100);
        if (cents > n(c.me, balance)) throw fail("可提现余额不足");
        c.me.addProperty(balance, String.valueOf(n(c.me, balance) - cents));
        c.db.t("withdrawals").add(o("id", c.db.nextId("withdrawals"), "agent_id", c.myId(), "money", String.valueOf(cents), "status", 0,
                "type", type, "card_no", s(c.me, "card_no"), "bank_name", s(c.me, "bank_name"), "create_time", String.valueOf(Db.now())));
        c.msg = "提现申请已提交";
        return null;
    }
}
