// Stand-in for the app's server, which can't be had: the UserApi endpoints (login, register,
// verification code, third-party login and binding, logout, app version).
package backend;

import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.UUID;

final class UserHandlers {

    private UserHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // form: phone, password, registerCode (a code login when the password is empty)
        server.post("/api/mtcapp/customerLogin/login", r -> {
            String phone = r.required("phone", "请输入手机号");
            String password = r.text("password");
            String code = r.text("registerCode");
            if (password == null && code == null) {
                throw new Fail("请输入密码");
            }
            User user = store.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            if (password != null) {
                if (!password.equals(user.password)) {
                    throw new Fail("密码错误");
                }
            } else {
                store.useCode(phone, code);
            }
            store.signIn(user);
            return user.userInfo();
        });

        // form: phone, password, registerCode, downloadSource; data: the new cstmId
        server.post("/api/mtcapp/customerLogin/register", r -> {
            String phone = phone(r.required("phone", "请输入手机号"));
            String password = r.required("password", "请输入密码");
            if (password.length() < 6) {
                throw new Fail("密码不能少于6位");
            }
            if (store.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            store.useCode(phone, r.text("registerCode"));
            User user = store.newUser(phone, password);
            user.profile.addProperty("downloadSource", r.integer("downloadSource", 0));
            return user.cstmId;
        });

        // query: phone, type
        server.get("/api/mtcapp/customerLogin/getVerificationCode", r -> {
            String phone = phone(r.required("phone", "请输入手机号"));
            store.issueCode(phone);
            return new JsonObject();
        });

        // JSON: uid (the third-party open id); an unknown one is refused, which sends the app to
        // its bind-phone screen
        server.post("/api/mtcapp/customerLogin/setThirdPartyLogin", r -> {
            String uid = r.required("uid", "缺少第三方账号");
            User user = store.thirdPartyUser(uid);
            if (user == null) {
                throw new Fail("该账号未绑定手机号");
            }
            store.signIn(user);
            return user.userInfo();
        });

        // JSON: uid, phone, registerCode (or verificationCode), password (only for a new phone)
        server.post("/api/mtcapp/customerLogin/bindThirdParty", r -> {
            String uid = r.required("uid", "缺少第三方账号");
            String phone = phone(r.required("phone", "请输入手机号"));
            String code = r.text("registerCode") != null ? r.text("registerCode") : r.text("verificationCode");
            store.useCode(phone, code);
            User user = store.userByPhone(phone);
            if (user == null) {
                user = store.newUser(phone, r.text("password"));
            }
            store.bindThirdParty(uid, user);
            store.signIn(user);
            return user.userInfo();
        });

        // the auth string the Alipay SDK is started with; its target_id is fresh each time
        server.get("/api/mtcapp/customerLogin/getAliAuth", r ->
                "apiname=com.alipay.account.auth&app_id=backend-stand-in&app_name=mc&auth_type=AUTHACCOUNT"
                        + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=backend"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id="
                        + UUID.randomUUID().toString().replace("-", ""));

        server.get("/api/mtcapp/customerLogin/logout", r -> {
            store.signOut(store.signedIn(r));
            return new JsonObject();
        });

        // the newest online record of the versions table (versionNo is the version code, as text)
        server.get("/api/mtcapp/version/queryAppVersion", r -> {
            JsonObject newest = null;
            for (JsonObject v : store.table("versions")) {
                if (Store.num(v, "isOnline", 1) == 1
                        && (newest == null || Store.num(v, "versionId", 0) > Store.num(newest, "versionId", 0))) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new Fail("暂无版本信息");
            }
            return newest;
        });
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }
}
