// Stand-in for the app's server, which can't be had: the supplier business centre's VehicleApi
// endpoints (the open brand / series / model lists to pick from, the supplier's brand options, the
// paged list of the supplier's cars, a car to edit, adding and updating a car).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SupplierHandlers {

    /** mixtureStatus as OptionData names it: 1 waiting for review, 3 on sale, 4 taken down. */
    static final int PENDING = 1;
    static final int ON_SALE = 3;
    static final int TAKEN_DOWN = 4;

    /** The fields of AddSupplierCarBean that a save keeps as they come. */
    static final String[] KEPT = {"purchasePrice", "inventory", "purchaseTax", "businessInsurance",
            "trafficInsurance", "positiveImage", "trailImage", "centerImage", "offsideImage",
            "accessoriesImage", "supplyStatus", "supplierStrategyList"};

    private SupplierHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // CarInfo list: vehicleBrandId, name, logoUrl, pinyin
        server.get("/api/mtcapp/panguVehicle/getOpenstateBrandList", r -> Store.array(store.table("brands")));

        // query brandId. SeriesBean list: vehicleSeriesId, vehicleBrandId, name
        server.get("/api/mtcapp/panguVehicle/getOpenstateSeriesList", r -> {
            int brandId = r.integer("brandId", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : store.table("series")) {
                if (Store.num(s, "vehicleBrandId", 0) == brandId) {
                    found.add(s);
                }
            }
            return Store.array(found);
        });

        // query seriesId. ModelBean list: vehicleModelId, modelName (the seeded vehicles' models)
        server.get("/api/mtcapp/panguVehicle/getOpenstateModelList", r -> {
            int seriesId = r.integer("seriesId", -1);
            JsonArray models = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (JsonObject v : store.table("vehicles")) {
                if (Store.num(v, "seriesId", 0) == seriesId && seen.add(Store.num(v, "modelId", 0))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("vehicleModelId", Store.num(v, "modelId", 0));
                    m.addProperty("modelName", Store.str(v, "modelName"));
                    models.add(m);
                }
            }
            return models;
        });

        // CarInfo list: the brands among the signed-in supplier's cars
        server.get("/api/mtcapp/panguVehicle/getSupplierBrandOption", r -> {
            User user = supplier(store, r);
            Set<Integer> brandIds = new LinkedHashSet<>();
            for (JsonObject car : cars(store, user)) {
                brandIds.add(Store.num(car, "brandId", 0));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : store.table("brands")) {
                if (brandIds.contains(Store.num(b, "vehicleBrandId", 0))) {
                    found.add(b);
                }
            }
            return Store.array(found);
        });

        // JSON PanguSearchBean: brandId (0 = any), mixtureStatus (-1 = any), current (from 1), size.
        // SupplierCar list: vehicleModelDetlId, brandName, seriesName, modelName, purchasePrice,
        // mixtureStatus, topPictureUrl; newest first.
        server.post("/api/mtcapp/panguVehicle/queryAppSupplierVehiclePage", r -> {
            User user = supplier(store, r);
            JsonObject f = r.body();
            int brandId = Store.num(f, "brandId", 0);
            int status = Store.num(f, "mixtureStatus", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject car : cars(store, user)) {
                if ((brandId == 0 || Store.num(car, "brandId", 0) == brandId)
                        && (status == -1 || Store.num(car, "mixtureStatus", 0) == status)) {
                    found.add(0, car);
                }
            }
            int size = Math.max(1, Store.num(f, "size", 10));
            int from = Math.max(0, (Store.num(f, "current", 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                JsonObject car = found.get(i);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"vehicleModelDetlId", "brandName", "seriesName", "modelName",
                        "purchasePrice", "mixtureStatus"}) {
                    o.add(k, car.get(k));
                }
                o.add("topPictureUrl", car.get("positiveImage"));
                page.add(o);
            }
            return page;
        });

        // form vehicleModelDetlId. EditSupplierCarBean: the stored car, its plans split into
        // strategyListVO.planSecondList (planType other than 2) and planThirdList (planType 2).
        server.post("/api/mtcapp/panguVehicle/getAppVehicleInfoById", r -> {
            JsonObject car = ownCar(store, supplier(store, r), r.integer("vehicleModelDetlId", 0));
            JsonObject d = Store.without(car, "cstmId", "supplierStrategyList");
            JsonArray second = new JsonArray();
            JsonArray third = new JsonArray();
            JsonElement plans = car.get("supplierStrategyList");
            if (plans != null && plans.isJsonArray()) {
                for (JsonElement p : plans.getAsJsonArray()) {
                    (Store.num(p.getAsJsonObject(), "planType", 0) == 2 ? third : second).add(p);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("planSecondList", second);
            vo.add("planThirdList", third);
            d.add("strategyListVO", vo);
            return d;
        });

        // JSON AddSupplierCarBean. A new car waits for review.
        server.post("/api/mtcapp/panguVehicle/addAppVehicleInfo", r -> {
            User user = supplier(store, r);
            JsonObject b = r.body();
            JsonObject car = new JsonObject();
            int id = 9001;
            for (JsonObject c : store.table("supplierCars")) {
                id = Math.max(id, Store.num(c, "vehicleModelDetlId", 0) + 1);
            }
            car.addProperty("vehicleModelDetlId", id);
            car.addProperty("cstmId", user.cstmId);
            name(store, b, car);
            keep(b, car);
            car.addProperty("mixtureStatus", PENDING);
            store.table("supplierCars").add(car);
            return null;
        });

        // JSON AddSupplierCarBean with vehicleModelDetlId. A reviewed car goes on sale or is taken
        // down as supplyStatus says (1 open, 0 closed).
        server.post("/api/mtcapp/panguVehicle/updateAppVehicleInfoById", r -> {
            User user = supplier(store, r);
            JsonObject b = r.body();
            JsonObject car = ownCar(store, user, Store.num(b, "vehicleModelDetlId", 0));
            name(store, b, car);
            keep(b, car);
            int status = Store.num(car, "mixtureStatus", PENDING);
            if (status == ON_SALE || status == TAKEN_DOWN) {
                car.addProperty("mixtureStatus", Store.num(b, "supplyStatus", 0) == 1 ? ON_SALE : TAKEN_DOWN);
            }
            return null;
        });
    }

    /** The signed-in user, who must be a supplier (cstmType 2). */
    static User supplier(Store store, BackendServer.Request r) {
        User user = store.signedIn(r);
        if (Store.num(user.profile, "cstmType", 1) != 2) {
            throw new Fail("当前账号不是商家");
        }
        return user;
    }

    static List<JsonObject> cars(Store store, User user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject car : store.table("supplierCars")) {
            if (Store.num(car, "cstmId", 0) == user.cstmId) {
                mine.add(car);
            }
        }
        return mine;
    }

    static JsonObject ownCar(Store store, User user, int id) {
        for (JsonObject car : cars(store, user)) {
            if (Store.num(car, "vehicleModelDetlId", 0) == id) {
                return car;
            }
        }
        throw new Fail(BackendServer.NOT_FOUND, "车辆不存在");
    }

    /** Sets the brand, series and model ids and names from the seeded tables. */
    static void name(Store store, JsonObject b, JsonObject car) {
        int modelId = Store.num(b, "modelId", 0);
        for (JsonObject v : store.table("vehicles")) {
            if (Store.num(v, "modelId", 0) == modelId && Store.num(v, "seriesId", 0) == Store.num(b, "seriesId", 0)
                    && Store.num(v, "brandId", 0) == Store.num(b, "brandId", 0)) {
                for (String k : new String[]{"brandId", "brandName", "seriesId", "seriesName", "modelId", "modelName"}) {
                    car.add(k, v.get(k));
                }
                return;
            }
        }
        throw new Fail("车型不存在");
    }

    static void keep(JsonObject b, JsonObject car) {
        for (String k : KEPT) {
            if (b.has(k)) {
                car.add(k, b.get(k));
            }
        }
    }
}
