/*
 * Stand-in server: the store, seeded from data.json and changed by the writes. "age" fields of the
 * seed (days before now) become "time" (epoch seconds); site-relative image and page paths become
 * full URLs on this server.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

public final class Store {
    final JsonObject db;
    /** token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** "purpose:mobile" -> verify code */
    final Map<String, String> codes = new HashMap<>();
    /** mobile -> the last code sent to it */
    final Map<String, String> lastCodes = new HashMap<>();
    /** uploaded files by name */
    final Map<String, byte[]> uploads = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() {
        try (InputStream in = open()) {
            JsonObject db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            long now = now();
            fix(db, now);
            return new Store(db);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: can't read data.json", e);
        }
    }

    private static InputStream open() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/data.json");
        return in != null ? in : new FileInputStream(new File("stubs/server/data.json"));
    }

    private static void fix(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("age")) {
                o.addProperty("time", now - o.remove("age").getAsLong() * 86400L);
            }
            for (Entry<String, JsonElement> en : o.entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && site(v.getAsString())) {
                    en.setValue(new JsonPrimitive(StandInServer.BASE + v.getAsString()));
                } else {
                    fix(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && site(v.getAsString())) {
                    a.set(i, new JsonPrimitive(StandInServer.BASE + v.getAsString()));
                } else {
                    fix(v, now);
                }
            }
        }
    }

    private static boolean site(String s) {
        return s.startsWith("/img/") || s.startsWith("/files/") || s.startsWith("/app/");
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** A fresh 6-digit verify code for this purpose and phone. */
    String issueCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[stand-in server] verify code for " + mobile + ": " + code);
        return code;
    }

    /** Checks and uses up a verify code. */
    boolean useCode(String purpose, String mobile, String code) {
        String key = purpose + ":" + mobile;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    String newSession(String userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, userId);
        return token;
    }

    // ---- tables

    JsonObject conf(String name) {
        return db.getAsJsonObject(name);
    }

    JsonArray arr(String table) {
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        return db.getAsJsonArray(table);
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : rows(table)) {
            if (value.equals(Area.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : rows(table)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    void add(String table, JsonObject row) {
        arr(table).add(row);
    }

    boolean remove(String table, Predicate<JsonObject> p) {
        JsonArray a = arr(table);
        boolean any = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                any = true;
            }
        }
        return any;
    }

    JsonObject user(String id) {
        return find("users", "id", id);
    }

    JsonObject supplier(String userId) {
        return find("suppliers", "userId", userId);
    }

    JsonObject product(String id) {
        return find("products", "id", id);
    }
}
