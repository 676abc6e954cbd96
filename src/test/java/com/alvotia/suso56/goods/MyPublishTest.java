/*
 * Walks one shipper through 我的发布 with two goods. Before the second is added, the server store's
 * clock is moved 25 hours on, so only the first shows as expired. The expired goods is published
 * again from its detail, and the other is deleted from its row. After an order is added on the
 * remaining goods, its detail leads to the order detail screen, which carries the driver's id.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.OrderDetailActivity;

import org.junit.Test;

import standin.Account;

/** 我的发布: the shipper's goods by state; expired ones published again, taken ones lead to the order. */
public class MyPublishTest extends GoodsTestBase {

    @Test
    public void republishDeleteAndSeeTheOrder() {
        Account shipper = shipper();
        Account driver = driver("王师傅", "京A12345");
        SendGoodsTest.goods(shipper, 310100, "12", 0);
        // 25 × 3,600,000 = 90,000,000 ms, more than a day.
        server.store().advance(25 * 3600_000L);
        SendGoodsTest.goods(shipper, 440100, "5", 0);
        Activity main = home(shipper);
        tab(main, 2);
        Activity mine = open(main, R.id.tv_my_publish);
        assertEquals(2, rows(mine, R.id.list));

        tapRow(mine, R.id.list, "已过期");
        Activity detail = next();
        assertEquals("上海市", text(detail, R.id.tv_end_location));
        assertEquals("需求车长：9.6米", text(detail, R.id.tv_request_car_length));
        assertEquals("厢式车", text(detail, R.id.tv_request_car_models));
        click(detail, R.id.tv_submit);
        toast("货源发布成功");
        back(mine, detail);

        deleteRow(mine, R.id.list, "广东省广州市");
        toast("删除发布成功");
        assertEquals(1, rows(mine, R.id.list));

        // After the delete only one publication remains, so get(0) is the Shanghai goods.
        long goodsId = call(shipper, "publish/list").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        call(shipper, "order/add", "goods_id", goodsId, "type", 2, "driver_id", driver.user_id, "money", 2000);
        // The list is opened anew so it reloads with the order's state.
        mine = open(main, R.id.tv_my_publish);
        tapRow(mine, R.id.list, "上海市");
        detail = next();
        assertEquals("已完成", text(detail, R.id.tv_trade_state));
        click(detail, R.id.tv_submit);
        settle();
        Intent order = nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(driver.user_id, ((OrderDetail) order.getSerializableExtra("order_detail")).getUser_id());
    }
}
