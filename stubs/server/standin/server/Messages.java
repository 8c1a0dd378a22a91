/*
 * Stand-in server, messages: the supplier's notices by kind and store notices, the buyer's messages
 * by kind, and enquiries (buyers post and finish them, suppliers read and reply).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class Messages extends Area {
    private Messages() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/supplier/message/last-notice", r -> ok(latest(r.db, r.supplier(), false)));
        m.put("/app/supplier/message/last-message", r -> ok(latest(r.db, r.supplier(), true)));
        m.put("/app/supplier/message/list", r -> {
            JsonObject s = r.supplier();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject msg : inbox(r.db, r.db.user(str(s, "userId")), r.get("type"))) {
                out.add(view(r.db, msg));
            }
            return ok(page(r, out, "messages", 20));
        });
        m.put("/app/supplier/message/add-recent", r -> {
            JsonObject s = r.supplier();
            String sid = str(s, "userId");
            String content = r.need("content", "公告内容不能为空");
            r.db.add("messages", obj("id", r.db.nextId(), "to", sid, "kind", "recent", "title", "店铺公告",
                    "content", content, "from", sid, "time", Store.now()));
            s.addProperty("notice", content);
            for (JsonObject f : r.db.rows("follows", f -> sid.equals(str(f, "supplier")))) {
                r.db.add("messages", obj("id", r.db.nextId(), "to", str(f, "user"), "kind", "corpnews",
                        "title", str(s, "title") + "发布了店铺公告", "content", content, "from", sid, "time", Store.now()));
            }
            return done("发布公告成功");
        });
        m.put("/app/supplier/message/delete-recent", r -> {
            String sid = str(r.supplier(), "userId");
            String id = r.need("id", "公告不存在");
            if (!r.db.remove("messages", x -> id.equals(str(x, "id")) && sid.equals(str(x, "to")) && "recent".equals(str(x, "kind")))) {
                throw error("公告不存在");
            }
            return done("删除成功");
        });
        m.put("/app/seller/seller/message-list", Messages::sellerMessages);
        m.put("/app/seller/enquiry/add-enquiry", r -> {
            String uid = str(r.login(), "id");
            String content = r.need("content", "请输入询价内容");
            String img = r.need("index_image", "请上传商品图片");
            r.db.add("enquiries", obj("id", r.db.nextId(), "user", uid, "content", content, "index_image", img,
                    "quantity", r.need("quantity", "请输入采购数量"), "marketPrice", r.need("marketPrice", "请输入市场价格"),
                    "expectPrice", r.need("expectPrice", "请输入期望采购价格"), "state", "0", "time", Store.now()));
            return done("询单发布成功");
        });
        m.put("/app/seller/enquiry/enquiry-list", r -> {
            String uid = str(r.login(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : enquiries(r.db, e -> uid.equals(str(e, "user")))) {
                out.add(enquiryView(r.db, e));
            }
            return ok(page(r, out, "result", 20));
        });
        m.put("/app/seller/enquiry/enquiry-reply-list", r -> {
            JsonObject e = ownEnquiry(r, r.get("enquiry_id", r.get("enquiryId")));
            List<JsonObject> rows = r.db.rows("replies", x -> str(e, "id").equals(str(x, "enquiry")));
            sortDesc(rows, x -> dbl(x, "time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows) {
                JsonObject s = r.db.supplier(str(x, "supplier"));
                out.add(obj("id", str(x, "id"), "title", str(s, "title"), "create_time", time(x),
                        "supply_price", str(x, "price"), "supply_desc", str(x, "message"),
                        "phone", s == null ? "" : s.getAsJsonArray("phones").get(0).getAsString(), "supplier_user_id", str(x, "supplier")));
            }
            return ok(page(r, out, "result", 20));
        });
        m.put("/app/seller/enquiry/enquiry-finish", r -> {
            JsonObject e = ownEnquiry(r, r.get("enquiryId", r.get("enquiry_id")));
            if (!"0".equals(str(e, "state"))) {
                throw error("询价已完成");
            }
            e.addProperty("state", "1");
            return done("标记完成");
        });
        m.put("/app/supplier/message/enquiry-message", r -> {
            r.supplier();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : enquiries(r.db, e -> true)) {
                JsonObject v = enquiryView(r.db, e);
                JsonObject u = r.db.user(str(e, "user"));
                v.addProperty("username", str(u, "brand", str(u, "username")));
                v.addProperty("mobile", str(u, "mobile"));
                v.addProperty("message", str(e, "content"));
                v.addProperty("created_time", time(e));
                out.add(v);
            }
            return ok(page(r, out, "list", 20));
        });
        m.put("/app/supplier/message/enquiry-reply", r -> {
            String sid = str(r.supplier(), "userId");
            String id = r.need("enquiry_id", "询价不存在");
            JsonObject e = r.db.find("enquiries", "id", id);
            if (e == null) {
                throw error("询价不存在");
            }
            if (!"0".equals(str(e, "state"))) {
                throw error("询价已结束");
            }
            String price = r.need("price", "报价不能为空");
            String msg = r.need("message", "描述不能为空");
            r.db.add("replies", obj("id", r.db.nextId(), "enquiry", id, "supplier", sid, "price", price,
                    "message", msg, "time", Store.now()));
            return done("询单回复成功");
        });
    }

    /** The messages addressed to this user (or to its role: b1 suppliers, b2 buyers), newest first. */
    static List<JsonObject> inbox(Store db, JsonObject u, String kind) {
        String id = str(u, "id");
        String role = db.supplier(id) != null ? "b1" : "b2";
        List<JsonObject> rows = db.rows("messages", x -> (id.equals(str(x, "to")) || role.equals(str(x, "to")))
                && (kind == null || kind.equals(str(x, "kind"))));
        sortDesc(rows, x -> dbl(x, "time"));
        return rows;
    }

    /** A message's content without its HTML tags, for the screens that show it as plain text. */
    static String plainText(JsonObject msg) {
        return str(msg, "content").replaceAll("<[^>]*>", "");
    }

    private static JsonObject view(Store db, JsonObject x) {
        JsonObject from = db.supplier(str(x, "from"));
        JsonObject fromUser = db.user(str(x, "from"));
        String kind = str(x, "kind");
        return obj("id", str(x, "product", str(x, "id")), "messageId", str(x, "id"), "title", str(x, "title"),
                "content", str(x, "content"), "message", plainText(x), "messageType", kind, "key", kind,
                "type", kindName(db, kind), "name", kindName(db, kind),
                "message_create_time", time(x), "create_time", time(x), "user_id", str(x, "from"),
                "avatar", from == null ? image("official") : fromUser != null ? Accounts.avatar(fromUser) : image("s" + str(x, "from")));
    }

    private static String kindName(Store db, String kind) {
        return str(db.conf("messageKinds"), kind, kind);
    }

    /** The newest message of each kind, with the kind's name as the title and its content as plain text. */
    private static JsonArray latest(Store db, JsonObject s, boolean withEnquiries) {
        JsonArray out = new JsonArray();
        JsonObject u = db.user(str(s, "userId"));
        for (String kind : db.conf("messageKinds").keySet()) {
            List<JsonObject> rows = inbox(db, u, kind);
            if ("enquiry".equals(kind) && withEnquiries) {
                rows = enquiries(db, e -> true);
            }
            if (rows.isEmpty()) {
                continue;
            }
            JsonObject v = view(db, rows.get(0));
            v.addProperty("title", kindName(db, kind));
            v.addProperty("content", str(v, "message"));
            v.addProperty("messageType", kind);
            v.addProperty("key", kind);
            v.addProperty("name", kindName(db, kind));
            v.addProperty("type", kindName(db, kind));
            out.add(v);
        }
        return out;
    }

    /**
     * type "last": the newest of each kind (content as plain text); otherwise one kind. A bare list when
     * only page is sent (the nordelia screens), else paged under "data" (the go2 screens send pageSize,
     * or no page for "last").
     */
    private static JsonObject sellerMessages(Req r) {
        JsonObject u = r.login();
        String type = r.get("type", "last");
        List<JsonObject> out = new ArrayList<>();
        if ("last".equals(type)) {
            for (String kind : r.db.conf("messageKinds").keySet()) {
                List<JsonObject> rows = inbox(r.db, u, kind);
                if (!rows.isEmpty()) {
                    JsonObject v = view(r.db, rows.get(0));
                    v.addProperty("type", kindName(r.db, kind));
                    v.addProperty("content", str(v, "message"));
                    out.add(v);
                }
            }
        } else {
            for (JsonObject x : inbox(r.db, u, type)) {
                out.add(view(r.db, x));
            }
        }
        JsonObject paged = page(r, out, "data", 20);
        return ok(r.get("pageSize") != null || r.get("page") == null ? paged : paged.get("data"));
    }

    private static List<JsonObject> enquiries(Store db, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = db.rows("enquiries", p);
        sortDesc(rows, e -> dbl(e, "time"));
        return rows;
    }

    private static JsonObject ownEnquiry(Req r, String id) {
        String uid = str(r.login(), "id");
        JsonObject e = r.db.find("enquiries", "id", id);
        if (e == null || !uid.equals(str(e, "user"))) {
            throw error("询价不存在");
        }
        return e;
    }

    private static JsonObject enquiryView(Store db, JsonObject e) {
        String id = str(e, "id");
        return obj("id", id, "img", str(e, "index_image"), "create_time", time(e), "enquiry_state", str(e, "state"),
                "quantity", str(e, "quantity"), "expect_price", str(e, "expectPrice"), "market_price", str(e, "marketPrice"),
                "requirement", str(e, "content"), "content", str(e, "content"), "title", "询价",
                "message_create_time", time(e), "reply_count", db.rows("replies", x -> id.equals(str(x, "enquiry"))).size());
    }
}
