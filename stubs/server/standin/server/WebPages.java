/*
 * Stand-in server, what the web views open: the product detail page, articles (list, page, view
 * count), the agreements, the supplier's balance and online-trade pages, the shop authorisation
 * pages, plain HTML built from the store; and placeholder images (solid-colour PNGs drawn here),
 * uploaded files and the update package.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.server.StandInServer.Raw;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class WebPages extends Area {
    private WebPages() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/common/product/appshow", WebPages::product);
        m.put("/app/common/content/content", r -> {
            List<JsonObject> rows = r.db.rows("articles");
            sortDesc(rows, a -> dbl(a, "time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) {
                List<String> imgs = new ArrayList<>();
                for (int i = 1; i <= lng(a, "images"); i++) {
                    imgs.add(image("a" + str(a, "id") + "-" + i));
                }
                out.add(obj("id", str(a, "id"), "title", str(a, "title"), "shortX", str(a, "shortX"), "images", imgs,
                        "viewCount", String.valueOf(lng(a, "viewCount")), "create_time", day(a),
                        "url", StandInServer.BASE + "/app/common/content/show?id=" + str(a, "id")));
            }
            return ok(page(r, out, "list", 20));
        });
        m.put("/app/common/content/show", r -> {
            JsonObject a = r.db.find("articles", "id", r.get("id"));
            if (a == null) {
                return html("文章不存在", "<p>文章不存在或已删除</p>");
            }
            return html(str(a, "title"), "<p>" + day(a) + " · 阅读 " + lng(a, "viewCount") + "</p>" + str(a, "content"));
        });
        m.put("/app/common/content/view", r -> {
            JsonObject a = r.db.find("articles", "id", r.need("contentId", "文章不存在"));
            if (a == null) {
                throw error("文章不存在");
            }
            a.addProperty("viewCount", lng(a, "viewCount") + 1);
            return ok(obj("viewCount", lng(a, "viewCount")));
        });
        m.put("/app/base/protocol", r -> {
            String text = str(r.db.conf("protocols"), r.get("id", "user"));
            return text == null ? html("协议", "<p>协议不存在</p>") : html("协议", text);
        });
        m.put("/app/supplier/content/trade", r -> {
            JsonObject s = r.supplier();
            return html("在线交易", "<p>" + esc(str(s, "title")) + "：在线交易"
                    + ("1".equals(str(s, "tradeOnline")) ? "已开通" : "未开通") + "</p><p>余额 ¥" + str(s, "balance", "0.00") + "</p>");
        });
        m.put("/app/supplier/balance/index", WebPages::balance);
        m.put("/app/supplier/finance/index", WebPages::balance);
        for (String[] a : new String[][]{{"apptaobaoauth", "taobao", "淘宝"}, {"appalioauth", "ali", "1688"},
                {"appvdianoauth", "vdian", "微店"}, {"jd", "jd", "京东"}}) {
            m.put("/app/seller/publish/" + a[0], r -> authPage(r, a[1], a[2]));
        }
        m.put("/app/seller/publish/auth-done", WebPages::authDone);
        m.put("/app/seller/publish/shop", r -> html("店铺", "<p>店铺 " + esc(r.get("id", "")) + "</p>"));
        m.put("/img/", r -> png(r.path));
        m.put("/upload/", r -> {
            byte[] b = r.db.uploads.get(r.path.substring("/upload/".length()));
            return b == null ? png(r.path) : new Raw(b, "image/png");
        });
        m.put("/files/", r -> new Raw(("stand-in file " + r.path).getBytes(StandardCharsets.UTF_8),
                r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : r.path.endsWith(".mp4") ? "video/mp4"
                        : "application/octet-stream"));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Raw(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** A solid-colour PNG; the colour comes from the name, so each image tells itself apart. */
    static Raw png(String name) throws Exception {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(out.toByteArray(), "image/png");
    }

    private static Raw product(Req r) {
        JsonObject p = r.db.product(r.get("product_id"));
        if (p == null || "-1".equals(stateOf(p))) {
            return html("商品不存在", "<p>该商品已删除</p>");
        }
        JsonObject v = productView(r.db, p);
        JsonObject s = r.db.supplier(str(p, "supplier"));
        if (s != null) {
            s.addProperty("pv", lng(s, "pv") + 1);
        }
        StringBuilder b = new StringBuilder();
        for (JsonElement img : images(p)) {
            b.append("<img src=\"").append(img.getAsString()).append("\" width=\"120\" height=\"120\"> ");
        }
        b.append("<p>货号：").append(esc(str(p, "articleNumber"))).append("</p>");
        b.append("<p>价格：¥").append(money(dbl(p, "price"))).append("</p>");
        b.append("<p>厂商：").append(esc(str(v, "supplierName"))).append("</p>");
        b.append("<p>").append("0".equals(stateOf(p)) ? "已下架" : "在售").append(" · 销量 ").append(lng(p, "sales")).append("</p>");
        b.append("<p>").append(esc(str(p, "description"))).append("</p>");
        b.append("<p>来源：").append(esc(r.get("from", ""))).append("</p>");
        // Links through the app's "go2" JS bridge: the store, an enquiry, sharing, the video.
        String id = str(p, "id");
        b.append("<p>").append(bridge("进店", "goToStore('" + str(p, "supplier") + "')"))
                .append(bridge("询价", "goXundan('" + id + "')"))
                .append(bridge("分享到朋友圈", "pubToWexinSns('" + id + "','" + id + "')"));
        if (bool(p, "video")) {
            b.append(bridge("看视频", "playVideo('" + StandInServer.BASE + "/files/v" + id + ".mp4')"));
        }
        b.append("</p>");
        return html(str(p, "title"), b.toString());
    }

    private static String bridge(String label, String call) {
        return "<a href=\"#\" onclick=\"if(window.go2){go2." + call + ";}return false;\">" + label + "</a> ";
    }

    private static Raw balance(Req r) {
        JsonObject s = r.supplier();
        StringBuilder b = new StringBuilder("<p>可用余额 ¥" + str(s, "balance", "0.00") + "</p><p>结算中 ¥"
                + str(s, "settlementing", "0.00") + "</p><p>保证金 ¥" + str(s, "deposit", "0.00") + "</p><ul>");
        for (JsonObject o : r.db.rows("adOrders", o -> str(s, "userId").equals(str(o, "supplier")))) {
            b.append("<li>").append(time(o)).append(" 订购广告 ").append(esc(str(o, "name"))).append(" -¥")
                    .append(str(o, "amount")).append("0".equals(str(o, "state")) ? "（已退订）" : "").append("</li>");
        }
        return html("余额明细", b.append("</ul>").toString());
    }

    /** The shop authorisation page for the user named by the AES user_id. */
    private static Raw authPage(Req r, String type, String name) {
        String uid = Aes.decrypt(r.get("user_id"));
        if (uid == null || r.db.user(uid) == null) {
            return html(name + "授权", "<p>用户信息错误</p>");
        }
        return html(name + "授权", "<p>授权" + name + "店铺后即可一键发布商品。</p><form action=\"/app/seller/publish/auth-done\" method=\"get\">"
                + "<input type=\"hidden\" name=\"user_id\" value=\"" + esc(r.get("user_id")) + "\">"
                + "<input type=\"hidden\" name=\"type\" value=\"" + type + "\">"
                + "店铺名称 <input name=\"shop_title\"> <button type=\"submit\">授权</button></form>");
    }

    /** Binds (or renews) the shop and tells the app through its JS bridge. */
    private static Raw authDone(Req r) {
        String uid = Aes.decrypt(r.get("user_id"));
        String type = r.get("type");
        if (uid == null || r.db.user(uid) == null || type == null) {
            return html("授权失败", "<p>用户信息错误</p>");
        }
        String title = r.get("shop_title", str(r.db.user(uid), "brand") + "的店铺");
        JsonObject shop = r.db.first("shops", s -> uid.equals(str(s, "user")) && type.equals(str(s, "type")) && title.equals(str(s, "shop_title")));
        if (shop == null) {
            r.db.add("shops", obj("user", uid, "type", type, "shop_title", title, "third_user_id", type + r.db.nextId(), "is_expired", "0"));
        } else {
            shop.addProperty("is_expired", "0");
        }
        return html("授权成功", "<p>" + esc(title) + " 授权成功</p><script>if(window.go2&&go2.backToStoreList){go2.backToStoreList();}</script>");
    }
}
