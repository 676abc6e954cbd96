/*
 * Sends a shipper's goods to a driver found nearby, through the driver's profile, the shipper's
 * goods list and the order form. The order is then checked from the driver's side through the
 * server's order/list call. The form refuses in order: freight first, then the protocol box. The
 * end address is set through the place search before the release that succeeds.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alvotia.suso56.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.Account;

/** Goods sent to a driver found nearby: his profile, the shipper's goods, the order form. */
public class DispatchTest extends GoodsTestBase {

    @Test
    public void dispatchGoodsToADriverNearby() {
        Account driver = driver("冯师傅", "苏N11111");
        // seenAt gives the driver a position, which lets him show in the shipper's nearby list.
        seenAt(driver, 116.397477, 39.908692);
        Account shipper = shipper();
        SendGoodsTest.goods(shipper, 310100, "12", 0);
        Activity find = open(home(shipper), R.id.ll_find_goods);
        tapRow(find, R.id.list, "冯师傅");
        Activity profile = next();
        settle();
        assertEquals("车长9.6米", text(profile, R.id.tv_car_length));
        assertEquals("厢式车", text(profile, R.id.tv_car_type));
        Activity goods = open(profile, R.id.tv_select);
        tapRow(goods, R.id.list, "上海市");
        Activity info = next();
        // The goods' weight is carried over into the form.
        assertEquals("12", text(info, R.id.et_goods_weight));
        click(info, R.id.tv_release);
        toast("运费不能为空！");
        type(info, R.id.et_transport_money, "2500");
        type(info, R.id.et_mark, "轻放");
        click(info, R.id.tv_release);
        toast("您尚未同意运输协议");
        // Ticking the protocol box and picking the end address both come before the successful
        // release.
        click(info, R.id.cb_agree_protocal);
        Activity poi = open(info, R.id.tv_end_address);
        type(poi, R.id.et_key_word, "外高桥");
        click(poi, R.id.tv_search);
        settle();
        tapRow(poi, R.id.list, "外高桥保税物流园区");
        back(info, poi);
        // The picked place fills two fields: the first twelve characters go to tv_end_address and
        // the rest to the detail field. The order's end_address joins them again.
        assertEquals("上海市浦东新区港建路外高", text(info, R.id.tv_end_address));
        assertEquals("桥保税物流园区", text(info, R.id.tv_end_location_detail_address));
        click(info, R.id.tv_release);
        tap("确定");
        toast("派单成功!");
        back(goods, info);
        // Once dispatched, the goods no longer shows in this list.
        assertEquals(0, rows(goods, R.id.list));

        JsonObject order = call(driver, "order/list").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(shipper.user_id, order.get("user_id").getAsLong());
        assertEquals("2500", order.get("money").getAsString());
        assertEquals("轻放", order.get("remark").getAsString());
        assertEquals("上海市浦东新区港建路外高桥保税物流园区", order.get("end_address").getAsString());
        // The order's end longitude comes from the picked place, compared to within 1e-6.
        assertEquals(121.59, order.get("end_map_j").getAsDouble(), 1e-6);
    }
}
