/*
 * Drives the shipper's order detail screen, which opens from a row of the orders tab. Page 0 holds
 * the status-dependent state and its action; page 1 holds the order's details. The tests act on
 * page 0 and check the store once the screen finishes.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alvotia.suso56.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Market;

/** The shipper's order detail: a state page by status with its countdown and actions, and the details. */
public class ShipperOrderDetailTest extends OrdersTestBase {

    @Test
    public void freightSetOnDetailOfOrderToConfirm() {
        parties();
        long id = takenOrder("100");
        Activity detail = openDetail(page(ordersTab(shipper), 1), 0);
        View state = detailPage(detail, 0);
        // Only the hours and minutes of the countdown are fixed; the seconds keep ticking.
        assertTrue(text(state, R.id.tv_count_down).startsWith("2:59:"));
        View details = detailPage(detail, 1);
        assertEquals("李师傅", text(details, R.id.tv_carrier));
        assertEquals("粤A12345", text(details, R.id.tv_car_num));
        assertEquals("广东省广州市天河区", text(details, R.id.tv_start_location));

        // Fetching page 0 again switches the pager back to it, since reading the details moved it
        // to page 1.
        detailPage(detail, 0).findViewById(R.id.tv_add_order).performClick();
        assertEquals("填写运费", text(dialog(), R.id.tv_title));
        dialogType(R.id.et_money, "750");
        tap("确定");
        until("confirmed", detail::isFinishing);
        assertEquals(Market.TO_PAY, server.store().market.order(id).order_status);
        // The store keeps the freight as the typed string, so it reads "750" and not "750.00".
        assertEquals("750", server.store().market.order(id).money);
    }

    @Test
    public void receiptConfirmedOnDetailWithPayPassword() {
        parties();
        long id = takenOrder("100");
        toStatus(id, Market.TO_RECEIVE);
        Activity detail = openDetail(page(ordersTab(shipper), 5), 0);
        View state = detailPage(detail, 0);
        state.findViewById(R.id.tv_confirmation).performClick();
        // A password other than PAY_PASSWORD is refused by the server, and the order stays in
        // TO_RECEIVE.
        dialogType(R.id.gpv_normal, "135791");
        tap("确定");
        toast("支付密码错误");
        assertEquals(Market.TO_RECEIVE, server.store().market.order(id).order_status);

        // Clears the toasts already recorded, so later checks see only toasts from the second
        // attempt.
        ShadowToast.reset();
        state.findViewById(R.id.tv_confirmation).performClick();
        dialogType(R.id.gpv_normal, PAY_PASSWORD);
        tap("确定");
        until("received", detail::isFinishing);
        assertEquals(Market.SIGNED, server.store().market.order(id).order_status);
        // The driver is paid 900.00, the 800 freight that toStatus set plus the 100 deposit.
        assertEquals("900.00", driver.money);
    }
}
