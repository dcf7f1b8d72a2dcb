// Stand-in for the app's server, which can't be had: the vehicle hand-over (stock-out) endpoints
// (the checklist state of an order, the ID card on file and its submission, the live face check,
// the contracts of the signing flow and their signing pages, the VIN check, the hand-over photos
// and their confirmation), the upload token and file upload that stand for Qiniu's storage server,
// and the card OCR.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.Store.User;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HandOverHandlers {

    /** Order statuses in which a car is handed over (the app's OptionData.getProductCodes). */
    static final List<String> HAND_OVER_STATUSES =
            Arrays.asList("00060005", "00060006", "00060007", "00060008", "00060023");

    static final int MAX_FACE_FAILURES = 5;

    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");

    private HandOverHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // form: applyNo. OutStateBean: contractStatus (1 to sign, 0 signed), faceCheckNum
        // (failed face checks), flowId, frameNo, orderNo, trafficSheetStatus, vinCheckStatus,
        // groupPhotoStatus (0 open, 1 done)
        server.post("/api/mtcapp/znck/getAiOutageStatus", r -> {
            User user = store.signedIn(r);
            JsonObject order = order(user, r.text("applyNo"));
            JsonObject h = handOver(user, order);
            JsonObject o = new JsonObject();
            o.addProperty("contractStatus", allSigned(store, h) ? 0 : 1);
            o.addProperty("faceCheckNum", Store.num(h, "faceCheckNum", 0));
            o.addProperty("flowId", Store.str(h, "flowId"));
            o.addProperty("frameNo", Store.str(h, "vin"));
            o.addProperty("orderNo", Store.str(order, "bizNo"));
            o.addProperty("trafficSheetStatus", 0);
            o.addProperty("vinCheckStatus", h.has("vin") ? 1 : 0);
            o.addProperty("groupPhotoStatus", h.has("photosConfirmed") ? 1 : 0);
            return o;
        });

        // CstmIDBean: the applicant's name, ID number and phone, the ID card pictures on file,
        // and type "update" while they are not on file (the card may be scanned), else "view".
        // (CertificationActivity reads name, number and phone of it too.)
        server.post("/api/mtcapp/fdd/getCstmBaseInfo", r -> {
            User user = store.signedIn(r);
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(user.profile, "name"));
            o.addProperty("idcardNum", Store.str(user.profile, "idcardNum"));
            o.addProperty("tel", user.tel);
            o.addProperty("idcardFrontPic", Store.str(user.profile, "idcardFrontPic"));
            o.addProperty("idcardBackPic", Store.str(user.profile, "idcardBackPic"));
            o.addProperty("type", user.profile.has("idcardBackPic") ? "view" : "update");
            return o;
        });

        // JSON CstmIDBean: name, idcardNum, idcardFrontPic, idcardBackPic (keys of the user's
        // uploads, or the ones on file). They must be the applicant's own; the pictures are kept
        // and the signing flow of the order being handed over starts. data: its flowId.
        server.post("/api/mtcapp/fdd/cardInfoSubmit", r -> {
            User user = store.signedIn(r);
            JsonObject card = r.body();
            String front = picture(store, user, Store.str(card, "idcardFrontPic"), "idcardFrontPic", "请上传身份证正面照片");
            String back = picture(store, user, Store.str(card, "idcardBackPic"), "idcardBackPic", "请上传身份证反面照片");
            String name = Store.str(card, "name");
            String number = Store.str(card, "idcardNum");
            if (name == null || !name.trim().equals(Store.str(user.profile, "name"))
                    || number == null || !number.trim().equalsIgnoreCase(String.valueOf(Store.str(user.profile, "idcardNum")))) {
                throw new Fail("身份信息与申请人不一致");
            }
            JsonObject h = null;
            for (int i = user.list("orders").size() - 1; i >= 0 && h == null; i--) {
                JsonObject o = user.list("orders").get(i);
                if (HAND_OVER_STATUSES.contains(Store.str(o, "bizStatus"))) {
                    h = handOver(user, o);
                }
            }
            if (h == null) {
                throw new Fail("没有待提车的订单");
            }
            user.profile.addProperty("idcardFrontPic", front);
            user.profile.addProperty("idcardBackPic", back);
            if (!h.has("flowId")) {
                JsonObject f = new JsonObject();
                f.addProperty("flowId", "FL" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                f.addProperty("cstmId", user.cstmId);
                store.table("signingFlows").add(f);
                h.addProperty("flowId", Store.str(f, "flowId"));
            }
            return Store.str(h, "flowId");
        });

        // JSON FaceCheckBean: flowId, faceToken (the biz token of faceUtil/buildUploadToken, used
        // once), faceFile (the liveness SDK's result), faceAddr. A check without a result fails
        // and is counted; from the fifth failure on, the hand-over is refused.
        server.post("/api/mtcapp/fdd/faceCheckFaceFlow", r -> {
            User user = store.signedIn(r);
            JsonObject bean = r.body();
            JsonObject h = flow(user, Store.str(bean, "flowId"));
            if (Store.num(h, "faceCheckNum", 0) >= MAX_FACE_FAILURES) {
                throw new Fail("抱歉，您的认证不通过！请联系客服处理！");
            }
            String token = Store.str(bean, "faceToken");
            if (token == null || !token.equals(Store.str(user.profile, "faceBizToken"))) {
                throw new Fail("人脸识别已失效，请重试");
            }
            user.profile.remove("faceBizToken");
            String file = Store.str(bean, "faceFile");
            if (file == null || file.trim().isEmpty()) {
                h.addProperty("faceCheckNum", Store.num(h, "faceCheckNum", 0) + 1);
                throw new Fail("人脸比对未通过，请重新识别");
            }
            h.addProperty("faceChecked", true);
            h.addProperty("faceAddr", Store.str(bean, "faceAddr"));
            return new JsonObject();
        });

        // form: flowId, applyNo, contractType. ContractBean list: contractId, title, signStatus
        // (0 to sign, 1 signed), signUrl, viewUrl (pages of this server).
        server.post("/api/mtcapp/fdd/getContractList", r -> {
            User user = store.signedIn(r);
            JsonObject h = flow(user, r.text("flowId"));
            if (!String.valueOf(Store.str(h, "applyNo")).equals(r.text("applyNo"))) {
                throw new Fail("签约流程与订单不符");
            }
            if (!h.has("faceChecked")) {
                throw new Fail("请先完成人脸识别");
            }
            String base = "http://" + r.header("Host") + "/h5/fdd/";
            JsonArray out = new JsonArray();
            for (JsonObject c : contracts(store, r.text("contractType"))) {
                String query = "?flowId=" + Store.str(h, "flowId") + "&contractId=" + Store.str(c, "contractId");
                JsonObject o = new JsonObject();
                o.addProperty("contractId", Store.str(c, "contractId"));
                o.addProperty("title", Store.str(c, "title"));
                o.addProperty("signStatus", signed(h, Store.str(c, "contractId")) ? 1 : 0);
                o.addProperty("signUrl", base + "sign" + query);
                o.addProperty("viewUrl", base + "view" + query);
                out.add(o);
            }
            return out;
        });

        // query: flowId, contractId. The signing page: the contract, and a button that signs it
        // (POST to this path) and hands back to the app (Android.close()).
        server.get("/h5/fdd/sign", r -> page(contract(store, r), r, true));
        server.get("/h5/fdd/view", r -> page(contract(store, r), r, false));
        // form: flowId, contractId (the flow id stands for the signer, as in the page's link)
        server.post("/h5/fdd/sign", r -> sign(store, flowOfAnyone(store, r.text("flowId")), r.text("contractId")));
        // form: flowId, contractId: the same signing, by the app for the signed-in user
        server.post("/api/mtcapp/fdd/insertSignContract",
                r -> sign(store, flow(store.signedIn(r), r.text("flowId")), r.text("contractId")));

        // form: applyNo, addr, vin. The VIN must be a car in stock of the order's model at its
        // store and not handed over with another order.
        server.post("/api/mtcapp/znck/vinCheckForERP", r -> {
            User user = store.signedIn(r);
            JsonObject order = order(user, r.text("applyNo"));
            JsonObject h = handOver(user, order);
            String vin = r.text("vin") == null ? "" : r.text("vin").toUpperCase();
            if (!VIN.matcher(vin).matches()) {
                throw new Fail("车架号格式不正确，请重新识别");
            }
            JsonObject car = null;
            for (JsonObject c : store.table("stockCars")) {
                if (vin.equals(Store.str(c, "vin"))) {
                    car = c;
                }
            }
            if (car == null) {
                throw new Fail("库存中没有该车架号的车辆");
            }
            if (Store.num(car, "modelId", 0) != Store.num(order, "vehicleModelId", -1)
                    || Store.num(car, "orgId", 0) != Store.num(order, "orgId", -1)) {
                throw new Fail("车架号与订单车辆不符");
            }
            String taken = Store.str(car, "applyNo");
            if (taken != null && !taken.equals(Store.str(order, "applyNo"))) {
                throw new Fail("该车辆已分配给其他订单");
            }
            car.addProperty("applyNo", Store.str(order, "applyNo"));
            h.addProperty("vin", vin);
            h.addProperty("vinAddr", r.text("addr"));
            return "车架号校验通过";
        });

        // GroupPhotoBean list (name, urls): the store's hand-over photos of the car whose VIN was
        // checked and whose photos are not confirmed yet.
        server.post("/api/mtcapp/znck/getAttachment", r -> {
            JsonObject h = openPhotos(store.signedIn(r));
            JsonArray out = new JsonArray();
            for (JsonObject p : store.table("groupPhotos")) {
                if (h != null && Store.str(h, "vin").equals(Store.str(p, "vin"))) {
                    out.add(Store.without(p, "vin"));
                }
            }
            return out;
        });

        // form: lng, lat, addr, org. Confirms the photos of that store's hand-over, once its
        // contracts are signed; the car is then handed over.
        server.post("/api/mtcapp/znck/confirmPhotoInfo", r -> {
            User user = store.signedIn(r);
            JsonObject h = openPhotos(user);
            if (h == null) {
                throw new Fail("没有待确认的交车照片");
            }
            JsonObject order = order(user, Store.str(h, "applyNo"));
            if (!String.valueOf(Store.num(order, "orgId", 0)).equals(r.text("org"))) {
                throw new Fail("门店与订单不符");
            }
            if (!allSigned(store, h)) {
                throw new Fail("请先完成合同签署");
            }
            h.addProperty("photosConfirmed", true);
            h.addProperty("lng", r.text("lng"));
            h.addProperty("lat", r.text("lat"));
            h.addProperty("addr", r.text("addr"));
            order.addProperty("getCarStr", "已提车");
            order.addProperty("canGetCar", false);
            return new JsonObject();
        });

        // Qiniu's upload token ("accessKey:sign:base64(policy)", as the SDK parses it)
        server.post("/api/mtcapp/qiniuoss/buildUploadToken", r -> {
            User user = store.signedIn(r);
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "ecar");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String token = "backend:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("cstmId", user.cstmId);
            store.table("uploadTokens").add(t);
            return token;
        });

        // Qiniu's form upload (what the SDK posts to its upload host): multipart token, key
        // (absent: named by the content's hash), file. Answers as Qiniu does: {hash, key}; the
        // file is then served at /<key> (the app's space base URL in the custom host setting).
        server.post("/", r -> {
            Map<String, String> types = new HashMap<>();
            Map<String, byte[]> parts = multipart(r, types);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            JsonObject issued = null;
            for (JsonObject t : store.table("uploadTokens")) {
                if (Store.str(t, "token").equals(token)) {
                    issued = t;
                }
            }
            if (issued == null || !parts.containsKey("file")) {
                throw new Fail("invalid upload token or no file");
            }
            byte[] file = parts.get("file");
            String hash = sha1(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "upload/" + hash;
            JsonObject u = new JsonObject();
            u.addProperty("key", key);
            u.addProperty("cstmId", Store.num(issued, "cstmId", 0));
            u.addProperty("data", Base64.getEncoder().encodeToString(file));
            u.addProperty("type", types.getOrDefault("file", "image/*"));
            store.table("uploads").add(u);
            server.get("/" + key, g -> new Raw(Store.str(u, "type"), Base64.getDecoder().decode(Store.str(u, "data"))));
            JsonObject reply = new JsonObject();
            reply.addProperty("hash", hash);
            reply.addProperty("key", key);
            return new Raw("application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        });

        // query: photo (the key of the user's upload), type (1 ID card, 2 driving licence,
        // 3 bank card). No OCR engine here: the card's printed text is read from the image's PNG
        // text chunks (keyword = the entity's field, UTF-8 text), answered as IdentifyBean
        // {cards}, DriverBean {main} ({second} for the licence's second page, with fileNumber)
        // or BankBean {bankCards}.
        server.get("/api/mtcapp/customer/ocrLincense", r -> {
            User user = store.signedIn(r);
            JsonObject upload = upload(store, user, r.text("photo"));
            if (upload == null) {
                throw new Fail("图片不存在，请重新上传");
            }
            String[] wrap = {null, "cards", "main", "bankCards"};
            int type = r.integer("type", 0);
            if (type < 1 || type >= wrap.length) {
                throw new Fail("不支持的识别类型");
            }
            JsonObject text = pngText(Base64.getDecoder().decode(Store.str(upload, "data")));
            if (text.size() == 0) {
                throw new Fail("未能识别证件信息，请重新拍摄");
            }
            JsonObject o = new JsonObject();
            o.add(type == 2 && text.has("fileNumber") ? "second" : wrap[type], text);
            return o;
        });
    }

    private static JsonObject order(User user, String applyNo) {
        for (JsonObject o : user.list("orders")) {
            if (applyNo != null && applyNo.equals(Store.str(o, "applyNo"))) {
                return o;
            }
        }
        throw new Fail("申请单不存在");
    }

    /** The hand-over record of an order in a hand-over status (made on first use). */
    private static JsonObject handOver(User user, JsonObject order) {
        if (!HAND_OVER_STATUSES.contains(Store.str(order, "bizStatus"))) {
            throw new Fail("当前订单状态不可以提车");
        }
        for (JsonObject h : user.list("handOvers")) {
            if (Store.str(order, "applyNo").equals(Store.str(h, "applyNo"))) {
                return h;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("applyNo", Store.str(order, "applyNo"));
        h.add("signed", new JsonArray());
        user.list("handOvers").add(h);
        return h;
    }

    private static JsonObject flow(User user, String flowId) {
        for (JsonObject h : user.list("handOvers")) {
            if (flowId != null && flowId.equals(Store.str(h, "flowId"))) {
                return h;
            }
        }
        throw new Fail("签约流程不存在，请先完成证件识别");
    }

    /** The flow with this id, whoever's it is (the signing page knows its signer by it). */
    private static JsonObject flowOfAnyone(Store store, String flowId) {
        for (JsonObject f : store.table("signingFlows")) {
            if (Store.str(f, "flowId").equals(flowId)) {
                return flow(store.user(Store.num(f, "cstmId", 0)), flowId);
            }
        }
        throw new Fail("签约流程不存在");
    }

    /** The hand-over whose VIN was checked and whose photos wait for confirmation, or null. */
    private static JsonObject openPhotos(User user) {
        for (JsonObject h : user.list("handOvers")) {
            if (h.has("vin") && !h.has("photosConfirmed")) {
                return h;
            }
        }
        return null;
    }

    private static List<JsonObject> contracts(Store store, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("handOverContracts")) {
            if (type == null || type.equals(Store.str(c, "contractType"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject contract(Store store, BackendServer.Request r) {
        flowOfAnyone(store, r.text("flowId"));
        for (JsonObject c : store.table("handOverContracts")) {
            if (Store.str(c, "contractId").equals(r.text("contractId"))) {
                return c;
            }
        }
        throw new Fail("合同不存在");
    }

    private static boolean signed(JsonObject h, String contractId) {
        for (JsonElement e : h.getAsJsonArray("signed")) {
            if (e.getAsString().equals(contractId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean allSigned(Store store, JsonObject h) {
        for (JsonObject c : contracts(store, null)) {
            if (!signed(h, Store.str(c, "contractId"))) {
                return false;
            }
        }
        return true;
    }

    private static Object sign(Store store, JsonObject h, String contractId) {
        if (!h.has("faceChecked")) {
            throw new Fail("请先完成人脸识别");
        }
        boolean known = false;
        for (JsonObject c : contracts(store, null)) {
            known |= Store.str(c, "contractId").equals(contractId);
        }
        if (!known) {
            throw new Fail("合同不存在");
        }
        if (!signed(h, contractId)) {
            h.getAsJsonArray("signed").add(contractId);
        }
        return new JsonObject();
    }

    private static Raw page(JsonObject contract, BackendServer.Request r, boolean signing) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(contract, "title")
                + "</title></head><body><h3>" + Store.str(contract, "title") + "</h3><p>" + Store.str(contract, "text") + "</p>"
                + (signing ? "<button onclick=\"fetch('/h5/fdd/sign',{method:'POST',headers:{'Content-Type':"
                + "'application/x-www-form-urlencoded'},body:'flowId=" + r.text("flowId") + "&contractId="
                + r.text("contractId") + "'}).then(function(){Android.close();})\">签署</button>" : "")
                + "</body></html>";
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A picture key of the ID card: one on file under this name, or one of the user's uploads. */
    private static String picture(Store store, User user, String key, String onFile, String msgWhenMissing) {
        if (key == null || key.isEmpty()) {
            throw new Fail(msgWhenMissing);
        }
        if (!key.equals(Store.str(user.profile, onFile)) && upload(store, user, key) == null) {
            throw new Fail(msgWhenMissing);
        }
        return key;
    }

    private static JsonObject upload(Store store, User user, String key) {
        for (JsonObject u : store.table("uploads")) {
            if (Store.str(u, "key").equals(key) && Store.num(u, "cstmId", 0) == user.cstmId) {
                return u;
            }
        }
        return null;
    }

    /** The parts of a multipart/form-data body by name; the content types they name go into types. */
    private static Map<String, byte[]> multipart(BackendServer.Request r, Map<String, String> types) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String delimiter = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher("");
        Matcher partType = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher("");
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int headersStart = at + delimiter.length() + 2;
            int next = body.indexOf(delimiter, headersStart);
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = body.substring(headersStart, headersEnd);
            if (name.reset(headers).find()) {
                parts.put(name.group(1), Arrays.copyOfRange(r.raw, headersEnd + 4, next - 2));
                if (partType.reset(headers).find()) {
                    types.put(name.group(1), partType.group(1).trim());
                }
            }
            at = next;
        }
        return parts;
    }

    /** The tEXt chunks of a PNG image (keyword, UTF-8 text); empty for anything else. */
    static JsonObject pngText(byte[] image) {
        JsonObject text = new JsonObject();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(image))) {
            if (image.length < 8 || in.readLong() != 0x89504E470D0A1A0AL) {
                return text;
            }
            while (in.available() >= 12) {
                int length = in.readInt();
                byte[] typeBytes = new byte[4];
                in.readFully(typeBytes);
                byte[] data = new byte[length];
                in.readFully(data);
                in.readInt();
                if (new String(typeBytes, StandardCharsets.US_ASCII).equals("tEXt")) {
                    int zero = 0;
                    while (zero < data.length && data[zero] != 0) {
                        zero++;
                    }
                    if (zero < data.length) {
                        text.addProperty(new String(data, 0, zero, StandardCharsets.ISO_8859_1),
                                new String(data, zero + 1, data.length - zero - 1, StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            return text;
        }
        return text;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
