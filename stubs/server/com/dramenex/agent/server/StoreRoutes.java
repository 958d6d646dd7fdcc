/*
 * Part of the replacement backend for tests and the start: merchants and stores, their
 * statistics, profiles, rates and signing, and store onboarding.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.n;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class StoreRoutes {
    /** Number fields of a store profile (StoreDeatilsBean.DataBean ints). */
    static final String[] INTS = ("id merchant_type credential_type legal_flag account_type shop_type settle_to is_industry_dining terminal_type "
            + "create_time update_time reg_capital quick_income crp_gender settlement_cycle quick_times is_cs is_upload_yinsheng quick_income_times "
            + "channel_type pay_channel_status sign_status is_close").split(" ");
    /** Text fields of a store profile, "" when never set. */
    static final String[] TEXTS = ("store_no merchant_name merchant_phone mcc_code mcc_cd kdb_mcc legal_name legal_mobile legal_id_card_no "
            + "legal_id_card_start legal_id_card_end legal_id_card_front_pic legal_id_card_back_pic legal_id_card_hand_pic contact_name contact_mobile "
            + "email user_wx province city area address lng lat license_no license_full_name license_address license_start license_end license_pic bank "
            + "bank_type bank_code branch_province branch_city branch open_acc_area unionpay kdb_bank_code holder holder_id_card_no holder_mobile "
            + "bank_card_no bank_card_front_pic bank_card_back_pic bank_account_permit_pic non_leg_settle_auth_pic non_leg_idcard_front_pic "
            + "non_leg_idcard_back_pic unincorporated_name unincorporated_id head_merchant_id inside_pic door_pic cashier_desk_pic collect_pic "
            + "collect_pic_two merchant_register_pic sign_pic food_health_permission_pic kdb_province_id kdb_city_id kdb_area_id rate s_code c_code "
            + "q_code total_code part_code total_industry part_industry yinsheng_sys_flowId yinsheng_change_flowId yinsheng_sys_sign_flow_id "
            + "yinsheng_change_pic lowest_stl_amt qianyue_url reserved_bank_account industry_id reject_msg ys_merc_id yb_merchantno "
            + "yb_applicationno yb_wechatno yb_alino").split(" ");
    /** Request keys that are not profile data. */
    private static final Set<String> SKIP = Set.of("access_token", "client_type", "client_version", "is_weixin", "oem_app_id", "sign",
            "password", "update_store_no", "store_no", "merchant_id");
    /** YP (宝畅版) keys and the profile keys they fill. */
    private static final String[] YP = ("id_card_header_pic legal_id_card_front_pic id_card_back_pic legal_id_card_back_pic "
            + "bank_card_header_pic bank_card_front_pic business_pic license_pic business_number license_no business_name license_full_name "
            + "business_address license_address business_start_time license_start business_end_time license_end opening_permit "
            + "bank_account_permit_pic province s_code city c_code district q_code settle_account_type settlement_cycle hand_held cashier_desk_pic").split(" ");

    static void add(ReplacementServer srv) {
        srv.on("agent/Merchant/index", true, c -> {
            Set<Integer> ids = c.p("has_children").equals("1") ? c.db.subtree(c.myId()) : Set.of(c.myId());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : c.db.t("merchants"))
                if (ids.contains((int) n(m, "agent_id")) && (s(m, "name") + s(m, "merchant_mobile")).contains(c.p("merchant_field_value")))
                    l.add(merchant(c.db, m));
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/Merchant/show", true, c -> {
            JsonObject m = c.db.one("merchants", "id", c.p("id"));
            if (m == null || !c.db.subtree(c.myId()).contains((int) n(m, "agent_id"))) throw fail("商户不存在");
            JsonObject o = merchant(c.db, m);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.where("stores", s -> n(s, "merchant_id") == n(m, "id"))) l.add(row(c.db, s));
            o.add("store_list", ReplacementServer.GSON.toJsonTree(l));
            return o;
        });
        srv.on("agent/Store/index", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.stores(c.db.subtree(c.myId()))) l.add(row(c.db, s));
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/Store/statistics", true, c -> {
            List<JsonObject> stores = c.db.stores(c.db.subtree(c.myId()));
            List<JsonObject> l = new ArrayList<>();
            JsonObject remarks = c.db.config.getAsJsonObject("store_cards");
            for (String k : remarks.keySet())
                l.add(o("type", k, "count", stores.stream().filter(s -> HomeRoutes.is(c.db, s, k)).count(), "remark", s(remarks, k)));
            return l;
        });
        srv.on("agent/Store/statisticsEach", true, c -> {
            long[] r = c.range("start_time", "end_time");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.db.stores(c.db.subtree(c.myId())))
                if (HomeRoutes.is(c.db, s, c.p("type")) && Db.in(s, "create_time", r[0], r[1])
                        && (s(s, "merchant_name") + s(s, "contact_mobile")).contains(c.p("merchant_field_value"))) l.add(row(c.db, s));
            Db.newest(l);
            return c.items(l);
        });
        srv.on("agent/Store/getStoreProfile", true, c -> profile(store(c, "store_no")));
        srv.on("agent/Store/changeStoreCloseStatus", true, c -> {
            JsonObject s = store(c, "store_no");
            if (c.myId() != 1) throw fail("无权限操作");
            if (!c.p("is_close").matches("[01]")) throw fail("参数错误");
            s.addProperty("is_close", Integer.parseInt(c.p("is_close")));
            c.msg = "设置成功";
            return null;
        });
        srv.on("agent/Store/getDianYinRate", true, c -> {
            JsonObject s = store(c, "store_no");
            return o("store_no", s(s, "store_no"), "rate", s(s, "rate"), "channel_type", n(s, "channel_type"), "min_rate", minRate(c));
        });
        srv.on("agent/Store/changeMerOnlineFee", true, c -> changeRate(c, true));
        srv.on("agent/Store/changeMerOnlineFeeYb", true, c -> changeRate(c, false));
        srv.on("agent/Store/getWxMercId", true, c -> {
            JsonObject s = store(c, "store_no");
            String id = s(s, c.p("type").equals("2") ? "yb_alino" : "yb_wechatno");
            if (id.isEmpty()) throw fail("暂未获取到子商户号");
            return o("store_no", s(s, "store_no"), "ys_merc_id", s(s, "ys_merc_id"), "merc_id", id);
        });
        ReplacementServer.Route sign = c -> {
            JsonObject s = store(c, "store_no");
            if (n(s, "pay_channel_status") == 0) throw fail("门店资料未提交");
            String url = c.srv.url() + "sign/" + s(s, "store_no");
            s.addProperty("sign_status", 1);
            s.addProperty("qianyue_url", url);
            System.out.println("Sign SMS for " + s(s, "contact_mobile") + ": " + url);
            c.msg = "签约短信已发送";
            return o("sign_url", url, "mobile", s(s, "contact_mobile"));
        };
        srv.on("agent/store/sendSignSms", true, sign);
        srv.on("store/Store/sendSignSms", true, sign);
        srv.on("agent/Store/getMcc", true, c -> c.db.t("mcc"));
        srv.on("agent/Store/incomeProfile", true, c -> submit(c, () -> newStore(c)));
        srv.on("agent/store/saveProfile", true, c -> submit(c, () -> editable(c, c.p("store_no"))));
        srv.on("agent/store/quickAdd", true, c -> {
            JsonObject s = c.p("update_store_no").isEmpty() ? newStore(c) : editable(c, c.p("update_store_no"));
            fill(c, s);
            c.msg = "保存成功";
            return null;
        });
        srv.on("agent/Store/incomeToQuick", true, c -> submit(c, () -> {
            JsonObject s = newStore(c);
            s.addProperty("quick_income", 2);
            return s;
        }));
        srv.on("agent/Store/saveIncomeToQuick", true, c -> submit(c, () -> editable(c, c.p("store_no"))));
        srv.on("store/YbIncomeProfile/index", true, c -> submit(c, () -> {
            JsonObject s = c.p("update_store_no").isEmpty() ? newStore(c) : editable(c, c.p("update_store_no"));
            s.addProperty("channel_type", 3);
            return s;
        }));
        srv.on("store/YsbIncomeProfile/incomeProfile", true, c -> {
            LoginRoutes.idCard(c, "legal_id_card_no");
            c.need("legal_name", "法人姓名");
            if (!c.need("bank_card_no", "银行卡号").matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
            LoginRoutes.mobile(c, "holder_mobile");
            c.need("password", "商户登录初始密码");
            return submit(c, () -> {
                JsonObject s = newStore(c);
                s.addProperty("channel_type", 5);
                s.addProperty("contact_name", c.p("legal_name"));
                s.addProperty("holder", c.p("legal_name"));
                return s;
            });
        });
        srv.on("agent/store/produnction", true, c -> c.db.t("production"));
    }

    /** A store of me or my downline named by a parameter, else a failure. */
    static JsonObject store(Call c, String key) {
        JsonObject s = c.db.myStore(c.me, c.p(key));
        if (s == null) throw fail("门店不存在");
        return s;
    }

    private static JsonObject editable(Call c, String storeNo) {
        JsonObject s = c.db.myStore(c.me, storeNo);
        if (s == null) throw fail("门店不存在");
        long st = n(s, "pay_channel_status");
        if (st != 0 && st != 4) throw fail("门店正在审核或已通过，不能修改");
        return s;
    }

    /** A new store (and, unless merchant_id names one of mine, a new merchant), status 0. */
    private static JsonObject newStore(Call c) {
        if (n(c.me, "income_limit") == 1) throw fail("您已被限制进件");
        String name = c.need("merchant_name", "门店名称");
        JsonObject m;
        if (!c.p("merchant_id").isEmpty()) {
            m = c.db.one("merchants", "id", c.p("merchant_id"));
            if (m == null || !c.db.subtree(c.myId()).contains((int) n(m, "agent_id"))) throw fail("商户不存在");
        } else {
            String mobile = c.p("contact_mobile").isEmpty() ? "" : LoginRoutes.mobile(c, "contact_mobile");
            if (!mobile.isEmpty() && c.db.one("merchants", "merchant_mobile", mobile) != null) throw fail("该手机号已注册商户");
            m = o("id", c.db.nextId("merchants"), "name", name, "agent_id", c.myId(), "merchant_mobile", mobile,
                    "merchant_type", c.i("merchant_type", 0), "password", c.p("password"), "create_time", String.valueOf(Db.now()));
            c.db.t("merchants").add(m);
        }
        long id = c.db.nextId("stores");
        JsonObject s = o("id", id, "store_no", String.format("MD%s%04d", java.time.LocalDate.now().toString().replace("-", ""), id),
                "merchant_id", n(m, "id"), "agent_id", n(m, "agent_id"), "create_time", String.valueOf(Db.now()), "pay_channel_status", 0,
                "sign_status", 0, "reject_msg", "", "is_close", 0, "quick_income", 0, "channel_type", n(c.me, "channel_type"),
                "shop_type", c.p("merchant_id").isEmpty() ? 1 : 0);
        c.db.t("stores").add(s);
        return s;
    }

    /** Copies the request's profile fields into the store; YP keys also fill the profile keys. */
    private static void fill(Call c, JsonObject s) {
        for (Map.Entry<String, String> e : c.p.entrySet()) if (!SKIP.contains(e.getKey())) s.addProperty(e.getKey(), e.getValue().trim());
        if (n(s, "channel_type") == 3 && c.p.containsKey("district")) {
            for (int i = 0; i < YP.length; i += 2) if (c.p.containsKey(YP[i])) s.addProperty(YP[i + 1], c.p(YP[i]));
            s.addProperty("province", FileRoutes.regionName(c.db, c.p("province")));
            s.addProperty("city", FileRoutes.regionName(c.db, c.p("city")));
            s.addProperty("area", FileRoutes.regionName(c.db, c.p("district")));
            if (c.p.containsKey("legal_name") && !c.p.containsKey("contact_name")) s.addProperty("contact_name", c.p("legal_name"));
            // The account kind, the bank and the industry names the steps show when the store is reopened.
            s.addProperty("account_type", c.p("bank_card_type").equals("CORPORATE") ? 1 : 0);
            s.addProperty("bank", s(c.db.one("banks", "bank_code", c.p("bank_code")), "bank_name"));
            // The app sends the bank's name as holder: the holder is the legal person, or the company on a corporate account.
            s.addProperty("holder", c.p("bank_card_type").equals("CORPORATE") ? s(s, "license_full_name") : s(s, "legal_name"));
            for (JsonElement e : c.db.seed.getAsJsonArray("yp_industries")) {
                if (!e.getAsJsonArray().get(0).getAsString().equals(c.p("total_code"))) continue;
                s.addProperty("total_industry", e.getAsJsonArray().get(1).getAsString());
                for (JsonElement p : e.getAsJsonArray().get(2).getAsJsonArray())
                    if (p.getAsJsonArray().get(0).getAsString().equals(c.p("part_code"))) s.addProperty("part_industry", p.getAsJsonArray().get(1).getAsString());
            }
        }
        s.addProperty("update_time", String.valueOf(Db.now()));
    }

    /** Checks a submission, then fills the store it gets and sends it for review (status 1). */
    private static Object submit(Call c, java.util.function.Supplier<JsonObject> store) {
        LoginRoutes.mobile(c, "contact_mobile");
        c.need("legal_name", "法人姓名");
        if (!c.p("rate").isEmpty()) {
            double r = c.p("rate").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(c.p("rate")) : -1;
            if (r < minRate(c) || r > 60) throw fail("费率需在" + minRate(c) + "～60之间");
        }
        JsonObject s = store.get();
        fill(c, s);
        s.addProperty("pay_channel_status", 1);
        s.addProperty("reject_msg", "");
        c.msg = "提交成功，请等待审核";
        return null;
    }

    /** The lowest store rate I may give, in hundredths of a percent (my rule 13 rate × 100). */
    private static long minRate(Call c) {
        return Math.round(Db.d(c.me.getAsJsonObject("rates"), "13") * 100);
    }

    private static Object changeRate(Call c, boolean withPic) {
        JsonObject s = store(c, "store_no");
        if (n(s, "pay_channel_status") != 3) throw fail("门店未通过审核，不能修改费率");
        double r = c.need("rate", "费率").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(c.p("rate")) : -1;
        if (r < minRate(c) || r > 60) throw fail("费率需在" + minRate(c) + "～60之间");
        s.addProperty("rate", c.p("rate"));
        if (withPic) s.addProperty("yinsheng_change_pic", c.p("yinsheng_change_pic"));
        c.msg = "修改成功";
        return null;
    }

    /** The full onboarding profile (StoreDeatilsBean.DataBean). */
    static JsonObject profile(JsonObject s) {
        JsonObject o = s.deepCopy();
        for (String k : TEXTS) o.addProperty(k, s(s, k));
        for (String k : INTS) o.addProperty(k, n(s, k));
        o.addProperty("crp_profession", s(s, "crp_profession").matches("\\d+") ? s(s, "crp_profession") : "1");
        return o;
    }

    /** A store as a list row (store lists, merchant details, statistics). */
    static JsonObject row(Db db, JsonObject s) {
        JsonObject o = o("name", s(s, "merchant_name"), "store_name", s(s, "merchant_name"), "mobile", s(s, "contact_mobile"),
                "merchant_id", s(s, "merchant_id"), "agent_id", n(s, "agent_id"), "agent_name", s(db.agent(n(s, "agent_id")), "name"));
        for (String k : "store_no merchant_name rate reject_msg create_time ys_merc_id yinsheng_sys_flowId yb_merchantno yb_applicationno yb_wechatno yb_alino".split(" "))
            o.addProperty(k, s(s, k));
        for (String k : "merchant_type channel_type pay_channel_status sign_status is_close quick_income".split(" ")) o.addProperty(k, n(s, k));
        return o;
    }

    private static JsonObject merchant(Db db, JsonObject m) {
        return o("id", n(m, "id"), "name", s(m, "name"), "merchant_mobile", s(m, "merchant_mobile"), "merchant_type", n(m, "merchant_type"),
                "agent_name", s(db.agent(n(m, "agent_id")), "name"), "create_time", s(m, "create_time"),
                "store_count", db.where("stores", s -> n(s, "merchant_id") == n(m, "id")).size());
    }
}
