/*
 * Stand-in server, accounts: login (AES fields as the app encrypts them), profile, register, verify
 * codes per phone, reset/change password, bind phone, avatar, payment password, image upload,
 * display texts and the update check.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class Accounts extends Area {
    private Accounts() {
    }

    static void routes(Map<String, Route> m) {
        m.put("/app/common/login/login", Accounts::login);
        m.put("/app/common/public/baseinfo", r -> baseInfo(r.db, r.login()));
        m.put("/app/common/public/avatar", r -> ok(obj("avatar", avatar(r.login()), "brand", brand(r.db, r.login()))));
        m.put("/app/common/public/launch", r -> done("ok"));
        m.put("/app/common/register/verify-code", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            r.need("ticket", "请先完成验证");
            r.need("randstr", "请先完成验证");
            if (byLogin(r.db, mobile) != null) {
                throw error("该手机号已注册");
            }
            r.db.issueCode("register", mobile);
            return done("验证码已发送");
        });
        m.put("/app/common/register/register", Accounts::register);
        m.put("/app/common/register/verify-code-forget", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            if (r.db.find("users", "mobile", mobile) == null) {
                throw error("该手机号未注册");
            }
            r.db.issueCode("forget", mobile);
            return done("验证码已发送");
        });
        m.put("/app/common/register/reset-password", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            JsonObject u = r.db.find("users", "mobile", mobile);
            String pwd = newPassword(r);
            if (u == null) {
                throw error("该手机号未注册");
            }
            if (!r.db.useCode("forget", mobile, r.get("code"))) {
                throw error("验证码错误");
            }
            u.addProperty("password", pwd);
            return done("重置密码成功");
        });
        m.put("/app/common/account/password", r -> {
            JsonObject u = r.login();
            if (!str(u, "password").equals(r.get("oldPassword"))) {
                throw error("原密码错误");
            }
            u.addProperty("password", newPassword(r));
            return done("修改密码成功");
        });
        m.put("/app/common/account/bind-mobile-verify-code", r -> {
            JsonObject u = r.login();
            String mobile = r.need("mobile", "手机号不能为空");
            JsonObject other = r.db.find("users", "mobile", mobile);
            if (other != null && other != u) {
                throw error("该手机号已被绑定");
            }
            r.db.issueCode("bind", mobile);
            return done("验证码已发送");
        });
        m.put("/app/common/account/bind-mobile", r -> {
            JsonObject u = r.login();
            String mobile = r.need("mobile", "手机号不能为空");
            if (!r.db.useCode("bind", mobile, r.get("mobileVerifyCode"))) {
                throw error("验证码错误");
            }
            u.addProperty("mobile", mobile);
            return done("绑定手机号成功");
        });
        m.put("/app/common/account/mobile-verify-code", r -> {
            r.db.issueCode("old", str(r.login(), "mobile"));
            return done("验证码已发送");
        });
        m.put("/app/common/account/check-verify-code", r -> {
            if (!r.db.useCode("old", str(r.login(), "mobile"), r.get("code"))) {
                throw error("验证码错误");
            }
            return done("验证成功");
        });
        m.put("/app/common/account/email-verify-code", r -> {
            r.db.issueCode("oldmail", str(r.login(), "email"));
            return done("验证码已发送");
        });
        m.put("/app/common/account/check-email-verify-code", r -> {
            if (!r.db.useCode("oldmail", str(r.login(), "email"), r.get("code"))) {
                throw error("验证码错误");
            }
            return done("验证成功");
        });
        m.put("/app/common/account/bind-email-verify-code", r -> {
            r.login();
            String email = r.need("email", "邮箱不能为空");
            if (!email.contains("@")) {
                throw error("邮箱格式错误");
            }
            r.db.issueCode("mail", email);
            return done("验证码已发送");
        });
        m.put("/app/common/account/bind-email", r -> {
            JsonObject u = r.login();
            String email = r.need("email", "邮箱不能为空");
            if (!r.db.useCode("mail", email, r.get("code", r.get("emailVerifyCode")))) {
                throw error("验证码错误");
            }
            u.addProperty("email", email);
            return done("绑定邮箱成功");
        });
        m.put("/app/common/account/updateqq", r -> {
            r.login().addProperty("qq", r.need("qq", "QQ不能为空"));
            return done("修改成功");
        });
        m.put("/app/common/account/upload-photo", r -> {
            r.login().addProperty("avatar", r.need("image", "图片不能为空"));
            return done("修改头像成功");
        });
        m.put("/app/common/account/change-pay-verify-code", r -> {
            String mobile = str(r.login(), "mobile");
            r.db.issueCode("pay", mobile);
            return done("验证码已发送");
        });
        m.put("/app/common/account/change-pay", r -> {
            JsonObject u = r.login();
            String pwd = Aes.decrypt(r.get("password"));
            if (pwd == null || pwd.length() < 6) {
                throw error("支付密码长度小于6位");
            }
            if (!pwd.equals(Aes.decrypt(r.get("password2")))) {
                throw error("两次密码不一致");
            }
            if (!r.db.useCode("pay", str(u, "mobile"), r.get("mobileVerifyCode"))) {
                throw error("验证码错误");
            }
            u.addProperty("payPassword", pwd);
            return done("设置支付密码成功");
        });
        m.put("/uploadCustomV2", Accounts::upload);
        m.put("/app/base/app-cfg-ver", r -> ok(str(r.db.conf("textConfig"), "version")));
        m.put("/app/base/app-cfg", r -> {
            JsonObject c = r.db.conf("textConfig").deepCopy();
            c.remove("version");
            return ok(c);
        });
        m.put("/app/base/app-upgrade", Accounts::upgrade);
        m.put("/base/app-upgrade", Accounts::upgrade);
    }

    static JsonObject byLogin(Store db, String name) {
        JsonObject u = db.find("users", "mobile", name);
        return u != null ? u : db.find("users", "username", name);
    }

    private static JsonObject login(Req r) {
        String name = Aes.decrypt(r.get("username"));
        String pwd = Aes.decrypt(r.get("password"));
        if (name == null || pwd == null) {
            return fail("1", "账号或密码为空");
        }
        JsonObject u = byLogin(r.db, name.trim());
        if (u == null || !pwd.equals(str(u, "password"))) {
            return fail("1", "账号或密码错误");
        }
        String token = r.db.newSession(str(u, "id"));
        String source = Aes.decrypt(r.get("source"));
        return ok(obj("userId", str(u, "id"), "token", token, "type", str(u, "type"),
                "source", source == null ? "e3e3" : source, "thirdId", ""));
    }

    private static String newPassword(Req r) {
        String pwd = r.need("newPassword", "新密码不能为空");
        if (pwd.length() < 6) {
            throw error("密码长度小于6位");
        }
        if (!pwd.equals(r.get("newPassword2"))) {
            throw error("两次密码不一致");
        }
        return pwd;
    }

    private static JsonObject register(Req r) {
        String mobile = r.need("mobile", "手机号不能为空");
        String pwd = r.need("password", "密码不能为空");
        if (byLogin(r.db, mobile) != null) {
            return fail("1", "该手机号已注册");
        }
        if (!r.db.useCode("register", mobile, r.get("verify_code"))) {
            return fail("1", "验证码错误");
        }
        String id = r.db.nextId();
        r.db.add("users", obj("id", id, "username", mobile, "mobile", mobile, "password", pwd,
                "type", r.get("type", "0"), "brand", r.get("username", mobile), "email", "", "qq", "",
                "balance", "0.00", "score", 0, "level", 0, "device", r.get("reg_device"), "time", Store.now()));
        return ok(obj("userId", id));
    }

    static String avatar(JsonObject u) {
        return str(u, "avatar", image("u" + str(u, "id")));
    }

    static String brand(Store db, JsonObject u) {
        JsonObject s = db.supplier(str(u, "id"));
        return s != null ? str(s, "title") : str(u, "brand");
    }

    private static JsonObject baseInfo(Store db, JsonObject u) {
        String id = str(u, "id");
        JsonObject s = db.supplier(id);
        JsonObject pub = new JsonObject();
        for (String pf : new String[]{"taobao", "ali", "jd", "mogujie", "vdian", "weixin", "weixin_sns"}) {
            pub.addProperty(pf, db.rows("publishes", p -> id.equals(str(p, "user")) && pf.equals(str(p, "platform"))).size());
        }
        JsonArray messages = new JsonArray();
        for (JsonObject msg : Messages.inbox(db, u, null)) {
            messages.add(obj("content", str(msg, "title") + "：" + Messages.plainText(msg)));
        }
        JsonArray notices = new JsonArray();
        if (s != null) {
            notices.add(obj("content", str(s, "notice")));
        }
        String balance = s != null ? str(s, "balance", "0.00") : str(u, "balance", "0.00");
        JsonObject data = obj("avatar", avatar(u), "brand", brand(db, u), "email", str(u, "email"),
                "mobile", str(u, "mobile"), "qq", str(u, "qq"), "level", lng(u, "level"), "score", lng(u, "score"),
                "balance", balance, "certified", obj("type", s == null ? "0" : str(s, "certified"),
                        "type_show", s != null && "1".equals(str(s, "certified")) ? "已认证" : "未认证"),
                "follow", s == null ? 0 : db.rows("follows", f -> id.equals(str(f, "supplier"))).size() + lng(s, "fans"),
                "supplier_type", s == null ? "" : str(s, "supplierType"), "subdomain", "shop" + id,
                "notices", notices, "messages", messages, "publish", pub,
                "levelInfo", s == null ? obj("count", lng(u, "level"), "icon", "heart") : levelInfo(s),
                "canRefresh", s != null && bool(s, "canRefresh"), "refreshFee", s == null ? 0 : dbl(s, "refreshFee"),
                "isSetPayPwd", u.has("payPassword"),
                "collection_num", db.rows("collections", c -> id.equals(str(c, "user"))).size(),
                "supplier_num", db.rows("follows", f -> id.equals(str(f, "user"))).size(),
                "isGold", s != null && bool(s, "gold"), "isMargin", s != null && bool(s, "margin"));
        JsonObject reply = ok(data);
        reply.addProperty("user_id", id);
        return reply;
    }

    private static JsonObject upload(Req r) {
        byte[] file = r.files.get("file");
        String uid = Aes.decrypt(r.get("userId"));
        if (!"3e3e".equals(Aes.decrypt(r.get("platformId")))) {
            return obj("error", "1", "code", "1", "success", false, "msg", "平台号错误");
        }
        if (uid == null || r.db.user(uid) == null) {
            return obj("error", "1", "code", "-1", "success", false, "msg", "请先登录");
        }
        if (file == null || file.length == 0) {
            return obj("error", "1", "code", "1", "success", false, "msg", "文件为空");
        }
        String folder = Aes.decrypt(r.get("path"));
        String name = (folder == null ? "upload" : folder.replace('/', '-')) + "-" + r.db.nextId() + ".png";
        r.db.uploads.put(name, file);
        String url = StandInServer.BASE + "/upload/" + name;
        JsonObject reply = obj("error", "0", "code", "0", "success", true, "status", "success", "msg", "上传成功",
                "url", url, "path", url);
        reply.add("data", obj("url", url, "path", url));
        return reply;
    }

    private static JsonObject upgrade(Req r) {
        JsonObject v = r.db.conf("appVersion");
        if (compare(r.get("version", "0"), str(v, "app_version")) >= 0) {
            return fail("1", "已是最新版本");
        }
        return ok(v);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
