// Stand-in for the app's server, which can't be had: the CarServiceApi endpoints of the start
// screens (the home feed and the article lists).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CarServiceHandlers {

    private CarServiceHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // form: uid (unused: guess-you-like is the session's user's). HomeBean: banner, b4Info,
        // b4 (four tiles), middleAd, hotModel, pubMsg, newModel, favorite (guess you like),
        // mdcContent (articles)
        server.post("/api/mtcapp/carservice/indexData", r -> {
            JsonObject home = new JsonObject();
            home.add("banner", Store.array(store.table("banners")));
            home.add("b4Info", store.object("b4Info"));
            List<JsonObject> tiles = store.table("shortcuts");
            home.add("b4", Store.array(tiles.subList(0, Math.min(4, tiles.size()))));
            home.add("middleAd", Store.array(store.table("middleAds")));

            List<JsonObject> vehicles = new ArrayList<>(store.table("vehicles"));
            Collections.sort(vehicles, VehicleHandlers.BY_SALES);
            home.add("hotModel", brand("热销车型", VehicleHandlers.page(vehicles, 1, 4)));
            Collections.sort(vehicles, VehicleHandlers.NEWEST_FIRST);
            home.add("newModel", brand("新车推荐", VehicleHandlers.page(vehicles, 1, 4)));

            JsonObject pubMsg = new JsonObject();
            pubMsg.add("list", Store.array(store.table("notices")));
            home.add("pubMsg", pubMsg);

            home.add("favorite", guess(store, store.sessionUser(r)));

            List<JsonObject> articles = new ArrayList<>(store.table("articles"));
            Collections.sort(articles, (a, b) -> String.valueOf(Store.str(b, "publishTime"))
                    .compareTo(String.valueOf(Store.str(a, "publishTime"))));
            home.add("mdcContent", Store.array(articles.subList(0, Math.min(3, articles.size()))));
            return home;
        });

        // query: categoryId (0 = all), pageSize, currentPage (from 1). MdcListBean: list
        server.get("/api/mtcapp/mdcContent/getContentList", r -> {
            int category = r.integer("categoryId", 0);
            int size = r.integer("pageSize", 10);
            int current = r.integer("currentPage", 1);
            if (current < 1 || size < 1) {
                throw new Fail("分页参数错误");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : store.table("articles")) {
                if (category == 0 || Store.num(a, "categoryId", 0) == category) {
                    found.add(a);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (current - 1) * size; i < found.size() && i < current * size; i++) {
                list.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
    }

    private static JsonObject brand(String name, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("list", list);
        return o;
    }

    /**
     * Guess-you-like: up to six vehicles, those of brands the user has looked at (footprints) or
     * kept (favourites) first, then the best-selling; without a user, the best-selling.
     */
    private static JsonArray guess(Store store, User user) {
        final Set<Integer> liked = new HashSet<>();
        if (user != null) {
            for (JsonObject seen : user.list("footprints")) {
                liked.add(Store.num(seen, "brandId", 0));
            }
            for (JsonObject kept : user.list("favorites")) {
                JsonObject v = Store.find(store.table("vehicles"), "modelId", Store.num(kept, "modelId", 0));
                if (v != null) {
                    liked.add(Store.num(v, "brandId", 0));
                }
            }
        }
        List<JsonObject> vehicles = new ArrayList<>(store.table("vehicles"));
        Collections.sort(vehicles, VehicleHandlers.BY_SALES);
        Collections.sort(vehicles, (a, b) -> Boolean.compare(
                !liked.contains(Store.num(a, "brandId", 0)), !liked.contains(Store.num(b, "brandId", 0))));
        return VehicleHandlers.page(vehicles, 1, 6);
    }
}
