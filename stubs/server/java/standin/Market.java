// Stand-in for the app's own server: the market's state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The market's state in the store: goods and car sources (publications), preferred routes,
 * contacts, reports, comments, complaints and orders, with the rules they share. GoodsApi, CarApi
 * and OrderApi answer the calls; other areas use the public methods here.
 *
 * <p>For the wallet area: paying an order goes through {@link #payable} (the amount due, or a
 * refusal) and then {@link #paid}, which moves the order on (deposit: 2 -> 3, freight: 3 -> 4) and
 * tells the other party. Money held for an order (deposit and freight) reaches the driver's
 * balance on FINISH_ORDER_URL ({@link Account#addMoney}); a refunded deposit goes back at once.
 * The insurance area may set an order's is_insurance / insurance_check / rate_money.
 *
 * <p>Every order event adds a system message for the other party: {@link Store#addMessage}.
 */
public final class Market {
    /** pay_item of PayMethodActivity: the driver's deposit, the shipper's freight */
    public static final int DEPOSIT = 1, FREIGHT = 2;
    /** publication status as the app reads it */
    public static final int OPEN = 1, TAKEN = 2, EXPIRED = 3;
    /** order status: 1 to confirm, 2 to pay, 3 pick-up, 4 in transit, 5 awaiting receipt, 6 signed */
    public static final int TO_CONFIRM = 1, TO_PAY = 2, PICK_UP = 3, IN_TRANSIT = 4, TO_RECEIVE = 5, SIGNED = 6;
    /** 7 cancelled, 8 not chosen, 9 not confirmed in time, 10 deposit not paid in time (11-13: no deadline known) */
    public static final int CANCELLED = 7, NOT_CHOSEN = 8, CONFIRM_TIMEOUT = 9, PAY_TIMEOUT = 10;
    /** the countdowns the app shows: 3 h to confirm and 2 h to pay, both from add_time */
    static final long CONFIRM_MILLIS = 3 * 3600_000L, PAY_MILLIS = 2 * 3600_000L;
    static final int PAGE_SIZE = 10;

    /** How long a publication stays on the market before it shows as expired (status 3). */
    public long publishValidMillis = 24 * 3600_000L;

    /** A goods source published by a shipper (the app's ShipperTrade / Goods). */
    public static final class Goods {
        public long id;
        public long user_id;
        public long goods_start_id, goods_end_id;
        public String goods_start, goods_end;
        public String goods_start_province, goods_start_city, goods_start_area;
        public String goods_end_province, goods_end_city, goods_end_area;
        public String goods_start_detail, goods_end_detail;
        public String start_address, start_address_detail, end_address, end_address_detail;
        public double start_map_j, start_map_w, end_map_j, end_map_w;
        public String car_length;
        public int car_style;
        public String goods_weight, goods_volume, goods_style, deposit, remark;
        /** seconds */
        public long add_time;
        /** the order this goods went to, 0 while none */
        public long order_id;
        /** 1: kept among the shipper's usual goods */
        public int is_collect;
        transient boolean deleted;
    }

    /** A car source published by a driver (the app's DriverTrade / CarSource). */
    public static final class CarSource {
        public long id;
        public long user_id;
        public long car_start_id, car_end_id;
        public String car_start, car_end, car_start_detail, car_end_detail;
        public String car_start_province, car_start_city, car_start_area;
        public String car_end_province, car_end_city, car_end_area;
        public String length, weight, plate_number, year, remark;
        public int style;
        public long add_time;
        public long order_id;
        transient boolean deleted;
    }

    /** A preferred route: type 1 a driver's usual route, type 2 a one-click distribution route. */
    public static final class Route {
        public long id;
        public long user_id;
        public int type;
        public long start, end;
    }

    /** A comment received by user_id, from the order's shipper. */
    public static final class Comment {
        public long id;
        public long user_id;
        public long from_id;
        public long order_id;
        public int comment_level;
        public String comment_tag;
        public String comment_content;
        public int comment_anonymous;
        public long add_time;
    }

    /** A report about a user, or a complaint about an order (kept, read by no call). */
    public static final class Report {
        public long id;
        public long user_id;
        /** the reported user, or the order complained about */
        public long about;
        public String reason;
        public String content;
        public long add_time;
    }

    /** An order between a shipper and a driver; public fields carry the app's Order names. */
    public static final class Order {
        public long id;
        public long order_number;
        public int order_status;
        public long shipper_id, driver_id;
        public String order_start, order_end, order_start_detail, order_end_detail;
        public long order_start_id, order_end_id;
        public String start_address, end_address;
        public double start_map_j, start_map_w, end_map_j, end_map_w;
        public String car_length;
        public int car_style;
        public String goods_weight, goods_volume, goods_style, remark;
        /** whole yuan, as text (the app parses it as an int) */
        public String deposit;
        /** the freight, "0" until the shipper sets it */
        public String money;
        public long add_time, confirm_time, deposit_pay_time, take_time, costs_pay_time,
                delivery_time, finish_time, cancel_time, comment_time;
        public String[] finish_img = new String[0];
        public String finish_img_thumb = "";
        public String is_insurance = "0";
        public String insurance_check = "0";
        public String rate_money = "0";
        public int is_refunds;

        /** Account.DRIVER or Account.SHIPPER: who created the order */
        transient int createdBy;
        transient long goodsId, carId;
        transient boolean depositHeld, freightHeld;
        transient String cancelReason, refundReason;
        transient final Map<Long, Long> remindedAt = new HashMap<>();
        transient final Set<Long> deletedBy = new HashSet<>();

        public boolean isParty(Account a) {
            return a.user_id == shipper_id || a.user_id == driver_id;
        }

        public long otherParty(Account a) {
            return a.user_id == shipper_id ? driver_id : shipper_id;
        }
    }

    private final Store store;
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, CarSource> cars = new LinkedHashMap<>();
    final Map<Long, Route> routes = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<Report> complaints = new ArrayList<>();
    /** user id -> friends (a contact added by either side shows on both) */
    final Map<Long, Set<Long>> contacts = new HashMap<>();
    /** user id -> order ids collected, oldest first */
    final Map<Long, Set<Long>> collected = new HashMap<>();
    /** shipper id -> drivers kept as usual cars (ticked when confirming receipt), oldest first */
    final Map<Long, Set<Long>> usualCars = new HashMap<>();
    /** goods publications the PC site was told of: user id, user type, time (seconds) */
    final List<long[]> goodsLog = new ArrayList<>();
    private long nextId = 1;

    Market(Store store) {
        this.store = store;
    }

    long newId() {
        return nextId++;
    }

    long nowSeconds() {
        return store.now() / 1000;
    }

    // ---- for other areas ----

    /** Adds a preferred route of the user between two region ids. */
    public Route addRoute(long userId, int type, long start, long end) {
        synchronized (store) {
            Route r = new Route();
            r.id = newId();
            r.user_id = userId;
            r.type = type;
            r.start = start;
            r.end = end;
            routes.put(r.id, r);
            return r;
        }
    }

    /** The user's preferred routes of a type, in the order they were added. */
    public List<Route> routesOf(long userId, int type) {
        synchronized (store) {
            List<Route> list = new ArrayList<>();
            for (Route r : routes.values()) {
                if (r.user_id == userId && r.type == type) {
                    list.add(r);
                }
            }
            return list;
        }
    }

    /** The user's car sources not deleted, in the order they were published. */
    public List<CarSource> carsOf(long userId) {
        synchronized (store) {
            List<CarSource> list = new ArrayList<>();
            for (CarSource c : cars.values()) {
                if (c.user_id == userId && !c.deleted) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    /**
     * A member profile with the counts it shows that no order step keeps: goods_num (goods the
     * user published) and order_num (the user's orders signed for), from the market as it is now.
     */
    public JsonObject withCounts(Account a, JsonObject profile) {
        synchronized (store) {
            tick();
            int published = 0;
            for (Goods g : goods.values()) {
                if (g.user_id == a.user_id) {
                    published++;
                }
            }
            int signed = 0;
            for (Order o : orders.values()) {
                if (o.isParty(a) && o.order_status == SIGNED) {
                    signed++;
                }
            }
            profile.addProperty("goods_num", String.valueOf(published));
            profile.addProperty("order_num", String.valueOf(signed));
            return profile;
        }
    }

    /** The reports made about a user, oldest first. */
    public List<Report> reportsAbout(long userId) {
        synchronized (store) {
            List<Report> list = new ArrayList<>();
            for (Report r : reports) {
                if (r.about == userId) {
                    list.add(r);
                }
            }
            return list;
        }
    }

    /** The order, or null. */
    public Order order(long id) {
        synchronized (store) {
            tick();
            return orders.get(id);
        }
    }

    /** Keeps the driver among the shipper's usual cars, as confirming receipt with user_cars 1 does. */
    public void addUsualCar(long shipperId, long driverId) {
        synchronized (store) {
            setOf(usualCars, shipperId).add(driverId);
        }
    }

    /**
     * What payer owes for the order: the deposit (payItem 1, the driver, status 2) or the freight
     * (payItem 2, the shipper, status 3). Refuses with the reason otherwise.
     */
    public BigDecimal payable(long orderId, Account payer, int payItem) {
        synchronized (store) {
            Order o = partyOrder(orderId, payer);
            if (payItem == DEPOSIT) {
                if (payer.user_id != o.driver_id) {
                    throw new ApiError("403", "定金由承运司机支付");
                }
                if (o.order_status != TO_PAY) {
                    throw ApiError.bad("当前订单状态不能支付定金");
                }
                if (new BigDecimal(o.deposit).signum() == 0) {
                    throw ApiError.bad("该订单无需支付定金");
                }
                return new BigDecimal(o.deposit);
            }
            if (payItem == FREIGHT) {
                if (payer.user_id != o.shipper_id) {
                    throw new ApiError("403", "运费由货主支付");
                }
                if (o.order_status != PICK_UP) {
                    throw ApiError.bad("当前订单状态不能支付运费");
                }
                return new BigDecimal(o.money);
            }
            throw ApiError.bad("支付类型错误");
        }
    }

    /** Records a payment checked with {@link #payable} and moves the order on. */
    public void paid(long orderId, Account payer, int payItem) {
        synchronized (store) {
            payable(orderId, payer, payItem);
            Order o = orders.get(orderId);
            if (payItem == DEPOSIT) {
                o.depositHeld = true;
                depositDone(o, "司机已支付定金");
            } else {
                o.freightHeld = true;
                o.take_time = o.costs_pay_time = nowSeconds();
                o.order_status = IN_TRANSIT;
                tell(o, o.driver_id, "货主已支付运费", "货物已提货，请按时送达" + o.order_end);
            }
        }
    }

    /** 2 -> 3: the deposit is paid, or the driver accepted an order without deposit. */
    void depositDone(Order o, String title) {
        o.deposit_pay_time = nowSeconds();
        o.order_status = PICK_UP;
        tell(o, o.shipper_id, title, "订单" + o.order_number + "待提货，请确认提货并支付运费");
    }

    // ---- shared rules ----

    /** The order, which must exist and be the user's. */
    Order partyOrder(long id, Account a) {
        tick();
        Order o = orders.get(id);
        if (o == null) {
            throw ApiError.notFound("订单不存在");
        }
        if (!o.isParty(a)) {
            throw new ApiError("403", "无权操作该订单");
        }
        return o;
    }

    /** Lets the deadlines the app counts down pass: 3 h to confirm, 2 h to pay (from add_time). */
    void tick() {
        long now = store.now();
        for (Order o : orders.values()) {
            if (o.order_status == TO_CONFIRM && now >= o.add_time * 1000 + CONFIRM_MILLIS) {
                close(o, CONFIRM_TIMEOUT, (o.add_time * 1000 + CONFIRM_MILLIS) / 1000);
                tellBoth(o, "订单已超时", "货主未在3小时内确认订单，订单已关闭");
            } else if (o.order_status == TO_PAY && now >= o.add_time * 1000 + PAY_MILLIS) {
                close(o, PAY_TIMEOUT, (o.add_time * 1000 + PAY_MILLIS) / 1000);
                tellBoth(o, "订单已超时", "司机未在2小时内支付定金或确认接单，订单已关闭");
            }
        }
    }

    /** Ends an order; a publication that went to it is back on the market. */
    void close(Order o, int status, long when) {
        o.order_status = status;
        o.cancel_time = when;
        Goods g = goods.get(o.goodsId);
        if (g != null && g.order_id == o.id) {
            g.order_id = 0;
        }
        CarSource car = cars.get(o.carId);
        if (car != null && car.order_id == o.id) {
            car.order_id = 0;
        }
    }

    /** A system message to one party about the order; the actor is the other party. */
    void tell(Order o, long to, String title, String content) {
        Account actor = store.byId(to == o.shipper_id ? o.driver_id : o.shipper_id);
        int myCreate = (o.createdBy == Account.SHIPPER) == (to == o.shipper_id) ? 1 : 0;
        store.addMessage(to, title, content, actor == null ? null : actor.head_pic, o.id, myCreate);
    }

    void tellBoth(Order o, String title, String content) {
        tell(o, o.shipper_id, title, content);
        tell(o, o.driver_id, title, content);
    }

    int status(Goods g) {
        if (g.order_id != 0) {
            return TAKEN;
        }
        return store.now() >= g.add_time * 1000 + publishValidMillis ? EXPIRED : OPEN;
    }

    int status(CarSource c) {
        if (c.order_id != 0) {
            return TAKEN;
        }
        return store.now() >= c.add_time * 1000 + publishValidMillis ? EXPIRED : OPEN;
    }

    // ---- regions and places ----

    Regions.Region region(Call c, String key, String reason) {
        Regions.Region r = store.regions.find(c.number(key, 0));
        if (r == null) {
            throw ApiError.bad(reason);
        }
        return r;
    }

    /** "广东省广州市天河区"; a city named like its province ("北京市") is not repeated. */
    static String place(Regions.Region r) {
        Regions.Region p = r.at(Regions.PROVINCE), city = r.at(Regions.CITY), area = r.at(Regions.AREA);
        StringBuilder s = new StringBuilder(p.name);
        if (city != null && !city.name.equals(p.name)) {
            s.append(city.name);
        }
        if (area != null) {
            s.append(area.name);
        }
        return s.toString();
    }

    static String name(Regions.Region r, int level) {
        Regions.Region at = r.at(level);
        return at == null ? "" : at.name;
    }

    /** Whether the region with this id lies in the filter region (0: anywhere). */
    boolean within(long regionId, long filterId) {
        if (filterId == 0) {
            return true;
        }
        for (Regions.Region r = store.regions.find(regionId); r != null; r = r.parent) {
            if (r.id == filterId) {
                return true;
            }
        }
        return false;
    }

    /** RegionLocation {province, city, area: {region_id, region_name}}; a level not given has id 0. */
    JsonObject regionLocation(long id) {
        Regions.Region r = store.regions.find(id);
        JsonObject o = new JsonObject();
        o.add("province", regionOf(r == null ? null : r.at(Regions.PROVINCE)));
        o.add("city", regionOf(r == null ? null : r.at(Regions.CITY)));
        o.add("area", regionOf(r == null ? null : r.at(Regions.AREA)));
        return o;
    }

    private static JsonObject regionOf(Regions.Region r) {
        JsonObject o = new JsonObject();
        o.addProperty("region_id", r == null ? 0 : r.id);
        o.addProperty("region_name", r == null ? "" : r.name);
        return o;
    }

    // ---- numbers ----

    /** Straight-line distance in km between two points given as longitude, latitude. */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static boolean known(double lng, double lat) {
        return lng != 0 || lat != 0;
    }

    /** "12.3" (km, one decimal), or "--" when a position is unknown. */
    static String dis(double lng1, double lat1, double lng2, double lat2) {
        if (!known(lng1, lat1) || !known(lng2, lat2)) {
            return "--";
        }
        return BigDecimal.valueOf(km(lng1, lat1, lng2, lat2)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** A non-negative amount, or null when the text is not a number. */
    static BigDecimal amount(String s) {
        if (s == null) {
            return null;
        }
        try {
            BigDecimal d = new BigDecimal(s.trim());
            return d.signum() < 0 ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The deposit as whole yuan text ("0" when not given); the app reads it with parseInt. */
    static String deposit(String s) {
        if (s == null || s.isEmpty()) {
            return "0";
        }
        BigDecimal d = amount(s);
        if (d == null || d.stripTrailingZeros().scale() > 0) {
            throw ApiError.bad("定金须为整数金额");
        }
        return d.toBigInteger().toString();
    }

    /**
     * "4.2" matches the filter "4.2" (and "4.20"); an empty filter or "不限" matches all, and the
     * length "0" (any length) matches every filter.
     */
    static boolean sameLength(String length, String filter) {
        if (filter == null || filter.isEmpty() || filter.equals("不限")) {
            return true;
        }
        BigDecimal a = amount(length), b = amount(filter);
        return a != null && b != null && (a.signum() == 0 || a.compareTo(b) == 0);
    }

    /** Load classes of the app's car_load filter: 1 below 5 t, 2 5-10, 3 10-20, 4 20-30, 5 30 and more. */
    static boolean inLoad(String tons, int index) {
        if (index <= 0) {
            return true;
        }
        BigDecimal t = amount(tons);
        if (t == null) {
            return false;
        }
        double w = t.doubleValue();
        double[] from = {0, 0, 5, 10, 20, 30}, to = {0, 5, 10, 20, 30, Double.MAX_VALUE};
        return index < from.length && w >= from[index] && w < to[index];
    }

    static <T> List<T> page(List<T> all, int page) {
        if (page <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static Set<Long> setOf(Map<Long, Set<Long>> map, long key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }
}
