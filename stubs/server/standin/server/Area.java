/*
 * Stand-in server: what the areas share: the reply envelope ({"code":"0","msg","data"}), reading
 * rows, paging by page/pageSize, times, and the views of a product and a supplier in the field
 * names the app's callers read (both the go2 and the nordelia spellings).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

abstract class Area {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ---- replies

    static JsonObject ok(Object data) {
        return envelope("0", "成功", data);
    }

    static JsonObject done(String msg) {
        return envelope("0", msg, null);
    }

    static JsonObject fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    private static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", json(data));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                a.add(json(o));
            }
            return a;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static Fail error(String msg) {
        return new Fail("1", msg);
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    // ---- fields

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String v = str(o, k);
        return v == null ? def : v;
    }

    static double dbl(JsonObject o, String k) {
        try {
            String v = str(o, k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long lng(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    static boolean bool(JsonObject o, String k) {
        String v = str(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        JsonArray a = o.getAsJsonArray(arrayKey);
        return a != null && a.contains(new JsonPrimitive(value));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String time(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(lng(o, "time") * 1000L));
    }

    static String day(JsonObject o) {
        return time(o).substring(0, 10);
    }

    static double daysAgo(JsonObject o) {
        return (Store.now() - lng(o, "time")) / 86400.0;
    }

    // ---- lists

    /** One page of rows under listKey, with the total as total, count and totalCount. */
    static JsonObject page(Req r, List<?> rows, String listKey, int defSize) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("pageSize", defSize);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            slice.add(json(rows.get(i)));
        }
        return obj(listKey, slice, "total", rows.size(), "count", rows.size(), "totalCount", rows.size(),
                "page", page, "pageSize", size);
    }

    static <T> void sortDesc(List<T> rows, java.util.function.ToDoubleFunction<T> key) {
        rows.sort(Comparator.comparingDouble(key).reversed());
    }

    // ---- views

    static String image(String name) {
        return StandInServer.BASE + "/img/" + name + ".png";
    }

    static JsonArray images(JsonObject p) {
        JsonArray a = new JsonArray();
        JsonArray own = p.getAsJsonArray("imageUrls");
        if (own != null && own.size() > 0) {
            return own;
        }
        for (int i = 1; i <= Math.max(1, (int) dbl(p, "images")); i++) {
            a.add(image("p" + str(p, "id") + "-" + i));
        }
        return a;
    }

    static String stateOf(JsonObject p) {
        return str(p, "state", "1");
    }

    static String flag(JsonObject p, String channel) {
        return has(p, "channels", channel) ? "1" : "0";
    }

    /** A product under every name its list callers read. */
    static JsonObject productView(Store db, JsonObject p) {
        JsonObject s = db.supplier(str(p, "supplier"));
        String id = str(p, "id");
        String img = images(p).get(0).getAsString();
        double price = dbl(p, "price");
        JsonObject v = obj("id", id, "productId", id, "product_id", id, "title", str(p, "title"),
                "articleNumber", str(p, "articleNumber"), "article_number", str(p, "articleNumber"),
                "indexImage", img, "index_image", img, "image_url", img, "images", images(p),
                "price", price, "oldPrice", dbl(p, "oldPrice"), "nowPrice", price, "product_price", price,
                "tags", p.get("tags"), "characters", str(p, "description"), "description", str(p, "description"),
                "isVideo", bool(p, "video"), "video", bool(p, "video"),
                "sales", lng(p, "sales"), "downloadCount", lng(p, "downloads"), "download_num", lng(p, "downloads"),
                "publishCount", lng(p, "publishes"), "publish_num", lng(p, "publishes"),
                "collect_num", lng(p, "collects"), "collectionCount", lng(p, "collects"), "isHideStats", "0",
                "categoryId", str(p, "categoryId"), "state", stateOf(p), "product_state", stateOf(p),
                "is_treasure", flag(p, "treasure"), "is_showcase", flag(p, "showcase"), "is_vip", flag(p, "vip"),
                "is_leftover", flag(p, "leftover"), "is_unique", flag(p, "unique"), "is_hide", "0",
                "create_time", time(p), "supplier_user_id", str(p, "supplier"));
        if (s != null) {
            v.addProperty("supplierName", str(s, "title"));
            v.addProperty("supplier_title", str(s, "title"));
            v.addProperty("brand", str(s, "brand"));
            v.addProperty("shopName", str(s, "title"));
        }
        return v;
    }

    static JsonObject levelInfo(JsonObject s) {
        return obj("count", lng(s, "level"), "icon", str(s, "levelIcon"));
    }

    static List<JsonObject> onSale(Store db, String supplierId) {
        return db.rows("products", p -> supplierId.equals(str(p, "supplier")) && "1".equals(stateOf(p))
                && !has(p, "channels", "violations"));
    }

    static boolean follows(Store db, JsonObject user, String supplierId) {
        return user != null && db.first("follows", f -> str(user, "id").equals(str(f, "user"))
                && supplierId.equals(str(f, "supplier"))) != null;
    }

    /** A supplier under every name the list, header and introduction callers read. */
    static JsonObject supplierView(Store db, JsonObject s, JsonObject viewer) {
        String uid = str(s, "userId");
        List<JsonObject> own = onSale(db, uid);
        sortDesc(own, p -> dbl(p, "sales"));
        JsonArray hot = new JsonArray();
        for (int i = 0; i < Math.min(3, own.size()); i++) {
            JsonObject p = productView(db, own.get(i));
            hot.add(obj("productId", str(p, "id"), "indexImage", str(p, "indexImage"), "price", dbl(p, "price")));
        }
        JsonArray notice = new JsonArray();
        notice.add(obj("content", str(s, "notice")));
        boolean follow = follows(db, viewer, uid);
        long fans = db.rows("follows", f -> uid.equals(str(f, "supplier"))).size() + lng(s, "fans");
        JsonObject user = db.user(uid);
        String avatar = user != null ? Accounts.avatar(user) : image("s" + uid);
        return obj("userId", uid, "user_id", uid, "supplier_user_id", uid, "title", str(s, "title"),
                "brand", str(s, "brand"), "avatar", avatar, "address", str(s, "address"), "district", str(s, "district"),
                "capital", str(s, "brand").substring(0, 1), "market", str(s, "market"),
                "level", lng(s, "level"), "merchantLevel", lng(s, "level"), "levelInfo", levelInfo(s),
                "tags", s.get("tags"), "contact_phones", s.get("phones"), "phoneList", s.get("phones"),
                "mobile", s.getAsJsonArray("phones").get(0).getAsString(), "qq", str(s, "qq"),
                "threeMaxHotProducts", hot, "hotProducts", hot, "isFollow", follow, "follow", follow ? "1" : "0",
                "notice", notice, "productCount", own.size(), "userCount", fans, "fans", fans,
                "sales_user_count", lng(s, "salesUsers"), "regDay", lng(s, "regDays"), "isHideStats", "0",
                "gold", bool(s, "gold"));
    }
}
