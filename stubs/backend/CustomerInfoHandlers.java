// Stand-in for the app's server, which can't be had: the CustomerInfoApi endpoints for the account
// (password reset and change, base info, nickname and avatar, supplier details, unread count).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.Map;

final class CustomerInfoHandlers {

    private CustomerInfoHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // form: phone, verificationCode, newPassword
        server.post("/api/mtcapp/customerLogin/resetPassword", r -> {
            String phone = r.required("phone", "请输入手机号");
            String code = r.text("verificationCode");
            String password = r.required("newPassword", "请输入新密码");
            User user = store.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            if (password.length() < 6) {
                throw new Fail("密码不能少于6位");
            }
            store.useCode(phone, code);
            user.password = password;
            user.profile.addProperty("changePwd", 0);
            return new JsonObject();
        });

        // form: cstmId, password (the old one), newPassword
        server.post("/api/mtcapp/customerLogin/changePassword", r -> {
            User user = store.signedIn(r);
            int cstmId = r.integer("cstmId", user.cstmId);
            if (cstmId != user.cstmId) {
                throw new Fail("只能修改自己的密码");
            }
            String old = r.required("password", "请输入原密码");
            String password = r.required("newPassword", "请输入新密码");
            if (!old.equals(user.password)) {
                throw new Fail("原密码错误");
            }
            if (password.length() < 6) {
                throw new Fail("密码不能少于6位");
            }
            user.password = password;
            user.profile.addProperty("changePwd", 0);
            return new JsonObject();
        });

        server.get("/api/mtcapp/customerInfo/queryCstmInfo", r -> baseInfo(store, store.signedIn(r)));

        // /api/mtcapp/fdd/getCstmBaseInfo (a CstmIDBean, the ID card on file): HandOverHandlers

        // form: nickName (absent = unchanged), sex (1 male, 2 female, anything else = unchanged)
        server.post("/api/mtcapp/customerInfo/insertCstmVO", r -> {
            User user = store.signedIn(r);
            String nickName = r.param("nickName");
            if (nickName != null) {
                nickName = nickName.trim();
                if (nickName.isEmpty()) {
                    throw new Fail("昵称不能为空");
                }
                if (nickName.length() > 20) {
                    throw new Fail("昵称不能超过20个字");
                }
                user.profile.addProperty("nickName", nickName);
            }
            int sex = r.integer("sex", -1);
            if (sex == 1 || sex == 2) {
                user.profile.addProperty("sex", sex);
            }
            return "修改成功";
        });

        // form: headUrl (a path on the file server)
        server.post("/api/mtcapp/customerInfo/insertHeadPic", r -> {
            User user = store.signedIn(r);
            user.profile.addProperty("cstmPic", r.required("headUrl", "缺少头像地址"));
            return "修改成功";
        });

        // form: education, hosePhone, contractDetailedAddr (absent = unchanged)
        server.post("/api/mtcapp/customerInfo/inseertCstmExInfoVO", r -> {
            User user = store.signedIn(r);
            copy(r, "education", user.profile, "educationLevel");
            copy(r, "hosePhone", user.profile, "livingTel");
            copy(r, "contractDetailedAddr", user.profile, "contractDetailedAddr");
            return new JsonObject();
        });

        server.get("/api/mtcapp/pangusupplier/querySupplierDetailsByID", r -> {
            User user = store.signedIn(r);
            JsonElement supplier = user.profile.get("supplier");
            if (Store.num(user.profile, "cstmType", 1) != 2 || supplier == null || !supplier.isJsonObject()) {
                throw new Fail("当前账号不是商家");
            }
            return supplier;
        });

        server.get("/api/mtcapp/message/getUnreadMsgNum", r -> unread(store.signedIn(r)));
    }

    /**
     * BaseInfoResult (and the CstmIDBean fields): the user's saved profile, the Mine page's copy
     * from the seed, and the number of unread messages.
     */
    static JsonObject baseInfo(Store store, User user) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : store.object("mineCopy").entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : user.profile.entrySet()) {
            if (!e.getKey().equals("supplier")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("cstmId", user.cstmId);
        o.addProperty("tel", user.tel);
        if (!o.has("type")) {
            o.addProperty("type", 0);
        }
        o.addProperty("unreadMsgNum", unread(user));
        return o;
    }

    static int unread(User user) {
        int n = 0;
        for (JsonObject m : user.list("messages")) {
            JsonElement read = m.get("isRead");
            if (read == null || !read.getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    private static void copy(BackendServer.Request r, String param, JsonObject to, String key) {
        String v = r.text(param);
        if (v != null) {
            to.addProperty(key, v);
        }
    }
}
