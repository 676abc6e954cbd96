/*
 * Drives the driver's orders tab against the server's store. Each test seeds an order through
 * OrdersTestBase, opens the driver's tab, and acts on a row of one status page. It then checks the
 * dialog, the toast and the order status the store holds. Rows are fetched again after each
 * action, because page() refreshes the list and rebuilds its row views.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;

import org.junit.Test;

import standin.Market;

/** The driver's orders tab: cancelling, reminding, accepting an order without deposit, deleting. */
public class DriverOrdersTest extends OrdersTestBase {

    @Test
    public void takenGoodsRemindedThenCancelledAndDeleted() {
        parties();
        long id = takenOrder("100");
        Activity main = ordersTab(driver);
        // Page 1 lists orders to confirm, which is where takenOrder leaves the goods the driver
        // took.
        View row = row(page(main, 1), 0);
        row.findViewById(R.id.tv_confirm_remind_accept).performClick();
        // The reminder dialog shows its rule about the time between reminders before the request's
        // result arrives as a toast.
        assertEquals("每隔半小时内只能操作一次提醒接单", text(dialog(), R.id.tv_message));
        tap("知道了");
        toast("提醒成功");

        row.findViewById(R.id.tv_confirm_cancel_order).performClick();
        assertEquals("确定要取消该订单吗？", text(dialog(), R.id.tv_message));
        tap("确定");
        toast("取消订单成功");
        assertEquals(Market.CANCELLED, server.store().market.order(id).order_status);
        // A cancelled order leaves the status pages, so it is looked for on page 0 (all orders),
        // where its row shows the cancelled layout.
        row = row(page(main, 0), 0);
        assertTrue(shown(row, R.id.rl_cancel_order));

        row.findViewById(R.id.tv_delete_order).performClick();
        tap("确定");
        toast("删除订单成功");
        assertEquals(0, rows(page(main, 0)));
    }

    @Test
    public void orderWithoutDepositAcceptedFromList() {
        parties();
        // A deposit of "0" lets the driver accept the order from the to-pay page without paying,
        // so no payment screen opens.
        long id = dispatchedOrder("0");
        Activity main = ordersTab(driver);
        View row = row(page(main, 2), 0);
        assertEquals("确认接单", text(row, R.id.tv_daizhifu_pay));
        row.findViewById(R.id.tv_daizhifu_pay).performClick();
        // With no deposit, accepting moves the order straight from TO_PAY to PICK_UP.
        until("accepted", () -> server.store().market.order(id).order_status == Market.PICK_UP);
        row = row(page(main, 3), 0);
        assertEquals("提醒发货", text(row, R.id.tv_chengyunzhong_remind_send));
        row.findViewById(R.id.tv_chengyunzhong_remind_send).performClick();
        tap("知道了");
        toast("提醒成功");
    }

    @Test
    public void listsByStatusComeTenOrdersAPage() {
        parties();
        takenOrder("100");
        // One order waits on page 1 and eleven wait on page 2, so page 0 holds 12 orders in all.
        for (int i = 0; i < 11; i++) {
            dispatchedOrder("100");
        }
        Activity main = ordersTab(driver);
        // With ten rows a page, page 2 shows 10 of its 11 orders until scrolling loads 1 more, and
        // page 0 shows 10 of 12 until it loads 2 more.
        assertEquals(1, rows(page(main, 1)));
        ListView toPay = page(main, 2);
        assertEquals(10, rows(toPay));
        scrollToEnd(toPay);
        until("next page", () -> rows(toPay) == 11);
        ListView all = page(main, 0);
        assertEquals(10, rows(all));
        scrollToEnd(all);
        until("next page", () -> rows(all) == 12);
    }
}
