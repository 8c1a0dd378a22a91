/*
 * Stand-in server, the supplier's store manager: store stats and campaign rewards, online trading,
 * balance, own products by channel (shelve, unshelve, delete, treasure, showcase, refresh ranking,
 * quick-publish), download/publish logs, store introduction and promise, material applications.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class StoreManager extends Area {
    private StoreManager() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/supplier/supplier/active-data", StoreManager::activeData);
        m.put("/app/supplier/supplier/active-get", r -> {
            JsonObject s = r.supplier();
            String id = r.need("id", "活动不存在");
            JsonObject a = r.db.find("active", "id", id);
            if (a == null || claimed(r.db, s, id)) {
                throw error("领取失败");
            }
            r.db.add("activeDone", obj("supplier", str(s, "userId"), "active", id, "time", Store.now()));
            JsonObject u = r.db.user(str(s, "userId"));
            u.addProperty("score", lng(u, "score") + lng(a, "score"));
            return done("领取成功");
        });
        m.put("/app/supplier/supplier/is-trade-online", r -> {
            // Online trading is the supplier's choice; a buyer has nothing to open (1 = open).
            JsonObject s = r.db.supplier(str(r.login(), "id"));
            return ok(obj("trade_online", s == null ? "1" : str(s, "tradeOnline", "0")));
        });
        m.put("/app/supplier/supplier/set-trade-online", r -> {
            JsonObject s = r.supplier();
            String type = r.need("type", "参数错误");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw error("参数错误");
            }
            s.addProperty("tradeOnline", "1".equals(type) ? "1" : "2");
            return done("1".equals(type) ? "已开通在线交易" : "已暂不开通在线交易");
        });
        m.put("/app/supplier/finance/balance", r -> {
            JsonObject s = r.supplier();
            return ok(obj("balance", str(s, "balance", "0.00"), "settlementing", str(s, "settlementing", "0.00"),
                    "deposit", str(s, "deposit", "0.00")));
        });
        m.put("/app/supplier/product/products", r -> {
            String sid = str(r.supplier(), "userId");
            String channel = r.get("channel", "all");
            List<JsonObject> rows = r.db.rows("products", p -> sid.equals(str(p, "supplier")) && Products.inChannel(p, channel));
            Products.sort(rows, r.get("sort"));
            return ok(page(r, Products.views(r.db, rows), "products", 20));
        });
        m.put("/app/supplier/product/update-product", StoreManager::updateProduct);
        m.put("/app/supplier/product/update-rank", StoreManager::refreshRank);
        m.put("/app/supplier/product/popular-used", r -> {
            r.supplier();
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.rows("categories")) {
                JsonArray children = new JsonArray();
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    children.add(obj("id", str(ch.getAsJsonObject(), "categoryId"), "name", str(ch.getAsJsonObject(), "name")));
                }
                out.add(obj("id", str(c, "categoryId"), "name", str(c, "name"), "children", children));
            }
            return ok(out);
        });
        m.put("/app/supplier/product/quick-publish", StoreManager::quickPublish);
        m.put("/app/supplier/seller/logs", r -> {
            String sid = str(r.supplier(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : r.db.rows("downloads", d -> sid.equals(str(r.db.product(str(d, "product")), "supplier")))) {
                JsonObject p = r.db.product(str(d, "product"));
                out.add(obj("index_image", images(p).get(0).getAsString(), "articleNumber", str(p, "articleNumber"),
                        "createTime", time(d), "userName", str(r.db.user(str(d, "user")), "brand")));
            }
            JsonObject page = page(r, out, "downLogs", 20);
            return ok(page);
        });
        m.put("/app/supplier/seller/item", r -> {
            String sid = str(r.supplier(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : r.db.rows("publishes", x -> sid.equals(str(r.db.product(str(x, "product")), "supplier")))) {
                JsonObject p = r.db.product(str(x, "product"));
                JsonObject shop = r.db.first("shops", s -> str(x, "shop").equals(str(s, "third_user_id")));
                // The app shows publishWay + "用户", so the platform goes out by its display name.
                String way = str(x, "platform");
                out.add(obj("index_image", images(p).get(0).getAsString(), "articleNumber", str(p, "articleNumber"),
                        "authUserNick", shop == null ? str(r.db.user(str(x, "user")), "brand") : str(shop, "shop_title"),
                        "publishWay", "taobao".equals(way) ? "淘宝" : "vdian".equals(way) ? "微店" : way,
                        "createTime", time(x), "taobaoLevel", "1"));
            }
            return ok(page(r, out, "pushLogs", 20));
        });
        m.put("/app/supplier/store/store-info", r -> {
            JsonObject s = r.supplier();
            return ok(obj("promise", obj("content", str(s, "promise")), "introduce", obj("content", str(s, "introduce"))));
        });
        m.put("/app/supplier/store/update-introduce", r -> {
            r.supplier().addProperty("introduce", r.need("introduce", "店铺介绍不能为空"));
            return done("保存成功");
        });
        m.put("/app/supplier/store/update-promise", r -> {
            r.supplier().addProperty("promise", r.need("promise", "服务承诺不能为空"));
            return done("保存成功");
        });
        m.put("/app/supplier/store/apply-list", r -> {
            String sid = str(r.supplier(), "userId");
            JsonArray out = new JsonArray();
            for (JsonObject mat : r.db.rows("materials")) {
                JsonObject v = mat.deepCopy();
                List<JsonObject> apps = applications(r.db, sid, str(mat, "name"));
                v.addProperty("state", apps.isEmpty() ? "0" : "0".equals(str(apps.get(0), "state")) ? "2" : "1");
                out.add(v);
            }
            return ok(out);
        });
        m.put("/app/supplier/store/add-doorplate", r -> apply(r, "doorplate"));
        m.put("/app/supplier/store/add-mark", r -> apply(r, "mark"));
        m.put("/app/supplier/store/apply-detail", r -> {
            String sid = str(r.supplier(), "userId");
            JsonArray out = new JsonArray();
            for (JsonObject mat : r.db.rows("materials")) {
                List<JsonObject> apps = applications(r.db, sid, str(mat, "name"));
                if (!apps.isEmpty()) {
                    out.add(obj("name", str(mat, "name"), "title", str(mat, "title"), "state", stateName(apps.get(0)),
                            "last_modify_time", time(apps.get(0))));
                }
            }
            return ok(out);
        });
        m.put("/app/supplier/store/records", r -> {
            String sid = str(r.supplier(), "userId");
            JsonArray out = new JsonArray();
            for (JsonObject a : applications(r.db, sid, r.get("type"))) {
                JsonObject mat = r.db.find("materials", "name", str(a, "name"));
                out.add(obj("title", str(mat, "title"), "state", stateName(a), "create_time", time(a)));
            }
            return ok(out);
        });
    }

    private static boolean claimed(Store db, JsonObject s, String activeId) {
        return db.first("activeDone", d -> str(s, "userId").equals(str(d, "supplier")) && activeId.equals(str(d, "active"))) != null;
    }

    private static JsonObject activeData(Req r) {
        JsonObject s = r.supplier();
        String sid = str(s, "userId");
        JsonArray active = new JsonArray();
        for (JsonObject a : r.db.rows("active")) {
            active.add(obj("name", str(a, "name"), "sub_text", str(a, "sub_text"), "show_get", !claimed(r.db, s, str(a, "id")),
                    "url", StandInServer.BASE + "/app/supplier/supplier/active-get?id=" + str(a, "id")));
        }
        long follow = r.db.rows("follows", f -> sid.equals(str(f, "supplier"))).size() + lng(s, "fans");
        long newFollow = r.db.rows("follows", f -> sid.equals(str(f, "supplier")) && daysAgo(f) <= 7).size();
        long sales = 0;
        for (JsonObject p : onSale(r.db, sid)) {
            sales += lng(p, "sales");
        }
        return ok(obj("pv", lng(s, "pv"), "pv_incr_rate", 0, "active_users", lng(s, "salesUsers"),
                "active_users_incr_rate", 0, "follow", follow,
                "follow_incr_rate", follow == 0 ? 0 : Math.round(newFollow * 10000.0 / follow) / 100.0,
                "product_count", onSale(r.db, sid).size(), "sales", sales, "active", active));
    }

    private static JsonObject ownProduct(Req r) {
        String sid = str(r.supplier(), "userId");
        JsonObject p = r.db.product(r.need("productId", "商品不存在"));
        if (p == null || !sid.equals(str(p, "supplier"))) {
            throw error("商品不存在");
        }
        return p;
    }

    /** state (1 on sale, 0 off shelf, -1 deleted) and the channel flags treasure / showcase / unique / vip / leftover. */
    private static JsonObject updateProduct(Req r) {
        JsonObject p = ownProduct(r);
        boolean any = false;
        String state = r.get("state");
        if (state != null) {
            if (!state.matches("-1|0|1")) {
                throw error("参数错误");
            }
            p.addProperty("state", state);
            any = true;
        }
        for (String ch : new String[]{"treasure", "showcase", "unique", "vip", "leftover", "highlight", "direct_sale"}) {
            String v = r.get(ch);
            if (v == null) {
                continue;
            }
            JsonArray chans = p.getAsJsonArray("channels");
            chans.remove(new com.google.gson.JsonPrimitive(ch));
            if ("1".equals(v)) {
                chans.add(ch);
            }
            any = true;
        }
        if (!any) {
            throw error("参数错误");
        }
        return done("设置成功");
    }

    private static JsonObject refreshRank(Req r) {
        JsonObject s = r.supplier();
        JsonObject p = ownProduct(r);
        if (!bool(s, "canRefresh")) {
            throw error(str(r.db.conf("textConfig"), "canRefresh_ranking"));
        }
        if (!"1".equals(stateOf(p))) {
            throw error("下架或删除的商品不能刷新排名");
        }
        double fee = dbl(s, "refreshFee");
        double balance = dbl(s, "balance");
        if (balance < fee) {
            throw error("余额不足，请先充值");
        }
        s.addProperty("balance", money(balance - fee));
        double top = 0;
        for (JsonObject o : r.db.rows("products")) {
            top = Math.max(top, dbl(o, "weight"));
        }
        p.addProperty("weight", top + 1);
        p.addProperty("refreshed", Store.now());
        return done("刷新排名成功");
    }

    private static JsonObject quickPublish(Req r) {
        JsonObject s = r.supplier();
        String key = r.need("key", "参数错误");
        if (!key.equals(Aes.decrypt(r.get("rand_key")))) {
            throw error("参数校验失败");
        }
        String cate = r.need("cate", "请选择分类");
        if (r.db.first("products", p -> key.equals(str(p, "publishKey"))) != null) {
            throw error("请勿重复提交");
        }
        double price;
        try {
            price = Double.parseDouble(r.need("price", "请输入价格"));
        } catch (NumberFormatException e) {
            throw error("价格格式错误");
        }
        String id = r.db.nextId();
        JsonArray imgs = new JsonArray();
        if (r.get("index_img") != null) {
            imgs.add(r.get("index_img"));
        }
        JsonArray channels = new JsonArray();
        if ("1".equals(r.get("is_vip"))) {
            channels.add("vip");
        }
        r.db.add("products", obj("id", id, "supplier", str(s, "userId"), "title", Products.categoryName(r.db, cate),
                "articleNumber", r.get("article_number", "A" + id), "categoryId", cate, "price", price, "oldPrice", 0,
                "tags", new JsonArray(), "images", 1, "imageUrls", imgs, "ppath", new JsonArray(), "state", "1",
                "channels", channels, "video", false, "sales", 0, "downloads", 0, "publishes", 0, "collects", 0,
                "weight", 0, "time", Store.now(), "description", "", "publishKey", key));
        return ok(obj("id", id));
    }

    private static List<JsonObject> applications(Store db, String sid, String name) {
        List<JsonObject> rows = db.rows("materialApplies", a -> sid.equals(str(a, "supplier")) && (name == null || name.equals(str(a, "name"))));
        sortDesc(rows, a -> dbl(a, "time"));
        return rows;
    }

    private static String stateName(JsonObject a) {
        return "0".equals(str(a, "state")) ? "审核中" : "1".equals(str(a, "state")) ? "已完成" : "未通过";
    }

    private static JsonObject apply(Req r, String name) {
        String sid = str(r.supplier(), "userId");
        List<JsonObject> apps = applications(r.db, sid, name);
        if (!apps.isEmpty() && "0".equals(str(apps.get(0), "state"))) {
            throw error("您已提交过申请，请耐心等待");
        }
        r.db.add("materialApplies", obj("supplier", sid, "name", name, "state", "0", "time", Store.now()));
        return done("您的申请已经成功提交，工作人员将尽快与您联系");
    }
}
