// Stand-in for the app's own server: the goods sources area.
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Goods sources and the users' publications: publish, edit (which republishes), the goods market
 * with its filters, a user's publications (goods of a shipper, car sources of a driver; publish_type
 * 1 only those on the market, 2 the shipper's usual goods), delete, withdraw, and the note to the PC
 * site. A publication is on the market (status 1) until an order takes it (2) or
 * Market.publishValidMillis passes (3).
 */
final class GoodsApi implements StandInServer.Area {

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("goods/add", this::add);
        r.put("goods/update", this::update);
        r.put("goods/list", this::list);
        r.put("publish/list", this::publications);
        r.put("publish/delete", c -> remove(c, "删除"));
        r.put("publish/cancel", c -> remove(c, "撤销"));
        r.put("publish/delete_collect", this::deleteUsual);
        r.put("pc/goods_log", this::goodsLog);
    }

    /** Answers SendGoods {user_type}; is_collect 1 also keeps the goods among the usual goods. */
    private Object add(Call c) {
        Account a = shipper(c);
        Market m = c.store.market;
        Market.Goods g = new Market.Goods();
        g.id = m.newId();
        g.user_id = a.user_id;
        fill(c, g);
        g.is_collect = c.integer("is_collect", 0) == 1 ? 1 : 0;
        m.goods.put(g.id, g);
        JsonObject result = new JsonObject();
        result.addProperty("user_type", String.valueOf(a.user_type));
        return result;
    }

    /** Edits the user's goods and puts it on the market again; answers the ShipperTrade. */
    private Object update(Call c) {
        Account a = shipper(c);
        Market.Goods g = own(c, a);
        fill(c, g);
        if (c.str("is_collect") != null) {
            g.is_collect = c.integer("is_collect", 0) == 1 ? 1 : 0;
        }
        g.order_id = 0;
        return view(c, g, 0, 0);
    }

    private static void fill(Call c, Market.Goods g) {
        Market m = c.store.market;
        Regions.Region start = m.region(c, "goods_start", "请选择出发地");
        Regions.Region end = m.region(c, "goods_end", "请选择目的地");
        // A number column: the edit screen sends its label ("9.6米厢式车"), kept as its number.
        // car_length "0" and car_style 0: any length, any style
        String length = c.need("car_length", "请选择车长车型").replaceFirst("^(\\d+(\\.\\d+)?).*$", "$1");
        int style = c.integer("car_style", 0);
        if (style < 0 || style > CarApi.STYLES) {
            throw ApiError.bad("请选择车长车型");
        }
        BigDecimal weight = Market.amount(c.need("goods_weight", "货物重量不能为空"));
        if (weight == null || weight.signum() == 0) {
            throw ApiError.bad("货物重量不正确");
        }
        String volume = c.str("goods_volume");
        if (volume != null && Market.amount(volume) == null) {
            throw ApiError.bad("货物体积不正确");
        }
        g.deposit = Market.deposit(c.str("deposit"));
        g.goods_start_id = start.id;
        g.goods_end_id = end.id;
        g.goods_start = Market.place(start);
        g.goods_end = Market.place(end);
        g.goods_start_province = Market.name(start, Regions.PROVINCE);
        g.goods_start_city = Market.name(start, Regions.CITY);
        g.goods_start_area = Market.name(start, Regions.AREA);
        g.goods_end_province = Market.name(end, Regions.PROVINCE);
        g.goods_end_city = Market.name(end, Regions.CITY);
        g.goods_end_area = Market.name(end, Regions.AREA);
        // The forms show a long address split over two views at 12 characters and send both
        // parts; the address is the two joined (the screens show it whole and split it again).
        g.start_address = text(c, "start_address") + text(c, "start_address_detail");
        g.start_address_detail = text(c, "start_address_detail");
        g.end_address = text(c, "end_address") + text(c, "end_address_detail");
        g.end_address_detail = text(c, "end_address_detail");
        g.goods_start_detail = (g.goods_start + " " + g.start_address_detail).trim();
        g.goods_end_detail = (g.goods_end + " " + g.end_address_detail).trim();
        g.start_map_j = coordinate(c, "start_map_j");
        g.start_map_w = coordinate(c, "start_map_w");
        g.end_map_j = coordinate(c, "end_map_j");
        g.end_map_w = coordinate(c, "end_map_w");
        g.car_length = length;
        g.car_style = style;
        g.goods_weight = weight.stripTrailingZeros().toPlainString();
        g.goods_volume = volume == null ? "0" : Market.amount(volume).stripTrailingZeros().toPlainString();
        g.goods_style = text(c, "goods_style");
        g.remark = text(c, "remark");
        g.add_time = m.nowSeconds();
    }

    /**
     * {goods_list: Goods[], sys_message: Message[]}: goods on the market, filtered by route (region
     * ids at any level), car length, load class, car style; sort 0 newest first, 1 nearest first to
     * map_j/map_w (the viewer's position, remembered for a driver).
     */
    private Object list(Call c) {
        Account a = c.user();
        Market m = c.store.market;
        m.tick();
        double lng = coordinate(c, "map_j"), lat = coordinate(c, "map_w");
        CarApi.remember(a, lng, lat);
        long from = c.number("goods_start", 0), to = c.number("goods_end", 0);
        String length = c.str("car_length");
        int load = c.integer("goods_weight", 0), style = c.integer("car_style", 0);
        List<Market.Goods> found = new ArrayList<>();
        for (Market.Goods g : m.goods.values()) {
            if (!g.deleted && m.status(g) == Market.OPEN && m.within(g.goods_start_id, from)
                    && m.within(g.goods_end_id, to) && Market.sameLength(g.car_length, length)
                    && Market.inLoad(g.goods_weight, load) && (style == 0 || g.car_style == 0 || g.car_style == style)) {
                found.add(g);
            }
        }
        if (c.integer("sort", 0) == 1 && Market.known(lng, lat)) {
            found.sort(Comparator.comparingDouble(g -> Market.known(g.start_map_j, g.start_map_w)
                    ? Market.km(lng, lat, g.start_map_j, g.start_map_w) : Double.MAX_VALUE));
        } else {
            found.sort(Comparator.comparingLong((Market.Goods g) -> g.add_time).thenComparingLong(g -> g.id).reversed());
        }
        List<JsonObject> items = new ArrayList<>();
        for (Market.Goods g : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(view(c, g, lng, lat));
        }
        JsonObject result = new JsonObject();
        result.add("goods_list", Market.array(items));
        result.add("sys_message", notices(c, a));
        return result;
    }

    /** The notices above a list: the viewer's three newest system messages. */
    static com.google.gson.JsonArray notices(Call c, Account a) {
        List<Store.SysMessage> all = c.store.messages(a.user_id);
        List<Store.SysMessage> newest = new ArrayList<>(all.subList(Math.max(0, all.size() - 3), all.size()));
        java.util.Collections.reverse(newest);
        return StandInServer.GSON.toJsonTree(newest).getAsJsonArray();
    }

    /**
     * A user's publications (user_id, default the caller), newest first: ShipperTrade[] of a
     * shipper, DriverTrade[] of a driver. publish_type 1: only those on the market; 2: the
     * shipper's usual goods. Without page, all of them; map_j/map_w give each one's distance.
     */
    private Object publications(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        long userId = c.number("user_id", 0);
        Account a = userId == 0 ? me : c.store.byId(userId);
        if (a == null) {
            throw ApiError.notFound("用户不存在");
        }
        double lng = coordinate(c, "map_j"), lat = coordinate(c, "map_w");
        CarApi.remember(me, lng, lat);
        int type = c.integer("publish_type", 0);
        int page = c.integer("page", 0);
        if (a.user_type == Account.DRIVER) {
            List<Market.CarSource> found = new ArrayList<>();
            for (Market.CarSource s : m.cars.values()) {
                if (s.user_id == a.user_id && !s.deleted && (type != 1 || m.status(s) == Market.OPEN)) {
                    found.add(s);
                }
            }
            found.sort(Comparator.comparingLong((Market.CarSource s) -> s.add_time).thenComparingLong(s -> s.id).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (Market.CarSource s : Market.page(found, page)) {
                items.add(CarApi.view(c, s, lng, lat));
            }
            return Market.array(items);
        }
        if (type == 2 && a != me) {
            throw new ApiError("403", "只能查看自己的常用货源");
        }
        List<Market.Goods> found = new ArrayList<>();
        for (Market.Goods g : m.goods.values()) {
            if (g.user_id == a.user_id && !g.deleted && (type != 1 || m.status(g) == Market.OPEN)
                    && (type != 2 || g.is_collect == 1)) {
                found.add(g);
            }
        }
        found.sort(Comparator.comparingLong((Market.Goods g) -> g.add_time).thenComparingLong(g -> g.id).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Market.Goods g : Market.page(found, page)) {
            items.add(view(c, g, lng, lat));
        }
        return Market.array(items);
    }

    /** Deletes (or withdraws) one of the caller's publications: it leaves the market and the lists. */
    private Object remove(Call c, String what) {
        Account a = c.user();
        Market m = c.store.market;
        long id = c.number("id", 0);
        if (a.user_type == Account.DRIVER) {
            Market.CarSource s = m.cars.get(id);
            if (s == null || s.deleted || s.user_id != a.user_id) {
                throw ApiError.notFound("车源不存在");
            }
            s.deleted = true;
        } else {
            Market.Goods g = m.goods.get(id);
            if (g == null || g.deleted || g.user_id != a.user_id) {
                throw ApiError.notFound("货源不存在");
            }
            if (what.equals("撤销") && m.status(g) != Market.OPEN) {
                throw ApiError.bad("只能撤销等待接单的货源");
            }
            g.deleted = true;
        }
        return null;
    }

    /** Takes goods off the usual goods; the publication itself stays. */
    private Object deleteUsual(Call c) {
        Account a = shipper(c);
        Market.Goods g = c.store.market.goods.get(c.number("id", 0));
        if (g == null || g.user_id != a.user_id || g.is_collect != 1) {
            throw ApiError.notFound("常用货源不存在");
        }
        g.is_collect = 0;
        return null;
    }

    /** The app tells the server (for its PC site) that goods were published: kept in a log. */
    private Object goodsLog(Call c) {
        Account a = c.user();
        if (c.integer("user_type", 0) != a.user_type) {
            throw ApiError.bad("用户类型错误");
        }
        c.store.market.goodsLog.add(new long[] {a.user_id, a.user_type, c.store.market.nowSeconds()});
        return null;
    }

    // ---- helpers ----

    private static Account shipper(Call c) {
        Account a = c.user();
        if (a.user_type != Account.SHIPPER) {
            throw new ApiError("403", "只有货主可以发布货源");
        }
        return a;
    }

    private static Market.Goods own(Call c, Account a) {
        Market.Goods g = c.store.market.goods.get(c.number("id", 0));
        if (g == null || g.deleted) {
            throw ApiError.notFound("货源不存在");
        }
        if (g.user_id != a.user_id) {
            throw new ApiError("403", "只能修改自己发布的货源");
        }
        return g;
    }

    /** ShipperTrade: the goods with its status, publisher and distance from lng/lat. */
    static JsonObject view(Call c, Market.Goods g, double lng, double lat) {
        JsonObject o = StandInServer.GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("status", c.store.market.status(g));
        Account p = c.store.byId(g.user_id);
        o.addProperty("name", p.name);
        o.addProperty("mobile", p.mobile);
        o.addProperty("head_pic", p.head_pic);
        o.addProperty("dis", Market.dis(lng, lat, g.start_map_j, g.start_map_w));
        return o;
    }

    static String text(Call c, String key) {
        String s = c.str(key);
        return s == null ? "" : s;
    }

    static double coordinate(Call c, String key) {
        String s = c.str(key);
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数" + key + "格式错误");
        }
    }
}
