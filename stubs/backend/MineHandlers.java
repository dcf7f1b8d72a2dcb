// Stand-in for the app's server, which can't be had: the CustomerInfoApi endpoints of the personal
// area (base information, contacts, work, guarantor, credit authorisation, the PICC SMS code,
// messages, feedback and the FAQ).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MineHandlers {

    /** Result code that makes the app open the certificate upload (four-element check). */
    static final String NO_CERTIFICATES = "20705011";

    /** The request BaseInfo's field and the BaseInfoResult field it is read back as. */
    private static final String[][] BASE_INFO = {
            {"carUsage", "buyPurpose"}, {"email", "email"}, {"houseType", "houseStatus"},
            {"houseingAge", "liveTime"}, {"incomeChannel", "bizSource"}, {"industry", "compIndustry"},
            {"liveAddr", "liveAddr"}, {"liveAddrDetl", "liveAddrDetl"}, {"liveCityId", "liveCityId"},
            {"liveDistrictId", "liveDistrictId"}, {"liveProvId", "liveProvId"},
            {"marriage", "marriageStatus"}, {"mobile", "contactMobile"}, {"payFrom", "firstPaySource"},
            {"payMonthFrom", "monthlyPaySource"}, {"proChannel", "proType"},
            {"bizSourceTel", "bizSourceTel"}, {"education", "educationLevel"}, {"wxNo", "wxNo"}};

    private MineHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // JSON BaseInfo; type 1 puts the living address on the contract, 2 the work address
        server.post("/api/mtcapp/customerInfo/insertCstmBaseInfoVO", r -> {
            User user = store.signedIn(r);
            JsonObject b = r.body();
            String email = Store.str(b, "email");
            if (email != null && !email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new Fail("邮箱格式不正确");
            }
            String contractAddr;
            int type = Store.num(b, "type", 0);
            if (type == 1) {
                contractAddr = Store.str(b, "liveAddr") + Store.str(b, "liveAddrDetl");
            } else if (type == 2) {
                JsonObject work = object(user, "work");
                if (work == null) {
                    throw new Fail("请先完善工作信息");
                }
                contractAddr = Store.str(work, "compAddr") + Store.str(work, "compAddrDetl");
            } else {
                throw new Fail("请选择合同地址");
            }
            if ("已婚".equals(Store.str(b, "marriage"))) {
                JsonObject contacts = object(user, "contacts");
                if (contacts == null || Store.str(contacts, "spouseContactName") == null) {
                    throw new Fail("请到联系人中完善配偶信息");
                }
            }
            for (String[] field : BASE_INFO) {
                JsonElement v = b.get(field[0]);
                if (v != null && !v.isJsonNull()) {
                    user.profile.add(field[1], v);
                }
            }
            user.profile.addProperty("contractDetailedAddr", contractAddr);
            return "保存成功";
        });

        // Always an object: the screens read its fields without a null check.
        server.get("/api/mtcapp/customerInfo/queryContactInfo", r -> {
            JsonObject contacts = object(store.signedIn(r), "contacts");
            if (contacts == null) {
                contacts = new JsonObject();
                for (String flag : new String[]{"spouseNeedKnow", "needKnow", "emerNeedKnow", "otherNeedKnow"}) {
                    contacts.addProperty(flag, 0);
                }
            }
            return contacts;
        });

        // JSON ContactInfo: the direct relative, the emergency and the other contact, and the
        // spouse when one is given; ids 0 (or null) are new contacts
        server.post("/api/mtcapp/customerInfo/insertContacts", r -> {
            User user = store.signedIn(r);
            JsonObject c = r.body().deepCopy();
            contact(c, "contact", "亲属");
            contact(c, "emerContact", "紧急联系人");
            contact(c, "otherContact", "其他联系人");
            if (Store.str(c, "spouseContactName") != null) {
                contact(c, "spouseContact", "配偶");
            }
            // each contact slot of a customer keeps one id
            String[] ids = {"contactId", "emerContactId", "otherContactId", "spouseContactId"};
            for (int i = 0; i < ids.length; i++) {
                boolean present = i < 3 || Store.str(c, "spouseContactName") != null;
                if (present && Store.num(c, ids[i], 0) == 0) {
                    c.addProperty(ids[i], user.cstmId * 10 + i + 1);
                }
            }
            if (!c.has("spouseNeedKnow") || c.get("spouseNeedKnow").isJsonNull()) {
                c.addProperty("spouseNeedKnow", 0);
            }
            user.profile.add("contacts", c);
            user.profile.addProperty("isContact", "已填");
            return new JsonObject();
        });

        // data absent when nothing was saved yet
        server.get("/api/mtcapp/customerInfo/queryProfessionInfo", r -> object(store.signedIn(r), "work"));

        // JSON WorkInfo
        server.post("/api/mtcapp/customerInfo/insertWorkInfo", r -> {
            User user = store.signedIn(r);
            JsonObject w = own(user, r.body());
            require(w, "compAddr", "请选择地区信息");
            require(w, "compAddrDetl", "请输入街道门牌信息");
            user.profile.add("work", w);
            return new JsonObject();
        });

        server.get("/api/mtcapp/customerInfo/queryCstmGuaranteeInfo", r -> object(store.signedIn(r), "guarantor"));

        // JSON GuarantorInfo
        server.post("/api/mtcapp/customerInfo/insertCstmGuaranteeVO", r -> {
            User user = store.signedIn(r);
            JsonObject g = own(user, r.body());
            require(g, "guarantee", "请输入姓名");
            require(g, "guaranteeRelation", "请选择关系");
            require(g, "guaranteeAddr", "请选择地址信息");
            require(g, "guaranteeAddrDetl", "请输入详细地址");
            require(g, "guaranteeIdCardNo", "请输入银行卡");
            if (!require(g, "guaranteeTel", "请输入手机号码").matches("1\\d{10}")) {
                throw new Fail("担保人手机号码不合法");
            }
            user.profile.add("guarantor", g);
            return new JsonObject();
        });

        // guarantee 1 when the customer is in the seed's guarantorRequired list
        server.get("/api/mtcapp/customerInfo/queryCstmGuaranteeShow", r -> {
            User user = store.signedIn(r);
            JsonObject show = new JsonObject();
            show.addProperty("guarantee", 0);
            for (JsonObject required : store.table("guarantorRequired")) {
                if (Store.num(required, "cstmId", 0) == user.cstmId) {
                    show.addProperty("guarantee", 1);
                }
            }
            return show;
        });

        server.get("/api/mtcapp/customerInfo/getTwoAuthStatus", r -> auth(store.signedIn(r)));

        // The four elements: the customer's name and ID number against a debit card bound to them
        // (holder, ID number, card number, reserved phone): the one of the certificate upload,
        // else one bound for repayments.
        server.post("/api/mtcapp/customerInfo/getSiYaoSuAuth", r -> {
            User user = store.signedIn(r);
            String name = Store.str(user.profile, "name");
            String idNo = Store.str(user.profile, "idcardNum");
            JsonObject card = object(user, "bindBankCard");
            String phoneKey = "mobile";
            for (JsonObject c : store.table("bankCards")) {
                if (card == null && Store.num(c, "cstmId", 0) == user.cstmId) {
                    card = c;
                    phoneKey = "reservedTel";
                }
            }
            if (name == null || idNo == null || card == null) {
                throw new Fail(NO_CERTIFICATES, "请先上传身份证和银行卡");
            }
            if (!name.equals(Store.str(card, "name")) || !idNo.equalsIgnoreCase(String.valueOf(Store.str(card, "idNo")))
                    || Store.str(card, "bankCardNo") == null
                    || !String.valueOf(Store.str(card, phoneKey)).matches("1\\d{10}")) {
                throw new Fail("四要素认证未通过");
            }
            auth(user).addProperty("bfAuthStatus", 1);
            return "认证成功";
        });

        // query: taskId, a task that the Octopus service created
        server.get("/api/mtcapp/customerInfo/updateZhiMaAuth", r -> {
            User user = store.signedIn(r);
            String taskId = r.required("taskId", "缺少任务编号");
            JsonObject task = null;
            for (JsonObject t : store.table("octopusTasks")) {
                if (taskId.equals(Store.str(t, "task_id"))) {
                    task = t;
                }
            }
            if (task == null) {
                throw new Fail("芝麻信用授权任务不存在");
            }
            task.addProperty("cstmId", user.cstmId);
            auth(user).addProperty("zmNumStatus", 1);
            return "提交成功";
        });

        // JSON SendMsgRequest: without msgCode a new code goes to the customer's phone; with one,
        // the code is checked
        server.post("/api/mtcapp/customerInfo/sendPICCMessage", r -> {
            User user = store.signedIn(r);
            String code = r.text("msgCode");
            if (code == null) {
                store.issueCode(user.tel);
                user.profile.addProperty("piccSendMsg", 1);
                return "验证码已发送";
            }
            store.useCode(user.tel, code);
            user.profile.addProperty("piccSendMsg", 2);
            return "验证成功";
        });

        // JSON MessageReq: msgType 1 system, 2 platform notices, 3 order messages; pageIndex from 1
        server.post("/api/mtcapp/message/getMsgList", r -> {
            User user = store.signedIn(r);
            JsonObject q = r.body();
            int type = Store.num(q, "msgType", 0);
            List<JsonObject> all = messages(store, user, type);
            all.sort((a, b) -> String.valueOf(Store.str(b, "createTime")).compareTo(String.valueOf(Store.str(a, "createTime"))));
            int size = Math.max(1, Store.num(q, "pageSize", 10));
            int from = (Math.max(1, Store.num(q, "pageIndex", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                JsonObject m = Store.without(all.get(i), "msgType");
                m.addProperty("isRead", isRead(user, type, all.get(i)));
                page.add(m);
            }
            return page;
        });

        // JSON MessageUpdate: messageId, messageTemplateId, type (as in getMsgList)
        server.post("/api/mtcapp/message/updateMsgIsRead", r -> {
            User user = store.signedIn(r);
            JsonObject u = r.body();
            int type = Store.num(u, "type", 0);
            int id = Store.num(u, "messageId", 0);
            for (JsonObject m : messages(store, user, type)) {
                if (Store.num(m, "messageId", -1) == id) {
                    if (user.list("messages").contains(m)) {
                        m.addProperty("isRead", true);
                    } else if (!isRead(user, type, m)) {
                        JsonObject read = new JsonObject();
                        read.addProperty("type", type);
                        read.addProperty("messageId", id);
                        user.list("readMessages").add(read);
                    }
                    return "已读";
                }
            }
            throw new Fail("消息不存在");
        });

        // JSON SuggestBean: content, cstmId, typeId (1 state, 2 fee, 3 transfer, 4 service,
        // 5 function, 6 other)
        server.post("/api/mtcapp/gustBook/commit", r -> {
            User user = store.signedIn(r);
            JsonObject s = own(user, r.body());
            String content = require(s, "content", "请输入你的意见");
            if (content.length() > 500) {
                throw new Fail("意见不能超过500字");
            }
            int typeId = Store.num(s, "typeId", 0);
            if (typeId < 1 || typeId > 6) {
                throw new Fail("请选择意见类型");
            }
            s.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            user.list("suggestions").add(s);
            return new JsonObject();
        });

        // query: categoryId, 0 for every category; data: CommonProblemBean (content, children)
        server.get("/api/mtcapp/content/getCommonProblem", r -> {
            int category = r.integer("categoryId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject p : store.table("commonProblems")) {
                if (category == 0 || Store.num(p, "categoryId", 0) == category) {
                    list.add(Store.without(p, "categoryId"));
                }
            }
            return list;
        });
    }

    /** The customer's AuthBean, kept in the profile; every status starts at 0. */
    static JsonObject auth(User user) {
        JsonObject auth = object(user, "auth");
        if (auth == null) {
            auth = new JsonObject();
            for (String s : new String[]{"zmNumStatus", "bfAuthStatus", "bqsStatus", "tdStatus", "jxlStatus"}) {
                auth.addProperty(s, 0);
            }
            user.profile.add("auth", auth);
        }
        return auth;
    }

    /**
     * The messages of one type: the customer's own (their msgType, else by typeName: 订单 is an
     * order message, 系统 a system one), and the platform's notices (type 2) and system messages
     * (type 1) from the seed.
     */
    static List<JsonObject> messages(Store store, User user, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : user.list("messages")) {
            String typeName = String.valueOf(Store.str(m, "typeName"));
            int own = Store.num(m, "msgType", "系统".equals(typeName) ? 1 : "公告".equals(typeName) ? 2 : 3);
            if (own == type) {
                list.add(m);
            }
        }
        if (type == 2) {
            list.addAll(store.table("notices"));
        } else if (type == 1) {
            list.addAll(store.table("systemMessages"));
        }
        return list;
    }

    static boolean isRead(User user, int type, JsonObject m) {
        if (user.list("messages").contains(m)) {
            return m.has("isRead") && m.get("isRead").getAsBoolean();
        }
        for (JsonObject read : user.list("readMessages")) {
            if (Store.num(read, "type", 0) == type && Store.num(read, "messageId", 0) == Store.num(m, "messageId", -1)) {
                return true;
            }
        }
        return false;
    }

    /** A saved object of the profile, or null. */
    static JsonObject object(User user, String key) {
        JsonElement e = user.profile.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The body, refused when it names another customer; it then carries this customer's id. */
    static JsonObject own(User user, JsonObject body) {
        int cstmId = Store.num(body, "cstmId", user.cstmId);
        if (cstmId != user.cstmId) {
            throw new Fail("只能修改自己的信息");
        }
        JsonObject copy = body.deepCopy();
        copy.addProperty("cstmId", user.cstmId);
        return copy;
    }

    static String require(JsonObject o, String key, String msg) {
        String v = Store.str(o, key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(msg);
        }
        return v.trim();
    }

    /** One contact of ContactInfo (prefix contact, emerContact, ...): name and a valid mobile. */
    private static void contact(JsonObject c, String prefix, String label) {
        require(c, prefix + "Name", "请输入" + label + "姓名");
        if (!require(c, prefix + "Mobile", "请输入" + label + "手机号码").matches("1\\d{10}")) {
            throw new Fail(label + "手机号码不合法");
        }
    }
}
