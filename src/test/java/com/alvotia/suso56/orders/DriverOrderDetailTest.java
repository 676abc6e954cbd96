/*
 * The driver's detail shows a countdown to three hours after the order's add time. The first test
 * compares that countdown with the time left by the server, runs the main looper past it and
 * expects a timeout toast. The server store's clock is then moved three hours on so the order
 * reads CONFIRM_TIMEOUT, and moved back in finally. The second test accepts a dispatched order and
 * waits for PICK_UP.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;

import com.alvotia.suso56.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import standin.Market;

/** The driver's order detail: the countdown to the shipper's confirmation, the closed order, accepting. */
public class DriverOrderDetailTest extends OrdersTestBase {
    private static final long THREE_HOURS = 3 * 3600_000L;

    @Test
    public void unconfirmedOrderTimesOutAndDriverLooksForGoodsAgain() {
        parties();
        long id = takenOrder("100");
        Activity main = ordersTab(driver);
        Activity detail = openDetail(page(main, 1), 0);
        // add_time is in seconds, hence × 1000; an order added 2 s ago leaves 10,800,000 − 2,000 =
        // 10,798,000 ms.
        long left = THREE_HOURS - (System.currentTimeMillis() - server.store().market.order(id).add_time * 1000);
        long shown = seconds(text(detailPage(detail, 0), R.id.tv_count_down));
        // Five seconds of slack cover the time between reading the server and reading the screen.
        assertTrue(shown + " s shown, " + left + " ms left", Math.abs(left / 1000 - shown) <= 5);

        // One second past the time left, so the countdown surely reaches zero.
        ShadowLooper.idleMainLooper(left + 1000, TimeUnit.MILLISECONDS);
        toast("订单已超时");
        assertTrue(detail.isFinishing());

        server.store().advance(THREE_HOURS);
        try {
            assertEquals(Market.CONFIRM_TIMEOUT, server.store().market.order(id).order_status);
            detail = openDetail(page(main, 0), 0);
            View state = detailPage(detail, 0);
            assertEquals("重新找货", text(state, R.id.tv_relook_goods));
            state.findViewById(R.id.tv_relook_goods).performClick();
            back(main, detail);
            assertEquals("distribution", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        } finally {
            // Moves the clock back whatever failed above, so the store's time ends as it began.
            server.store().advance(-THREE_HOURS);
        }
    }

    @Test
    public void dispatchedOrderAcceptedOnDetail() {
        parties();
        long id = dispatchedOrder("0");
        Activity detail = openDetail(page(ordersTab(driver), 2), 0);
        View state = detailPage(detail, 0);
        assertEquals("确认接单", text(state, R.id.tv_pay));
        state.findViewById(R.id.tv_pay).performClick();
        until("accepted", () -> server.store().market.order(id).order_status == Market.PICK_UP);
    }

    /** "2:59:58" -> seconds */
    private static long seconds(String hms) {
        String[] p = hms.split(":");
        // "2:59:58" gives 2×3600 + 59×60 + 58 = 10798; a text without three parts throws.
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }
}
