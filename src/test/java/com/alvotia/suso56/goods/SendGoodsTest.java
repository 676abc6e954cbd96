/*
 * Covers the release form and the two lists it feeds: the sent-goods list behind 快速发货, and the
 * usual goods. goods() adds goods through the server with a fixed start, length and style, and
 * sends its last argument as is_collect. Tests then check the screens against publish/list, where
 * publish_type 2 returns only the usual goods. Each form check clicks release with one more field
 * filled, so the toasts come in the form's check order.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alvotia.suso56.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.Account;

/** Sending goods: the shipper's sent goods, the release form and its usual goods. */
public class SendGoodsTest extends GoodsTestBase {

    /** 快速发货 lists the shipper's goods; one deleted leaves the list and the market. */
    @Test
    public void manageSentGoods() {
        Account shipper = shipper();
        // Two different destinations give distinct row texts for deleteRow.
        goods(shipper, 310100, "12", 0);
        goods(shipper, 440100, "5", 0);
        Activity manager = open(home(shipper), R.id.ll_peihuo);
        assertEquals(2, rows(manager, R.id.list));
        deleteRow(manager, R.id.list, "广东省广州市");
        toast("删除发布成功");
        assertEquals(1, rows(manager, R.id.list));
        // The server list shrinks too, so the delete is not only on screen.
        assertEquals(1, call(shipper, "publish/list").getAsJsonArray().size());
    }

    /**
     * The release form asks for what is missing in order, shows the transport protocol, refuses
     * a deposit the server refuses with its reason, and keeps goods saved as usual goods.
     */
    @Test
    public void releaseChecksTheFormAndSavesUsualGoods() {
        Account shipper = shipper();
        Activity manager = open(home(shipper), R.id.ll_peihuo);
        Activity send = open(manager, R.id.tv_submit);
        // Each click of release gets the toast for the first missing field, so these steps must
        // keep this order.
        click(send, R.id.tv_release);
        toast("请选择出发地！");
        pickArea(send, R.id.tv_start_location, "北京市", "北京市", "朝阳区");
        click(send, R.id.tv_release);
        toast("请选择目的地！");
        Activity picker = open(send, R.id.tv_end_location);
        // The destination here comes from the picker's lvOften list rather than pickArea.
        tapRow(picker, R.id.lvOften, "上海市");
        click(picker, R.id.tv_right);
        back(send, picker);
        click(send, R.id.tv_release);
        toast("车长车型不能为空！");
        Activity style = open(send, R.id.tv_car_length);
        tapRow(style, R.id.gv_car_length, "4.2");
        tapRow(style, R.id.gv_car_stytle, "平板车");
        click(style, R.id.tv_right);
        back(send, style);
        assertEquals("4.2米平板车", text(send, R.id.tv_car_length));
        click(send, R.id.tv_release);
        toast("货物重量不能为空！");
        // 1000 is over the 30-ton limit the toast names; 3 passes.
        type(send, R.id.et_goods_weight, "1000");
        click(send, R.id.tv_release);
        toast("货物重量最大不能超过30吨");
        type(send, R.id.et_goods_weight, "3");
        click(send, R.id.tv_release);
        toast("您尚未同意运输协议");

        // The protocol screen is read only for its WebView URL; the test keeps using send without
        // going back.
        WebView protocol = (WebView) open(send, R.id.tv_protocol_register).findViewById(R.id.webView);
        assertEquals("file:///android_asset/transportation_protocol.html", shadowOf(protocol).getLastLoadedUrl());
        click(send, R.id.cb_agree_protocal);
        // 99.5 passes the form itself; the refusal comes only after 确定, as the toast.
        type(send, R.id.et_earnest_money, "99.5");
        click(send, R.id.tv_release);
        tap("确定");
        toast("定金须为整数金额");

        type(send, R.id.et_earnest_money, "100");
        // cb_save makes the goods usual goods, checked below through publish_type 2.
        click(send, R.id.cb_save);
        click(send, R.id.tv_release);
        tap("确定");
        toast("货源发布成功");
        JsonArray usual = call(shipper, "publish/list", "publish_type", 2).getAsJsonArray();
        assertEquals(1, usual.size());
        JsonObject goods = usual.get(0).getAsJsonObject();
        // The start comes back as a name, while the end comes back as an id under goods_end_id;
        // 平板车 is stored as car_style 1.
        assertEquals("北京市朝阳区", goods.get("goods_start").getAsString());
        assertEquals(310100, goods.get("goods_end_id").getAsLong());
        assertEquals("4.2", goods.get("car_length").getAsString());
        assertEquals(1, goods.get("car_style").getAsInt());
        assertEquals("100", goods.get("deposit").getAsString());
    }

    /** 常发货物: one is sent again from the filled-in form; one taken off the list stays on the market. */
    @Test
    public void reuseUsualGoods() {
        Account shipper = shipper();
        goods(shipper, 310100, "12", 1);
        Activity send = open(open(home(shipper), R.id.ll_peihuo), R.id.tv_submit);
        click(send, R.id.tv_right);
        Activity usual = next();
        settle();
        tapRow(usual, R.id.list, "上海市");
        Activity again = next();
        assertEquals("上海市", text(again, R.id.tv_end_location));
        assertEquals("12", text(again, R.id.et_goods_weight));
        click(again, R.id.cb_agree_protocal);
        click(again, R.id.tv_release);
        tap("确定");
        toast("货源发布成功");
        // Sending again adds a second publication beside the first.
        assertEquals(2, call(shipper, "publish/list").getAsJsonArray().size());

        // The usual list is still the screen opened earlier; deleting there clears only the usual
        // mark, so the plain list keeps both.
        deleteRow(usual, R.id.list, "上海市");
        toast("删除成功");
        assertEquals(0, rows(usual, R.id.list));
        assertEquals(0, call(shipper, "publish/list", "publish_type", 2).getAsJsonArray().size());
        assertEquals(2, call(shipper, "publish/list").getAsJsonArray().size());
    }

    /** Goods the shipper published through the server: Beijing Chaoyang to the city, 9.6 m box truck. */
    static void goods(Account shipper, long to, String weight, int usual) {
        // is_collect 1 makes usual goods and 0 plain goods; goods(shipper, 310100, "12", 1) shows
        // in publish/list and also with publish_type 2.
        call(shipper, "goods/add", "goods_start", 110105, "goods_end", to, "car_length", "9.6", "car_style", 3,
                "goods_weight", weight, "is_collect", usual);
    }
}
