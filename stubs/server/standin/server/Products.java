/*
 * Stand-in server, public product lists: search, first-hand (new / popular / gold), recommend, a
 * supplier's products by channel, categories, attributes, hot words, banners, product images.
 * Lists filter by keyword, category, type, channel, attributes (ppath "pid-vid", tags "vid") and
 * price range "min,max", sort by the app's sort keys and page by page/pageSize.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class Products extends Area {
    private Products() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/common/product/search", r -> list(r, null));
        m.put("/app/common/product/firsthand", r -> list(r, r.get("type")));
        m.put("/app/common/product/recommend", r -> list(r, null));
        m.put("/app/common/product/likes", r -> list(r, null));
        m.put("/api/product/tide", Products::tide);
        m.put("/app/common/product/products", Products::supplierProducts);
        m.put("/app/common/product/categories", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.rows("categories")) {
                out.add(obj("categoryId", str(c, "categoryId"), "id", str(c, "categoryId"), "name", str(c, "name")));
            }
            return ok(out);
        });
        m.put("/app/common/product/search-keywords", r -> ok(r.db.arr("hotWords")));
        m.put("/app/common/product/think-word", r -> {
            String w = r.get("thinkWord", "");
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject p : publicProducts(r.db)) {
                if (out.size() < 10 && !w.isEmpty() && str(p, "title").contains(w)) {
                    out.add(str(p, "title"));
                }
            }
            return ok(new ArrayList<>(out));
        });
        m.put("/app/common/product/product-image", r -> {
            JsonObject p = r.db.product(r.need("productId", "商品不存在"));
            if (p == null) {
                throw error("商品不存在");
            }
            return ok(images(p));
        });
        m.put("/app/common/welcome/index", r -> {
            List<JsonObject> hot = publicProducts(r.db);
            sortDesc(hot, p -> dbl(p, "sales"));
            JsonArray top = new JsonArray();
            for (JsonObject p : hot.subList(0, Math.min(6, hot.size()))) {
                JsonObject v = productView(r.db, p);
                top.add(obj("id", str(p, "id"), "index_image", str(v, "index_image"), "price", dbl(p, "price")));
            }
            return ok(obj("hotProducts", top, "hotWords", r.db.arr("hotWords")));
        });
        m.put("/app/common/content/banner", r -> {
            JsonArray b = banners(r.db, r.get("type", "index"));
            return ok(obj("banner", b, "show", b.size() > 0 ? "1" : "0"));
        });
        m.put("/app/common/welcome/banners", r -> ok(banners(r.db, r.get("type", "home_1b"))));
    }

    static JsonArray banners(Store db, String position) {
        JsonArray out = new JsonArray();
        for (JsonObject b : db.rows("banners", b -> position.equals(str(b, "position")))) {
            out.add(b);
        }
        return out;
    }

    static List<JsonObject> publicProducts(Store db) {
        return db.rows("products", p -> "1".equals(stateOf(p)) && !has(p, "channels", "violations")
                && db.supplier(str(p, "supplier")) != null);
    }

    /** search / firsthand / recommend: filters, sort, page, and the attribute values of the result. */
    private static JsonObject list(Req r, String type) {
        List<JsonObject> rows = publicProducts(r.db);
        rows = byText(r, rows, type);
        JsonArray attr = "1".equals(r.get("attr")) ? attrsOf(r.db, rows) : null;
        rows = byAttrs(r, rows);
        sort(rows, r.get("sort"));
        JsonObject data = page(r, views(r.db, rows), "products", 20);
        if (attr != null) {
            data.add("attr", attr);
        }
        return ok(data);
    }

    static List<JsonObject> views(Store db, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            out.add(productView(db, p));
        }
        return out;
    }

    /** keyword, category and first-hand type (newstyle = 3 days, popularity = 7 days, gold = gold suppliers). */
    static List<JsonObject> byText(Req r, List<JsonObject> rows, String type) {
        String kw = r.get("keyword");
        String cat = r.get("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject s = r.db.supplier(str(p, "supplier"));
            if (kw != null && !(str(p, "title").contains(kw) || str(p, "articleNumber").equalsIgnoreCase(kw)
                    || (s != null && str(s, "title").contains(kw)))) {
                continue;
            }
            if (cat != null && !"all".equals(cat) && !inCategory(r.db, p, cat)) {
                continue;
            }
            if ("newstyle".equals(type) && daysAgo(p) > 3 || "popularity".equals(type) && daysAgo(p) > 7
                    || "gold".equals(type) && (s == null || !bool(s, "gold"))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    static boolean inCategory(Store db, JsonObject p, String cat) {
        String c = str(p, "categoryId");
        if (cat.equals(c)) {
            return true;
        }
        for (JsonObject top : db.rows("categories")) {
            // a top category may also go by an alias (the home menu's children's shoes send "kids")
            if (cat.equals(str(top, "categoryId")) || cat.equals(str(top, "alias"))) {
                if (c.equals(str(top, "categoryId"))) {
                    return true;
                }
                for (JsonElement ch : top.getAsJsonArray("children")) {
                    if (c.equals(str(ch.getAsJsonObject(), "categoryId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** ppath ("pid-vid,..." all held), tags ("vid,..." all held) and price ("min,max", either may be empty). */
    static List<JsonObject> byAttrs(Req r, List<JsonObject> rows) {
        String ppath = r.get("ppath");
        String tags = r.get("tags");
        String price = r.get("price");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            if (!holds(p, ppath, false) || !holds(p, tags, true) || !inPrice(dbl(p, "price"), price)) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    private static boolean holds(JsonObject p, String list, boolean byVid) {
        if (list == null) {
            return true;
        }
        for (String want : list.split(",")) {
            want = want.trim();
            if (want.isEmpty()) {
                continue;
            }
            boolean found = false;
            for (JsonElement e : p.getAsJsonArray("ppath")) {
                String pv = e.getAsString();
                if (byVid ? pv.endsWith("-" + want) : pv.equals(want)) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    static boolean inPrice(double price, String range) {
        if (range == null) {
            return true;
        }
        String[] mm = range.split("[,\\-]", -1);
        double min = parse(mm[0], 0);
        double max = mm.length > 1 ? parse(mm[1], Double.MAX_VALUE) : Double.MAX_VALUE;
        return price >= min && price <= max;
    }

    private static double parse(String s, double def) {
        try {
            return s.trim().isEmpty() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The attributes ({pid,pname,values[{vid,vname}]}) whose values the given products hold. */
    static JsonArray attrsOf(Store db, List<JsonObject> rows) {
        Set<String> held = new LinkedHashSet<>();
        for (JsonObject p : rows) {
            for (JsonElement e : p.getAsJsonArray("ppath")) {
                held.add(e.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : db.rows("attrs")) {
            JsonArray values = new JsonArray();
            for (JsonElement v : a.getAsJsonArray("values")) {
                if (held.contains(str(a, "pid") + "-" + str(v.getAsJsonObject(), "vid"))) {
                    values.add(v);
                }
            }
            if (values.size() > 0) {
                out.add(obj("pid", str(a, "pid"), "pname", str(a, "pname"), "values", values));
            }
        }
        return out;
    }

    static void sort(List<JsonObject> rows, String sort) {
        switch (sort == null ? "" : sort) {
            case "hotSort":
            case "pop":
            case "popularity":
            case "tidehot":
                sortDesc(rows, p -> dbl(p, "sales"));
                break;
            case "price":
            case "tidejg":
                rows.sort(Comparator.comparingDouble(p -> dbl(p, "price")));
                break;
            case "priceLow":
                sortDesc(rows, p -> dbl(p, "price"));
                break;
            case "newestSort":
            case "newest":
            case "freash_time":
            case "tidenew":
                sortDesc(rows, p -> dbl(p, "time"));
                break;
            case "compSort":
            case "comp":
                sortDesc(rows, p -> dbl(p, "downloads"));
                break;
            case "profitSort":
            case "profit":
                sortDesc(rows, p -> dbl(p, "sales") / Math.max(1, dbl(p, "price")));
                break;
            default:
                sortDesc(rows, p -> dbl(p, "weight"));
        }
    }

    /** Whether a product shows in a supplier's channel (owner and visitor channels). */
    static boolean inChannel(JsonObject p, String channel) {
        String st = stateOf(p);
        boolean violation = has(p, "channels", "violations");
        switch (channel == null ? "all" : channel) {
            case "down":
                return "0".equals(st);
            case "del":
                return "-1".equals(st);
            case "violations":
                return violation;
            case "season":
                return "1".equals(st) && !violation && daysAgo(p) <= 90;
            case "member":
                return "1".equals(st) && !violation && has(p, "channels", "vip");
            case "stock":
                return "1".equals(st) && !violation && has(p, "channels", "leftover");
            case "all":
            case "supply":
                return "1".equals(st) && !violation;
            default:
                return "1".equals(st) && !violation && has(p, "channels", channel);
        }
    }

    private static JsonObject supplierProducts(Req r) {
        String sid = r.need("supplier_user_id", "厂商不存在");
        if (r.db.supplier(sid) == null) {
            throw error("厂商不存在");
        }
        String channel = r.get("channel");
        boolean owner = r.user() != null && sid.equals(str(r.user(), "id"));
        if (!owner && ("del".equals(channel) || "violations".equals(channel))) {
            channel = "all";
        }
        List<JsonObject> rows = new ArrayList<>();
        Map<String, String> cats = new LinkedHashMap<>();
        for (JsonObject p : r.db.rows("products", p -> sid.equals(str(p, "supplier")))) {
            if (inChannel(p, channel)) {
                rows.add(p);
                cats.put(str(p, "categoryId"), categoryName(r.db, str(p, "categoryId")));
            }
        }
        rows = byText(r, rows, null);
        sort(rows, r.get("sort"));
        JsonObject data = page(r, views(r.db, rows), "products", 20);
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, String> c : cats.entrySet()) {
            categories.add(obj("id", c.getKey(), "title", c.getValue(), "name", c.getValue()));
        }
        data.add("categories", categories);
        return ok(data);
    }

    static String categoryName(Store db, String id) {
        for (JsonObject top : db.rows("categories")) {
            if (id.equals(str(top, "categoryId"))) {
                return str(top, "name");
            }
            for (JsonElement ch : top.getAsJsonArray("children")) {
                if (id.equals(str(ch.getAsJsonObject(), "categoryId"))) {
                    return str(ch.getAsJsonObject(), "name");
                }
            }
        }
        return id;
    }

    /**
     * 好货 (tide): type tide/tidehot/tidenew/tidejg sorts; kind is a category name, props a style
     * (风格) name and price "min,max", each picked from the lists the reply carries (kind[] and
     * props[] names, price[] [value, label] pairs).
     */
    private static JsonObject tide(Req r) {
        List<JsonObject> rows = publicProducts(r.db);
        String kind = r.get("kind");
        String props = r.get("props");
        String price = r.get("price");
        JsonArray kinds = new JsonArray();
        String kindId = kind;
        for (JsonObject c : r.db.rows("categories")) {
            kinds.add(str(c, "name"));
            if (str(c, "name").equals(kind)) {
                kindId = str(c, "categoryId");
            }
        }
        JsonArray styles = new JsonArray();
        String style = props;
        for (JsonObject a : r.db.rows("attrs", a -> "风格".equals(str(a, "pname")))) {
            for (JsonElement v : a.getAsJsonArray("values")) {
                styles.add(str(v.getAsJsonObject(), "vname"));
                if (str(v.getAsJsonObject(), "vname").equals(props)) {
                    style = str(a, "pid") + "-" + str(v.getAsJsonObject(), "vid");
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            if ((kind == null || inCategory(r.db, p, kindId)) && (props == null || holds(p, style, false))
                    && inPrice(dbl(p, "price"), price)) {
                out.add(p);
            }
        }
        sort(out, r.get("type"));
        JsonObject data = page(r, views(r.db, out), "products", 20);
        data.add("kind", kinds);
        data.add("props", styles);
        JsonArray prices = new JsonArray();
        for (String[] range : new String[][]{{"0,50", "50元以下"}, {"50,100", "50-100元"}, {"100,", "100元以上"}}) {
            JsonArray pair = new JsonArray();
            pair.add(range[0]);
            pair.add(range[1]);
            prices.add(pair);
        }
        data.add("price", prices);
        return ok(data);
    }
}
