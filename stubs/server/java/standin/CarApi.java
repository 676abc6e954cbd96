// Stand-in for the app's own server: the car sources area.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Car sources (a driver's route with the car of his profile), the car market, cars near a position
 * (straight-line distance from each driver's last known position), the shipper's usual cars,
 * preferred routes, contacts, reports and the comments a user received.
 *
 * <p>A user's position is the last one the app sent with a list request (map_j/map_w, or
 * longitude/latitude); it is kept in the account's map_j/map_w.
 */
final class CarApi implements StandInServer.Area {
    /** car styles 1..7 (models_style); 0 means any */
    static final int STYLES = 7;
    static final int MAX_ROUTES = 5;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("car/add", this::add);
        r.put("car/update", this::update);
        r.put("car/list", this::list);
        r.put("car/near_list", this::near);
        r.put("car/my_cars", this::myCars);
        r.put("line/list", this::routes);
        r.put("line/add", c -> saveRoute(c, null));
        r.put("line/edit", c -> saveRoute(c, ownRoute(c)));
        r.put("line/delete", this::deleteRoute);
        r.put("contact/add", this::addContact);
        r.put("contact/list", this::contacts);
        r.put("report/add", this::report);
        r.put("comment/list", this::comments);
    }

    // ---- car sources ----

    private Object add(Call c) {
        Account a = driver(c);
        Market m = c.store.market;
        Market.CarSource s = new Market.CarSource();
        s.id = m.newId();
        s.user_id = a.user_id;
        fill(c, a, s);
        m.cars.put(s.id, s);
        return view(c, s, 0, 0);
    }

    /** Edits the driver's car source and puts it on the market again; answers the DriverTrade. */
    private Object update(Call c) {
        Account a = driver(c);
        Market.CarSource s = c.store.market.cars.get(c.number("id", 0));
        if (s == null || s.deleted) {
            throw ApiError.notFound("车源不存在");
        }
        if (s.user_id != a.user_id) {
            throw new ApiError("403", "只能修改自己发布的车源");
        }
        fill(c, a, s);
        s.order_id = 0;
        return view(c, s, 0, 0);
    }

    /** The route from the request, the car from the driver's profile as it is now. */
    private static void fill(Call c, Account a, Market.CarSource s) {
        Market m = c.store.market;
        Regions.Region start = m.region(c, "car_start", "请选择出发地");
        Regions.Region end = m.region(c, "car_end", "请选择目的地");
        s.car_start_id = start.id;
        s.car_end_id = end.id;
        s.car_start = s.car_start_detail = Market.place(start);
        s.car_end = s.car_end_detail = Market.place(end);
        s.car_start_province = Market.name(start, Regions.PROVINCE);
        s.car_start_city = Market.name(start, Regions.CITY);
        s.car_start_area = Market.name(start, Regions.AREA);
        s.car_end_province = Market.name(end, Regions.PROVINCE);
        s.car_end_city = Market.name(end, Regions.CITY);
        s.car_end_area = Market.name(end, Regions.AREA);
        s.length = orZero(a.length);
        s.weight = orZero(a.weight);
        s.year = orZero(a.year);
        s.style = a.style >= 0 && a.style <= STYLES ? a.style : 0;
        s.plate_number = a.plate_number;
        s.remark = GoodsApi.text(c, "remark");
        s.add_time = m.nowSeconds();
    }

    /** {car_list: CarSource[], sys_message: Message[]}: car sources on the market, newest first. */
    private Object list(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        long from = c.number("car_start", 0), to = c.number("car_end", 0);
        String length = c.str("length");
        int style = c.integer("style", 0), load = c.integer("weight", 0);
        List<Market.CarSource> found = new ArrayList<>();
        for (Market.CarSource s : m.cars.values()) {
            if (!s.deleted && m.status(s) == Market.OPEN && m.within(s.car_start_id, from) && m.within(s.car_end_id, to)
                    && Market.sameLength(s.length, length) && (style == 0 || s.style == style)
                    && Market.inLoad(s.weight, load)) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingLong((Market.CarSource s) -> s.add_time).thenComparingLong(s -> s.id).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Market.CarSource s : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(view(c, s, lng(me), lat(me)));
        }
        JsonObject result = new JsonObject();
        result.add("car_list", Market.array(items));
        result.add("sys_message", GoodsApi.notices(c, me));
        return result;
    }

    /**
     * {car_list: CarNear[]}: drivers whose last position is within distance km of
     * longitude/latitude (nearest first), filtered by length, style, load class and a destination
     * (goods_end: an open car source or usual route of theirs ending there).
     */
    private Object near(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        double lng = GoodsApi.coordinate(c, "longitude"), lat = GoodsApi.coordinate(c, "latitude");
        if (!Market.known(lng, lat)) {
            throw ApiError.bad("无法获取您的位置");
        }
        remember(me, lng, lat);
        double limit = c.str("distance") == null ? Double.MAX_VALUE : GoodsApi.coordinate(c, "distance");
        String length = c.str("length");
        int style = c.integer("style", 0), load = c.integer("weight", 0);
        long to = c.number("goods_end", 0);
        List<Account> found = new ArrayList<>();
        for (Account d : c.store.accounts()) {
            if (d.user_type == Account.DRIVER && d != me && Market.known(lng(d), lat(d))
                    && Market.km(lng, lat, lng(d), lat(d)) <= limit && Market.sameLength(d.length, length)
                    && (style == 0 || d.style == style) && Market.inLoad(d.weight, load) && goesTo(m, d, to)) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingDouble(d -> Market.km(lng, lat, lng(d), lat(d))));
        List<JsonObject> items = new ArrayList<>();
        for (Account d : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(carNear(m, d, lng, lat));
        }
        JsonObject result = new JsonObject();
        result.add("car_list", Market.array(items));
        return result;
    }

    /** {car_list: CarNear[]}: the drivers the shipper kept as usual cars, newest first; style, goods_end. */
    private Object myCars(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        int style = c.integer("style", 0);
        long to = c.number("goods_end", 0);
        List<Account> found = new ArrayList<>();
        for (long id : Market.setOf(m.usualCars, me.user_id)) {
            Account d = c.store.byId(id);
            if (d != null && (style == 0 || d.style == style) && goesTo(m, d, to)) {
                found.add(0, d);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Account d : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(carNear(m, d, lng(me), lat(me)));
        }
        JsonObject result = new JsonObject();
        result.add("car_list", Market.array(items));
        return result;
    }

    private static boolean goesTo(Market m, Account d, long to) {
        if (to == 0) {
            return true;
        }
        for (Market.CarSource s : m.cars.values()) {
            if (s.user_id == d.user_id && !s.deleted && m.status(s) == Market.OPEN && m.within(s.car_end_id, to)) {
                return true;
            }
        }
        for (Market.Route r : m.routes.values()) {
            if (r.user_id == d.user_id && r.type == 1 && m.within(r.end, to)) {
                return true;
            }
        }
        return false;
    }

    /** CarNear: the driver and his car; id is his newest car source on the market (0: none). */
    private static JsonObject carNear(Market m, Account d, double lng, double lat) {
        long carId = 0, newest = -1;
        for (Market.CarSource s : m.cars.values()) {
            if (s.user_id == d.user_id && !s.deleted && m.status(s) == Market.OPEN && s.add_time >= newest) {
                carId = s.id;
                newest = s.add_time;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", carId);
        o.addProperty("user_id", d.user_id);
        o.addProperty("name", d.name);
        o.addProperty("mobile", d.mobile);
        o.addProperty("head_pic", d.head_pic);
        o.addProperty("plate_number", d.plate_number);
        o.addProperty("length", orZero(d.length));
        o.addProperty("weight", orZero(d.weight));
        o.addProperty("style", d.style >= 0 && d.style <= STYLES ? d.style : 0);
        o.addProperty("distance", Market.dis(lng, lat, lng(d), lat(d)));
        return o;
    }

    /** DriverTrade: the car source with its status, driver and distance from lng/lat. */
    static JsonObject view(Call c, Market.CarSource s, double lng, double lat) {
        JsonObject o = StandInServer.GSON.toJsonTree(s).getAsJsonObject();
        o.addProperty("status", c.store.market.status(s));
        Account d = c.store.byId(s.user_id);
        o.addProperty("name", d.name);
        o.addProperty("mobile", d.mobile);
        o.addProperty("head_pic", d.head_pic);
        if (!Market.known(lng, lat)) {
            lng = lng(c.user());
            lat = lat(c.user());
        }
        o.addProperty("dis", Market.dis(lng, lat, lng(d), lat(d)));
        return o;
    }

    // ---- positions ----

    /** Keeps the position a user's app sent as the user's last known position. */
    static void remember(Account a, double lng, double lat) {
        if (Market.known(lng, lat)) {
            a.map_j = String.valueOf(lng);
            a.map_w = String.valueOf(lat);
        }
    }

    static double lng(Account a) {
        return parse(a.map_j);
    }

    static double lat(Account a) {
        return parse(a.map_w);
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- routes ----

    /** Route[] of a user (user_id, default the caller) and type, oldest first, with the goods on each. */
    private Object routes(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        int type = routeType(c);
        long userId = c.number("user_id", 0) == 0 ? me.user_id : c.number("user_id", 0);
        List<JsonObject> items = new ArrayList<>();
        for (Market.Route r : m.routesOf(userId, type)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.add("goods_start", m.regionLocation(r.start));
            o.add("goods_end", m.regionLocation(r.end));
            int n = 0;
            for (Market.Goods g : m.goods.values()) {
                if (!g.deleted && m.status(g) == Market.OPEN && m.within(g.goods_start_id, r.start)
                        && m.within(g.goods_end_id, r.end)) {
                    n++;
                }
            }
            o.addProperty("goods_num", n);
            items.add(o);
        }
        return Market.array(items);
    }

    private Object saveRoute(Call c, Market.Route route) {
        Account a = c.user();
        Market m = c.store.market;
        int type = routeType(c);
        Regions.Region start = m.region(c, "goods_start", "请选择出发地");
        Regions.Region end = m.region(c, "goods_end", "请选择目的地");
        if ((route == null || route.type != type) && m.routesOf(a.user_id, type).size() >= MAX_ROUTES) {
            throw ApiError.bad("最多可添加" + MAX_ROUTES + "条路线");
        }
        if (route == null) {
            m.addRoute(a.user_id, type, start.id, end.id);
            return null;
        }
        route.type = type;
        route.start = start.id;
        route.end = end.id;
        return null;
    }

    private static Market.Route ownRoute(Call c) {
        Account a = c.user();
        Market.Route r = c.store.market.routes.get(c.number("id", 0));
        if (r == null || r.user_id != a.user_id) {
            throw ApiError.notFound("路线不存在");
        }
        return r;
    }

    private Object deleteRoute(Call c) {
        c.store.market.routes.remove(ownRoute(c).id);
        return null;
    }

    private static int routeType(Call c) {
        int type = c.integer("type", 0);
        if (type != 1 && type != 2) {
            throw ApiError.bad("路线类型错误");
        }
        return type;
    }

    // ---- contacts, reports, comments ----

    /** Adds fid as a friend; the contact shows in both users' lists. */
    private Object addContact(Call c) {
        Account a = c.user();
        Account f = c.store.byId(c.number("fid", 0));
        if (f == null) {
            throw ApiError.notFound("用户不存在");
        }
        if (f == a) {
            throw ApiError.bad("不能添加自己为好友");
        }
        Market m = c.store.market;
        if (!Market.setOf(m.contacts, a.user_id).add(f.user_id)) {
            throw new ApiError("409", "对方已经是您的好友");
        }
        Market.setOf(m.contacts, f.user_id).add(a.user_id);
        return null;
    }

    /** ContactBean[] {userid, name, head_pic}. */
    private Object contacts(Call c) {
        Account a = c.user();
        List<JsonObject> items = new ArrayList<>();
        for (long id : Market.setOf(c.store.market.contacts, a.user_id)) {
            Account f = c.store.byId(id);
            JsonObject o = new JsonObject();
            o.addProperty("userid", f.user_id);
            o.addProperty("name", f.name);
            o.addProperty("head_pic", f.head_pic);
            items.add(o);
        }
        return Market.array(items);
    }

    /** A report about user report_id with the chosen reason; kept. */
    private Object report(Call c) {
        Account a = c.user();
        Account about = c.store.byId(c.number("report_id", 0));
        if (about == null) {
            throw ApiError.notFound("被举报的用户不存在");
        }
        if (about == a) {
            throw ApiError.bad("不能举报自己");
        }
        Market m = c.store.market;
        Market.Report r = new Market.Report();
        r.id = m.newId();
        r.user_id = a.user_id;
        r.about = about.user_id;
        r.reason = c.need("reason", "请选择举报原因");
        r.content = GoodsApi.text(c, "content");
        r.add_time = m.nowSeconds();
        m.reports.add(r);
        return null;
    }

    /**
     * CommentResponse {comments_num, good_comments, medium_comments, bad_comments, list}: the
     * comments user_id (default the caller) received, newest first; comment_level 1-3 picks one
     * level, 0 all. An anonymous comment carries no name or picture.
     */
    private Object comments(Call c) {
        Account me = c.user();
        long userId = c.number("user_id", 0) == 0 ? me.user_id : c.number("user_id", 0);
        int level = c.integer("comment_level", 0);
        int[] counts = new int[4];
        List<Market.Comment> found = new ArrayList<>();
        for (Market.Comment k : c.store.market.comments) {
            if (k.user_id == userId) {
                counts[k.comment_level]++;
                if (level == 0 || k.comment_level == level) {
                    found.add(0, k);
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Market.Comment k : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            JsonObject o = new JsonObject();
            Account from = c.store.byId(k.from_id);
            o.addProperty("id", k.id);
            o.addProperty("name", k.comment_anonymous == 1 ? "" : from.name);
            o.addProperty("head_pic", k.comment_anonymous == 1 ? null : from.head_pic);
            o.addProperty("comment_level", k.comment_level);
            o.addProperty("comment_tag", k.comment_tag);
            o.addProperty("comment_content", k.comment_content);
            o.addProperty("comment_anonymous", k.comment_anonymous);
            o.addProperty("add_time", k.add_time);
            items.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("comments_num", counts[1] + counts[2] + counts[3]);
        result.addProperty("good_comments", counts[1]);
        result.addProperty("medium_comments", counts[2]);
        result.addProperty("bad_comments", counts[3]);
        result.add("list", Market.array(items));
        return result;
    }

    // ---- helpers ----

    private static Account driver(Call c) {
        Account a = c.user();
        if (a.user_type != Account.DRIVER) {
            throw new ApiError("403", "只有司机可以发布车源");
        }
        return a;
    }

    static String orZero(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }
}
