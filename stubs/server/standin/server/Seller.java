/*
 * Stand-in server, the buyer's (2B seller's) own lists: followed suppliers and collected products,
 * the purchase list, downloads, products published to shops (put on sale / take off), bound shops.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class Seller extends Area {
    private Seller() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/seller/collection/add-shop-follow", r -> {
            String uid = str(r.login(), "id");
            String sid = r.need("supplier_user_id", "厂商不存在");
            if (r.db.supplier(sid) == null) {
                throw error("厂商不存在");
            }
            if (follows(r.db, r.user(), sid)) {
                throw error("已关注该厂商");
            }
            r.db.add("follows", obj("user", uid, "supplier", sid, "time", Store.now()));
            return done("添加关注成功");
        });
        m.put("/app/seller/collection/cancel-shop-follow", r -> {
            String uid = str(r.login(), "id");
            String sid = r.need("supplier_user_id", "厂商不存在");
            if (!r.db.remove("follows", f -> uid.equals(str(f, "user")) && sid.equals(str(f, "supplier")))) {
                throw error("未关注该厂商");
            }
            return done("取消关注成功");
        });
        m.put("/app/seller/collection/add-product-collection", r -> addOnce(r, "collections", "已关注该商品", "关注商品成功"));
        m.put("/app/seller/collection/cancel-product-collection", r -> removeOwn(r, "collections", "取消产品关注成功"));
        m.put("/app/seller/selected/selected", r -> addOnce(r, "selected", "该商品已在进货单中", "加入进货单成功"));
        m.put("/app/seller/selected/remove-selected", r -> removeOwn(r, "selected", "删除成功"));
        m.put("/app/seller/collection/collection", Seller::collection);
        m.put("/app/seller/selected/selected-list", Seller::selectedList);
        m.put("/app/seller/publish/downloads", Seller::downloads);
        m.put("/app/seller/publish/remove-download-log", r -> {
            String uid = str(r.login(), "id");
            String id = r.need("id", "记录不存在");
            if (!r.db.remove("downloads", d -> uid.equals(str(d, "user")) && id.equals(str(d, "id")))) {
                throw error("记录不存在");
            }
            return done("删除成功");
        });
        m.put("/app/seller/publish/publish-log", Seller::publishLog);
        m.put("/app/seller/publish/publish-details", r -> {
            String uid = str(r.login(), "id");
            String pid = r.need("product_id", "商品不存在");
            JsonArray out = new JsonArray();
            for (JsonObject p : r.db.rows("publishes", p -> uid.equals(str(p, "user")) && pid.equals(str(p, "product")))) {
                JsonObject shop = shop(r.db, uid, str(p, "shop"));
                out.add(obj("id", str(p, "id"), "plat_form_name", str(p, "platform"), "platform", str(p, "platform"),
                        "plat_form_user_id", str(p, "shop"), "third_product_id", str(p, "thirdPid"),
                        "shop_name", str(shop, "shop_title"), "update_time", time(p), "publish_state", str(p, "state")));
            }
            return ok(obj("publish", out));
        });
        m.put("/app/seller/publish/onsale", r -> setPublished(r, "1", "商品上架成功"));
        m.put("/app/seller/publish/shelf", r -> setPublished(r, "0", "商品下架成功"));
        m.put("/app/seller/publish/weixin-sns", r -> {
            String uid = str(r.login(), "id");
            String pid = r.need("product_id", "商品不存在");
            r.db.add("publishes", obj("id", r.db.nextId(), "user", uid, "product", pid, "platform", "weixin_sns",
                    "shop", "", "thirdPid", "", "state", "1", "time", Store.now()));
            return done("ok");
        });
        m.put("/app/seller/store/auth-store", r -> {
            String uid = str(r.login(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject s : r.db.rows("shops", s -> uid.equals(str(s, "user")))) {
                JsonObject v = s.deepCopy();
                v.addProperty("avatar", image("shop-" + str(s, "type")));
                v.addProperty("shop_url", StandInServer.BASE + "/app/seller/publish/shop?id=" + str(s, "third_user_id"));
                out.add(v);
            }
            return ok(out);
        });
        m.put("/app/seller/store/cancel-auth", r -> {
            String uid = str(r.login(), "id");
            String third = r.need("third_user_id", "店铺不存在");
            String type = r.get("type");
            if (!r.db.remove("shops", s -> uid.equals(str(s, "user")) && third.equals(str(s, "third_user_id"))
                    && (type == null || type.equals(str(s, "type"))))) {
                throw error("店铺不存在");
            }
            return done("解绑成功");
        });
    }

    /** Adds {user, product} once (collections, purchase list). */
    private static JsonObject addOnce(Req r, String table, String twice, String msg) {
        String uid = str(r.login(), "id");
        String pid = r.need("product_id", "商品不存在");
        JsonObject p = r.db.product(pid);
        if (p == null || "-1".equals(stateOf(p))) {
            throw error("商品不存在");
        }
        if (r.db.first(table, c -> uid.equals(str(c, "user")) && pid.equals(str(c, "product"))) != null) {
            throw error(twice);
        }
        r.db.add(table, obj("user", uid, "product", pid, "time", Store.now(), "type", "1"));
        if ("collections".equals(table)) {
            p.addProperty("collects", lng(p, "collects") + 1);
        }
        return done(msg);
    }

    private static JsonObject removeOwn(Req r, String table, String msg) {
        String uid = str(r.login(), "id");
        String pid = r.need("product_id", "商品不存在");
        if (!r.db.remove(table, c -> uid.equals(str(c, "user")) && pid.equals(str(c, "product")))) {
            throw error("商品不在列表中");
        }
        JsonObject p = r.db.product(pid);
        if ("collections".equals(table) && p != null) {
            p.addProperty("collects", Math.max(0, lng(p, "collects") - 1));
        }
        return done(msg);
    }

    /** collect_type 1: followed suppliers (data.data[]); 2: collected products split by month. */
    private static JsonObject collection(Req r) {
        JsonObject u = r.login();
        String uid = str(u, "id");
        if ("1".equals(r.get("collect_type"))) {
            List<JsonObject> rows = r.db.rows("follows", f -> uid.equals(str(f, "user")));
            sortDesc(rows, f -> dbl(f, "time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : rows) {
                JsonObject s = r.db.supplier(str(f, "supplier"));
                if (s == null) {
                    continue;
                }
                JsonObject v = supplierView(r.db, s, u);
                String sid = str(s, "userId");
                v.addProperty("sevendaycount", r.db.rows("products", p -> sid.equals(str(p, "supplier")) && daysAgo(p) <= 7).size());
                v.addProperty("publishNum", r.db.rows("publishes", p -> uid.equals(str(p, "user"))
                        && sid.equals(str(r.db.product(str(p, "product")), "supplier"))).size());
                v.addProperty("downloadNum", r.db.rows("downloads", d -> uid.equals(str(d, "user"))
                        && sid.equals(str(r.db.product(str(d, "product")), "supplier"))).size());
                v.addProperty("is_vip", r.db.first("vips", x -> uid.equals(str(x, "seller")) && sid.equals(str(x, "supplier"))) != null ? "1" : "0");
                v.addProperty("is_followed", "1");
                v.addProperty("is_collected", r.db.first("collections", c -> uid.equals(str(c, "user"))
                        && sid.equals(str(r.db.product(str(c, "product")), "supplier"))) != null ? "1" : "0");
                out.add(v);
            }
            return ok(page(r, out, "data", 20));
        }
        List<JsonObject> rows = r.db.rows("collections", c -> uid.equals(str(c, "user")) && r.db.product(str(c, "product")) != null);
        sortDesc(rows, c -> dbl(c, "time"));
        JsonObject paged = page(r, rows, "data", 20);
        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < paged.getAsJsonArray("data").size(); i++) {
            JsonObject c = paged.getAsJsonArray("data").get(i).getAsJsonObject();
            JsonObject v = productView(r.db, r.db.product(str(c, "product")));
            (daysAgo(c) <= 30 ? in : out).add(v);
        }
        paged.add("data", obj("in_1month", in, "out_1month", out));
        return ok(paged);
    }

    /** type 1 all, 2 leftovers, 3 abnormal (off shelf or deleted). */
    private static JsonObject selectedList(Req r) {
        String uid = str(r.login(), "id");
        String type = r.get("type", "1");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = r.db.rows("selected", s -> uid.equals(str(s, "user")));
        sortDesc(rows, s -> dbl(s, "time"));
        for (JsonObject s : rows) {
            JsonObject p = r.db.product(str(s, "product"));
            if (p == null || "2".equals(type) && !has(p, "channels", "leftover") || "3".equals(type) && "1".equals(stateOf(p))) {
                continue;
            }
            JsonObject v = productView(r.db, p);
            v.add("color", values(r.db, p, "1"));
            v.add("size", values(r.db, p, "2"));
            out.add(v);
        }
        return ok(page(r, out, "data", 20));
    }

    private static JsonArray values(Store db, JsonObject p, String pid) {
        JsonArray out = new JsonArray();
        for (JsonObject a : db.rows("attrs", a -> pid.equals(str(a, "pid")))) {
            for (com.google.gson.JsonElement v : a.getAsJsonArray("values")) {
                if (has(p, "ppath", pid + "-" + str(v.getAsJsonObject(), "vid"))) {
                    out.add(str(v.getAsJsonObject(), "vname"));
                }
            }
        }
        return out;
    }

    /** keyword, date ("y", "y-m" or "y-m-d", unpadded) and state shelves/leftover/shelf/removed. */
    private static JsonObject downloads(Req r) {
        String uid = str(r.login(), "id");
        String kw = r.get("keyword");
        String date = r.get("date");
        String state = r.get("state");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = r.db.rows("downloads", d -> uid.equals(str(d, "user")));
        sortDesc(rows, d -> dbl(d, "time"));
        for (JsonObject d : rows) {
            JsonObject p = r.db.product(str(d, "product"));
            if (p == null || kw != null && !str(p, "title").contains(kw) && !str(p, "articleNumber").equalsIgnoreCase(kw)
                    || date != null && !sameDate(day(d), date)
                    || "shelves".equals(state) && !"1".equals(stateOf(p)) || "leftover".equals(state) && !has(p, "channels", "leftover")
                    || "shelf".equals(state) && !"0".equals(stateOf(p)) || "removed".equals(state) && !"-1".equals(stateOf(p))) {
                continue;
            }
            JsonObject v = productView(r.db, p);
            v.addProperty("id", str(d, "id"));
            v.addProperty("showName", str(p, "title") + "&" + str(p, "articleNumber"));
            v.addProperty("create_time", time(d));
            out.add(v);
        }
        return ok(page(r, out, "data", 20));
    }

    private static boolean sameDate(String day, String want) {
        String[] a = day.split("-");
        String[] b = want.split("-");
        for (int i = 0; i < b.length && i < 3; i++) {
            if (b[i].isEmpty() || Integer.parseInt(a[i]) != Integer.parseInt(b[i].trim())) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject shop(Store db, String uid, String third) {
        return db.first("shops", s -> uid.equals(str(s, "user")) && third.equals(str(s, "third_user_id")));
    }

    /** Published products, one row per product, filtered by platform/shops, dates, state and keyword. */
    private static JsonObject publishLog(Req r) {
        String uid = str(r.login(), "id");
        JsonObject platform = null;
        try {
            if (r.get("platform") != null) {
                platform = com.google.gson.JsonParser.parseString(r.get("platform")).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            throw error("参数错误");
        }
        String kw = r.get("keyword");
        String state = r.get("state");
        String start = r.get("startTime");
        String end = r.get("endTime");
        String date = r.get("date");
        Map<String, List<JsonObject>> byProduct = new java.util.LinkedHashMap<>();
        List<JsonObject> rows = r.db.rows("publishes", p -> uid.equals(str(p, "user")));
        sortDesc(rows, p -> dbl(p, "time"));
        for (JsonObject pub : rows) {
            if (platform != null && !platform.has(str(pub, "platform"))) {
                continue;
            }
            if (platform != null) {
                JsonArray shops = platform.getAsJsonArray(str(pub, "platform"));
                boolean anyShop = shops.size() == 0 || shops.size() == 1 && shops.get(0).getAsString().isEmpty();
                if (!anyShop && !shops.contains(new com.google.gson.JsonPrimitive(str(pub, "shop")))) {
                    continue;
                }
            }
            String d = day(pub);
            if (start != null && d.compareTo(start) < 0 || end != null && d.compareTo(end) > 0
                    || date != null && date.matches("\\d+") && daysAgo(pub) > Integer.parseInt(date)
                    || state != null && !state.equals(str(pub, "state"))) {
                continue;
            }
            JsonObject p = r.db.product(str(pub, "product"));
            if (p == null || kw != null && !str(p, "title").contains(kw) && !str(p, "articleNumber").equalsIgnoreCase(kw)) {
                continue;
            }
            byProduct.computeIfAbsent(str(p, "id"), k -> new ArrayList<>()).add(pub);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byProduct.entrySet()) {
            JsonObject v = productView(r.db, r.db.product(e.getKey()));
            v.addProperty("platform_count", e.getValue().size());
            v.addProperty("create_time", time(e.getValue().get(0)));
            out.add(v);
        }
        JsonObject data = page(r, out, "data", 20);
        JsonArray stores = new JsonArray();
        for (JsonObject s : r.db.rows("shops", s -> uid.equals(str(s, "user")))) {
            stores.add(obj("type", str(s, "type"), "shop_name", str(s, "shop_title"), "plat_form_user_id", str(s, "third_user_id")));
        }
        data.add("stores", stores);
        return ok(data);
    }

    private static JsonObject setPublished(Req r, String state, String msg) {
        String uid = str(r.login(), "id");
        String third = r.need("thirdPid", "商品不存在");
        JsonObject pub = r.db.first("publishes", p -> uid.equals(str(p, "user")) && third.equals(str(p, "thirdPid"))
                && (r.get("platform") == null || r.get("platform").equals(str(p, "platform"))));
        if (pub == null) {
            throw error("商品不存在");
        }
        JsonObject p = r.db.product(str(pub, "product"));
        if ("1".equals(state) && (p == null || "-1".equals(stateOf(p)))) {
            throw error("源商品已删除");
        }
        pub.addProperty("state", state);
        pub.addProperty("time", Store.now());
        return done(msg);
    }
}
