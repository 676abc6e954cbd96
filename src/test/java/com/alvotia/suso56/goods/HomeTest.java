/*
 * Checks the home tab for each role: the banner count, the tile labels, the screen each tile
 * starts, and the toasts that keep a shipper without verification from sending goods. Shipper
 * tiles are opened and settled through open(). Driver tiles are checked only by the component of
 * the next started intent.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.DistributionRouteActivity;
import com.alvotia.suso56.ui.FindCarActivity;
import com.alvotia.suso56.ui.GoodsSourceActivity;
import com.alvotia.suso56.ui.ReleaseCarSourceActivity;
import com.alvotia.suso56.ui.SendManagerActivity;
import com.alvotia.widget.bannerview.ViewFlow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The home tab: the banner, and tiles by role, each opening its screen. */
public class HomeTest extends GoodsTestBase {

    /** The shipper's tiles; the car search starts from the city he is in (Beijing). */
    @Test
    public void shipperTilesOpenTheirScreens() {
        Activity main = home(shipper());
        // The banner adapter holds two pages.
        assertEquals(2, ((ViewFlow) main.findViewById(R.id.view_flow)).getAdapter().getCount());
        assertEquals("快速发货", text(main, R.id.tv_area_one));
        assertEquals("货源市场", text(main, R.id.tv_area_two));
        assertEquals("精准找车", text(main, R.id.tv_area_three));
        // Ties the first label to the ll_peihuo container, so clicking that container is the tile
        // the label names.
        assertEquals(main.findViewById(R.id.ll_peihuo), main.findViewById(R.id.tv_area_one).getParent());
        assertEquals(SendManagerActivity.class, open(main, R.id.ll_peihuo).getClass());
        assertEquals(GoodsSourceActivity.class, open(main, R.id.ll_release_car_source).getClass());
        Activity find = open(main, R.id.ll_find_goods);
        assertEquals(FindCarActivity.class, find.getClass());
        // -1 is the default, so a missing extra fails against 110100.
        assertEquals(110100L, find.getIntent().getLongExtra("goods_start", -1));
    }

    @Test
    public void driverTilesOpenTheirScreens() {
        Activity main = home(driver("王师傅", "京A12345"));
        assertEquals("一键配货", text(main, R.id.tv_area_one));
        assertEquals("发布车源", text(main, R.id.tv_area_two));
        assertEquals("精准找货", text(main, R.id.tv_area_three));
        assertEquals(DistributionRouteActivity.class.getName(), started(main, R.id.ll_peihuo));
        assertEquals(ReleaseCarSourceActivity.class.getName(), started(main, R.id.ll_release_car_source));
        assertEquals(GoodsSourceActivity.class.getName(), started(main, R.id.ll_find_goods));
    }

    /** Sending goods needs a verified identity: each other state says why not. */
    @Test
    public void shipperSendsGoodsOnlyOnceVerified() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        Activity main = home(shipper);
        click(main, R.id.ll_peihuo);
        toast("您还未进行身份认证，请先完成认证");
        // cacheLogin follows each status change so the app sees the new status before the next
        // click; without it the toast would not change.
        shipper.auth_status = Account.AUTH_PENDING;
        cacheLogin(shipper);
        click(main, R.id.ll_peihuo);
        toast("身份认证审核中，请耐心等待");
        shipper.auth_status = Account.AUTH_REJECTED;
        cacheLogin(shipper);
        click(main, R.id.ll_peihuo);
        toast("身份认证未通过，请重新提交");
        // None of the three clicks started a screen: each refusal is only a toast.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String started(Activity main, int tile) {
        click(main, tile);
        // Reads the started intent without building the screen, so the driver screens' own
        // requests never run.
        Intent intent = nextIntent();
        return intent.getComponent().getClassName();
    }
}
