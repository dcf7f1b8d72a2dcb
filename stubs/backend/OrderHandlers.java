// Stand-in for the app's server, which can't be had: the ordering endpoints (sales people of a
// store, the application form as a PDF, face verification, creating, listing and resubmitting
// orders, recommended vehicles and packages) and the real-name check of the applicant.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class OrderHandlers {

    /** Answer codes the app's order screen acts on (ConfirmOrderActivity). */
    static final String NEED_APPLY_TABLE = "20700021";
    static final String NEED_FACE = "20700019";
    static final String NEED_PERSONAL_DATA = "20705017";

    static final String STATUS_REVIEW = "00060001";
    static final String STATUS_REVIEW_TEXT = "审核中";

    private OrderHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // query: orgId. SalesManBean list: contactName, contactTel
        server.get("/api/mtcapp/order/selectUserByOrgId", r -> {
            int orgId = r.integer("orgId", 0);
            storeById(store, orgId);
            JsonArray out = new JsonArray();
            for (JsonObject s : store.table("salesMen")) {
                if (Store.num(s, "orgId", 0) == orgId) {
                    out.add(Store.without(s, "orgId"));
                }
            }
            return out;
        });

        // JSON CreateOrderInfo. The applicant's data must be complete; the application form is
        // made from the order and kept; data: the path of the PDF on the file server.
        server.post("/api/mtcapp/order/getViewApplyTable", r -> {
            User user = store.signedIn(r);
            JsonObject info = r.body();
            checkOrder(store, user, info);
            JsonObject table = info.deepCopy();
            table.addProperty("cstmId", user.cstmId);
            table.addProperty("no", "AT" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            store.table("applyTables").add(table);
            return "files/applyTable.pdf?no=" + Store.str(table, "no");
        });

        // query: no. The application form as a one-page PDF.
        server.get("/files/applyTable.pdf", r -> {
            String no = r.required("no", "缺少申请表编号");
            for (JsonObject t : store.table("applyTables")) {
                if (no.equals(Store.str(t, "no"))) {
                    return new Raw("application/pdf", applyTablePdf(store, store.user(Store.num(t, "cstmId", 0)), t));
                }
            }
            throw new Fail(BackendServer.NOT_FOUND, "申请表不存在");
        });

        // data: the biz token for one live face check
        server.post("/api/mtcapp/faceUtil/buildUploadToken", r -> {
            User user = store.signedIn(r);
            String token = UUID.randomUUID().toString().replace("-", "");
            user.profile.addProperty("faceBizToken", token);
            return token;
        });

        // form: biz_token (the one issued), meglive_data (the SDK's result)
        server.post("/api/mtcapp/order/faceRecognitionV2", r -> {
            User user = store.signedIn(r);
            String token = r.text("biz_token");
            if (token == null || !token.equals(Store.str(user.profile, "faceBizToken"))) {
                throw new Fail("人脸识别已失效，请重试");
            }
            user.profile.remove("faceBizToken");
            if (r.text("meglive_data") == null) {
                throw new Fail("人脸识别未通过");
            }
            user.profile.addProperty("faceVerified", true);
            return new JsonObject();
        });

        // JSON CreateOrderInfo. Refused, in this order, until the applicant's data is complete,
        // the application form of this order was confirmed (viewApplyTable 1) and the face check
        // passed; then the order is kept. data: its apply number.
        server.post("/api/mtcapp/order/appCreateOrder", r -> {
            User user = store.signedIn(r);
            JsonObject info = r.body();
            checkOrder(store, user, info);
            JsonObject table = Store.num(info, "viewApplyTable", 0) == 1 ? applyTableFor(store, user, info) : null;
            if (table == null) {
                throw new Fail(NEED_APPLY_TABLE, "请先查看并确认申请表");
            }
            if (!user.profile.has("faceVerified") || !user.profile.get("faceVerified").getAsBoolean()) {
                throw new Fail(NEED_FACE, "请先完成人脸识别");
            }
            JsonObject order = newOrder(store, user, info);
            user.list("orders").add(order);
            store.table("applyTables").remove(table);
            return Store.str(order, "applyNo");
        });

        // OrderDetailsBean list, newest first
        server.get("/api/mtcapp/order/appOrderDetailList", r -> {
            List<JsonObject> orders = new ArrayList<>(store.signedIn(r).list("orders"));
            Collections.reverse(orders);
            return Store.array(orders);
        });

        // JSON OrderUpdateVO: applyNo, and the chosen modelId, proId, firstPay, monthPay,
        // packageName, modelDetlId when a recommended package was picked. The order goes back
        // to review.
        server.post("/api/mtcapp/order/resubmit", r -> {
            User user = store.signedIn(r);
            JsonObject vo = r.body();
            JsonObject order = orderByApplyNo(user, Store.str(vo, "applyNo"));
            if (Store.num(vo, "proId", 0) != 0) {
                JsonObject vehicle = vehicle(store, Store.num(vo, "modelId", Store.num(order, "vehicleModelId", 0)));
                JsonObject plan = plan(store, vehicle, Store.num(vo, "proId", 0), Store.num(vo, "modelDetlId", 0));
                describe(order, vehicle, plan);
                if (Store.str(vo, "packageName") != null) {
                    order.addProperty("packageName", Store.str(vo, "packageName"));
                }
            }
            order.remove("rejectContent");
            order.addProperty("match", 0);
            order.addProperty("showRecommendVehicle", 0);
            order.addProperty("bizStatus", STATUS_REVIEW);
            order.addProperty("bizStatusText", STATUS_REVIEW_TEXT);
            order.addProperty("resubmitCount", Store.num(order, "resubmitCount", 0) + 1);
            return new JsonObject();
        });

        // query: modelId. RecommendVehicleStrategy: the model's packages by design type
        server.get("/api/mtcapp/order/recommendVehicleStrategy", r -> {
            JsonObject vehicle = vehicle(store, r.integer("modelId", 0));
            JsonObject strategy = new JsonObject();
            strategy.add("traditionalList", packages(store, vehicle, VehicleDetailHandlers.INSTALMENT));
            strategy.add("planSecondList", packages(store, vehicle, VehicleDetailHandlers.ONE_X));
            strategy.add("planThirdList", packages(store, vehicle, VehicleDetailHandlers.DEPOSIT));
            return strategy;
        });

        // TraditionBean list: every package of the model of the order that was approved with
        // advice (match 1)
        server.get("/api/mtcapp/order/availableStrategy", r -> {
            JsonObject order = advisedOrder(store.signedIn(r));
            JsonObject vehicle = vehicle(store, Store.num(order, "vehicleModelId", 0));
            return packages(store, vehicle, null);
        });

        // JSON RecommendVehicleModelDetailPageVO: current, size. VehicleBean list: the models
        // cheaper than the one of the order approved with advice, dearest first
        server.post("/api/mtcapp/order/recommendVehicle", r -> {
            JsonObject order = advisedOrder(store.signedIn(r));
            JsonObject ordered = vehicle(store, Store.num(order, "vehicleModelId", 0));
            double limit = Store.dbl(ordered, "guidePrice", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : store.table("vehicles")) {
                if (Store.num(v, "modelId", 0) != Store.num(ordered, "modelId", 0)
                        && Store.dbl(v, "guidePrice", 0) < limit) {
                    found.add(v);
                }
            }
            found.sort((a, b) -> Double.compare(Store.dbl(b, "guidePrice", 0), Store.dbl(a, "guidePrice", 0)));
            JsonObject page = r.body();
            return VehicleHandlers.page(found, Store.num(page, "current", 1), Store.num(page, "size", 10));
        });

        // query: version. Success once the applicant passed the real-name check
        server.get("/api/mtcapp/fdd/getRealNameStatus", r -> {
            User user = store.signedIn(r);
            if (!user.profile.has("realName") || !user.profile.get("realName").getAsBoolean()) {
                throw new Fail("尚未完成实名认证");
            }
            return new JsonObject();
        });

        // form: name, idCard, tel, version, applyNo. Passes when they are the applicant's own
        // name, ID card number and phone, for one of their orders.
        server.post("/api/mtcapp/fdd/realNameByFdd", r -> {
            User user = store.signedIn(r);
            JsonObject order = orderByApplyNo(user, r.text("applyNo"));
            String name = r.required("name", "请输入姓名");
            String idCard = r.required("idCard", "请输入身份证号");
            String tel = r.required("tel", "请输入手机号");
            if (!name.equals(Store.str(user.profile, "name"))
                    || !idCard.equalsIgnoreCase(String.valueOf(Store.str(user.profile, "idcardNum")))
                    || !tel.equals(user.tel)) {
                throw new Fail("实名信息与申请人不一致");
            }
            user.profile.addProperty("realName", true);
            order.addProperty("authorStatus", "已实名");
            return new JsonObject();
        });
    }

    /** What an order and its application form need: the store, the car and the applicant's data. */
    private static void checkOrder(Store store, User user, JsonObject info) {
        if (Store.num(info, "cstmId", user.cstmId) != user.cstmId) {
            throw new Fail("只能为自己下单");
        }
        storeById(store, Store.num(info, "orgId", 0));
        if (Store.str(info, "planHandVehicleDate") == null) {
            throw new Fail("请选择提车时间");
        }
        JsonObject vehicle = vehicle(store, Store.num(info, "vehicleModelId", 0));
        if (Store.num(info, "proId", 0) != 0) {
            plan(store, vehicle, Store.num(info, "proId", 0), Store.num(info, "vehicleModelDetlId", 0));
        }
        if (Store.str(user.profile, "name") == null || Store.str(user.profile, "idcardNum") == null) {
            throw new Fail(NEED_PERSONAL_DATA, "请先完善个人资料");
        }
    }

    /** The user's kept application form made for the same car, plan and store, or null. */
    private static JsonObject applyTableFor(Store store, User user, JsonObject info) {
        List<JsonObject> tables = store.table("applyTables");
        for (int i = tables.size() - 1; i >= 0; i--) {
            JsonObject t = tables.get(i);
            if (Store.num(t, "cstmId", 0) == user.cstmId
                    && Store.num(t, "vehicleModelId", 0) == Store.num(info, "vehicleModelId", 0)
                    && Store.num(t, "proId", 0) == Store.num(info, "proId", 0)
                    && Store.num(t, "orgId", 0) == Store.num(info, "orgId", 0)) {
                return t;
            }
        }
        return null;
    }

    /** An OrderDetailsBean from the order request, the car, its plan and the store. */
    private static JsonObject newOrder(Store store, User user, JsonObject info) {
        JsonObject vehicle = vehicle(store, Store.num(info, "vehicleModelId", 0));
        JsonObject shop = storeById(store, Store.num(info, "orgId", 0));
        int n = user.list("orders").size() + 1;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("applyNo", String.format(Locale.US, "SQ%s%03d%02d", today.replace("-", ""), user.cstmId, n));
        o.addProperty("bizNo", String.format(Locale.US, "DD%s%03d%02d", today.replace("-", ""), user.cstmId, n));
        o.addProperty("cstmId", user.cstmId);
        o.addProperty("bizStatus", STATUS_REVIEW);
        o.addProperty("bizStatusText", STATUS_REVIEW_TEXT);
        o.addProperty("createOrderDate", today);
        o.addProperty("planHandVehicleDate", Store.str(info, "planHandVehicleDate"));
        o.addProperty("orgId", Store.num(shop, "orgId", 0));
        o.addProperty("orgName", Store.str(shop, "name"));
        o.addProperty("addr", Store.str(shop, "addr"));
        o.addProperty("salerMan", Store.str(info, "salerMan"));
        o.addProperty("salerTel", Store.str(info, "salerTel"));
        o.addProperty("packageName", Store.str(info, "packageName"));
        describe(o, vehicle, Store.num(info, "proId", 0) == 0 ? null
                : plan(store, vehicle, Store.num(info, "proId", 0), Store.num(info, "vehicleModelDetlId", 0)));
        o.addProperty("isSign", "未签约");
        o.addProperty("authorStatus", "未实名");
        o.addProperty("getCarStr", "未提车");
        o.addProperty("canGetCar", false);
        o.addProperty("contractNo", "");
        o.addProperty("applyType", 1);
        o.addProperty("match", 0);
        o.addProperty("showRecommendVehicle", 0);
        return o;
    }

    /**
     * The car and payment fields of an order; amounts as the app shows them ("120900元"). A
     * supplier car's package names that car.
     */
    private static void describe(JsonObject o, JsonObject vehicle, JsonObject plan) {
        o.addProperty("vehicleModelId", Store.num(vehicle, "modelId", 0));
        o.addProperty("vehicleModelDetlId", Store.num(vehicle, "modelDetlId", 0));
        o.addProperty("brandName", Store.str(vehicle, "brandName"));
        o.addProperty("vehicleBrand", Store.str(vehicle, "brandName"));
        o.addProperty("seriesName", Store.str(vehicle, "seriesName"));
        o.addProperty("carmodelName", Store.str(vehicle, "modelName"));
        o.addProperty("vehicleModel", Store.str(vehicle, "modelName"));
        o.addProperty("topPictureUrl", Store.str(vehicle, "topPictureUrl"));
        o.addProperty("guidancePriceStr", yuan(Store.dbl(vehicle, "guidePrice", 0) * 10000));
        if (plan != null) {
            o.addProperty("proId", Store.num(plan, "proId", 0));
            o.addProperty("proDesignType", Store.str(plan, "proDesignType"));
            o.addProperty("downPaymentStr", yuan(Store.dbl(plan, "firstPay", 0)));
            o.addProperty("monthySupplyStr", yuan(Store.dbl(plan, "monthPay", 0)));
            o.addProperty("tailAmountStr", yuan(Store.dbl(plan, "lastPay", 0)));
            o.addProperty("rentTerm", Store.num(plan, "term", 0));
            if (plan.has("vehicleModelDetlId")) {
                o.add("vehicleModelDetlId", plan.get("vehicleModelDetlId"));
            }
        } else {
            o.addProperty("proId", Store.num(vehicle, "proId", 0));
            o.addProperty("downPaymentStr", yuan(Store.dbl(vehicle, "firstPay", 0) * 10000));
            o.addProperty("monthySupplyStr", yuan(Store.dbl(vehicle, "monthPay", 0)));
            o.addProperty("tailAmountStr", yuan(Store.dbl(vehicle, "lastpay", 0) * 10000));
            o.addProperty("rentTerm", Store.num(vehicle, "term", 0));
        }
    }

    private static String yuan(double amount) {
        return Math.round(amount) + "元";
    }

    /** TraditionBean list: the model's plans of one design type (all when null). */
    private static JsonArray packages(Store store, JsonObject vehicle, String designType) {
        JsonArray out = new JsonArray();
        int modelId = Store.num(vehicle, "modelId", 0);
        for (JsonObject p : store.table("modelPlans")) {
            if (Store.num(p, "modelId", 0) != modelId
                    || (designType != null && !designType.equals(Store.str(p, "proDesignType")))) {
                continue;
            }
            JsonObject t = new JsonObject();
            t.addProperty("proId", Store.num(p, "proId", 0));
            t.addProperty("modelId", modelId);
            t.addProperty("vehicleModelDetlId", Store.num(vehicle, "modelDetlId", 0));
            t.addProperty("brandName", Store.str(vehicle, "brandName"));
            t.addProperty("seriesName", Store.str(vehicle, "seriesName"));
            t.addProperty("modelName", Store.str(vehicle, "modelName"));
            t.addProperty("proDesignType", Store.str(p, "proDesignType"));
            t.addProperty("proDesignName", Store.str(p, "proDesignName"));
            t.addProperty("packageName", Store.str(p, "proDesignName") + " " + Store.str(p, "firstPayName"));
            t.addProperty("firstPayName", Store.str(p, "firstPayName"));
            t.addProperty("firstPayRatio", Store.dbl(p, "firstPayRatio", 0));
            t.addProperty("firstPayRate", Math.round(Store.dbl(p, "firstPayRatio", 0) * 100) + "%");
            t.addProperty("firstPay", String.valueOf(Math.round(Store.dbl(p, "firstPay", 0))));
            t.addProperty("monthPay", String.valueOf(Math.round(Store.dbl(p, "monthPay", 0))));
            t.addProperty("term", String.valueOf(Store.num(p, "term", 0)));
            t.addProperty("balancePayment", String.valueOf(Math.round(Store.dbl(p, "lastPay", 0))));
            out.add(t);
        }
        return out;
    }

    /** The newest of the user's orders approved with advice (match 1). */
    private static JsonObject advisedOrder(User user) {
        List<JsonObject> orders = user.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (Store.num(orders.get(i), "match", 0) == 1) {
                return orders.get(i);
            }
        }
        throw new Fail("暂无可推荐的方案");
    }

    private static JsonObject orderByApplyNo(User user, String applyNo) {
        for (JsonObject o : user.list("orders")) {
            if (applyNo != null && applyNo.equals(Store.str(o, "applyNo"))) {
                return o;
            }
        }
        throw new Fail("申请单不存在");
    }

    private static JsonObject storeById(Store store, int orgId) {
        for (JsonObject s : store.table("stores")) {
            if (Store.num(s, "orgId", 0) == orgId) {
                return s;
            }
        }
        throw new Fail("请选择提车门店");
    }

    private static JsonObject vehicle(Store store, int modelId) {
        JsonObject v = Store.find(store.table("vehicles"), "modelId", modelId);
        if (v == null) {
            throw new Fail("车型不存在");
        }
        return v;
    }

    /**
     * The plan of the car with this id: one of its plans, a package in the plan lists of the
     * supplier car of this vehicleModelDetlId (as a plan: its balance the last pay), or the car's own.
     */
    private static JsonObject plan(Store store, JsonObject vehicle, int proId, int detlId) {
        for (JsonObject p : store.table("modelPlans")) {
            if (Store.num(p, "proId", 0) == proId && Store.num(p, "modelId", 0) == Store.num(vehicle, "modelId", 0)) {
                return p;
            }
        }
        JsonObject car = Store.find(store.table("supplierCarPlans"), "vehicleModelDetlId", detlId);
        if (car != null && Store.num(car, "modelId", 0) == Store.num(vehicle, "modelId", 0)) {
            for (Map.Entry<String, JsonElement> list : car.getAsJsonObject("strategyCalculateResVO").entrySet()) {
                JsonObject p = Store.find(Store.objects(list.getValue().getAsJsonArray()), "proId", proId);
                if (p != null) {
                    p = p.deepCopy();
                    p.add("lastPay", p.get("balancePayment"));
                    p.addProperty("vehicleModelDetlId", detlId);
                    return p;
                }
            }
        }
        if (Store.num(vehicle, "proId", 0) == proId) {
            return null;
        }
        throw new Fail("该车型没有此方案");
    }

    /** A one-page PDF of the application form (ASCII: the PDF's base font has no CJK glyphs). */
    static byte[] applyTablePdf(Store store, User user, JsonObject t) {
        JsonObject vehicle = vehicle(store, Store.num(t, "vehicleModelId", 0));
        String[] lines = {
                "Application form " + Store.str(t, "no"),
                "Applicant: customer " + user.cstmId + ", phone " + user.tel,
                "ID card: " + Store.str(user.profile, "idcardNum"),
                "Vehicle: model " + Store.num(vehicle, "modelId", 0) + ", plan " + Store.num(t, "proId", 0),
                "Store: " + Store.num(t, "orgId", 0) + ", pickup date " + Store.str(t, "planHandVehicleDate"),
                "Sales phone: " + Store.str(t, "salerTel"),
        };
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj 0 -24 Td");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(BackendServer.UTF8);
    }
}
