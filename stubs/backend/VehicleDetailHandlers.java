// Stand-in for the app's server, which can't be had: the endpoints of a vehicle's detail pages
// (the model's detail, its pictures, configuration and purchase plans, two models' plans side by
// side, a customised model's detail, a supplier car's plans) and favouriting a model.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class VehicleDetailHandlers {

    /** The plan design types: flexible instalments, "use one year first", deposit. */
    static final String INSTALMENT = "05020001";
    static final String ONE_X = "05020002";
    static final String DEPOSIT = "05020003";

    private VehicleDetailHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // query: modelId. DetailBean: the model, its default plan (appProVO, null when the model
        // has none), tags, adverts, key configuration, highlights, the purchase flows, counts,
        // whether the signed-in user has it among the favourites, the user's contract if any.
        // A signed-in user's view is kept as a footprint.
        server.get("/api/mtcapp/vehicleModelDetl/appGetVehicleModelDetl", r -> {
            JsonObject vehicle = vehicle(store, r.required("modelId", "缺少车型"));
            int modelId = Store.num(vehicle, "modelId", 0);
            footprint(store.sessionUser(r), vehicle, null);
            JsonObject extra = byModel(store.table("modelDetails"), modelId);
            JsonObject flows = store.object("detailFlows");
            JsonObject d = new JsonObject();
            d.add("appVehicleModelDetlVO", modelVO(vehicle));
            JsonObject plan = plan(store, Store.num(vehicle, "proId", 0));
            d.add("appProVO", plan == null ? null : proVO(vehicle, plan));
            d.add("appTagVOS", list(extra, "tags"));
            d.add("appAdvertVOS", list(extra, "adverts"));
            JsonArray keyConfig = new JsonArray();
            for (JsonObject row : rowsOf(store.table("modelConfigs"), modelId)) {
                if (row.has("key") && row.get("key").getAsBoolean()) {
                    keyConfig.add(attr(row));
                }
            }
            d.add("appVehicleModelAttrVOS", keyConfig);
            d.add("appVehicleMeritVOS", list(extra, "merits"));
            for (String k : new String[]{"buyProcessFlowContentVO", "buyNoticeFlowContentVO", "buyServiceFlowContentVO",
                    "proDescriptionUrl", "agreementUrl", "statementUrl", "shareUrl", "sharetitle", "shareContent"}) {
                if (flows.has(k)) {
                    d.add(k, flows.get(k));
                }
            }
            d.addProperty("applyCount", extra == null ? 0 : Store.num(extra, "applyCount", 0));
            d.addProperty("attachmentCount", rowsOf(store.table("modelImages"), modelId).size());
            d.addProperty("vehicleCoverPicUrl", Store.str(vehicle, "topPictureUrl"));
            d.addProperty("shareImageUrl", Store.str(vehicle, "topPictureUrl"));
            d.addProperty("favorite", favourite(store.sessionUser(r), "modelId", String.valueOf(modelId)) != null);
            d.addProperty("contractNo", contractNo(store.sessionUser(r)));
            return d;
        });

        // query: contentId (the model id). WatchBean list: fileUrl
        server.get("/api/mtcapp/attachment/getVehicleModelImageList", r -> {
            int modelId = Store.num(vehicle(store, r.required("contentId", "缺少车型")), "modelId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject row : rowsOf(store.table("modelImages"), modelId)) {
                JsonObject o = new JsonObject();
                o.addProperty("fileUrl", Store.str(row, "fileUrl"));
                out.add(o);
            }
            return out;
        });

        // query: modelId. ConfigGroupBean list: groupName, appVehicleModelAttrVOS [attrName, value]
        server.get("/api/mtcapp/vehicleModelDetl/appGetVehicleModelAttrList", r -> {
            int modelId = Store.num(vehicle(store, r.required("modelId", "缺少车型")), "modelId", 0);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject row : rowsOf(store.table("modelConfigs"), modelId)) {
                String group = Store.str(row, "groupName");
                if (!groups.containsKey(group)) {
                    groups.put(group, new JsonArray());
                }
                JsonObject a = attr(row);
                a.addProperty("groupName", group);
                groups.get(group).add(a);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("groupName", e.getKey());
                g.add("appVehicleModelAttrVOS", e.getValue());
                out.add(g);
            }
            return out;
        });

        // query: modelId. PlanInstsallmentContent: tranditionList and cashList (PlanInstallmentBean:
        // one per first-payment ratio, its terms, each term's plans), onexList (PlanOneXBean: one
        // per ratio, its plans)
        server.get("/api/mtcapp/pro/queryProListByModelId", r -> {
            int modelId = Store.num(vehicle(store, r.required("modelId", "缺少车型")), "modelId", 0);
            JsonObject content = new JsonObject();
            content.add("tranditionList", instalments(store, modelId, INSTALMENT));
            content.add("onexList", byRatio(store, modelId, ONE_X));
            content.add("cashList", instalments(store, modelId, DEPOSIT));
            return content;
        });

        // query: modelId, proDesignType. The plans of one design type, shaped as above.
        server.get("/api/mtcapp/pro/getProListByModelIdAndType", r -> {
            int modelId = Store.num(vehicle(store, r.required("modelId", "缺少车型")), "modelId", 0);
            String type = r.required("proDesignType", "缺少方案类型");
            return ONE_X.equals(type) ? byRatio(store, modelId, ONE_X) : instalments(store, modelId, type);
        });

        // query: modelIds "A,B". PayPlanCompareBean: car1 (A) and car2 (B), each the model with
        // TRANDITION_DESIGN (flexible instalments) and ONE_X_DESIGN (use one year first): one
        // entry per first-payment ratio, each with its plans.
        server.get("/api/mtcapp/pro/appGetBiBiCarProsByModelIds", r -> {
            String[] ids = r.required("modelIds", "请选择两款车型").split(",");
            if (ids.length != 2) {
                throw new Fail("请选择两款车型");
            }
            JsonObject d = new JsonObject();
            for (int i = 0; i < 2; i++) {
                JsonObject car = modelVO(vehicle(store, ids[i]));
                int modelId = Store.num(car, "modelId", 0);
                car.add("TRANDITION_DESIGN", byRatio(store, modelId, INSTALMENT));
                car.add("ONE_X_DESIGN", byRatio(store, modelId, ONE_X));
                d.add("car" + (i + 1), car);
            }
            return d;
        });

        // query: vehicleModelId. CustomizationVehicleDetailBean: the model, its tags and the
        // three text sections of a customised car.
        server.get("/api/mtcapp/vehicle/queryDetailsByModelId", r -> {
            JsonObject vehicle = vehicle(store, r.required("vehicleModelId", "缺少车型"));
            JsonObject extra = byModel(store.table("modelDetails"), Store.num(vehicle, "modelId", 0));
            JsonObject d = store.object("customizationSections").deepCopy();
            for (String k : new String[]{"brandId", "brandName", "seriesId", "seriesName", "modelId", "modelName"}) {
                d.add(k, vehicle.get(k));
            }
            d.addProperty("title", VehicleHandlers.title(vehicle));
            d.addProperty("guidancePrice", Math.round(Store.dbl(vehicle, "guidePrice", 0) * 10000));
            JsonArray tags = new JsonArray();
            for (JsonElement t : list(extra, "tags")) {
                tags.add(Store.str(t.getAsJsonObject(), "content"));
            }
            d.add("tags", tags);
            JsonObject flows = store.object("detailFlows");
            d.add("agreementUrl", flows.get("agreementUrl"));
            d.add("statementUrl", flows.get("statementUrl"));
            return d;
        });

        // form: vehicleModelDetlId. SupplierCarPlanDetail: the supplier car, its plans
        // (strategyCalculateResVO), whether the signed-in user has it among the favourites. A
        // signed-in user's view is kept as a footprint.
        server.post("/api/mtcapp/panguVehicle/getAppVehiclePurchasePlanById", r -> {
            int id = r.integer("vehicleModelDetlId", 0);
            for (JsonObject car : store.table("supplierCarPlans")) {
                if (Store.num(car, "vehicleModelDetlId", 0) == id) {
                    JsonObject d = car.deepCopy();
                    d.addProperty("favorite", favourite(store.sessionUser(r), "vehicleModelDetlId", String.valueOf(id)) != null);
                    d.addProperty("contractNo", contractNo(store.sessionUser(r)));
                    footprint(store.sessionUser(r), car, String.valueOf(id));
                    return d;
                }
            }
            throw new Fail(BackendServer.NOT_FOUND, "车辆不存在");
        });

        // JSON Collect: cstmId, modelId, vehicleModelDetlId (supplier cars), proId, firstPay,
        // monthPay, team, operationType (1 add, 0 remove). Kept in the user's list "favorites".
        server.post("/api/mtcapp/customerfavorite/favoriteOperation", r -> {
            User user = store.signedIn(r);
            JsonObject c = r.body();
            if (Store.num(c, "cstmId", user.cstmId) != user.cstmId) {
                throw new Fail("只能操作自己的收藏");
            }
            String detlId = Store.str(c, "vehicleModelDetlId");
            boolean supplierCar = detlId != null && !detlId.isEmpty();
            String key = supplierCar ? "vehicleModelDetlId" : "modelId";
            String id = supplierCar ? detlId : Store.str(c, "modelId");
            if (id == null || id.isEmpty()) {
                throw new Fail("缺少车型");
            }
            JsonObject existing = favourite(user, key, id);
            int operation = Store.num(c, "operationType", -1);
            if (operation == 1) {
                if (existing == null) {
                    JsonObject f = c.deepCopy();
                    f.remove("operationType");
                    f.addProperty("cstmId", user.cstmId);
                    user.list("favorites").add(0, f);
                }
                return "收藏成功";
            } else if (operation == 0) {
                user.list("favorites").remove(existing);
                return "已取消收藏";
            }
            throw new Fail("操作类型错误");
        });
    }

    /** The seeded vehicle with this model id, else the "not found" answer. */
    static JsonObject vehicle(Store store, String modelId) {
        for (JsonObject v : store.table("vehicles")) {
            if (String.valueOf(Store.num(v, "modelId", 0)).equals(modelId.trim())) {
                return v;
            }
        }
        throw new Fail(BackendServer.NOT_FOUND, "车型不存在");
    }

    /**
     * Keeps a signed-in user's view of a model (detlId null) or supplier car first in the user's
     * list "footprints", once per car.
     */
    private static void footprint(User viewer, JsonObject car, String detlId) {
        if (viewer == null) {
            return;
        }
        int modelId = Store.num(car, "modelId", 0);
        viewer.list("footprints").removeIf(f -> Store.num(f, "modelId", 0) == modelId
                && Objects.equals(Store.str(f, "vehicleModelDetlId"), detlId));
        JsonObject f = new JsonObject();
        f.addProperty("cstmId", viewer.cstmId);
        f.addProperty("modelId", modelId);
        f.addProperty("vehicleModelDetlId", detlId);
        f.add("brandId", car.get("brandId"));
        f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        viewer.list("footprints").add(0, f);
    }

    /** The user's favourite whose key field has this value, or null (also when signed out). */
    static JsonObject favourite(User user, String key, String id) {
        if (user == null) {
            return null;
        }
        for (JsonObject f : user.list("favorites")) {
            if (id.equals(Store.str(f, key))) {
                return f;
            }
        }
        return null;
    }

    /** The contract of the user's order that has one (a user buys one car at a time), or null. */
    static String contractNo(User user) {
        if (user != null) {
            for (JsonObject o : user.list("orders")) {
                String no = Store.str(o, "contractNo");
                if (no != null && !no.isEmpty()) {
                    return no;
                }
            }
        }
        return null;
    }

    private static JsonObject plan(Store store, int proId) {
        for (JsonObject p : store.table("modelPlans")) {
            if (Store.num(p, "proId", 0) == proId) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject byModel(List<JsonObject> rows, int modelId) {
        List<JsonObject> found = rowsOf(rows, modelId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> rowsOf(List<JsonObject> rows, int modelId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (Store.num(row, "modelId", 0) == modelId) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonArray list(JsonObject o, String key) {
        return o != null && o.has(key) ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject attr(JsonObject row) {
        JsonObject a = new JsonObject();
        a.addProperty("attrName", Store.str(row, "attrName"));
        a.addProperty("value", Store.str(row, "value"));
        return a;
    }

    private static JsonObject modelVO(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"brandId", "brandName", "seriesId", "seriesName", "modelId", "modelName", "guidePrice", "topPictureUrl"}) {
            o.add(k, v.get(k));
        }
        o.addProperty("title", VehicleHandlers.title(v));
        return o;
    }

    /** The default plan as the detail shows it: amounts in yuan as the plan lists give them. */
    private static JsonObject proVO(JsonObject v, JsonObject plan) {
        JsonObject o = new JsonObject();
        o.add("proId", plan.get("proId"));
        o.add("proDesignType", plan.get("proDesignType"));
        o.addProperty("isShow", 1);
        for (String k : new String[]{"brandId", "seriesId", "seriesName", "modelId"}) {
            o.add(k, v.get(k));
        }
        o.addProperty("guidancePrice", Math.round(Store.dbl(v, "guidePrice", 0) * 10000));
        o.add("firstPay", plan.get("firstPay"));
        o.add("monthPay", plan.get("monthPay"));
        o.add("term", plan.get("term"));
        o.addProperty("lastPay", Store.dbl(plan, "lastPay", 0));
        o.add("lastPayMonthTxts", plan.get("lastPayMonthTxt"));
        return o;
    }

    private static List<JsonObject> plans(Store store, int modelId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rowsOf(store.table("modelPlans"), modelId)) {
            if (type.equals(Store.str(p, "proDesignType"))) {
                found.add(p);
            }
        }
        return found;
    }

    /** One plan as ListRemaining / ListBean: amounts in yuan with their units. */
    private static JsonObject option(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"proId", "term", "firstPay", "monthPay", "lastPay", "lastPayMonth", "lastPayMonthTxt", "lastPayTerm"}) {
            if (p.has(k)) {
                o.add(k, p.get(k));
            }
        }
        o.addProperty("firstPayUnit", "元");
        o.addProperty("monthPayUnit", "元");
        o.addProperty("lastPayUnit", "元");
        return o;
    }

    private static JsonObject ratio(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"firstPayId", "firstPayName", "firstPayRatio", "proDesignType", "proDesignName"}) {
            o.add(k, p.get(k));
        }
        o.add("list", new JsonArray());
        return o;
    }

    /** PlanInstallmentBean list: ratios in seed order, each with its terms, each with its plans. */
    private static JsonArray instalments(Store store, int modelId, String type) {
        Map<Integer, JsonObject> ratios = new LinkedHashMap<>();
        for (JsonObject p : plans(store, modelId, type)) {
            int ratioId = Store.num(p, "firstPayId", 0);
            if (!ratios.containsKey(ratioId)) {
                ratios.put(ratioId, ratio(p));
            }
            JsonArray terms = ratios.get(ratioId).getAsJsonArray("list");
            JsonObject term = null;
            for (Iterator<JsonElement> it = terms.iterator(); it.hasNext() && term == null; ) {
                JsonObject t = it.next().getAsJsonObject();
                if (Store.num(t, "term", 0) == Store.num(p, "term", 0)) {
                    term = t;
                }
            }
            if (term == null) {
                term = new JsonObject();
                term.add("term", p.get("term"));
                term.add("list", new JsonArray());
                terms.add(term);
            }
            term.getAsJsonArray("list").add(option(p));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : ratios.values()) {
            out.add(r);
        }
        return out;
    }

    /** PlanOneXBean list (or a design list of the comparison): ratios in seed order, each with its plans. */
    private static JsonArray byRatio(Store store, int modelId, String type) {
        Map<Integer, JsonObject> ratios = new LinkedHashMap<>();
        for (JsonObject p : plans(store, modelId, type)) {
            int ratioId = Store.num(p, "firstPayId", 0);
            if (!ratios.containsKey(ratioId)) {
                ratios.put(ratioId, ratio(p));
            }
            ratios.get(ratioId).getAsJsonArray("list").add(option(p));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : ratios.values()) {
            out.add(r);
        }
        return out;
    }
}
