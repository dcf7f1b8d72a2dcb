// Stand-in for the app's server, which can't be had: the store-visit endpoints (the store lists of
// VehicleApi: all stores, the stores of a plan, the stores selling a model nearest first; booking a
// visit; and CustomerInfoApi's paged list of my appointments).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class AppointmentHandlers {

    /** Fields of a seeded store that only the server uses. */
    static final String[] SERVER_ONLY = {"cityId", "lat", "lng", "tel", "proIds", "modelIds"};

    private AppointmentHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // CarStoreBean list: orgId, name, addr, pinyin
        server.get("/api/mtcapp/vehicle/selectAllCompanies", r -> stores(store.table("stores")));

        // form: proId. The stores that offer the plan (a store with no proIds offers every plan).
        server.post("/api/mtcapp/order/appProCompanies", r -> {
            int proId = r.integer("proId", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : store.table("stores")) {
                if (offers(s, "proIds", proId)) {
                    found.add(s);
                }
            }
            return stores(found);
        });

        // form: branchId (the model id), city, province, lat, lng ("-1" or "-1.0" when unknown).
        // The stores selling the model, nearest first when the location is known, else those in
        // the named city first.
        server.post("/api/mtcapp/order/appProCompaniesByAddr", r -> {
            int modelId = r.integer("branchId", 0);
            final double lat = coordinate(r.text("lat"));
            final double lng = coordinate(r.text("lng"));
            final int cityId = VehicleHandlers.cityIdByName(store, r.text("city"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : store.table("stores")) {
                if (offers(s, "modelIds", modelId)) {
                    found.add(s);
                }
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                Collections.sort(found, Comparator.comparingDouble(s -> distance(s, lat, lng)));
            } else if (cityId != 0) {
                Collections.sort(found, Comparator.comparing(s -> Store.num(s, "cityId", 0) != cityId));
            }
            return stores(found);
        });

        // JSON AppointmentInfo: brandId, brandName, name, modelId, modelName, orgId, remark,
        // seriesId, seriesName, subscribeTime (yyyy-MM-dd), tel. Kept in the user's
        // "appointments", newest first; the answer is a list of AppointmentBean.
        server.post("/api/mtcapp/subscribe/appAddSubscribe", r -> {
            User user = store.signedIn(r);
            JsonObject info = r.body();
            JsonObject org = Store.find(store.table("stores"), "orgId", Store.num(info, "orgId", 0));
            if (org == null) {
                throw new Fail("请选择预约门店");
            }
            String time = Store.str(info, "subscribeTime");
            if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new Fail("请选择预约时间");
            }
            if (time.compareTo(today()) < 0) {
                throw new Fail("预约时间不能早于今天");
            }
            String tel = Store.str(info, "tel");
            if (tel == null || !tel.matches("1[3-9]\\d{9}")) {
                throw new Fail("手机号格式不正确");
            }
            JsonObject a = new JsonObject();
            a.addProperty("subscribeId", nextId(user.list("appointments")));
            for (String key : new String[]{"brandId", "brandName", "seriesId", "seriesName", "modelId",
                    "modelName", "name", "tel", "remark", "subscribeTime"}) {
                if (info.has(key)) {
                    a.add(key, info.get(key));
                }
            }
            a.addProperty("cstmId", user.cstmId);
            a.addProperty("orgId", Store.num(org, "orgId", 0));
            a.addProperty("orgName", Store.str(org, "name"));
            a.addProperty("orgAddr", Store.str(org, "addr"));
            a.addProperty("orgTel", Store.str(org, "tel"));
            JsonObject vehicle = Store.find(store.table("vehicles"), "modelId", Store.num(info, "modelId", 0));
            a.addProperty("fileUrl", vehicle == null ? "" : Store.str(vehicle, "topPictureUrl"));
            user.list("appointments").add(0, a);
            JsonArray out = new JsonArray();
            out.add(a);
            return out;
        });

        // query: cstmId, current (from 1), pageSize. AppointResult: list, hasNextPage, total
        server.get("/api/mtcapp/subscribe/getMySubscribePage", r -> {
            User user = store.signedIn(r);
            if (r.integer("cstmId", user.cstmId) != user.cstmId) {
                throw new Fail("只能查看自己的预约");
            }
            int current = r.integer("current", 1);
            int size = r.integer("pageSize", 10);
            if (current < 1 || size < 1) {
                throw new Fail("分页参数错误");
            }
            List<JsonObject> all = user.list("appointments");
            JsonArray list = new JsonArray();
            for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) {
                list.add(all.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasNextPage", current * size < all.size());
            page.addProperty("total", all.size());
            return page;
        });
    }

    private static JsonArray stores(List<JsonObject> stores) {
        JsonArray out = new JsonArray();
        for (JsonObject s : stores) {
            out.add(Store.without(s, SERVER_ONLY));
        }
        return out;
    }

    /** Whether the store's list under key holds id; a store without that list offers everything. */
    private static boolean offers(JsonObject store, String key, int id) {
        JsonElement ids = store.get(key);
        if (ids == null || !ids.isJsonArray()) {
            return true;
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** NaN for a missing or unknown ("-1") coordinate. */
    private static double coordinate(String text) {
        if (text == null) {
            return Double.NaN;
        }
        try {
            double v = Double.parseDouble(text);
            return v == -1 ? Double.NaN : v;
        } catch (NumberFormatException e) {
            throw new Fail("坐标格式不正确");
        }
    }

    /** Great-circle distance in km from the store to the point. */
    private static double distance(JsonObject store, double lat, double lng) {
        double lat1 = Math.toRadians(Store.dbl(store, "lat", 0));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - Store.dbl(store, "lng", 0));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static int nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            max = Math.max(max, Store.num(o, "subscribeId", 0));
        }
        return max + 1;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
