// Stand-in for the app's server, which can't be had: the in-memory data of the backend stand-in
// (users, sessions, verification codes, per-user lists, and the seeded tables from seed.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    /** Seed arrays (vehicles, brands, ...) as mutable lists, and seed objects (mineCopy, ...). */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> thirdParty = new HashMap<>();
    private final Random random = new Random();
    private int nextCstmId = 1;

    /**
     * The seed named by the system property backend.seed, else backend/seed.json on the class
     * path, else stubs/backend/seed.json under the working directory.
     */
    public static Store loadDefault() {
        try {
            String path = System.getProperty("backend.seed");
            if (path != null) {
                return load(new FileInputStream(path));
            }
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                return load(in);
            }
            File file = new File("stubs/backend/seed.json");
            if (file.isFile()) {
                return load(new FileInputStream(file));
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read the seed", e);
        }
        throw new IllegalStateException("backend: no seed.json (set -Dbackend.seed=path)");
    }

    public static Store load(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, BackendServer.UTF8)) {
            return load(reader);
        }
    }

    public static Store load(Reader reader) {
        Store store = new Store();
        JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) {
                    store.addSeedUser(u.getAsJsonObject());
                }
            } else if (e.getValue().isJsonArray()) {
                store.tables.put(e.getKey(), objects(e.getValue().getAsJsonArray()));
            } else if (e.getValue().isJsonObject()) {
                store.objects.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    private void addSeedUser(JsonObject seed) {
        User user = new User(num(seed, "cstmId", nextCstmId), str(seed, "tel"), str(seed, "password"));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String key = e.getKey();
            if (key.equals("cstmId") || key.equals("tel") || key.equals("password")) {
                continue;
            }
            if (e.getValue().isJsonArray()) {
                user.list(key).addAll(objects(e.getValue().getAsJsonArray()));
            } else {
                user.profile.add(key, e.getValue());
            }
        }
        add(user);
    }

    private void add(User user) {
        users.put(user.cstmId, user);
        nextCstmId = Math.max(nextCstmId, user.cstmId + 1);
    }

    /** A seeded (or later added) table; an unknown name gives a new empty one. */
    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** A seeded object, or an empty one. */
    public JsonObject object(String name) {
        JsonObject o = objects.get(name);
        return o == null ? new JsonObject() : o;
    }

    // ---- users and sessions

    public User user(int cstmId) {
        return users.get(cstmId);
    }

    public User userByPhone(String tel) {
        for (User u : users.values()) {
            if (u.tel != null && u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    public User newUser(String tel, String password) {
        User user = new User(nextCstmId, tel, password);
        user.profile.addProperty("nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        user.profile.addProperty("sex", 0);
        user.profile.addProperty("cstmType", 1);
        add(user);
        return user;
    }

    /** Opens a new session for the user (replacing an older one) and returns its token. */
    public String signIn(User user) {
        signOut(user);
        user.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(user.token, user);
        return user.token;
    }

    public void signOut(User user) {
        if (user.token != null) {
            sessions.remove(user.token);
            user.token = null;
        }
    }

    /** The user whose token the request carries, or null. */
    public User sessionUser(BackendServer.Request request) {
        String token = request.token();
        return token == null ? null : sessions.get(token);
    }

    /** The user whose token the request carries; otherwise the "not logged in" answer. */
    public User signedIn(BackendServer.Request request) {
        User user = sessionUser(request);
        if (user == null) {
            throw new BackendServer.Fail(BackendServer.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    // ---- verification codes (no SMS here: the code is printed, and tests read it back)

    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("backend: verification code for " + phone + " is " + code);
        return code;
    }

    /** The last code issued to this phone and not used yet, or null. */
    public synchronized String verificationCode(String phone) {
        return codes.get(phone);
    }

    /** Accepts the code once; a wrong or missing one is refused. */
    public void useCode(String phone, String code) {
        if (code == null) {
            throw new BackendServer.Fail("请输入验证码");
        }
        if (!code.equals(codes.get(phone))) {
            throw new BackendServer.Fail("验证码错误");
        }
        codes.remove(phone);
    }

    // ---- third-party accounts (open id -> user)

    public User thirdPartyUser(String uid) {
        return thirdParty.get(uid);
    }

    public void bindThirdParty(String uid, User user) {
        thirdParty.put(uid, user);
    }

    /** One customer: login fields, a profile of whatever is saved about them, and named lists. */
    public static class User {
        public final int cstmId;
        public final String tel;
        public String password;
        public String token;
        /** name, nickName, sex, cstmType, cstmPic, supplier, and any other saved detail. */
        public final JsonObject profile = new JsonObject();
        private final Map<String, List<JsonObject>> lists = new HashMap<>();

        User(int cstmId, String tel, String password) {
            this.cstmId = cstmId;
            this.tel = tel;
            this.password = password;
        }

        /** A list kept for this user (messages, favourites, footprints, appointments, ...). */
        public List<JsonObject> list(String name) {
            List<JsonObject> l = lists.get(name);
            if (l == null) {
                l = new ArrayList<>();
                lists.put(name, l);
            }
            return l;
        }

        /** The UserInfo entity the app stores after login. */
        public JsonObject userInfo() {
            JsonObject o = new JsonObject();
            o.addProperty("cstmId", cstmId);
            o.addProperty("token", token);
            o.addProperty("tel", tel);
            o.addProperty("name", str(profile, "name"));
            o.addProperty("nickName", str(profile, "nickName"));
            o.addProperty("sex", num(profile, "sex", 0));
            o.addProperty("cstmType", num(profile, "cstmType", 1));
            o.addProperty("cstmPic", str(profile, "cstmPic"));
            return o;
        }
    }

    // ---- JSON helpers

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The row of the table whose key field has this id, or null. */
    public static JsonObject find(List<JsonObject> table, String key, int id) {
        for (JsonObject o : table) {
            if (num(o, key, 0) == id) {
                return o;
            }
        }
        return null;
    }

    public static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().isEmpty())) {
            return fallback;
        }
        return (int) e.getAsDouble();
    }

    public static double dbl(JsonObject o, String key, double fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return fallback;
        }
        return e.getAsDouble();
    }

    /** A copy of the object without the named keys (fields only the server uses). */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
