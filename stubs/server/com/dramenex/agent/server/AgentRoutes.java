/*
 * Part of the replacement backend for tests and the start: sub-agents, their rate rules and
 * limits, the settlement card and the promotion code.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class AgentRoutes {
    static void add(ReplacementServer srv) {
        srv.on("agent/Agent/add", true, c -> addAgent(c, false));
        srv.on("agent/Agent/authadd", true, c -> addAgent(c, true));
        srv.on("agent/Agent/updateName", true, c -> {
            c.me.addProperty("name", c.need("name", "名称"));
            c.msg = "修改成功";
            return null;
        });
        srv.on("agent/Agent/getShareMoneyRateNewMy", true, c -> rates(c.me));
        srv.on("agent/Agent/getShareMoneyRateNew", true, c -> rates(child(c, "set_agent_id")));
        srv.on("agent/Agent/setShareMoneyRateNew", true, c -> {
            JsonObject a = child(c, "set_agent_id"), mine = c.me.getAsJsonObject("rates"), names = c.db.config.getAsJsonObject("rule_names");
            JsonArray list;
            try {
                list = JsonParser.parseString(c.need("rate_list", "费率")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw fail("费率格式不正确");
            }
            JsonObject set = new JsonObject();
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                String type = s(r, "rule_type"), rate = s(r, "rate").trim(), name = s(names, type);
                if (rate.isEmpty()) continue;
                if (!rate.matches("\\d+(\\.\\d+)?")) throw fail(name + "格式不正确");
                if (!s(mine, type).isEmpty()) {
                    boolean award = false;
                    for (JsonElement t : c.db.config.getAsJsonArray("award_types")) award |= t.getAsString().equals(type);
                    double v = Double.parseDouble(rate), my = Db.d(mine, type);
                    if (award && v > my) throw fail(name + "不能高于您的" + name + "（" + s(mine, type) + "）");
                    if (!award && v < my) throw fail(name + "不能低于您的结算价（" + s(mine, type) + "）");
                }
                set.addProperty(type, rate);
            }
            for (String k : set.keySet()) a.getAsJsonObject("rates").addProperty(k, s(set, k));
            c.msg = "设置成功";
            return null;
        });
        srv.on("agent/Agent/verifyBankFourFactor", true, c -> {
            String name = c.need("settle_name", "结算人姓名"), mobile = LoginRoutes.mobile(c, "settle_mobile"), id = LoginRoutes.idCard(c, "id_card");
            if (!c.need("card_no", "银行卡号").matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
            c.need("bank_name", "开户银行");
            if (!s(c.me, "id_card").isEmpty() && !s(c.me, "id_card").equalsIgnoreCase(id)) throw fail("身份证号与实名信息不一致");
            for (String k : new String[]{"card_no", "bank_name", "bank_type", "bank_city", "settle_type"}) c.me.addProperty(k, c.p(k));
            c.me.addProperty("settle_name", name);
            c.me.addProperty("settle_mobile", mobile);
            c.msg = "绑定成功";
            return null;
        });
        srv.on("agent/Agent/index", true, c -> {
            Set<Integer> ids = c.db.subtree(c.myId());
            String field = c.p("agent_field_name"), value = c.p("agent_field_value");
            long[] r = c.range("start_time", "end_time");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.db.t("agents")) {
                if (n(a, "deleted") == 1 || n(a, "id") == c.myId() || !ids.contains((int) n(a, "id"))) continue;
                if (!c.p("has_children").equals("1") && n(a, "parent_id") != c.myId()) continue;
                if (!value.isEmpty() && !(a.has(field) ? s(a, field) : s(a, "name") + s(a, "mobile")).contains(value)) continue;
                if (Db.in(a, "create_time", r[0], r[1])) l.add(row(c.db, a));
            }
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/Agent/show", true, c -> row(c.db, meOrBelow(c, "id")));
        srv.on("agent/Agent/getParents", true, c -> {
            // The ancestors from me down to the agent's parent (none for me).
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a = meOrBelow(c, "check_agent_id"); n(a, "id") != c.myId(); ) {
                a = c.db.agent(n(a, "parent_id"));
                l.add(0, row(c.db, a));
            }
            return l;
        });
        srv.on("agent/Agent/getChilds", true, c -> {
            long id = n(meOrBelow(c, "check_agent_id"), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.db.t("agents")) if (n(a, "parent_id") == id && n(a, "deleted") == 0) l.add(row(c.db, a));
            return l;
        });
        for (String k : new String[]{"Withdraw", "Login", "Income", "Invite"})
            srv.on("agent/Agent/changeAgent" + k + "Limit", true, c -> {
                JsonObject a = child(c, "set_agent_id");
                if (!c.p("limit").matches("[01]")) throw fail("参数错误");
                for (int id : c.p("agent_line").equals("1") ? c.db.subtree((int) n(a, "id")) : Set.of((int) n(a, "id")))
                    c.db.agent(id).addProperty(k.toLowerCase() + "_limit", Integer.parseInt(c.p("limit")));
                c.msg = "设置成功";
                return null;
            });
        srv.on("agent/Agent/agentCode", true, c -> {
            c.msg = "获取成功";
            return c.srv.url() + "agent/register?invite=" + c.myId() + (c.p("channel_type").isEmpty() ? "" : "&channel_type=" + c.p("channel_type"));
        });
        srv.on("store/YsIncomeProfile/getAgentType", true, c -> {
            Matcher m = Pattern.compile("invite=(\\d+)(?:&channel_type=(\\d+))?").matcher(c.p("qr_code_data"));
            JsonObject a = m.find() ? c.db.agent(m.group(1)) : null;
            if (a == null || n(a, "deleted") == 1) throw fail("无效的推广码");
            return o("channel_type", m.group(2) != null ? Integer.parseInt(m.group(2)) : n(a, "channel_type"));
        });
    }

    private static Object addAgent(Call c, boolean withCode) {
        if (n(c.me, "invite_limit") == 1) throw fail("您已被限制邀请服务商");
        String mobile = LoginRoutes.mobile(c, "mobile"), name = c.need("name", "服务商名称");
        if (withCode) c.need("code", "验证码");
        String pwd = LoginRoutes.password(c);
        JsonObject old = LoginRoutes.byMobile(c.db, mobile);
        if (old != null && n(old, "deleted") == 0) throw fail("该手机号已注册");
        if (withCode) LoginRoutes.checkSms(c, mobile, "0");
        String ch = c.p("channel_type").isEmpty() ? s(c.me, "channel_type") : c.p("channel_type");
        JsonObject a = LoginRoutes.newAgent(c.db, c.me, mobile, name, c.p("id_name"), c.p("id_card"), pwd, Integer.parseInt(ch));
        c.db.t("agents").add(a);
        c.msg = "添加成功";
        return o("agent_id", s(a, "id"));
    }

    /** A sub-agent (any level below me) named by a parameter, else a failure. */
    static JsonObject child(Call c, String key) {
        JsonObject a = c.db.below(c.me, c.p(key));
        if (a == null) throw fail("服务商不存在或不是您的下级");
        return a;
    }

    static JsonObject meOrBelow(Call c, String key) {
        return c.p(key).isEmpty() || c.p(key).equals(s(c.me, "id")) ? c.me : child(c, key);
    }

    /** Rate rules as [{rule_type, rate}] by rule type. */
    static List<JsonObject> rates(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject r = a.getAsJsonObject("rates");
        for (String k : r.keySet()) l.add(o("rule_type", Integer.parseInt(k), "rate", s(r, k)));
        l.sort(Comparator.comparingLong(x -> n(x, "rule_type")));
        return l;
    }

    /** An agent as a list row (AgentShowBean.DataBean and friends). */
    static JsonObject row(Db db, JsonObject a) {
        JsonObject o = LoginRoutes.info(a);
        o.addProperty("parent_name", s(db.agent(n(a, "parent_id")), "name"));
        o.addProperty("store_count", db.stores(Set.of((int) n(a, "id"))).size());
        o.addProperty("child_count", db.where("agents", x -> n(x, "parent_id") == n(a, "id")).size());
        return o;
    }
}
