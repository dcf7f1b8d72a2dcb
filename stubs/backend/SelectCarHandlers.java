// Stand-in for the app's server, which can't be had: the endpoints of the select-car tab beyond the
// search (the customise picker's brands, series and models, favourites and footprints, and the
// side-by-side comparison of two models).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SelectCarHandlers {

    private SelectCarHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // The seeded favourites and footprints ("favorites", "footprints": cstmId, modelId, ...)
        // become the lists of their users; later changes go to those lists.
        for (String name : new String[]{"favorites", "footprints"}) {
            for (JsonObject row : store.table(name)) {
                User user = store.user(Store.num(row, "cstmId", 0));
                if (user != null) {
                    user.list(name).add(Store.without(row, "cstmId"));
                }
            }
        }

        // VehicleBrandBean list: vehicleBrandId, vehicleBrandName, pinyin, in pinyin order
        server.get("/api/mtcapp/vehicle/selectBrandInfoOrderByEnlishName", r -> {
            List<JsonObject> brands = new ArrayList<>(store.table("brands"));
            Collections.sort(brands, (a, b) -> String.valueOf(Store.str(a, "pinyin")).compareTo(String.valueOf(Store.str(b, "pinyin"))));
            JsonArray out = new JsonArray();
            for (JsonObject b : brands) {
                JsonObject o = new JsonObject();
                o.addProperty("vehicleBrandId", Store.num(b, "vehicleBrandId", 0));
                o.addProperty("vehicleBrandName", Store.str(b, "name"));
                o.addProperty("pinyin", Store.str(b, "pinyin"));
                out.add(o);
            }
            return out;
        });

        // VehicleSeriesBean list of one brand: vehicleSeriesId, vehicleBrandId, vehicleSeriesName, vehicleBrandName
        server.get("/api/mtcapp/vehicle/selectVehicleSeriesByBrandId", r -> {
            int brandId = r.integer("vehicleBrandId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject s : store.table("series")) {
                if (Store.num(s, "vehicleBrandId", 0) == brandId) {
                    out.add(series(store, s));
                }
            }
            return out;
        });

        // CarModelBean list of one series: the seeded vehicles of that series (vehicleModelId,
        // vehicleModelName, vehicleSeriesId, vehicleSeriesName, vehicleBrandId, vehicleBrandName, guide_price)
        server.get("/api/mtcapp/vehicle/selectModelBySeriesId", r -> {
            int seriesId = r.integer("vehicleSeriesId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject v : store.table("vehicles")) {
                if (Store.num(v, "seriesId", 0) == seriesId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("vehicleModelId", Store.num(v, "modelId", 0));
                    o.addProperty("vehicleModelName", Store.str(v, "modelName"));
                    o.addProperty("vehicleSeriesId", seriesId);
                    o.addProperty("vehicleSeriesName", Store.str(v, "seriesName"));
                    o.addProperty("vehicleBrandId", Store.num(v, "brandId", 0));
                    o.addProperty("vehicleBrandName", Store.str(v, "brandName"));
                    o.addProperty("guide_price", Store.str(v, "guidePrice"));
                    out.add(o);
                }
            }
            return out;
        });

        // CollectBean: list [modelId, vehicleModelDetlId, brandName, seriesId, seriesName,
        // carmodelName, topPictureUrl, firstPay (in ten thousands), monthPay, proId, team,
        // createTime], hasNextPage. The list "favorites" is changed by favoriteOperation
        // (VehicleDetailHandlers), which keeps the amounts in yuan as the plans give them.
        server.get("/api/mtcapp/customerfavorite/getMyFavoritePage",
                r -> page(store, ownList(store, r, "favorites"), r.integer("current", 1), r.integer("pageSize", 10)));

        // FootTrackBean: list [modelId, vehicleModelDetlId, brandName, carmodelName, topPictureUrl,
        // firstPay, monthPay, createTime], hasNextPage
        server.get("/api/mtcapp/customerhistory/getMyHistoryPage",
                r -> page(store, ownList(store, r, "footprints"), r.integer("current", 1), r.integer("pageSize", 10)));

        // CompareBean of modelIds "A,B": the A and B fields, attrGroupNames and lists (one row list
        // per group: attrName, attrValueA, attrValueB, groupName); the first group is the plan.
        server.get("/api/mtcapp/vehicleModelDetl/appGetVehicleDetailBiBiByModelIds", r -> {
            String[] ids = r.required("modelIds", "请选择两款车型").split(",");
            if (ids.length != 2) {
                throw new Fail("请选择两款车型");
            }
            JsonObject a = vehicle(store, ids[0].trim());
            JsonObject b = vehicle(store, ids[1].trim());
            JsonObject out = new JsonObject();
            for (String side : new String[]{"A", "B"}) {
                JsonObject v = side.equals("A") ? a : b;
                out.addProperty("brandId" + side, Store.num(v, "brandId", 0));
                out.addProperty("brandName" + side, Store.str(v, "brandName"));
                out.addProperty("seriesId" + side, Store.num(v, "seriesId", 0));
                out.addProperty("seriesName" + side, Store.str(v, "seriesName"));
                out.addProperty("modelId" + side, Store.num(v, "modelId", 0));
                out.addProperty("modelName" + side, Store.str(v, "modelName"));
                out.addProperty("firstPay" + side, Store.str(v, "firstPay"));
                out.addProperty("monthPay" + side, Store.str(v, "monthPay"));
                out.addProperty("lastPay" + side, Store.str(v, "lastpay"));
                out.addProperty("topPictureUrl" + side, Store.str(v, "topPictureUrl"));
                out.addProperty("guidePrice" + side, Store.str(v, "guidePrice"));
            }
            Map<String, Map<String, String[]>> groups = new LinkedHashMap<>();
            Map<String, String[]> plan = new LinkedHashMap<>();
            plan.put("指导价(万)", new String[]{Store.str(a, "guidePrice"), Store.str(b, "guidePrice")});
            plan.put("首付(万)", new String[]{Store.str(a, "firstPay"), Store.str(b, "firstPay")});
            plan.put("月供(元)", new String[]{Store.str(a, "monthPay"), Store.str(b, "monthPay")});
            plan.put("期数", new String[]{Store.str(a, "term"), Store.str(b, "term")});
            plan.put("尾款(万)", new String[]{Store.str(a, "lastpay"), Store.str(b, "lastpay")});
            groups.put("购车方案", plan);
            addAttrs(store, groups, Store.num(a, "modelId", 0), 0);
            addAttrs(store, groups, Store.num(b, "modelId", 0), 1);
            JsonArray names = new JsonArray();
            JsonArray lists = new JsonArray();
            for (Map.Entry<String, Map<String, String[]>> g : groups.entrySet()) {
                names.add(g.getKey());
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, String[]> attr : g.getValue().entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("attrName", attr.getKey());
                    row.addProperty("attrValueA", attr.getValue()[0] == null ? "-" : attr.getValue()[0]);
                    row.addProperty("attrValueB", attr.getValue()[1] == null ? "-" : attr.getValue()[1]);
                    row.addProperty("groupName", g.getKey());
                    rows.add(row);
                }
                lists.add(rows);
            }
            out.add("attrGroupNames", names);
            out.add("lists", lists);
            return out;
        });
    }

    /** The signed-in user's named list; the cstmId parameter, when sent, must be that user's. */
    private static List<JsonObject> ownList(Store store, BackendServer.Request r, String name) {
        User user = store.signedIn(r);
        if (r.integer("cstmId", user.cstmId) != user.cstmId) {
            throw new Fail("只能查看自己的记录");
        }
        return user.list(name);
    }

    /** One page of favourites or footprints, each joined with its vehicle's names and picture. */
    private static JsonObject page(Store store, List<JsonObject> rows, int current, int size) {
        if (current < 1 || size < 1) {
            throw new Fail("分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            JsonObject row = rows.get(i);
            JsonObject v = Store.find(store.table("vehicles"), "modelId", Store.num(row, "modelId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("modelId", Store.num(row, "modelId", 0));
            o.addProperty("vehicleModelDetlId", Store.str(row, "vehicleModelDetlId"));
            if (v != null) {
                o.addProperty("brandName", Store.str(v, "brandName"));
                o.addProperty("seriesId", Store.num(v, "seriesId", 0));
                o.addProperty("seriesName", Store.str(v, "seriesName"));
                o.addProperty("carmodelName", Store.str(v, "modelName"));
                o.addProperty("topPictureUrl", Store.str(v, "topPictureUrl"));
                o.addProperty("firstPay", Store.str(v, "firstPay"));
                o.addProperty("monthPay", Store.str(v, "monthPay"));
                o.addProperty("proId", Store.num(v, "proId", 0));
                o.addProperty("team", Store.num(v, "term", 0));
            }
            for (String key : new String[]{"monthPay", "proId", "team"}) {
                if (row.has(key) && !row.get(key).isJsonNull()) {
                    o.add(key, row.get(key));
                }
            }
            if (Store.str(row, "firstPay") != null) {
                o.addProperty("firstPay", Store.dbl(row, "firstPay", 0) / 10000);
            }
            o.addProperty("createTime", Store.str(row, "createTime"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("hasNextPage", rows.size() > current * size);
        return out;
    }

    private static JsonObject vehicle(Store store, String modelId) {
        try {
            JsonObject v = Store.find(store.table("vehicles"), "modelId", Integer.parseInt(modelId));
            if (v != null) {
                return v;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(BackendServer.NOT_FOUND, "车型不存在: " + modelId);
    }

    /** Adds one model's configuration rows ("modelConfigs": groupName, attrName, value) as column 0 (A) or 1 (B). */
    private static void addAttrs(Store store, Map<String, Map<String, String[]>> groups, int modelId, int column) {
        for (JsonObject row : store.table("modelConfigs")) {
            if (Store.num(row, "modelId", 0) != modelId) {
                continue;
            }
            String group = Store.str(row, "groupName");
            Map<String, String[]> rows = groups.get(group);
            if (rows == null) {
                rows = new LinkedHashMap<>();
                groups.put(group, rows);
            }
            String[] values = rows.get(Store.str(row, "attrName"));
            if (values == null) {
                values = new String[2];
                rows.put(Store.str(row, "attrName"), values);
            }
            values[column] = Store.str(row, "value");
        }
    }

    private static JsonObject series(Store store, JsonObject s) {
        JsonObject o = new JsonObject();
        int brandId = Store.num(s, "vehicleBrandId", 0);
        o.addProperty("vehicleSeriesId", Store.num(s, "vehicleSeriesId", 0));
        o.addProperty("vehicleBrandId", brandId);
        o.addProperty("vehicleSeriesName", Store.str(s, "name"));
        o.addProperty("vehicleBrandName", brandName(store, brandId));
        return o;
    }

    private static String brandName(Store store, int brandId) {
        JsonObject b = Store.find(store.table("brands"), "vehicleBrandId", brandId);
        return b == null ? null : Store.str(b, "name");
    }
}
