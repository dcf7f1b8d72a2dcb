// Stand-in for the app's server, which can't be had: the H5 activity page that WebViewActivity
// shows (its script calls the app's JS bridge "Android") and the activity payment it asks for
// (UserApi.getActivityPay).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class WebHandlers {

    private WebHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // The current activity's page: asks the app for the signed-in user, offers the car,
        // the paid coupon and going back home.
        server.get("/h5/activity", r -> {
            JsonObject a = store.table("h5Activities").get(0);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(a, "title")
                    + "</title></head><body onload=\"Android.needLogin(true)\"><h3>" + Store.str(a, "title")
                    + "</h3><p>" + Store.str(a, "text") + "</p>"
                    + "<button onclick=\"Android.navCarDetail('" + Store.str(a, "modelId") + "')\">car</button>"
                    + "<button onclick=\"var q=new URLSearchParams(location.search);Android.appPay(q.get('username'),"
                    + "q.get('telphone'),'" + Store.str(a, "notice") + "')\">pay</button>"
                    + "<button onclick=\"Android.passValueCommon('{&quot;action&quot;:&quot;99&quot;}')\">home</button>"
                    + "<button onclick=\"Android.close()\">close</button></body></html>";
            return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // query: tel, name. BaseResponse<String>: the order string the payment channel signs;
        // the order is kept unpaid under the user.
        server.get("/api/mtcapp/activity/appPay", r -> {
            Store.User user = store.signedIn(r);
            String tel = r.required("tel", "缺少手机号");
            if (!tel.equals(user.tel)) {
                throw new Fail("手机号与登录用户不符");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderInfo", "activity_pay_" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("tel", tel);
            order.addProperty("name", r.text("name"));
            order.addProperty("paid", false);
            user.list("activityPays").add(order);
            return new JsonPrimitive(order.get("orderInfo").getAsString());
        });
    }
}
