/*
 * Checks map screens against goods and orders made directly on the test server. order() adds goods
 * as the shipper and reads back its id from publish/list. It then dispatches that goods to the
 * driver with type 2 and money 3000, and returns the first entry of order/list as JSON. Tests turn
 * that JSON into an Order or OrderDetail with Gson and pass it to the screen as an extra. map()
 * gives the AMap of a screen's MapView, whose markers and camera are then checked.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.suso56.ui.TransportAgreementActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** Places on the map: a goods' addresses, an order's route with navigation, its transport contract. */
public class MapTest extends GoodsTestBase {

    /** 我的发布 detail: the loading place on the map; an unknown unloading place is refused. */
    @Test
    public void goodsAddressesOnTheMap() {
        Account shipper = shipper();
        // Only start coordinates are sent, none for the end; the unloading-place check below
        // relies on that.
        call(shipper, "goods/add", "goods_start", 110106, "goods_end", 310100, "car_length", "9.6", "car_style", 3,
                "goods_weight", "12", "start_address", "北京西站", "start_map_j", 116.3216, "start_map_w", 39.8945);
        Activity main = home(shipper);
        tab(main, 2);
        Activity mine = open(main, R.id.tv_my_publish);
        tapRow(mine, R.id.list, "上海市");
        Activity detail = next();
        Activity map = open(detail, R.id.tv_shipping_address);
        List<Marker> markers = map(map).getMapScreenMarkers();
        assertEquals(1, markers.size());
        // Coordinates are compared within 1e-9, while the zoom must be exactly 12.
        assertEquals(39.8945, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(116.3216, map(map).getCameraPosition().target.longitude, 1e-9);
        assertEquals(12f, map(map).getCameraPosition().zoom, 0f);

        // With no end coordinates, the map screen finishes at once and a toast gives the reason.
        click(detail, R.id.tv_receipt_address);
        assertTrue(next().isFinishing());
        toast("经纬度信息有误，无法显示位置。");
    }

    /**
     * An order's route: the driver on the map with the city he is in; the route planned through
     * him; navigation handed to a map app, of which none is installed here.
     */
    @Test
    public void orderRouteAndNavigation() {
        Account shipper = shipper();
        Account driver = driver("王师傅", "京A12345");
        // Set directly on the account rather than through seenAt; both write the same two fields.
        driver.map_j = "117.2098";
        driver.map_w = "39.1358";
        JsonElement order = order(shipper, driver);
        // Makes the shipper the app's user again after the server calls, before the route screen
        // starts.
        cacheLogin(shipper);
        Activity route = start(RouteLineActivity.class, new Intent(RuntimeEnvironment.getApplication(), RouteLineActivity.class)
                .putExtra("order", new Gson().fromJson(order, Order.class)));
        AMap map = map(route);
        // Index 1 is taken as the driver's marker, so this depends on the order in which the route
        // screen adds markers.
        Marker driverMarker = map.getMapScreenMarkers().get(1);
        assertEquals(117.2098, driverMarker.getPosition().longitude, 1e-9);
        View window = map.createInfoWindow(driverMarker);
        // settle lets the info window's city lookup arrive before its text is read.
        settle();
        assertEquals("天津市", text(window, R.id.tv_phone));

        window.findViewById(R.id.tv_daohang).performClick();
        tap("途经此处重新规划");
        settle();
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        // After replanning through the driver, the markers are the start, the end and one titled
        // "title", in that order.
        assertEquals(List.of("起点", "终点", "title"), titles);

        // The third marker's info window leads to the navigation choice; with no map app
        // installed, the app answers with a toast.
        map.createInfoWindow(map.getMapScreenMarkers().get(2)).findViewById(R.id.tv_daohang).performClick();
        tap("导航");
        toast("没有安装高德/百度地图客户端");
    }

    /** The transport contract of an order: route, goods, freight and both parties. */
    @Test
    public void transportContract() {
        Account shipper = shipper();
        shipper.name = "李老板";
        Account driver = driver("王师傅", "京A12345");
        OrderDetail detail = new Gson().fromJson(order(shipper, driver), OrderDetail.class);
        cacheLogin(shipper);
        Activity contract = start(TransportAgreementActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TransportAgreementActivity.class).putExtra("order_detail", detail));
        assertEquals("订单号：" + detail.getOrder_number(), text(contract, R.id.tv_order_id));
        assertEquals("北京市丰台区", text(contract, R.id.tv_start));
        assertEquals("厢式车", text(contract, R.id.tv_car_type));
        // No volume was sent with the goods, so the contract shows 未知.
        assertEquals("未知", text(contract, R.id.tv_goods_volumn));
        assertEquals("李老板", text(contract, R.id.tv_shipper));
        assertEquals("京A12345", text(contract, R.id.tv_car_num));
        assertEquals(driver.mobile, text(contract, R.id.tv_call));
        // contains rather than equals, because the money text holds more than the amount; the 3000
        // sent shows with two decimals.
        assertTrue(text(contract, R.id.tv_money).contains("3000.00"));
    }

    /** Goods from Beijing West to the Waigaoqiao logistics park dispatched to the driver: the order. */
    private static JsonElement order(Account shipper, Account driver) {
        call(shipper, "goods/add", "goods_start", 110106, "goods_end", 310115, "car_length", "9.6", "car_style", 3,
                "goods_weight", "12", "start_map_j", 116.3216, "start_map_w", 39.8945, "end_map_j", 121.59,
                "end_map_w", 31.355);
        // get(0) takes the first publication as the goods just added.
        long goodsId = call(shipper, "publish/list").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        call(shipper, "order/add", "goods_id", goodsId, "type", 2, "driver_id", driver.user_id, "money", 3000);
        // The order is returned as raw JSON so that each test can pick its own model class.
        return call(shipper, "order/list").getAsJsonArray().get(0);
    }

    private static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.map)).getMap();
    }
}
