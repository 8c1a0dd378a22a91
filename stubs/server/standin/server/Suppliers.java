/*
 * Stand-in server, suppliers: the supplier list by type (params), keyword and sort, the source-market
 * list, a supplier's header and introduction, and its news feed.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class Suppliers extends Area {
    private Suppliers() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/common/supplier/get-types", r -> ok(r.db.arr("supplierTypes")));
        m.put("/app/common/supplier/index", r -> ok(page(r, list(r, r.get("params"), null), "suppliers", 20)));
        m.put("/app/common/public/supplier-list", r -> ok(page(r, list(r, null, r.get("cid")), "suppliers", 20)));
        m.put("/app/common/public/markets", r -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject s : r.db.rows("suppliers")) {
                if (seen.add(str(s, "market"))) {
                    out.add(obj("id", str(s, "market"), "name", str(s, "district")));
                }
            }
            return ok(out);
        });
        m.put("/app/common/public/supplier-info", Suppliers::info);
        m.put("/app/common/public/dynamic", r -> {
            String sid = r.need("supplier_user_id", "厂商不存在");
            List<JsonObject> rows = r.db.rows("dynamics", d -> sid.equals(str(d, "supplier")));
            sortDesc(rows, d -> dbl(d, "time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : rows) {
                out.add(obj("content", str(d, "content"), "update_time", time(d)));
            }
            return ok(page(r, out, "list", 20));
        });
    }

    /** params: a JSON object of gold / tag / market / level to match; cid: a market; keyword; sort "", 2..5. */
    private static List<JsonObject> list(Req r, String params, String market) {
        JsonObject want = new JsonObject();
        try {
            if (params != null) {
                want = JsonParser.parseString(params).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            throw error("参数错误");
        }
        String kw = r.get("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : r.db.rows("suppliers")) {
            if (kw != null && !str(s, "title").contains(kw) && !str(s, "brand").contains(kw) && !str(s, "address").contains(kw)) {
                continue;
            }
            if (market != null && !market.equals(str(s, "market"))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, JsonElement> e : want.entrySet()) {
                String v = e.getValue().getAsString();
                switch (e.getKey()) {
                    case "gold":
                        match &= bool(s, "gold") == "1".equals(v);
                        break;
                    case "tag":
                        match &= has(s, "tags", v);
                        break;
                    default:
                        match &= v.equals(str(s, e.getKey()));
                }
            }
            if (match) {
                rows.add(s);
            }
        }
        switch (r.get("sort", "")) {
            case "2":
                sortDesc(rows, s -> onSale(r.db, str(s, "userId")).size());
                break;
            case "3":
                sortDesc(rows, s -> dbl(s, "salesUsers"));
                break;
            case "4":
                sortDesc(rows, s -> dbl(s, "pv"));
                break;
            case "5":
                rows.sort(Comparator.comparingDouble(s -> dbl(s, "regDays")));
                break;
            default:
                sortDesc(rows, s -> dbl(s, "weight"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) {
            out.add(supplierView(r.db, s, r.user()));
        }
        return out;
    }

    private static JsonObject info(Req r) {
        String sid = r.need("supplier_user_id", "厂商不存在");
        JsonObject s = r.db.supplier(sid);
        if (s == null) {
            throw error("未获取到商家信息");
        }
        JsonObject v = supplierView(r.db, s, r.user());
        v.add("promise", obj("content", str(s, "promise")));
        v.add("introduce", obj("content", str(s, "introduce")));
        v.add("auths", s.get("auths"));
        v.add("logistics", s.get("logistics"));
        v.add("natures", s.get("natures"));
        v.add("supplier", obj("title", str(s, "title"), "district", str(s, "district"), "address", str(s, "address"),
                "factoryaddress", str(s, "factoryaddress"), "real_name_auth", str(s, "realNameAuth"), "user_id", sid));
        JsonArray cats = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject p : onSale(r.db, sid)) {
            if (seen.add(str(p, "categoryId"))) {
                cats.add(obj("id", str(p, "categoryId"), "title", Products.categoryName(r.db, str(p, "categoryId"))));
            }
        }
        v.add("categories", cats);
        return ok(v);
    }
}
