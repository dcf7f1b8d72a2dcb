// Stand-in for the app's server, which can't be had: the VehicleApi endpoints (the filtered and
// paged vehicle search, the brand list, the area options).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class VehicleHandlers {

    /** Fields of a seeded vehicle that only the server uses. */
    static final String[] SERVER_ONLY = {"cityIds", "sales", "launchDate"};

    static final Comparator<JsonObject> BY_SALES =
            (a, b) -> Store.num(b, "sales", 0) - Store.num(a, "sales", 0);
    static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> String.valueOf(Store.str(b, "launchDate")).compareTo(String.valueOf(Store.str(a, "launchDate")));

    private VehicleHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // JSON ChooseBean: brandId and seriesId (0 or less = any), seriesName, orderType (1 newest,
        // 2 best-selling), provinceId, cityId, cityName, guidePrice/firstPay/monthPay Start and End
        // in yuan (0 = open), current (from 1), size
        server.post("/api/mtcapp/vehicleModelDetl/appSearchVehiclModelDetlPage", r -> {
            JsonObject f = r.body();
            List<JsonObject> found = new ArrayList<>();
            int cityId = Store.num(f, "cityId", 0);
            if (cityId == 0) {
                cityId = cityIdByName(store, Store.str(f, "cityName"));
            }
            List<Integer> provinceCities = citiesOfProvince(store, Store.num(f, "provinceId", 0));
            String seriesName = Store.str(f, "seriesName");
            for (JsonObject v : store.table("vehicles")) {
                if (!matches(f, "brandId", v, "brandId") || !matches(f, "seriesId", v, "seriesId")) {
                    continue;
                }
                if (seriesName != null && !seriesName.isEmpty()
                        && !String.valueOf(Store.str(v, "seriesName")).contains(seriesName)) {
                    continue;
                }
                if (!inRange(f, "guidePrice", Store.dbl(v, "guidePrice", 0) * 10000)
                        || !inRange(f, "firstPay", Store.dbl(v, "firstPay", 0) * 10000)
                        || !inRange(f, "monthPay", Store.dbl(v, "monthPay", 0))) {
                    continue;
                }
                if (cityId != 0 && !soldIn(v, Collections.singletonList(cityId))) {
                    continue;
                }
                if (provinceCities != null && !soldIn(v, provinceCities)) {
                    continue;
                }
                found.add(v);
            }
            int order = Store.num(f, "orderType", 0);
            if (order == 1) {
                Collections.sort(found, NEWEST_FIRST);
            } else if (order == 2) {
                Collections.sort(found, BY_SALES);
            }
            return page(found, Store.num(f, "current", 1), Store.num(f, "size", 10));
        });

        // CarInfo list: vehicleBrandId, name, logoUrl, pinyin
        server.get("/api/mtcapp/vehicleBrand/getVehicleBrandList", r -> Store.array(store.table("brands")));

        // ProvinceBean list: provinceId, provinceName, citys [cityId, cityName]
        server.get("/api/mtcapp/panguVehicle/getAppAreaOption", r -> Store.array(store.table("provinces")));
    }

    /** One page (current counted from 1) of the vehicles, each as the app's VehicleBean, titled. */
    static JsonArray page(List<JsonObject> vehicles, int current, int size) {
        if (current < 1 || size < 1) {
            throw new Fail("分页参数错误");
        }
        JsonArray out = new JsonArray();
        for (int i = (current - 1) * size; i < vehicles.size() && i < current * size; i++) {
            JsonObject v = Store.without(vehicles.get(i), SERVER_ONLY);
            v.addProperty("title", title(v));
            out.add(v);
        }
        return out;
    }

    /** A model's title as the answers give it: brand and model name. */
    static String title(JsonObject v) {
        return Store.str(v, "brandName") + " " + Store.str(v, "modelName");
    }

    private static boolean matches(JsonObject filter, String key, JsonObject vehicle, String field) {
        int wanted = Store.num(filter, key, 0);
        return wanted <= 0 || Store.num(vehicle, field, 0) == wanted;
    }

    /** start inclusive, end exclusive, 0 meaning open, as the app's price options are cut. */
    private static boolean inRange(JsonObject filter, String key, double value) {
        int start = Store.num(filter, key + "Start", 0);
        int end = Store.num(filter, key + "End", 0);
        return value >= start && (end == 0 || value < end);
    }

    /** A vehicle with no cityIds is sold everywhere. */
    private static boolean soldIn(JsonObject vehicle, List<Integer> cityIds) {
        JsonElement cities = vehicle.get("cityIds");
        if (cities == null || !cities.isJsonArray() || cities.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement c : cities.getAsJsonArray()) {
            if (cityIds.contains(c.getAsInt())) {
                return true;
            }
        }
        return false;
    }

    /** The id of a seeded city by name ("广州" or "广州市"), or 0 when unknown. */
    static int cityIdByName(Store store, String name) {
        if (name == null || name.trim().isEmpty()) {
            return 0;
        }
        String bare = name.trim().replaceAll("市$", "");
        for (JsonObject p : store.table("provinces")) {
            for (JsonElement c : p.getAsJsonArray("citys")) {
                String cityName = Store.str(c.getAsJsonObject(), "cityName");
                if (cityName != null && cityName.replaceAll("市$", "").equals(bare)) {
                    return Store.num(c.getAsJsonObject(), "cityId", 0);
                }
            }
        }
        return 0;
    }

    /** The city ids of a seeded province, or null for 0 or an unknown one (no filter). */
    private static List<Integer> citiesOfProvince(Store store, int provinceId) {
        if (provinceId == 0) {
            return null;
        }
        for (JsonObject p : store.table("provinces")) {
            if (Store.num(p, "provinceId", 0) == provinceId) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement c : p.getAsJsonArray("citys")) {
                    ids.add(Store.num(c.getAsJsonObject(), "cityId", 0));
                }
                return ids;
            }
        }
        return null;
    }
}
