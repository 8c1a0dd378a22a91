/*
 * Stand-in server, a supplier's paid and member side: ad slots, ordering and cancelling ads, setting
 * an ad's product, the ranking; VIP members, applications and download statistics; category-info
 * listings (rent, jobs); and the service directories (drop-shipping, photographers, express, QC).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class AdsVip extends Area {
    private AdsVip() {
    }

    static void routes(Map<String, Route> m) {
        ads(m);
        vip(m);
        resale(m);
        services(m);
    }

    // ---- ads

    private static void ads(Map<String, Route> m) {
        m.put("/app/supplier/ad/list", r -> {
            JsonObject s = r.supplier();
            String type = r.get("type", "all");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject slot : r.db.rows("adSlots", a -> ("all".equals(type) || type.equals(str(a, "type"))) && taken(r.db, a) == null)) {
                JsonObject v = slot.deepCopy();
                v.addProperty("minDate", date(7));
                v.addProperty("maxDate", date(7 * (1 + lng(slot, "weeks"))));
                out.add(v);
            }
            JsonObject data = page(r, out, "list", 20);
            data.addProperty("balance", str(s, "balance", "0.00"));
            return ok(data);
        });
        m.put("/app/supplier/ad/order", r -> {
            JsonObject s = r.supplier();
            JsonObject slot = r.db.find("adSlots", "subcode", r.need("subcode", "广告位不存在"));
            if (slot == null || !str(slot, "aes_key").equals(r.get("aes_key"))) {
                throw error("广告位不存在");
            }
            if (taken(r.db, slot) != null) {
                throw error("该广告位已被订购");
            }
            double price = dbl(slot, "unitPrice");
            if (dbl(s, "balance") < price) {
                throw error("余额不足，请先充值");
            }
            s.addProperty("balance", money(dbl(s, "balance") - price));
            r.db.add("adOrders", obj("id", r.db.nextId(), "supplier", str(s, "userId"), "subcode", str(slot, "subcode"),
                    "name", str(slot, "name"), "type", str(slot, "type"), "amount", money(price), "weeks", lng(slot, "weeks"),
                    "product", null, "state", "1", "time", Store.now()));
            return done("订购广告成功");
        });
        m.put("/app/supplier/ad/my-ad", r -> {
            JsonObject s = r.supplier();
            String type = r.get("type", "all");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(r.db, s)) {
                if ("all".equals(type) || type.equals(str(o, "type"))) {
                    out.add(orderView(r.db, o));
                }
            }
            JsonObject data = page(r, out, "list", 20);
            data.addProperty("balance", str(s, "balance", "0.00"));
            return ok(data);
        });
        m.put("/app/supplier/ad/order-list", r -> {
            JsonObject s = r.supplier();
            String id = r.get("orderId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(r.db, s)) {
                if (id == null || id.equals(str(o, "id"))) {
                    JsonObject item = orderView(r.db, o);
                    item.addProperty("prodcut_image", str(item, "index_image"));
                    item.addProperty("show_set_ad", bool(item, "set_ad") ? "1" : "0");
                    JsonArray items = new JsonArray();
                    items.add(item);
                    out.add(obj("id", str(o, "id"), "orderId", str(o, "id"), "amount", str(o, "amount"), "adOrderItems", items));
                }
            }
            return ok(page(r, out, "list", 20));
        });
        m.put("/app/supplier/ad/detail", r -> ok(orderView(r.db, ownOrder(r, r.get("orderId", r.get("id"))))));
        m.put("/app/supplier/ad/cancel-order", r -> {
            JsonObject s = r.supplier();
            JsonObject o = ownOrder(r, r.get("orderId"));
            if (!"1".equals(str(o, "state")) || daysAgo(o) >= 7) {
                throw error("广告已开始投放，不能退订");
            }
            o.addProperty("state", "0");
            s.addProperty("balance", money(dbl(s, "balance") + dbl(o, "amount")));
            return done("取消广告订单成功");
        });
        m.put("/app/supplier/ad/products", r -> {
            String sid = str(r.supplier(), "userId");
            return ok(Products.views(r.db, onSale(r.db, sid)));
        });
        m.put("/app/supplier/ad/set", r -> {
            JsonObject o = ownOrder(r, r.get("id"));
            JsonObject p = r.db.product(r.need("product_id", "未选择产品"));
            if (p == null || !str(o, "supplier").equals(str(p, "supplier")) || !"1".equals(stateOf(p))) {
                throw error("商品不存在");
            }
            if (!"1".equals(str(o, "state"))) {
                throw error("广告已退订");
            }
            o.addProperty("product", str(p, "id"));
            return done("设置广告产品成功");
        });
        m.put("/app/supplier/ad/notice", r -> ok(r.db.db.get("adNotice").getAsString()));
        m.put("/app/supplier/ad/package", r -> ok(r.db.conf("adPackage")));
        m.put("/app/supplier/ad/top", r -> {
            JsonObject me = r.supplier();
            List<JsonObject> rows = r.db.rows("suppliers");
            rows.sort(Comparator.comparingDouble((JsonObject s) -> score(r.db, s)).reversed());
            List<JsonObject> out = new ArrayList<>();
            int rank = 0;
            for (int i = 0; i < rows.size(); i++) {
                JsonObject s = rows.get(i);
                if (s == me) {
                    rank = i + 1;
                }
                out.add(obj("username", str(s, "title"), "score", score(r.db, s), "level", lng(s, "level"), "rank", i + 1));
            }
            JsonObject data = page(r, out, "list", 20);
            JsonObject u = r.db.user(str(me, "userId"));
            data.add("detail", obj("title", str(me, "title"), "rank", rank, "score", score(r.db, me), "level", lng(me, "level"),
                    "details", json(java.util.Arrays.asList(obj("type", "积分", "score", lng(u, "score")),
                            obj("type", "等级", "score", lng(me, "level") * 10)))));
            return ok(data);
        });
    }

    private static long score(Store db, JsonObject s) {
        return lng(db.user(str(s, "userId")), "score") + lng(s, "level") * 10;
    }

    private static String date(long days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static JsonObject taken(Store db, JsonObject slot) {
        return db.first("adOrders", o -> str(slot, "subcode").equals(str(o, "subcode")) && "1".equals(str(o, "state")));
    }

    private static List<JsonObject> orders(Store db, JsonObject s) {
        List<JsonObject> rows = db.rows("adOrders", o -> str(s, "userId").equals(str(o, "supplier")));
        sortDesc(rows, o -> dbl(o, "time"));
        return rows;
    }

    private static JsonObject ownOrder(Req r, String id) {
        String sid = str(r.supplier(), "userId");
        JsonObject o = r.db.find("adOrders", "id", id);
        if (o == null || !sid.equals(str(o, "supplier"))) {
            throw error("广告信息错误");
        }
        return o;
    }

    private static JsonObject orderView(Store db, JsonObject o) {
        JsonObject p = db.product(str(o, "product"));
        long start = lng(o, "time") + 7 * 86400L;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        boolean active = "1".equals(str(o, "state"));
        return obj("id", str(o, "id"), "orderId", Integer.parseInt(str(o, "id")), "subcode", str(o, "subcode"),
                "targetName", str(o, "name"), "adCode", "usercenter".equals(str(o, "type")) ? "e3e3_u" : "e3e3_aps", "adCodeName", "usercenter".equals(str(o, "type")) ? "用户中心" : "一手货源",
                "unitPrice", str(o, "amount"), "amount", str(o, "amount"), "targetPrice", str(o, "amount"),
                "minDate", f.format(new java.util.Date(start * 1000L)),
                "maxDate", f.format(new java.util.Date((start + 7 * 86400L * Math.max(1, lng(o, "weeks"))) * 1000L)),
                "orderTime", time(o), "state", str(o, "state"), "product_id", str(o, "product"),
                "index_image", p == null ? "" : images(p).get(0).getAsString(),
                "set_ad", active, "quit_ad", active && daysAgo(o) < 7);
    }

    // ---- VIP members

    private static void vip(Map<String, Route> m) {
        m.put("/app/supplier/seller/vip-list", r -> {
            String sid = str(r.supplier(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : r.db.rows("vips", v -> sid.equals(str(v, "supplier")))) {
                JsonObject row = member(r.db, sid, str(v, "seller"));
                row.addProperty("id", str(v, "id"));
                out.add(row);
            }
            return ok(page(r, out, "userVips", 20));
        });
        m.put("/app/supplier/seller/vip-delete", r -> {
            String sid = str(r.supplier(), "userId");
            String id = r.need("id", "会员不存在");
            if (!r.db.remove("vips", v -> sid.equals(str(v, "supplier")) && id.equals(str(v, "id")))) {
                throw error("删除会员失败");
            }
            return done("删除会员成功");
        });
        m.put("/app/supplier/seller/apply-list", r -> {
            String sid = str(r.supplier(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.db.rows("vipApplies", a -> sid.equals(str(a, "supplier")) && "0".equals(str(a, "state")))) {
                out.add(member(r.db, sid, str(a, "seller")));
            }
            return ok(page(r, out, "data", 20));
        });
        m.put("/app/supplier/seller/vip-apply-deal", r -> {
            String sid = str(r.supplier(), "userId");
            String seller = r.need("seller_id", "申请不存在");
            String type = r.need("type", "参数错误");
            JsonObject a = r.db.first("vipApplies", x -> sid.equals(str(x, "supplier")) && seller.equals(str(x, "seller"))
                    && "0".equals(str(x, "state")));
            if (a == null || !type.matches("agree|decline")) {
                throw error("申请不存在");
            }
            a.addProperty("state", "agree".equals(type) ? "1" : "2");
            if ("agree".equals(type)) {
                addVip(r.db, sid, seller);
            }
            return done("处理会员申请成功");
        });
        m.put("/app/supplier/seller/vip-add", r -> {
            String sid = str(r.supplier(), "userId");
            String name = r.need("name", "会员名称不能为空");
            JsonObject u = Accounts.byLogin(r.db, name);
            if (u == null) {
                u = r.db.find("users", "brand", name);
            }
            if (u == null || r.db.supplier(str(u, "id")) != null) {
                throw error("该采购商不存在");
            }
            if (!addVip(r.db, sid, str(u, "id"))) {
                throw error("已经是会员");
            }
            return done("添加会员成功");
        });
        m.put("/app/supplier/seller/statistics", r -> {
            String sid = str(r.supplier(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : r.db.rows("vips", v -> sid.equals(str(v, "supplier")))) {
                JsonObject row = member(r.db, sid, str(v, "seller"));
                out.add(obj("userName", str(row, "account"), "num", lng(row, "logdownloadNums"), "isFollow", bool(row, "is_follow"),
                        "isCollect", bool(row, "is_collection")));
            }
            return ok(page(r, out, "vipDownLogs", 20));
        });
    }

    private static boolean addVip(Store db, String sid, String seller) {
        if (db.first("vips", v -> sid.equals(str(v, "supplier")) && seller.equals(str(v, "seller"))) != null) {
            return false;
        }
        db.add("vips", obj("id", db.nextId(), "supplier", sid, "seller", seller, "time", Store.now()));
        return true;
    }

    /** A buyer as a supplier sees it: downloads and Taobao publishes of its products, follow and collection. */
    private static JsonObject member(Store db, String sid, String seller) {
        JsonObject u = db.user(seller);
        long downloads = db.rows("downloads", d -> seller.equals(str(d, "user")) && sid.equals(str(db.product(str(d, "product")), "supplier"))).size();
        for (JsonObject v : db.rows("vipDownloads", v -> sid.equals(str(v, "supplier")) && seller.equals(str(v, "seller")))) {
            downloads += lng(v, "num");
        }
        long taobao = db.rows("publishes", p -> seller.equals(str(p, "user")) && "taobao".equals(str(p, "platform"))
                && sid.equals(str(db.product(str(p, "product")), "supplier"))).size();
        boolean collected = db.first("collections", c -> seller.equals(str(c, "user"))
                && sid.equals(str(db.product(str(c, "product")), "supplier"))) != null;
        return obj("seller_id", seller, "account", str(u, "brand", str(u, "username")), "mobile", str(u, "mobile"),
                "logdownloadNums", downloads, "taobaoPublishNums", taobao,
                "is_follow", follows(db, u, sid), "is_collection", collected);
    }

    // ---- category info (resale)

    private static void resale(Map<String, Route> m) {
        m.put("/app/supplier/resale/categories", r -> ok(r.db.arr("resaleCategories")));
        m.put("/app/supplier/resale/category", r -> {
            String pid = r.get("pid");
            for (JsonObject c : r.db.rows("resaleCategories")) {
                if (str(c, "id").equals(pid)) {
                    return ok(c.get("children"));
                }
            }
            return ok(new JsonArray());
        });
        m.put("/app/supplier/resale/district", r -> ok(r.db.arr("districts")));
        m.put("/app/supplier/resale/category-list", r -> {
            String pid = r.get("pid");
            String cid = r.get("cid");
            // only the caller's own listings when the app sends its token (my listings); a login cookie alone lists everyone's
            JsonObject me = r.get("token") != null ? r.user() : null;
            List<JsonObject> rows = r.db.rows("resales", x -> (pid == null || pid.equals(str(x, "pid")))
                    && (cid == null || cid.equals(str(x, "category_id"))) && (me == null || str(me, "id").equals(str(x, "user"))));
            if ("place".equals(r.get("sort"))) {
                rows.sort(Comparator.comparing((JsonObject x) -> str(x, "district")));
            } else {
                sortDesc(rows, x -> dbl(x, "time"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows) {
                out.add(resaleView(r.db, x));
            }
            return ok(page(r, out, "data", 20));
        });
        m.put("/app/supplier/resale/resale-details", r -> {
            JsonObject x = r.db.find("resales", "id", r.need("resaleId", "信息不存在"));
            if (x == null) {
                throw error("信息不存在");
            }
            JsonObject v = resaleView(r.db, x);
            v.addProperty("description", str(x, "content"));
            return ok(v);
        });
        m.put("/app/supplier/resale/edit-resale", r -> {
            String uid = str(r.login(), "id");
            String cat = r.need("category_id", "请选择分类");
            String pid = null;
            for (JsonObject c : r.db.rows("resaleCategories")) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (cat.equals(str(ch.getAsJsonObject(), "id"))) {
                        pid = str(c, "id");
                    }
                }
            }
            if (pid == null) {
                throw error("分类不存在");
            }
            JsonObject x;
            if (r.get("id") != null) {
                x = r.db.find("resales", "id", r.get("id"));
                if (x == null || !uid.equals(str(x, "user"))) {
                    throw error("信息不存在");
                }
            } else {
                x = obj("id", r.db.nextId(), "user", uid, "time", Store.now());
                r.db.add("resales", x);
            }
            x.addProperty("pid", pid);
            x.addProperty("category_id", cat);
            for (String k : new String[]{"district", "address", "title", "expire", "linkman", "mobile", "index_image", "content", "money", "rental_mode"}) {
                if (r.get(k) != null) {
                    x.addProperty(k, r.get(k));
                }
            }
            return done("发布成功");
        });
    }

    private static JsonObject resaleView(Store db, JsonObject x) {
        JsonObject v = x.deepCopy();
        v.remove("content");
        v.addProperty("create_time", day(x));
        for (JsonObject c : db.rows("resaleCategories")) {
            if (str(c, "id").equals(str(x, "pid"))) {
                v.addProperty("pname", str(c, "name"));
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (str(ch.getAsJsonObject(), "id").equals(str(x, "category_id"))) {
                        v.addProperty("name", str(ch.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return v;
    }

    // ---- services

    private static void services(Map<String, Route> m) {
        m.put("/app/common/service/daifa", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : r.db.rows("daifa")) {
                JsonObject v = d.deepCopy();
                v.remove("texts");
                out.add(v);
            }
            return ok(out);
        });
        m.put("/app/common/service/daifa-text", r -> {
            JsonObject d = r.db.find("daifa", "id", r.need("id", "服务不存在"));
            String text = d == null ? null : str(d.getAsJsonObject("texts"), r.get("type", "promise"));
            if (text == null) {
                throw error("服务不存在");
            }
            return ok(text);
        });
        m.put("/app/common/service/cameraman", r -> ok(page(r, r.db.rows("cameramen"), "list", 20)));
        m.put("/api/service/express", r -> ok(r.db.conf("express")));
        m.put("/api/service/zhijian", r -> ok(r.db.conf("zhijian")));
    }
}
