package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Preferred routes ("line"): a user's routes between two regions, by type (1 the driver's
 * long-haul routes, as the registration and profile screens send). At most five of a type, as the
 * app's route lists allow.
 */
final class RouteApi implements StandInServer.Area {
    static final int MAX_ROUTES = 5;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("line/list", this::list);
        r.put("line/add", this::add);
        r.put("line/edit", this::edit);
        r.put("line/delete", this::delete);
    }

    /** Route[] of user_id (default the caller) and type: {id, goods_start, goods_end}. */
    private Object list(Call c) {
        long userId = c.str("user_id") != null ? c.number("user_id", 0) : c.user().user_id;
        JsonArray list = new JsonArray();
        for (Store.Route route : c.store.routesOf(userId, c.integer("type", 1))) {
            list.add(view(c, route));
        }
        return list;
    }

    private Object add(Call c) {
        Account a = c.user();
        int type = c.integer("type", 1);
        if (c.store.routesOf(a.user_id, type).size() >= MAX_ROUTES) {
            throw ApiError.bad("最多只能添加" + MAX_ROUTES + "条路线");
        }
        Store.Route route = new Store.Route();
        setEnds(c, route);
        c.store.addRoute(a, type, route.start, route.end);
        return null;
    }

    private Object edit(Call c) {
        Store.Route route = own(c);
        setEnds(c, route);
        return null;
    }

    private Object delete(Call c) {
        c.store.routes.remove(own(c).id);
        return null;
    }

    private static Store.Route own(Call c) {
        Account a = c.user();
        Store.Route route = c.store.routes.get(c.number("id", 0));
        if (route == null || route.userId != a.user_id) {
            throw ApiError.notFound("路线不存在");
        }
        return route;
    }

    private static void setEnds(Call c, Store.Route route) {
        long start = c.number("goods_start", 0);
        long end = c.number("goods_end", 0);
        if (c.store.regions.find(start) == null || c.store.regions.find(end) == null) {
            throw ApiError.bad("请选择出发地和目的地");
        }
        route.start = start;
        route.end = end;
    }

    private static JsonObject view(Call c, Store.Route route) {
        JsonObject o = new JsonObject();
        o.addProperty("id", route.id);
        o.add("goods_start", location(c.store.regions.find(route.start)));
        o.add("goods_end", location(c.store.regions.find(route.end)));
        return o;
    }

    /** RegionLocation {province, city, area: {region_id, region_name}}; a level not given has id 0. */
    private static JsonObject location(Regions.Region region) {
        JsonObject o = new JsonObject();
        o.add("province", level(region.at(Regions.PROVINCE)));
        o.add("city", level(region.at(Regions.CITY)));
        o.add("area", level(region.at(Regions.AREA)));
        return o;
    }

    private static JsonObject level(Regions.Region region) {
        JsonObject o = new JsonObject();
        o.addProperty("region_id", region == null ? 0 : region.id);
        o.addProperty("region_name", region == null ? "" : region.name);
        return o;
    }
}
