/*
 * Part of the replacement backend for tests and the start: uploads (served back by URL), the
 * recognition emulation (sample images from the seed only) and the dictionaries: industries,
 * regions, banks, branches, MCC.
 */
package com.dramenex.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dramenex.agent.server.Call.fail;
import static com.dramenex.agent.server.Db.o;
import static com.dramenex.agent.server.Db.s;

final class FileRoutes {
    static void add(ReplacementServer srv) {
        // The app's multipart helper (field _file) sends no token; form uploads need one.
        srv.on("agent/Upload/file", false, c -> {
            if (c.files.isEmpty()) c.login();
            c.msg = "上传成功";
            return save(c, c.p("dir_name").isEmpty() ? "store" : c.p("dir_name"));
        });
        srv.on("agent/StoreExcelToTable/file", false, c -> {
            if (c.files.isEmpty()) c.login();
            c.msg = "上传成功";
            return o("localImageUrl", save(c, c.p("dir_name").isEmpty() ? "ybImage" : c.p("dir_name")));
        });
        srv.on("open/DianYin/aliIdCard", false, c -> read(c, "id_" + c.p("side")));
        srv.on("open/DianYin/aliLicenseInfo", false, c -> read(c, "licence"));
        srv.on("open/DianYin/aliBankCard", false, c -> read(c, "bank_card"));
        srv.on("open/DianYin/aliBankAccountPermit", false, c -> {
            JsonObject d = sample(c, "permit");
            return d == null ? null : o("success", true, "data", d);
        });
        srv.on("agent/Industry/index", true, c -> c.items(c.db.t("industries")));
        srv.on("open/DianYin/getProvince", false, c -> areas(c, "", "name"));
        srv.on("open/DianYin/getCity", false, c -> areas(c, c.p("province_code"), "name"));
        srv.on("open/DianYin/getArea", false, c -> areas(c, c.p("city_code"), "name"));
        srv.on("agent/Area/getRegion", true, c -> areas(c, c.i("level", 1) <= 1 ? "" : c.p("code"), "area_name"));
        srv.on("agent/StoreExcelToTable/area", true, c -> {
            String level = c.p("s_code").isEmpty() ? "s" : c.p("c_code").isEmpty() ? "c" : "q";
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : kids(c.db, level.equals("s") ? "" : level.equals("c") ? c.p("s_code") : c.p("c_code")))
                l.add(o(level + "_code", e.getAsJsonArray().get(0).getAsString(), level + "_name", e.getAsJsonArray().get(1).getAsString()));
            return l;
        });
        srv.on("agent/Bank/getBank", true, c -> banks(c, c.p("bank_name")));
        srv.on("open/DianYin/getBankName", false, c -> banks(c, c.p("bank_name")));
        srv.on("agent/StoreCardBin/getBankCode", true, c -> banks(c, c.p("keyword")));
        srv.on("agent/Bank/getOpenBank", true, c -> branches(c, c.p("bank_type"), "", "", c.p("city_code"), ""));
        srv.on("agent/Bank/getCity", true, c -> {
            Map<String, JsonObject> cities = new LinkedHashMap<>();
            for (JsonObject b : branches(c, "", c.p("bank_name"), c.p("bank_area"), "", ""))
                cities.put(s(b, "city"), o("city", s(b, "city"), "city_name", s(b, "city"), "city_code", s(b, "city_code")));
            return new ArrayList<>(cities.values());
        });
        srv.on("agent/Bank/getBranch", true, c -> branches(c, "", c.p("bank_name"), c.p("bank_area"), c.p("bank_city"), ""));
        srv.on("open/KaiDianBao/getBandCodeByBankNameCityName", false, c -> branches(c, "", c.p("bankName"), "", c.p("cityName"), ""));
        srv.on("open/DianYin/getDyBankCode", false, c ->
                c.items(branches(c, "", c.p("bank_name"), c.p("province_name"), c.p("city_name"), c.p("key"))));
        srv.on("open/DianYin/getMcc", false, c -> c.db.where("mcc", m -> c.p("mcc_type").isEmpty() || s(m, "mcc_type").equals(c.p("mcc_type"))));
        srv.on("open/KaiDianBao/findAnyBusiness", false, c -> c.db.t("mcc"));
        srv.on("agent/StoreExcelToTable/industry", true, c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : c.db.seed.getAsJsonArray("yp_industries")) {
                JsonArray a = e.getAsJsonArray();
                if (c.p("total_code").isEmpty()) l.add(o("total_code", a.get(0).getAsString(), "industry_name", a.get(1).getAsString()));
                else if (a.get(0).getAsString().equals(c.p("total_code")))
                    for (JsonElement p : a.get(2).getAsJsonArray())
                        l.add(o("total_code", a.get(0).getAsString(), "part_code", p.getAsJsonArray().get(0).getAsString(),
                                "sub_industry_name", p.getAsJsonArray().get(1).getAsString()));
            }
            return l;
        });
        srv.on("agent/StoreCardBin/index", true, c -> {
            JsonObject b = bin(c.db, c.need("card", "银行卡号"));
            if (b == null) throw fail("无法识别该卡号");
            return o("bankName", s(b, "bank_name"), "bankCode", s(b, "bank_code"), "card_type", "DEBIT");
        });
        srv.on("agent/StoreCardBin/changeSettleInfo", true, c -> {
            JsonObject s = StoreRoutes.store(c, "store_no");
            if (!c.need("bank_card_no", "银行卡号").matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
            JsonObject b = c.db.one("banks", "bank_code", c.need("bankCode", "开户银行"));
            if (b == null) throw fail("开户银行不存在");
            s.addProperty("bank_card_no", c.p("bank_card_no"));
            s.addProperty("bank_code", s(b, "bank_code"));
            s.addProperty("bank", s(b, "bank_name"));
            c.msg = "修改成功";
            return null;
        });
    }

    /** Stores an upload (data URI in `file`, or the multipart `_file`) and gives its URL on this server. */
    private static String save(Call c, String dir) {
        byte[] b = c.files.get("_file");
        if (b == null) {
            String f = c.need("file", "文件");
            try {
                b = Base64.getMimeDecoder().decode(f.substring(f.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw fail("文件格式不正确");
            }
        }
        if (b.length == 0) throw fail("文件为空");
        String path = "upload/" + dir.toLowerCase().replaceAll("[^a-z0-9]", "") + "/" + Db.sha256(b).substring(0, 20)
                + ((b[0] & 0xff) == 0xff ? ".jpg" : ".png");
        c.db.files.put(path, b);
        return c.srv.url() + path;
    }

    /** The seed's fields for a sample image of this kind at file_path (a URL of an upload here), or null. */
    private static JsonObject sample(Call c, String kind) {
        String url = c.need("file_path", "图片地址");
        byte[] b = c.db.files.get(ReplacementServer.norm(url.replaceFirst("^https?://[^/]+", "")));
        if (b == null) throw fail("图片不存在，请重新上传");
        String sha = Db.sha256(b), print = Db.print(b);
        for (JsonObject s : c.db.t("samples"))
            if (s(s, "kind").equals(kind) && (s(s, "sha256").equals(sha) || print != null && s(s, "print").equals(print)))
                return s.getAsJsonObject("data").deepCopy();
        return null;
    }

    private static JsonObject read(Call c, String kind) {
        JsonObject d = sample(c, kind);
        if (d == null) return o("success", false);
        d.addProperty("success", true);
        c.msg = "识别成功";
        return d;
    }

    /** Region children of a code ("" = provinces), from the seed tree [code, name, [children]]. */
    static JsonArray kids(Db db, String code) {
        if (code.isEmpty()) return db.seed.getAsJsonArray("regions");
        JsonArray n = node(db.seed.getAsJsonArray("regions"), code);
        return n == null || n.size() < 3 ? new JsonArray() : n.get(2).getAsJsonArray();
    }

    private static JsonArray node(JsonArray list, String code) {
        for (JsonElement e : list) {
            JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsString().equals(code)) return a;
            JsonArray found = a.size() > 2 ? node(a.get(2).getAsJsonArray(), code) : null;
            if (found != null) return found;
        }
        return null;
    }

    static String regionName(Db db, String code) {
        JsonArray n = node(db.seed.getAsJsonArray("regions"), code);
        return n == null ? code : n.get(1).getAsString();
    }

    private static List<JsonObject> areas(Call c, String code, String nameKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : kids(c.db, code)) l.add(o("code", e.getAsJsonArray().get(0).getAsString(), nameKey, e.getAsJsonArray().get(1).getAsString()));
        return l;
    }

    private static List<JsonObject> banks(Call c, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : c.db.t("banks"))
            if (s(b, "bank_name").contains(name))
                l.add(o("bank_name", s(b, "bank_name"), "bank_code", s(b, "bank_code"), "bank_type", s(b, "bank_code"),
                        "bankName", s(b, "bank_name"), "bankCode", s(b, "bank_code")));
        return l;
    }

    /** Branches filtered by bank code, bank name, province, city (name or code) and a keyword ("" = any). */
    private static List<JsonObject> branches(Call c, String bankCode, String bankName, String province, String city, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : c.db.t("branches")) {
            JsonObject bank = c.db.one("banks", "bank_code", s(b, "bank_code"));
            if ((bankCode.isEmpty() || s(b, "bank_code").equals(bankCode)) && s(bank, "bank_name").contains(bankName)
                    && s(b, "province").contains(province) && (city.isEmpty() || s(b, "city").contains(city) || s(b, "city_code").equals(city))
                    && s(b, "branch_name").contains(key)) {
                JsonObject o = b.deepCopy();
                o.addProperty("bank_name", s(bank, "bank_name"));
                o.addProperty("code", s(b, "unionpay"));
                l.add(o);
            }
        }
        return l;
    }

    /** The bank whose card BIN starts this card number, or null. */
    static JsonObject bin(Db db, String card) {
        for (JsonObject b : db.t("banks"))
            for (JsonElement p : b.getAsJsonArray("bins")) if (card.startsWith(p.getAsString())) return b;
        return null;
    }
}
