// Stand-in for the app's server, which can't be had: the CarServiceApi endpoints of the vehicle
// search that the home tab opens (hot-sale tags, keyword search of series).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class HomeHandlers {

    /** How many hot-sale tags the search screen is offered. */
    static final int HOT_TAGS = 6;

    private HomeHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // List<String>: the names of the best-selling series, best first, each once
        server.get("/api/mtcapp/vehicleBrand/searchHotSalesTag", r -> {
            List<JsonObject> vehicles = new ArrayList<>(store.table("vehicles"));
            Collections.sort(vehicles, VehicleHandlers.BY_SALES);
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject v : vehicles) {
                String series = Store.str(v, "seriesName");
                if (series != null && !series.isEmpty() && tags.size() < HOT_TAGS) {
                    tags.add(series);
                }
            }
            JsonArray out = new JsonArray();
            for (String tag : tags) {
                out.add(tag);
            }
            return out;
        });

        // query: searchkey. CarBean list: the series whose name, brand name or brand pinyin holds
        // the key (case ignored): brandId, brandName, seriesId, seriesName, topPictureUrl
        server.get("/api/mtcapp/vehicleBrand/searchVehicleSeries", r -> {
            String key = r.required("searchkey", "请输入搜索关键字").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject series : store.table("series")) {
                int brandId = Store.num(series, "vehicleBrandId", 0);
                JsonObject brand = brand(store, brandId);
                String name = String.valueOf(Store.str(series, "name"));
                String brandName = brand == null ? "" : String.valueOf(Store.str(brand, "name"));
                String pinyin = brand == null ? "" : String.valueOf(Store.str(brand, "pinyin"));
                if (!name.toLowerCase(Locale.ROOT).contains(key) && !brandName.toLowerCase(Locale.ROOT).contains(key)
                        && !pinyin.toLowerCase(Locale.ROOT).contains(key)) {
                    continue;
                }
                int seriesId = Store.num(series, "vehicleSeriesId", 0);
                JsonObject car = new JsonObject();
                car.addProperty("brandId", brandId);
                car.addProperty("brandName", brandName);
                car.addProperty("seriesId", seriesId);
                car.addProperty("seriesName", name);
                for (JsonObject v : store.table("vehicles")) {
                    if (Store.num(v, "seriesId", 0) == seriesId) {
                        car.addProperty("topPictureUrl", Store.str(v, "topPictureUrl"));
                        break;
                    }
                }
                out.add(car);
            }
            return out;
        });
    }

    private static JsonObject brand(Store store, int brandId) {
        for (JsonObject b : store.table("brands")) {
            if (Store.num(b, "vehicleBrandId", 0) == brandId) {
                return b;
            }
        }
        return null;
    }
}
