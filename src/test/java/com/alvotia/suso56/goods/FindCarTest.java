/*
 * Covers the shipper's 精准找车 screen: drivers placed with seenAt and filtered by distance and car
 * type, the shipper's usual cars, and one car source's detail. Column reads are narrowed with
 * only() to the drivers this test made, so other rows on the list do not affect the comparisons.
 * Plate numbers are read from the tv_end_location column.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CarResLocationActivity;
import com.alvotia.suso56.ui.DispatchActivity;
import com.alvotia.suso56.ui.DispatchGoodsResActivity;
import com.alvotia.suso56.ui.EMChatActivity;

import java.util.Arrays;

import org.junit.Test;

import standin.Account;

/** 精准找车: cars nearby, car sources on a route, the shipper's usual cars and a car source's detail. */
public class FindCarTest extends GoodsTestBase {

    @Test
    public void carsNearbyAndUsualCars() {
        Account shipper = shipper();
        Account near = driver("周师傅", "苏N22221");
        seenAt(near, 116.397477, 39.908692);
        Account west = driver("吴师傅", "苏N22222");
        west.style = 1;
        seenAt(west, 116.3216, 39.8945);
        Account tianjin = driver("郑师傅", "苏N22223");
        // The third driver is placed further off and is also the shipper's usual car. He shows
        // unfiltered and among the usual cars, but not within 20km.
        seenAt(tianjin, 117.2098, 39.1358);
        server.store().market.addUsualCar(shipper.user_id, tianjin.user_id);

        Activity find = open(home(shipper), R.id.ll_find_goods);
        // Unfiltered, all three drivers are listed in this order.
        assertEquals(Arrays.asList("苏N22221", "苏N22222", "苏N22223"),
                only(column(find, R.id.list, R.id.tv_end_location), "苏N22221", "苏N22222", "苏N22223"));
        filter(find, "距离", "20km");
        assertEquals(Arrays.asList("苏N22221", "苏N22222"),
                only(column(find, R.id.list, R.id.tv_end_location), "苏N22221", "苏N22222", "苏N22223"));
        filter(find, "车型", "厢式车");
        // The distance filter still holds, so 郑师傅 stays out. 吴师傅, whose style was set to 1, drops
        // out under 厢式车.
        assertEquals(Arrays.asList("周师傅"), only(column(find, R.id.list, R.id.tv_name), "周师傅", "吴师傅", "郑师傅"));
        tapRow(find, R.id.list, "周师傅");
        Activity dispatch = next();
        assertEquals(DispatchActivity.class, dispatch.getClass());
        // Tapping a driver opens DispatchActivity with that driver's id in the userId extra.
        assertEquals(near.user_id, dispatch.getIntent().getLongExtra("userId", 0));

        Activity usual = open(find, R.id.tv_my_car);
        assertEquals(Arrays.asList("郑师傅"), column(usual, R.id.list, R.id.tv_name));
        // The check-location button is clicked on a row view built from the adapter, which opens
        // the car's location map.
        list(usual, R.id.list).getAdapter().getView(0, null, list(usual, R.id.list)).findViewById(R.id.tv_check_location).performClick();
        Activity map = next();
        assertEquals(CarResLocationActivity.class, map.getClass());
        settle();
        assertEquals("宿迁市", text(map, R.id.tv_address));
    }

    /** A car source's detail: the driver's number to call, a chat with him, goods sent to his car. */
    @Test
    public void carSourceDetailCallChatAndOrder() {
        Account driver = driver("褚师傅", "苏N33333");
        call(driver, "car/add", "car_start", 110105, "car_end", 310100, "remark", "回程车");
        Activity find = open(home(shipper()), R.id.ll_find_goods);
        // The rb_near tab lists car sources, and settle() lets them load before the row is tapped.
        click(find, R.id.rb_near);
        settle();
        tapRow(find, R.id.list, "褚师傅");
        Activity car = next();
        assertEquals("北京市朝阳区", text(car, R.id.tv_start_location));
        assertEquals("厢式车", text(car, R.id.tv_car_models));
        assertEquals("回程车", text(car, R.id.tv_remark));
        // The phone shows the first three characters, four asterisks, then everything from index 7
        // on, hiding the four in between.
        assertEquals(driver.mobile.substring(0, 3) + "****" + driver.mobile.substring(7), text(car, R.id.tv_phone));

        click(car, R.id.tv_phone);
        // Calling needs a confirmation, and the intent carries the full number.
        tap("呼叫");
        Intent call = nextIntent();
        assertEquals("tel:" + driver.mobile, call.getDataString());

        click(car, R.id.tv_send_msg);
        Activity chat = next();
        assertEquals(EMChatActivity.class, chat.getClass());
        assertEquals(driver.user_id, chat.getIntent().getLongExtra("userId", 0));

        Activity goods = open(car, R.id.tv_get_order);
        assertEquals(DispatchGoodsResActivity.class, goods.getClass());
        // Sending goods to this car opens DispatchGoodsResActivity with type 1.
        assertEquals(1, goods.getIntent().getIntExtra("type", 0));
    }
}
