// Stand-in for the app's server, which can't be had: the certificate upload endpoints (the ID
// card, the driving licence and the bound debit card on file, each with the keys of its pictures
// in the upload store, the SMS check before a card is bound) and the customer's attachments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.UUID;

final class CertificateHandlers {

    private CertificateHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // Identify: the ID card on file (no fields while none is)
        server.get("/api/mtcapp/customer/getCustmoerIdCard", r -> onFile(store.signedIn(r), "idCard"));

        // JSON Identify: name, gender, race, age, idcard, validDate, issuedBy, address, city,
        // front, back (keys of the user's uploads, or the ones on file)
        server.post("/api/mtcapp/customer/addCustmoerIdCard", r -> {
            User user = store.signedIn(r);
            JsonObject card = r.body();
            pictures(store, user, card, "idCard", "请上传身份证正面照片", "请上传身份证反面照片");
            required(card, "请完善身份证信息", "name", "gender", "race", "age", "idcard", "validDate",
                    "issuedBy", "address", "city");
            user.profile.add("idCard", card);
            return null;
        });

        // DriveBean: the driving licence on file (no fields while none is)
        server.get("/api/mtcapp/customer/getCstmDriverLicenseUpload",
                r -> onFile(store.signedIn(r), "driverLicense"));

        // JSON DriveBean: driverName, driverLicenseNo, allowVehicleModel, driverEffectiveDate,
        // driverArchivesNo, front, back
        server.post("/api/mtcapp/customer/updateCstmDriverLicenseUpload", r -> {
            User user = store.signedIn(r);
            JsonObject licence = r.body();
            pictures(store, user, licence, "driverLicense", "请上传驾驶证正面图片", "请上传驾驶证反面图片");
            required(licence, "请完善驾驶证信息", "driverName", "driverLicenseNo", "allowVehicleModel",
                    "driverEffectiveDate", "driverArchivesNo");
            user.profile.add("driverLicense", licence);
            return null;
        });

        // Bank: the bound debit card; while none is, the holder's name, ID number and phone on file
        server.get("/api/mtcapp/customer/getCstmBindBankCardAndUpload", r -> {
            User user = store.signedIn(r);
            if (user.profile.has("bindBankCard")) {
                return user.profile.get("bindBankCard");
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(user.profile, "name"));
            o.addProperty("idNo", Store.str(user.profile, "idcardNum"));
            o.addProperty("mobile", user.tel);
            return o;
        });

        // JSON BankNum: name, idNo, mobile, bankCardNo, bankCode. An SMS code goes to the mobile;
        // VerifyBean: code, msg, snNo (the serial that the binding must carry)
        server.post("/api/mtcapp/customer/sendThirdPayVrerify", r -> {
            User user = store.signedIn(r);
            JsonObject card = r.body();
            required(card, "请完善银行卡信息", "name", "idNo", "mobile", "bankCardNo", "bankCode");
            bank(store, Store.str(card, "bankCode"));
            String snNo = "SN" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            card.addProperty("snNo", snNo);
            user.list("bankCardVerifies").add(card);
            store.issueCode(Store.str(card, "mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "验证码已发送");
            o.addProperty("snNo", snNo);
            return o;
        });

        // JSON Bank: name, idNo, bankName, bankCode, bankCardNo, mobile, front, back,
        // msgVerifyCode, orderSn (the snNo of the verification sent for these details)
        server.post("/api/mtcapp/customer/updateCstmBindCardAndUpload", r -> {
            User user = store.signedIn(r);
            JsonObject card = r.body();
            JsonObject sent = null;
            for (JsonObject v : user.list("bankCardVerifies")) {
                if (v.get("snNo").getAsString().equals(Store.str(card, "orderSn"))) {
                    sent = v;
                }
            }
            if (sent == null) {
                throw new Fail("请先获取短信验证码");
            }
            for (String k : new String[]{"name", "idNo", "mobile", "bankCardNo", "bankCode"}) {
                if (!Store.str(sent, k).equals(Store.str(card, k))) {
                    throw new Fail("银行卡信息与验证时不一致，请重新获取验证码");
                }
            }
            store.useCode(Store.str(sent, "mobile"), Store.str(card, "msgVerifyCode"));
            user.list("bankCardVerifies").remove(sent);
            card.addProperty("bankName", Store.str(bank(store, Store.str(card, "bankCode")), "bankName"));
            card.remove("msgVerifyCode");
            card.remove("orderSn");
            user.profile.add("bindBankCard", card);
            return null;
        });

        // form: type (an attachment type of the seed's attachmentTypes), url (the key of the
        // user's upload)
        server.post("/api/mtcapp/customerInfo/insertAttaVO", r -> {
            User user = store.signedIn(r);
            int type = r.integer("type", 0);
            JsonObject kind = null;
            for (JsonObject t : store.table("attachmentTypes")) {
                if (Store.num(t, "type", -1) == type) {
                    kind = t;
                }
            }
            if (kind == null) {
                throw new Fail("不支持的附件类型");
            }
            String url = r.required("url", "请上传图片");
            if (upload(store, user, url) == null) {
                throw new Fail("图片不存在，请重新上传");
            }
            JsonObject a = new JsonObject();
            a.addProperty("type", type);
            a.addProperty("fileUrl", url);
            a.addProperty("desc", Store.str(kind, "name"));
            user.list("attachments").add(a);
            return null;
        });

        // UploadPictureBean list: fileUrl, desc
        server.get("/api/mtcapp/customerInfo/queryAllUploadList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : store.signedIn(r).list("attachments")) {
                out.add(Store.without(a, "type"));
            }
            return out;
        });
    }

    private static JsonObject onFile(User user, String name) {
        return user.profile.has(name) ? user.profile.getAsJsonObject(name) : new JsonObject();
    }

    /** front and back: keys of the user's uploads, or the ones already on file under name. */
    private static void pictures(Store store, User user, JsonObject o, String name, String noFront, String noBack) {
        JsonObject old = onFile(user, name);
        String[][] sides = {{"front", noFront}, {"back", noBack}};
        for (String[] side : sides) {
            String key = Store.str(o, side[0]);
            if (key == null || key.isEmpty()
                    || (!key.equals(Store.str(old, side[0])) && upload(store, user, key) == null)) {
                throw new Fail(side[1]);
            }
        }
    }

    private static void required(JsonObject o, String msg, String... keys) {
        for (String k : keys) {
            String v = Store.str(o, k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(msg);
            }
        }
    }

    private static JsonObject bank(Store store, String bankCode) {
        for (JsonObject b : store.table("payBanks")) {
            if (Store.str(b, "bankCode").equals(bankCode)) {
                return b;
            }
        }
        throw new Fail("不支持该银行");
    }

    private static JsonObject upload(Store store, User user, String key) {
        for (JsonObject u : store.table("uploads")) {
            if (Store.str(u, "key").equals(key) && Store.num(u, "cstmId", 0) == user.cstmId) {
                return u;
            }
        }
        return null;
    }
}
