// In-memory state of the replacement backend: the catalog read from seed.json plus what the app writes.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    private final JsonObject catalog;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 20001;

    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    /** Rows the app writes, by kind: babies, orders, coupons, collections, praises, comments, browse, shares, searches, feedback, cards, applications, leaves, evaluations. */
    final Map<String, List<JsonObject>> rows = new HashMap<>();

    private Store(JsonObject catalog) {
        this.catalog = catalog;
    }

    /** Loads the catalog from stubs/apiserver/seed.json (or -Dapiserver.seed); "{base}" in it becomes this server's address. */
    static Store load(String base) {
        Path file = Paths.get(System.getProperty("apiserver.seed", "stubs/apiserver/seed.json"));
        try {
            String text;
            if (Files.exists(file)) {
                text = Files.readString(file, StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                    if (in == null) {
                        throw new IOException("seed file not found: " + file.toAbsolutePath());
                    }
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            Store store = new Store(JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject());
            // Seed accounts (password is the md5 of "123456") log in like accounts the app registered.
            for (JsonObject a : store.seed("accounts")) {
                store.accounts.put(str(a, "id"), a.deepCopy());
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A catalog list from the seed, e.g. "courses". */
    List<JsonObject> seed(String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = catalog.getAsJsonArray(name);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject seedById(String name, String id) {
        for (JsonObject o : seed(name)) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> rows(String kind) {
        return rows.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject addRow(String kind, JsonObject row) {
        row.addProperty("id", newId());
        rows(kind).add(row);
        return row;
    }

    JsonObject rowById(String kind, String id) {
        for (JsonObject o : rows(kind)) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String userOf(String token) {
        synchronized (this) {
            return token == null ? null : tokens.get(token);
        }
    }

    String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** A 6-digit SMS code for the phone; it is printed to the log, never sent. */
    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[apiserver] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code of the phone. */
    boolean takeSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        verifiedPhones.add(phone);
        return true;
    }

    JsonObject accountByPhone(String phone) {
        for (JsonObject a : accounts.values()) {
            if (str(a, "phone").equals(phone)) {
                return a;
            }
        }
        return null;
    }

    JsonObject newAccount(String phone) {
        JsonObject a = new JsonObject();
        String id = newId();
        a.addProperty("id", id);
        a.addProperty("phone", phone);
        a.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        a.addProperty("avatar", "");
        a.addProperty("signature", "");
        a.addProperty("sex", "0");
        a.addProperty("password", "");
        a.addProperty("wxId", "");
        a.addProperty("identity", "1");
        accounts.put(id, a);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
