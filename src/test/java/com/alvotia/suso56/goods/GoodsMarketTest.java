/*
 * Publishes three goods as one shipper, then opens the market from a shipper's home screen and
 * narrows the list step by step. The steps are a start province, a distance sort, a weight range,
 * a car length left at its default, and two destinations. The list is re-read through column after
 * each filter call, and the one goods left open into its detail screen. Only the first goods has
 * weight 12 and a remark, so it is the one the weight filter and the detail checks single out.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.GoodsSourceDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** 货源市场: goods on the market, sorted and filtered by route and car, and one goods' detail. */
public class GoodsMarketTest extends GoodsTestBase {

    @Test
    public void browseFilterAndOpenGoods() {
        Account other = shipper();
        other.name = "李老板";
        call(other, "goods/add", "goods_start", 130102, "goods_end", 310100, "car_length", "9.6", "car_style", 3,
                "goods_weight", "12", "start_map_j", 114.52, "start_map_w", 38.04, "remark", "怕潮");
        call(other, "goods/add", "goods_start", 130202, "goods_end", 440100, "car_length", "4.2", "car_style", 1,
                "goods_weight", "3");
        call(other, "goods/add", "goods_start", 130602, "goods_end", 310100, "car_length", "9.6", "car_style", 3,
                "goods_weight", "25", "start_map_j", 115.46, "start_map_w", 38.87);
        Activity market = open(home(shipper()), R.id.ll_release_car_source);
        filter(market, "出发地", "河北省", "全部", "全部");
        assertEquals("河北省 -- 全国", text(market, R.id.tv_title));
        // All three start in the chosen province, and the destinations match the order the goods
        // were added.
        assertEquals(Arrays.asList("上海市", "广东省广州市", "上海市"), column(market, R.id.list, R.id.tv_end_location));
        filter(market, "排序", "距离最近");
        assertEquals(Arrays.asList("河北省保定市竞秀区", "河北省石家庄市长安区", "河北省唐山市路南区"),
                column(market, R.id.list, R.id.tv_start_location));

        // Weights 12, 3 and 25 against the 10-20 range leave only the first goods.
        filter(market, "车辆筛选", "载重", "10-20吨", "确定");
        assertEquals(Arrays.asList("河北省石家庄市长安区"), column(market, R.id.list, R.id.tv_start_location));
        // another group confirmed without a value of its own: its first value, 不限
        filter(market, "车辆筛选", "车长");
        // The confirm button is found by its text in the latest popup and clicked directly, since
        // filter was given no further choices here.
        views(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), showing("确定"))
                .get(0).performClick();
        settle();
        // Confirming the length group with its default keeps the weight filter, so the same single
        // goods remains.
        assertEquals(Arrays.asList("河北省石家庄市长安区"), column(market, R.id.list, R.id.tv_start_location));
        filter(market, "目的地", "广东省", "广州市", "全部");
        // The remaining goods goes elsewhere, so this destination leaves no rows.
        assertEquals(0, rows(market, R.id.list));
        // Choosing its own destination lists it again, and the title now shows both ends.
        filter(market, "目的地", "上海市", "上海市", "全部");
        assertEquals("河北省 -- 上海市", text(market, R.id.tv_title));

        tapRow(market, R.id.list, "河北省石家庄市长安区");
        Activity detail = next();
        assertEquals(GoodsSourceDetailActivity.class, detail.getClass());
        assertEquals("12吨", text(detail, R.id.tv_goods_weight));
        assertEquals("厢式车", text(detail, R.id.tv_car_models));
        assertEquals("李老板", text(detail, R.id.tv_sender));
        // The remark shown is the one given only to the first goods.
        assertEquals("怕潮", text(detail, R.id.tv_remark));
    }
}
