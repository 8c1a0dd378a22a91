/*
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver with Gson, listening on http://localhost:18080. It answers the paths the app
 * calls (UrlConst, the Retrofit services, the literal paths) from a store seeded from data.json.
 * Start it in-process with StandInServer.start(), or alone with the main method (see README).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

public final class StandInServer {
    public static final int PORT = 18080;
    public static final String BASE = "http://localhost:" + PORT;

    private static final String KEY = "standin.server.instance";
    private static HttpServer server;
    private static Store store;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    private StandInServer() {
    }

    /**
     * Starts the server once; later calls return at once. Returns when it listens. A server that
     * another class loader of this JVM started (another Robolectric sandbox) is stopped first.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Object other = System.getProperties().get(KEY);
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        try {
            store = Store.load();
            ROUTES.clear();
            Accounts.routes(ROUTES);
            Products.routes(ROUTES);
            Seller.routes(ROUTES);
            Suppliers.routes(ROUTES);
            Messages.routes(ROUTES);
            StoreManager.routes(ROUTES);
            AdsVip.routes(ROUTES);
            WebPages.routes(ROUTES);
            HttpServer s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            s.createContext("/", StandInServer::handle);
            s.start();
            server = s;
            System.getProperties().put(KEY, s);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server can't listen on " + PORT, e);
        }
    }

    /**
     * Stops listening. The lock is let go before waiting for the server, so a request that is
     * being answered, and needs the lock, can finish.
     */
    public static void stop() {
        HttpServer s;
        synchronized (StandInServer.class) {
            s = server;
            server = null;
            System.getProperties().remove(KEY);
        }
        if (s != null) {
            s.stop(0);
        }
    }

    /** Puts the store back to the seed in data.json (sessions and codes included). */
    public static synchronized void reset() {
        store = Store.load();
    }

    public static Store store() {
        return store;
    }

    /** The last verify code "sent" to this phone, as an SMS gateway would deliver it. */
    public static String smsCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** A copy of one table of the store (e.g. "follows", "products"), for checks after a write. */
    public static com.google.gson.JsonArray rows(String table) {
        synchronized (StandInServer.class) {
            return store.arr(table).deepCopy();
        }
    }

    /** The paths this server answers, sorted. */
    public static java.util.Set<String> paths() {
        return new TreeSet<>(ROUTES.keySet());
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server on " + BASE + " (" + ROUTES.size() + " paths); Ctrl-C stops it");
        for (String p : paths()) {
            System.out.println("  " + p);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = ROUTES.get(path);
            if (route == null && path.startsWith("/img/")) {
                route = ROUTES.get("/img/");
            } else if (route == null && path.startsWith("/upload/")) {
                route = ROUTES.get("/upload/");
            } else if (route == null && path.startsWith("/files/")) {
                route = ROUTES.get("/files/");
            }
            Object out;
            if (route == null) {
                status = 404;
                out = Area.fail("404", "no such path: " + path);
            } else {
                Req req = parse(ex);
                synchronized (StandInServer.class) {
                    try {
                        if (!"/uploadCustomV2".equals(path)) {
                            req.checkCredentials();
                        }
                        out = route.handle(req);
                    } catch (Fail f) {
                        out = Area.fail(f.code, f.getMessage());
                    }
                }
            }
            if (out instanceof Raw) {
                body = ((Raw) out).bytes;
                type = ((Raw) out).type;
            } else {
                body = Area.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"code\":\"500\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        byte[] raw = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Multipart.parse(raw, ct, params, files);
        } else if (raw.length > 0) {
            decodeForm(new String(raw, StandardCharsets.UTF_8), params);
        }
        Map<String, String> cookies = new HashMap<>();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) {
                    cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, files, cookies,
                ex.getRequestHeaders().getFirst("Host"), store);
    }

    private static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A handler: returns a JSON envelope (JsonObject) or a Raw body. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply: HTML or an image. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** Thrown by handlers to answer with a non-success code and a message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Splits a multipart/form-data body into text fields and files. */
    static final class Multipart {
        static void parse(byte[] body, String ct, Map<String, String> params, Map<String, byte[]> files) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, b, 0);
            while (pos >= 0) {
                int start = pos + b.length + 2;
                int next = indexOf(body, b, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                if (name != null) {
                    if (attr(head, "filename") != null) {
                        files.put(name, content);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(key + "=\"");
            while (i > 0 && Character.isLetter(head.charAt(i - 1))) {
                i = head.indexOf(key + "=\"", i + 1);
            }
            if (i < 0) {
                return null;
            }
            int s = i + key.length() + 2;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] a, byte[] p, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
                for (int j = 0; j < p.length; j++) {
                    if (a[i + j] != p[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One request: its parameters (query, form or multipart), files, cookies and caller. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final Map<String, String> cookies;
        final String host;
        final Store db;
        private JsonObject user;

        Req(String method, String path, Map<String, String> params, Map<String, byte[]> files,
            Map<String, String> cookies, String host, Store db) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.cookies = cookies;
            this.host = host;
            this.db = db;
        }

        /** A parameter; absent, empty and "null" all give null. */
        String get(String k) {
            String v = params.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        /** A parameter that must be given, or the reply is a failure with this message. */
        String need(String k, String msg) {
            String v = get(k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("1", msg);
            }
            return v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * Checks the userId/token the app sends (AES, as AESUtils encrypts them), or the
         * appLgInfo cookie the web views carry. Present but wrong gives code -1.
         */
        void checkCredentials() {
            String uid = get("userId");
            String tok = get("token");
            if (uid == null && tok == null) {
                String c = cookies.get("appLgInfo");
                if (c != null && c.contains("|")) {
                    c = c.replace("%7C", "|");
                    String[] p = c.split("\\|", -1);
                    uid = p[0].isEmpty() ? null : p[0];
                    tok = p[1].isEmpty() ? null : p[1];
                }
            }
            if (uid == null && tok == null) {
                return;
            }
            String id = Aes.decrypt(uid);
            String token = Aes.decrypt(tok);
            JsonObject u = id == null ? null : db.user(id);
            if (u == null || token == null || !id.equals(db.sessions.get(token))) {
                throw new Fail("-1", "登录已失效，请重新登录");
            }
            user = u;
        }

        /** The logged-in caller, or null. */
        JsonObject user() {
            return user;
        }

        /** The logged-in caller; without one the reply is code -1. */
        JsonObject login() {
            if (user == null) {
                throw new Fail("-1", "请先登录");
            }
            return user;
        }

        /** The logged-in supplier (type "1") and its store record. */
        JsonObject supplier() {
            JsonObject u = login();
            JsonObject s = db.supplier(Area.str(u, "id"));
            if (s == null) {
                throw new Fail("1", "非厂商账号");
            }
            return s;
        }
    }
}
