// Stand-in for the app's own server: the orders area.
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders through their statuses as the app reads them. A driver takes goods (status 1); the
 * shipper sets the freight (2; the other drivers who took the same goods are not chosen, 8) or
 * refuses (8). A shipper dispatches goods to a driver or orders a car source with the freight set
 * (2). The driver pays the deposit (wallet area, Market.paid) or, without deposit, accepts (3);
 * the shipper pays the freight when the goods are picked up (wallet area, 4); the driver uploads
 * the receipt (5); the shipper confirms receipt with the pay password (6: freight and deposit go to
 * the driver's balance). Cancelled orders are 7; the app's countdowns end orders not confirmed in
 * 3 h (9) or not paid in 2 h (10). Each event leaves a system message for the other party.
 *
 * <p>Also CHECK_PAY_PASSWORD_URL, which the receipt (and the wallet's payments) go through first.
 */
final class OrderApi implements StandInServer.Area {
    /** tags 1-6 of the rating screen */
    static final String[] COMMENT_TAGS = {"准时到达", "服务周到", "货物完好", "态度友好", "沟通顺畅", "价格合理"};
    static final long REMIND_MILLIS = 30 * 60_000L;
    /** how long a checked pay password allows one payment or receipt */
    static final long PAY_PASSWORD_MILLIS = 5 * 60_000L;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("order/add", this::add);
        r.put("order/list", this::list);
        r.put("order/detail", c -> view(c, c.store.market.partyOrder(c.number("id", 0), c.user()), c.user()));
        r.put("order/confirm", this::confirm);
        r.put("order/cancel", this::cancel);
        r.put("order/refunds", this::refund);
        r.put("order/remind", this::remind);
        r.put("order/start", c -> delete(c, Account.SHIPPER));
        r.put("order/evaluate", c -> delete(c, Account.DRIVER));
        r.put("order/delivery", this::delivery);
        r.put("order/finish", this::finish);
        r.put("order/comment", this::comment);
        r.put("order/complaint", this::complaint);
        r.put("order/collect", c -> collect(c, true));
        r.put("order/cancel_collect", c -> collect(c, false));
        r.put("order/my_collect", this::myCollect);
        r.put("pay/check_password", this::checkPayPassword);
    }

    // ---- creating ----

    /**
     * A driver takes goods (goods_id): status 1. A shipper orders a driver (type 1 with car_id, type
     * 2 with driver_id, or car_id alone) for goods_id or for the goods described in the request,
     * with the freight (money): status 2. Answers {id}.
     */
    private Object add(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        Market.Order o = new Market.Order();
        o.id = m.newId();
        o.order_number = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(c.store.now()))) * 100000 + o.id;
        o.add_time = m.nowSeconds();
        o.money = "0";
        Market.Goods g = null;
        if (c.str("goods_id") != null && c.number("goods_id", 0) != 0) {
            g = m.goods.get(c.number("goods_id", 0));
            if (g == null || g.deleted) {
                throw ApiError.notFound("货源不存在");
            }
            if (m.status(g) != Market.OPEN) {
                throw ApiError.bad("该货源已被承运或已过期");
            }
            o.goodsId = g.id;
        }
        if (me.user_type == Account.DRIVER) {
            if (g == null) {
                throw ApiError.bad("请选择货源");
            }
            for (Market.Order other : m.orders.values()) {
                if (other.goodsId == g.id && other.driver_id == me.user_id && other.order_status <= Market.SIGNED) {
                    throw new ApiError("409", "您已抢过该货源");
                }
            }
            o.createdBy = Account.DRIVER;
            o.shipper_id = g.user_id;
            o.driver_id = me.user_id;
            o.order_status = Market.TO_CONFIRM;
            fromGoods(c, o, g);
            m.orders.put(o.id, o);
            m.tell(o, o.shipper_id, "新的抢单", "司机" + me.name + "抢了您" + o.order_start + "到" + o.order_end
                    + "的货源，请在3小时内确认");
        } else {
            if (g != null && g.user_id != me.user_id) {
                throw new ApiError("403", "只能派发自己的货源");
            }
            Market.CarSource car = null;
            Account driver;
            int type = c.integer("type", 0);
            if (type == 2) {
                driver = c.store.byId(c.number("driver_id", 0));
                if (driver == null || driver.user_type != Account.DRIVER) {
                    throw ApiError.notFound("司机不存在");
                }
            } else if (type == 1 || c.str("car_id") != null) {
                car = m.cars.get(c.number("car_id", 0));
                if (car == null || car.deleted) {
                    throw ApiError.notFound("车源不存在");
                }
                if (m.status(car) != Market.OPEN) {
                    throw ApiError.bad("该车源已被预订或已过期");
                }
                driver = c.store.byId(car.user_id);
                o.carId = car.id;
            } else {
                throw ApiError.bad("请选择承运车辆");
            }
            o.createdBy = Account.SHIPPER;
            o.shipper_id = me.user_id;
            o.driver_id = driver.user_id;
            o.order_status = Market.TO_PAY;
            o.confirm_time = o.add_time;
            if (g != null) {
                fromGoods(c, o, g);
            } else {
                fromCar(c, o, car, driver);
            }
            BigDecimal money = Market.amount(c.need("money", "运费不能为空"));
            if (money == null || money.signum() == 0) {
                throw ApiError.bad("请输入正确的运费金额");
            }
            o.money = money.stripTrailingZeros().toPlainString();
            m.orders.put(o.id, o);
            if (g != null) {
                taken(m, o, g);
            }
            if (car != null) {
                car.order_id = o.id;
            }
            m.tell(o, o.driver_id, "新的派单", "货主" + me.name + "向您派单：" + o.order_start + "到" + o.order_end
                    + "，运费" + o.money + "元，请在2小时内确认");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", o.id);
        return result;
    }

    /** The goods' values, each replaced by the request's where it gives one. */
    private static void fromGoods(Call c, Market.Order o, Market.Goods g) {
        Market m = c.store.market;
        route(c, o, c.str("goods_start") != null ? m.region(c, "goods_start", "请选择出发地") : c.store.regions.find(g.goods_start_id),
                c.str("goods_end") != null ? m.region(c, "goods_end", "请选择目的地") : c.store.regions.find(g.goods_end_id),
                or(c, "start_address_detail", g.start_address_detail), or(c, "end_address_detail", g.end_address_detail));
        o.start_address = or(c, "start_address", g.start_address);
        o.end_address = or(c, "end_address", g.end_address);
        // the app sends 0,0 for a place it was not given: the goods' place then
        boolean start = Market.known(GoodsApi.coordinate(c, "start_map_j"), GoodsApi.coordinate(c, "start_map_w"));
        boolean end = Market.known(GoodsApi.coordinate(c, "end_map_j"), GoodsApi.coordinate(c, "end_map_w"));
        o.start_map_j = start ? GoodsApi.coordinate(c, "start_map_j") : g.start_map_j;
        o.start_map_w = start ? GoodsApi.coordinate(c, "start_map_w") : g.start_map_w;
        o.end_map_j = end ? GoodsApi.coordinate(c, "end_map_j") : g.end_map_j;
        o.end_map_w = end ? GoodsApi.coordinate(c, "end_map_w") : g.end_map_w;
        o.car_length = g.car_length;
        o.car_style = g.car_style;
        goods(c, o, or(c, "goods_weight", g.goods_weight), or(c, "goods_volume", g.goods_volume),
                or(c, "goods_style", g.goods_style), or(c, "deposit", g.deposit), or(c, "remark", g.remark));
    }

    /** The car source's route (or the request's) and the driver's car; the goods from the request. */
    private static void fromCar(Call c, Market.Order o, Market.CarSource car, Account driver) {
        Market m = c.store.market;
        Regions.Region start = c.str("goods_start") != null ? m.region(c, "goods_start", "请选择出发地")
                : car == null ? null : c.store.regions.find(car.car_start_id);
        Regions.Region end = c.str("goods_end") != null ? m.region(c, "goods_end", "请选择目的地")
                : car == null ? null : c.store.regions.find(car.car_end_id);
        if (start == null || end == null) {
            throw ApiError.bad("请选择出发地和目的地");
        }
        route(c, o, start, end, GoodsApi.text(c, "start_address_detail"), GoodsApi.text(c, "end_address_detail"));
        o.start_address = GoodsApi.text(c, "start_address");
        o.end_address = GoodsApi.text(c, "end_address");
        o.start_map_j = GoodsApi.coordinate(c, "start_map_j");
        o.start_map_w = GoodsApi.coordinate(c, "start_map_w");
        o.end_map_j = GoodsApi.coordinate(c, "end_map_j");
        o.end_map_w = GoodsApi.coordinate(c, "end_map_w");
        o.car_length = car != null ? car.length : CarApi.orZero(driver.length);
        o.car_style = car != null ? car.style : driver.style >= 0 && driver.style <= CarApi.STYLES ? driver.style : 0;
        goods(c, o, c.str("goods_weight"), c.str("goods_volume"), GoodsApi.text(c, "goods_style"),
                c.str("deposit"), GoodsApi.text(c, "remark"));
    }

    private static void route(Call c, Market.Order o, Regions.Region start, Regions.Region end,
                              String startDetail, String endDetail) {
        o.order_start_id = start.id;
        o.order_end_id = end.id;
        o.order_start = Market.place(start);
        o.order_end = Market.place(end);
        o.order_start_detail = (o.order_start + " " + startDetail).trim();
        o.order_end_detail = (o.order_end + " " + endDetail).trim();
    }

    private static void goods(Call c, Market.Order o, String weight, String volume, String style, String deposit,
                              String remark) {
        BigDecimal w = Market.amount(weight);
        if (w == null || w.signum() == 0) {
            throw ApiError.bad(weight == null ? "货物重量不能为空" : "货物重量不正确");
        }
        BigDecimal v = volume == null || volume.isEmpty() ? BigDecimal.ZERO : Market.amount(volume);
        if (v == null) {
            throw ApiError.bad("货物体积不正确");
        }
        o.goods_weight = w.stripTrailingZeros().toPlainString();
        o.goods_volume = v.stripTrailingZeros().toPlainString();
        o.goods_style = style == null ? "" : style;
        o.deposit = Market.deposit(deposit);
        o.remark = remark == null ? "" : remark;
    }

    private static String or(Call c, String key, String fallback) {
        String s = c.str(key);
        return s != null ? s : fallback == null ? "" : fallback;
    }

    /** The goods went to this order: the other drivers who took it are not chosen. */
    private static void taken(Market m, Market.Order o, Market.Goods g) {
        g.order_id = o.id;
        for (Market.Order other : m.orders.values()) {
            if (other != o && other.goodsId == g.id && other.order_status == Market.TO_CONFIRM) {
                m.close(other, Market.NOT_CHOSEN, m.nowSeconds());
                m.tell(other, other.driver_id, "未被选中", "货主已选择其他司机承运" + other.order_start + "到"
                        + other.order_end + "的货物");
            }
        }
    }

    // ---- reading ----

    /** Order[] of the caller (as shipper or driver), newest first; order_status 1-13, or 0 for all. */
    private Object list(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        int status = c.integer("order_status", 0);
        List<Market.Order> found = new ArrayList<>();
        for (Market.Order o : m.orders.values()) {
            if (o.isParty(me) && !o.deletedBy.contains(me.user_id) && (status == 0 || o.order_status == status)) {
                found.add(0, o);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Market.Order o : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(view(c, o, me));
        }
        return Market.array(items);
    }

    /**
     * OrderDetail as the viewer sees it: name, head_pic, mobile and user_id are the other party's;
     * my_create 1 when the viewer created the order; is_collect the viewer's.
     */
    static JsonObject view(Call c, Market.Order o, Account viewer) {
        JsonObject v = StandInServer.GSON.toJsonTree(o).getAsJsonObject();
        Account shipper = c.store.byId(o.shipper_id), driver = c.store.byId(o.driver_id);
        Account other = viewer.user_id == o.shipper_id ? driver : shipper;
        v.addProperty("shipper_name", shipper.name);
        v.addProperty("shipper_mobile", shipper.mobile);
        v.addProperty("shipper_pic", shipper.head_pic);
        v.addProperty("campany", shipper.campany);
        v.addProperty("address_detail", shipper.address_detail);
        v.addProperty("driver_name", driver.name);
        v.addProperty("driver_mobile", driver.mobile);
        v.addProperty("driver_pic", driver.head_pic);
        v.addProperty("driver_map_j", CarApi.lng(driver));
        v.addProperty("driver_map_w", CarApi.lat(driver));
        v.addProperty("plate_number", driver.plate_number);
        v.addProperty("driver_licence_num", driver.driver_licence == null ? "" : driver.driver_licence.driver_licence_num);
        v.addProperty("name", other.name);
        v.addProperty("head_pic", other.head_pic);
        v.addProperty("mobile", other.mobile);
        v.addProperty("user_id", other.user_id);
        v.addProperty("my_create", viewer.user_type == o.createdBy ? 1 : 0);
        v.addProperty("is_collect", Market.setOf(c.store.market.collected, viewer.user_id).contains(o.id) ? 1 : 0);
        return v;
    }

    // ---- the steps ----

    /** Shipper with money: sets the freight, 1 -> 2. Driver with id alone: accepts an order without deposit, 2 -> 3. */
    private Object confirm(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id == o.shipper_id) {
            if (o.order_status != Market.TO_CONFIRM) {
                throw ApiError.bad("该订单不是待确认状态");
            }
            BigDecimal money = Market.amount(c.need("money", "请输入运费金额"));
            if (money == null || money.signum() == 0) {
                throw ApiError.bad("请输入正确的运费金额");
            }
            o.money = money.stripTrailingZeros().toPlainString();
            o.confirm_time = m.nowSeconds();
            o.order_status = Market.TO_PAY;
            Market.Goods g = m.goods.get(o.goodsId);
            if (g != null) {
                taken(m, o, g);
            }
            m.tell(o, o.driver_id, "货主已确认订单", "运费" + o.money + "元，"
                    + (new BigDecimal(o.deposit).signum() > 0 ? "请在2小时内支付定金" + o.deposit + "元" : "请在2小时内确认接单"));
            return null;
        }
        if (o.order_status != Market.TO_PAY) {
            throw ApiError.bad("该订单不是待支付状态");
        }
        if (new BigDecimal(o.deposit).signum() > 0) {
            throw ApiError.bad("请先支付定金" + o.deposit + "元");
        }
        m.depositDone(o, "司机已确认接单");
        return null;
    }

    /**
     * Driver: cancels an order to confirm or to pay (7). Shipper: refuses an order to confirm (8),
     * or cancels one at pick-up with a reason (7), refunding the deposit when is_refunds is 1.
     */
    private Object cancel(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id == o.driver_id) {
            if (o.order_status != Market.TO_CONFIRM && o.order_status != Market.TO_PAY) {
                throw ApiError.bad("当前订单状态不能取消");
            }
            o.cancelReason = GoodsApi.text(c, "reason");
            m.close(o, Market.CANCELLED, m.nowSeconds());
            m.tell(o, o.shipper_id, "订单已取消", "司机已取消" + o.order_start + "到" + o.order_end + "的订单");
            return null;
        }
        if (o.order_status == Market.TO_CONFIRM) {
            m.close(o, Market.NOT_CHOSEN, m.nowSeconds());
            m.tell(o, o.driver_id, "未被选中", "货主未选择您承运" + o.order_start + "到" + o.order_end + "的货物");
            return null;
        }
        if (o.order_status != Market.PICK_UP) {
            throw ApiError.bad("当前订单状态不能取消");
        }
        // the app sends the chosen reason's number (reason_id) and the text typed, which only
        // "other reasons" requires
        o.cancelReason = GoodsApi.text(c, "reason");
        if (c.str("reason_id") == null && o.cancelReason.isEmpty()) {
            throw ApiError.bad("请选择取消原因");
        }
        if (c.integer("is_refunds", 0) == 1 && o.depositHeld && o.is_refunds == 0) {
            refundDeposit(c, o, o.cancelReason);
        }
        m.close(o, Market.CANCELLED, m.nowSeconds());
        m.tell(o, o.driver_id, "订单已取消", "货主已取消订单" + (o.cancelReason.isEmpty() ? "" : "，原因：" + o.cancelReason));
        return null;
    }

    /** The shipper gives the driver's deposit back (at pick-up, in transit, awaiting receipt or cancelled). */
    private Object refund(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id != o.shipper_id) {
            throw new ApiError("403", "只有货主可以退还定金");
        }
        int s = o.order_status;
        if (s != Market.PICK_UP && s != Market.IN_TRANSIT && s != Market.TO_RECEIVE && s != Market.CANCELLED) {
            throw ApiError.bad("当前订单状态不能退还定金");
        }
        if (!o.depositHeld || new BigDecimal(o.deposit).signum() == 0) {
            throw ApiError.bad("该订单没有可退还的定金");
        }
        if (o.is_refunds == 1) {
            throw ApiError.bad("定金已退还");
        }
        if (c.str("refunds_id") == null) {
            throw ApiError.bad("请选择退款原因");
        }
        boolean cancel = c.integer("cancel", 0) == 1;
        if (cancel && s != Market.PICK_UP) {
            throw ApiError.bad("当前订单状态不能取消");
        }
        refundDeposit(c, o, GoodsApi.text(c, "refunds_remark"));
        if (cancel) {
            o.cancelReason = o.refundReason;
            m.close(o, Market.CANCELLED, m.nowSeconds());
            m.tell(o, o.driver_id, "订单已取消", "货主已退还定金并取消订单");
        }
        return null;
    }

    private static void refundDeposit(Call c, Market.Order o, String reason) {
        o.is_refunds = 1;
        o.depositHeld = false;
        o.refundReason = reason;
        c.store.byId(o.driver_id).addMoney(new BigDecimal(o.deposit));
        c.store.market.tell(o, o.driver_id, "定金已退还", "定金" + o.deposit + "元已退回您的余额");
    }

    /**
     * A reminder to the other party, once in half an hour: the driver at 1 (confirm), 3 (pick up)
     * and 5 (receipt), the shipper at 2 (pay or accept) and 4 (deliver).
     */
    private Object remind(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        boolean driver = me.user_id == o.driver_id;
        String text;
        switch (o.order_status) {
            case Market.TO_CONFIRM: text = driver ? "司机提醒您尽快确认订单" : null; break;
            case Market.TO_PAY: text = driver ? null : new BigDecimal(o.deposit).signum() > 0
                    ? "货主提醒您尽快支付定金" : "货主提醒您尽快确认接单"; break;
            case Market.PICK_UP: text = driver ? "司机提醒您尽快发货" : null; break;
            case Market.IN_TRANSIT: text = driver ? null : "货主提醒您尽快送货"; break;
            case Market.TO_RECEIVE: text = driver ? "司机提醒您尽快确认收货" : null; break;
            default: text = null;
        }
        if (text == null) {
            throw ApiError.bad("当前订单状态不能提醒");
        }
        Long last = o.remindedAt.get(me.user_id);
        if (last != null && c.store.now() - last < REMIND_MILLIS) {
            throw ApiError.bad("每隔半小时内只能操作一次提醒");
        }
        o.remindedAt.put(me.user_id, c.store.now());
        m.tell(o, o.otherParty(me), "订单提醒", text);
        return null;
    }

    /** "Delete order": a signed or closed order leaves the user's lists (the other party keeps it). */
    private Object delete(Call c, int role) {
        Account me = c.user();
        Market.Order o = c.store.market.partyOrder(c.number("id", 0), me);
        if (me.user_type != role) {
            throw new ApiError("403", "无权操作该订单");
        }
        if (o.order_status < Market.SIGNED) {
            throw ApiError.bad("进行中的订单不能删除");
        }
        o.deletedBy.add(me.user_id);
        return null;
    }

    /** The driver delivered: the receipt pictures (finish_img, URLs of uploads), 4 -> 5. */
    private Object delivery(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id != o.driver_id) {
            throw new ApiError("403", "只有承运司机可以确认送达");
        }
        if (o.order_status != Market.IN_TRANSIT) {
            throw ApiError.bad("该订单不是承运中状态");
        }
        List<String> pictures = c.strings("finish_img");
        if (pictures == null || pictures.isEmpty()) {
            throw ApiError.bad("请上传回执单照片");
        }
        o.finish_img = pictures.toArray(new String[0]);
        o.finish_img_thumb = o.finish_img[0];
        o.delivery_time = m.nowSeconds();
        o.order_status = Market.TO_RECEIVE;
        m.tell(o, o.shipper_id, "货物已送达", "司机已上传回执单，请确认收货");
        return null;
    }

    /**
     * The shipper confirms receipt after CHECK_PAY_PASSWORD_URL: 5 -> 6; the freight and a deposit
     * not refunded go to the driver's balance; user_cars 1 keeps the driver among the usual cars.
     */
    private Object finish(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id != o.shipper_id) {
            throw new ApiError("403", "只有货主可以确认收货");
        }
        if (o.order_status != Market.TO_RECEIVE) {
            throw ApiError.bad("该订单不是待收货状态");
        }
        if (me.payPasswordCheckedAt == 0 || c.store.now() - me.payPasswordCheckedAt > PAY_PASSWORD_MILLIS) {
            throw ApiError.bad("请先验证支付密码");
        }
        me.payPasswordCheckedAt = 0;
        Account driver = c.store.byId(o.driver_id);
        BigDecimal paid = o.freightHeld ? new BigDecimal(o.money) : BigDecimal.ZERO;
        if (o.depositHeld) {
            paid = paid.add(new BigDecimal(o.deposit));
        }
        o.freightHeld = o.depositHeld = false;
        driver.addMoney(paid);
        o.finish_time = m.nowSeconds();
        o.order_status = Market.SIGNED;
        Set<Long> served = new HashSet<>();
        for (Market.Order x : m.orders.values()) {
            if (x.driver_id == driver.user_id && x.order_status == Market.SIGNED) {
                served.add(x.shipper_id);
            }
        }
        driver.service_num = String.valueOf(served.size());
        if (c.integer("user_cars", 0) == 1) {
            Market.setOf(m.usualCars, me.user_id).add(driver.user_id);
        }
        m.tell(o, o.driver_id, "货主已确认收货", "订单已签收，" + paid.stripTrailingZeros().toPlainString() + "元已转入您的余额");
        return null;
    }

    /** The shipper rates the driver of a signed order, once: level 1 good, 2 medium, 3 bad; tags 1-6. */
    private Object comment(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        if (me.user_id != o.shipper_id) {
            throw new ApiError("403", "只有货主可以评价司机");
        }
        if (o.order_status != Market.SIGNED) {
            throw ApiError.bad("订单签收后才能评价");
        }
        if (o.comment_time != 0) {
            throw ApiError.bad("您已对该订单评价过");
        }
        int level = c.integer("comment_level", 0);
        if (level < 1 || level > 3) {
            throw ApiError.bad("请选择评价等级");
        }
        StringBuilder tags = new StringBuilder();
        List<String> chosen = c.strings("comment_tag");
        for (String t : chosen == null ? List.<String>of() : chosen) {
            int i;
            try {
                i = (int) Double.parseDouble(t);
            } catch (NumberFormatException e) {
                i = 0;
            }
            if (i < 1 || i > COMMENT_TAGS.length) {
                throw ApiError.bad("评价标签错误");
            }
            tags.append(tags.length() == 0 ? "" : " ").append(COMMENT_TAGS[i - 1]);
        }
        Market.Comment k = new Market.Comment();
        k.id = m.newId();
        k.user_id = o.driver_id;
        k.from_id = me.user_id;
        k.order_id = o.id;
        k.comment_level = level;
        k.comment_tag = tags.toString();
        k.comment_content = GoodsApi.text(c, "comment_content");
        k.comment_anonymous = c.integer("comment_anonymous", 0) == 1 ? 1 : 0;
        k.add_time = o.comment_time = m.nowSeconds();
        m.comments.add(k);
        Account driver = c.store.byId(o.driver_id);
        int[] counts = new int[4];
        for (Market.Comment x : m.comments) {
            if (x.user_id == driver.user_id) {
                counts[x.comment_level]++;
            }
        }
        driver.good_comments = String.valueOf(counts[1]);
        driver.medium_comments = String.valueOf(counts[2]);
        driver.bad_comments = String.valueOf(counts[3]);
        return null;
    }

    /** A complaint about one of the user's orders; kept. */
    private Object complaint(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        Market.Report r = new Market.Report();
        r.id = m.newId();
        r.user_id = me.user_id;
        r.about = o.id;
        r.content = c.need("content", "请输入投诉内容");
        r.add_time = m.nowSeconds();
        m.complaints.add(r);
        return null;
    }

    /** Collects (or stops collecting) one of the user's signed orders. */
    private Object collect(Call c, boolean on) {
        Account me = c.user();
        Market m = c.store.market;
        Market.Order o = m.partyOrder(c.number("id", 0), me);
        Set<Long> mine = Market.setOf(m.collected, me.user_id);
        if (on) {
            if (o.order_status != Market.SIGNED) {
                throw ApiError.bad("只能收藏已签收的订单");
            }
            if (!mine.add(o.id)) {
                throw new ApiError("409", "您已收藏该订单");
            }
        } else if (!mine.remove(o.id)) {
            throw ApiError.bad("您未收藏该订单");
        }
        return null;
    }

    /** OrderDetail[] the user collected, newest first. */
    private Object myCollect(Call c) {
        Account me = c.user();
        Market m = c.store.market;
        m.tick();
        List<Market.Order> found = new ArrayList<>();
        for (long id : Market.setOf(m.collected, me.user_id)) {
            Market.Order o = m.orders.get(id);
            if (!o.deletedBy.contains(me.user_id)) {
                found.add(0, o);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (Market.Order o : Market.page(found, Math.max(1, c.integer("page", 1)))) {
            items.add(view(c, o, me));
        }
        return Market.array(items);
    }

    /** Checks the pay password; a success allows one payment or receipt within 5 minutes. */
    private Object checkPayPassword(Call c) {
        Account me = c.user();
        if (me.pay_password_set == 0) {
            throw ApiError.bad("您还未设置支付密码");
        }
        if (!me.checkPayPassword(c.need("pay_password", "请输入支付密码"))) {
            me.payPasswordCheckedAt = 0;
            throw ApiError.bad("支付密码错误");
        }
        me.payPasswordCheckedAt = c.store.now();
        return null;
    }
}
