/*
 * Part of the replacement backend for tests and the start: log-in, SMS codes, registration,
 * password reset and the "mine" calls.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class LoginRoutes {
    static void add(ReplacementServer srv) {
        srv.on("agent/Login/loginByPwd", false, c -> {
            JsonObject a = byMobile(c.db, c.need("mobile", "用户名"));
            c.need("password", "密码");
            if (a == null || !s(a, "password").equals(c.p("password"))) throw fail("账号或密码错误");
            if (n(a, "deleted") == 1) throw fail("该账号已注销");
            if (n(a, "login_limit") == 1) throw fail("该账号已被限制登录，请联系上级服务商");
            if (!c.p("device_id").isEmpty()) a.addProperty("device_id", c.p("device_id"));
            c.msg = "登录成功";
            return o("access_token", c.db.newToken(a));
        });
        srv.on("agent/Login/sendVerifyCode", false, c -> {
            String mobile = mobile(c, "mobile"), type = c.p("type").isEmpty() ? "0" : c.p("type");
            JsonObject a = byMobile(c.db, mobile);
            boolean live = a != null && n(a, "deleted") == 0;
            if (type.equals("0") && live) throw fail("该手机号已注册");
            if (type.equals("1") && !live) throw fail("该手机号未注册");
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            c.db.sms.put(mobile + "|" + type, code);
            c.db.lastSms.put(mobile, code);
            System.out.println("SMS code for " + mobile + " (type " + type + "): " + code);
            c.msg = "发送成功";
            return null;
        });
        srv.on("agent/Login/register", false, c -> {
            String nick = c.need("nickname", "昵称"), name = c.need("name", "姓名"), idCard = idCard(c, "id_card");
            String mobile = mobile(c, "mobile");
            c.need("code", "验证码");
            String pwd = password(c);
            JsonObject a = byMobile(c.db, mobile);
            if (a != null && n(a, "deleted") == 0) throw fail("该手机号已注册");
            checkSms(c, mobile, "0");
            c.db.t("agents").add(newAgent(c.db, null, mobile, nick, name, idCard, pwd, 1));
            c.msg = "注册成功";
            return null;
        });
        srv.on("agent/Login/forgetPassword", false, c -> {
            String mobile = mobile(c, "mobile");
            c.need("code", "验证码");
            String pwd = c.need("password", "密码");
            if (pwd.length() < 6) throw fail("密码不能少于6位");
            JsonObject a = byMobile(c.db, mobile);
            if (a == null || n(a, "deleted") == 1) throw fail("该手机号未注册");
            checkSms(c, mobile, c.p("type").isEmpty() ? "1" : c.p("type"));
            a.addProperty("password", pwd);
            c.msg = "密码修改成功";
            return null;
        });
        srv.on("agent/Mine/index", true, c -> info(c.me));
        srv.on("agent/Mine/getParentMobile", true, c -> {
            JsonObject a = c.p("agent_id").isEmpty() || c.p("agent_id").equals(s(c.me, "id")) ? c.me : c.db.below(c.me, c.p("agent_id"));
            if (a == null) throw fail("服务商不存在");
            JsonObject parent = c.db.agent(n(a, "parent_id"));
            String m = parent == null ? s(c.db.config, "service_mobile") : s(parent, "mobile");
            // A parent who hides the number gives only its masked form (138****0002).
            if (parent != null && n(parent, "hide_mobile") == 1) m = m.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
            return o("_mobile", m, "mobile", m);
        });
        // Works from the device id alone: the app sends it together with loginOut, which drops the token.
        srv.on("agent/Mine/unBindDeviceId", false, c -> {
            for (JsonObject a : c.db.t("agents"))
                if (!c.p("device_id").isEmpty() && c.p("device_id").equals(s(a, "device_id"))) a.addProperty("device_id", "");
            c.msg = "解绑成功";
            return null;
        });
        srv.on("agent/Login/loginOut", true, c -> {
            c.db.tokens.remove(c.p("access_token"));
            c.msg = "退出成功";
            return null;
        });
        srv.on("agent/Mine/loginOutAccount", true, c -> {
            c.me.addProperty("deleted", 1);
            c.db.tokens.values().removeIf(id -> id == c.myId());
            c.msg = "账号已注销";
            return null;
        });
    }

    /** The live agent with this mobile, else a deleted one, else null. */
    static JsonObject byMobile(Db db, String mobile) {
        JsonObject found = null;
        for (JsonObject a : db.t("agents"))
            if (s(a, "mobile").equals(mobile)) {
                if (n(a, "deleted") == 0) return a;
                found = a;
            }
        return found;
    }

    static String mobile(Call c, String key) {
        if (!c.need(key, "手机号").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return c.p(key);
    }

    static String idCard(Call c, String key) {
        if (!c.need(key, "身份证号").matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
        return c.p(key);
    }

    static String password(Call c) {
        String pwd = c.need("password", "密码");
        if (pwd.length() < 6) throw fail("密码不能少于6位");
        if (c.p.containsKey("repassword") && !pwd.equals(c.p("repassword"))) throw fail("两次密码不一致");
        return pwd;
    }

    /** Checks and uses up the SMS code of this mobile and type. */
    static void checkSms(Call c, String mobile, String type) {
        if (!c.p("code").equals(c.db.sms.get(mobile + "|" + type))) throw fail("验证码错误");
        c.db.sms.remove(mobile + "|" + type);
    }

    /** A new agent under parent (null = top level); the rates are copied from the parent or the defaults. */
    static JsonObject newAgent(Db db, JsonObject parent, String mobile, String name, String idName, String idCard, String pwd, int channel) {
        JsonObject rates = parent == null ? db.config.getAsJsonObject("default_rates") : parent.getAsJsonObject("rates");
        return o("id", db.nextId("agents"), "parent_id", parent == null ? 0 : n(parent, "id"), "name", name, "id_name", idName,
                "id_card", idCard, "mobile", mobile, "password", pwd, "channel_type", channel, "settle_name", "", "settle_mobile", "",
                "card_no", "", "bank_name", "", "wechat_openid", "", "withdraw_limit", 0, "login_limit", 0, "income_limit", 0,
                "invite_limit", 0, "can_withdrawal_money", "0", "fx_can_withdrawal_money", "0", "deleted", 0,
                "create_time", String.valueOf(Db.now()), "device_id", "", "rates", rates.deepCopy());
    }

    /** The user info the app caches (UserInfoBean.data). */
    static JsonObject info(JsonObject a) {
        JsonObject o = a.deepCopy();
        for (String k : new String[]{"password", "rates", "device_id", "deleted"}) o.remove(k);
        for (String k : new String[]{"id", "parent_id", "channel_type", "withdraw_limit", "login_limit", "income_limit", "invite_limit"})
            o.addProperty(k, n(a, k));
        for (String k : new String[]{"can_withdrawal_money", "fx_can_withdrawal_money"}) o.addProperty(k, String.valueOf(n(a, k)));
        return o;
    }
}
