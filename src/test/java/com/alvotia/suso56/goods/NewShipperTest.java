/*
 * Runs the whole shipper flow through the screens; only the driver's car source is added by a
 * server call. publish() fills and sends the release form. The test then ages the goods, edits it,
 * finds the car with the find-car screen's filters and dispatches the goods to it. The final
 * checks read the order back from order/list and tie each value entered on screen to the stored
 * order: weight 8 from the edit, money 3000, and the searched place's address and longitude.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CarSourceDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.Account;

/**
 * As a new shipper: publish goods from Beijing to Shanghai, find it in "my published goods", edit
 * its weight, see a driver's car source on that route and dispatch the goods to it.
 */
public class NewShipperTest extends GoodsTestBase {

    @Test
    public void publishEditAndDispatchToACarOnTheRoute() {
        Account driver = driver("钱师傅", "苏N44444");
        Account shipper = shipper();
        Activity main = home(shipper);

        Activity manager = open(main, R.id.ll_peihuo);
        Activity send = open(manager, R.id.tv_submit);
        publish(send, "12");
        back(manager, send);
        // Rows are matched by the destination text the list shows.
        tapRow(manager, R.id.list, "上海市浦东新区");
        assertEquals("货物重量：12吨", text(next(), R.id.tv_weight));

        // a day later it has expired: it can be edited (and so put on the market again)
        server.store().advance(25 * 3600_000L);
        tab(main, 2);
        Activity mine = open(main, R.id.tv_my_publish);
        tapRow(mine, R.id.list, "已过期");
        Activity detail = next();
        click(detail, R.id.tv_right);
        Activity edit = next();
        type(edit, R.id.et_goods_weight, "8");
        click(edit, R.id.tv_release);
        tap("确定");
        // Saving the edit does not finish at once, so the test waits for the edit screen to finish
        // before going back.
        until("edit saved", edit::isFinishing);
        back(detail, edit);
        back(mine, detail);
        tapRow(mine, R.id.list, "等待接单");
        // Weight 8 shows the row waiting for an order is the edited goods.
        assertEquals("货物重量：8吨", text(next(), R.id.tv_weight));

        // Sent as the driver over the server, so no driver screen is needed; the route matches the
        // goods'.
        call(driver, "car/add", "car_start", 110100, "car_end", 310100, "remark", "回程车");
        tab(main, 0);
        Activity find = open(main, R.id.ll_find_goods);
        // Each click and filter settles, so the list has reloaded before the next tap.
        click(find, R.id.rb_near);
        settle();
        filter(find, "出发地", "北京市", "北京市", "全部");
        filter(find, "目的地", "上海市", "上海市", "全部");
        tapRow(find, R.id.list, "钱师傅");
        Activity car = next();
        assertEquals(CarSourceDetailActivity.class, car.getClass());
        assertEquals("苏N44444", text(car, R.id.tv_car_num));
        // tv_get_order on the car detail opens the shipper's goods, to pick one for this car.
        Activity goods = open(car, R.id.tv_get_order);
        tapRow(goods, R.id.list, "上海市浦东新区");
        Activity info = next();
        // The dispatch form starts from the goods' own values, so the edited weight shows here.
        assertEquals("8", text(info, R.id.et_goods_weight));
        type(info, R.id.et_transport_money, "3000");
        click(info, R.id.cb_agree_protocal);
        click(info, R.id.tv_release);
        tap("确定");
        toast("派单成功!");

        JsonObject order = call(shipper, "order/list").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(driver.user_id, order.get("driver_id").getAsLong());
        assertEquals(2, order.get("order_status").getAsInt());
        assertEquals("3000", order.get("money").getAsString());
        assertEquals("8", order.get("goods_weight").getAsString());
        assertEquals("上海市浦东新区", order.get("order_end").getAsString());
        // The stored start address joins the picked area with the searched place's address; the
        // longitude is checked within 1e-6.
        assertEquals("北京市丰台区莲花池东路118号北京西站", order.get("start_address").getAsString());
        assertEquals(116.3216, order.get("start_map_j").getAsDouble(), 1e-6);
    }

    /**
     * Fills the release screen: Beijing Chaoyang (loading at Beijing West station) to Shanghai
     * Pudong, 9.6 m box truck, the weight, protocol agreed; publishes and waits for the answer.
     */
    static void publish(Activity send, String weight) {
        // pickArea takes three levels in turn, down to the district.
        pickArea(send, R.id.tv_start_location, "北京市", "北京市", "朝阳区");
        pickArea(send, R.id.tv_end_location, "上海市", "上海市", "浦东新区");
        Activity poi = open(send, R.id.tv_start_address);
        type(poi, R.id.et_key_word, "北京西站");
        click(poi, R.id.tv_search);
        settle();
        // Search results arrive after settle, and the row showing 北京西站 is chosen.
        tapRow(poi, R.id.list, "北京西站");
        back(send, poi);
        Activity style = open(send, R.id.tv_car_length);
        // Length and style are picked in two grids and only take effect once tv_right confirms
        // them.
        tapRow(style, R.id.gv_car_length, "9.6");
        tapRow(style, R.id.gv_car_stytle, "厢式车");
        click(style, R.id.tv_right);
        back(send, style);
        type(send, R.id.et_goods_weight, weight);
        click(send, R.id.cb_agree_protocal);
        click(send, R.id.tv_release);
        tap("确定");
        toast("货源发布成功");
    }
}
