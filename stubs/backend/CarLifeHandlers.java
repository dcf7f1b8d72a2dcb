// Stand-in for the app's server, which can't be had: the CarServiceApi endpoints of car life (the
// car-service records: categories, add, list, delete).
package backend;

import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CarLifeHandlers {

    private CarLifeHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // ServiceCategory: car_service_category_id, name, children
        server.get("/api/mtcapp/carservice/selectCategory", r -> Store.array(store.table("serviceCategories")));

        // JSON CarServiceReq: addr, carServiceCagegoryId (0 = custom content), content, csmtId.
        // Kept as a CarServiceResult: carServiceId, title, typeName, addr, creatTime
        server.post("/api/mtcapp/carservice/insertCarservice", r -> {
            User user = store.signedIn(r);
            JsonObject b = r.body();
            int categoryId = Store.num(b, "carServiceCagegoryId", 0);
            String content = Store.str(b, "content");
            JsonObject[] found = categoryId == 0 ? null : find(store.table("serviceCategories"), null, categoryId);
            if (categoryId != 0 && found == null) {
                throw new Fail("服务类型不存在");
            }
            if (found == null && (content == null || content.trim().isEmpty())) {
                throw new Fail("请选择或者自定义服务内容");
            }
            List<JsonObject> records = user.list("carServices");
            int id = 1;
            for (JsonObject o : records) {
                id = Math.max(id, Store.num(o, "carServiceId", 0) + 1);
            }
            JsonObject record = new JsonObject();
            record.addProperty("carServiceId", id);
            record.addProperty("carServiceCagegoryId", categoryId);
            record.addProperty("title", found == null ? content : Store.str(found[1], "name"));
            record.addProperty("typeName", found == null ? null
                    : Store.str(found[0] == null ? found[1] : found[0], "name"));
            record.addProperty("addr", Store.str(b, "addr"));
            record.addProperty("content", content);
            record.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            records.add(0, record);
            return id;
        });

        // form: cstmId, pageIndex (from 1), pageSize. List<CarServiceResult>, newest first
        server.post("/api/mtcapp/carservice/list", r -> {
            User user = store.signedIn(r);
            List<JsonObject> records = user.list("carServices");
            int size = r.integer("pageSize", 10);
            int from = Math.max(0, (r.integer("pageIndex", 1) - 1) * size);
            return Store.array(new ArrayList<>(records.subList(Math.min(from, records.size()),
                    Math.min(from + size, records.size()))));
        });

        // form: carServiceId
        server.post("/api/mtcapp/carservice/del", r -> {
            User user = store.signedIn(r);
            int id = r.integer("carServiceId", 0);
            if (!user.list("carServices").removeIf(o -> Store.num(o, "carServiceId", 0) == id)) {
                throw new Fail("记录不存在");
            }
            return id;
        });
    }

    /** {parent, category} of the category with this id (parent null at the top level), or null. */
    private static JsonObject[] find(List<JsonObject> categories, JsonObject parent, int id) {
        for (JsonObject c : categories) {
            if (Store.num(c, "car_service_category_id", 0) == id) {
                return new JsonObject[] {parent, c};
            }
            if (c.has("children") && c.get("children").isJsonArray()) {
                JsonObject[] found = find(Store.objects(c.getAsJsonArray("children")), c, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
