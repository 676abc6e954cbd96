package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alvotia.suso56.R;

import org.junit.Test;

import standin.Account;

public class PublishGoodsTest extends GoodsTestBase {

    @Test
    public void publishFromBeijingToShanghai() {
        Activity main = home(newAccount(Account.SHIPPER, "123456"));
        Activity manager = open(main, R.id.ll_peihuo);
        Activity send = open(manager, R.id.tv_submit);
        pickArea(send, R.id.tv_start_location, "北京市", "北京市", "朝阳区");
        pickArea(send, R.id.tv_end_location, "上海市", "上海市", "浦东新区");
        Activity poi = open(send, R.id.tv_start_address);
        type(poi, R.id.et_key_word, "北京西站");
        click(poi, R.id.tv_search);
        settle();
        tapRow(poi, R.id.list, "北京西站");
        back(send, poi);
        poi = open(send, R.id.tv_end_address);
        type(poi, R.id.et_key_word, "虹桥");
        click(poi, R.id.tv_search);
        settle();
        tapRow(poi, R.id.list, "上海虹桥站");
        back(send, poi);
        Activity style = open(send, R.id.tv_car_length);
        tapRow(style, R.id.gv_car_length, "9.6");
        tapRow(style, R.id.gv_car_stytle, "厢式车");
        click(style, R.id.rl_root);
        back(send, style);
        type(send, R.id.et_goods_weight, "12");
        click(send, R.id.cb_agree_protocal);
        click(send, R.id.tv_release);
        dialogTap("确定");
        settle();
        System.out.println("START " + text(send, R.id.tv_start_location) + " END " + text(send, R.id.tv_end_location) + " " + text(send, R.id.tv_start_address)+ "|"+text(send, R.id.tv_start_location_detail_address) + " " + text(send, R.id.tv_car_length));
        System.out.println("FINISHING " + send.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        back(manager, send);
        System.out.println("ROWS " + list(manager, R.id.list).getAdapter().getCount());
    }
}
