/*
 * Checks the shipper's orders tab against the server's order state. Each test sets up the two
 * parties, creates an order the driver has taken with a deposit of 100, and may move it to a
 * status through the store. It then acts on a row of a tab page and checks the dialog text, the
 * toast and the stored order. Pages are used here as follows: page 1 right after taking, page 2 at
 * TO_PAY, page 3 at PICK_UP, and page 0 after cancelling.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alvotia.suso56.R;

import app.common.TimeFormatter;

import org.junit.Test;

import standin.Market;
import standin.Store;

/** The shipper's orders tab: refusing, refunding the deposit, cancelling with a reason, deleting, reminding. */
public class ShipperOrdersTest extends OrdersTestBase {

    @Test
    public void refusedDriverIsNotChosen() {
        parties();
        long id = takenOrder("100");
        Activity main = ordersTab(shipper);
        // Refusing stores NOT_CHOSEN and removes the row from page 1; the toast wording is the
        // same one cancelling uses.
        row(page(main, 1), 0).findViewById(R.id.tv_confirm_refuse).performClick();
        assertEquals("确定要拒绝该订单吗？", text(dialog(), R.id.tv_message));
        tap("确定");
        toast("取消订单成功");
        assertEquals(0, rows(page(main, 1)));
        assertEquals(Market.NOT_CHOSEN, server.store().market.order(id).order_status);
    }

    @Test
    public void depositRefundedAtPickUpThenOrderCancelledAndDeleted() {
        parties();
        long id = takenOrder("100");
        // The status is set directly so the test starts at pick-up without stepping through
        // screens.
        toStatus(id, Market.PICK_UP);
        Activity main = ordersTab(shipper);
        row(page(main, 3), 0).findViewById(R.id.tv_refund_deposit).performClick();
        assertEquals("退款金额为100元,请选择退款原因(必选)", text(dialog(), R.id.tv_warm));
        // A reason must be picked; with one, the 100 deposit goes back and the driver's balance
        // reads "100.00".
        dialog().findViewById(R.id.rb_2).performClick();
        tap("确定");
        toast("定金退还成功");
        assertEquals("100.00", driver.money);
        View row = row(page(main, 3), 0);
        assertEquals("定金已退", text(row, R.id.tv_refund_deposit));
        // A refunded deposit relabels the button and disables it, so it cannot be refunded twice.
        assertFalse(row.findViewById(R.id.tv_refund_deposit).isEnabled());

        row.findViewById(R.id.tv_chengyunzhong_cancel).performClick();
        // Confirming with no reason picked is refused by a toast and the dialog stays, so rb_1 can
        // still be chosen.
        tap("确定");
        assertEquals("请输选择至少一种原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.rb_1).performClick();
        tap("确定");
        toast("取消订单成功");
        assertEquals(Market.CANCELLED, server.store().market.order(id).order_status);
        row = row(page(main, 0), 0);
        assertTrue(shown(row, R.id.rl_cancel_order));
        Market.Order order = server.store().market.order(id);
        // A choose time 3600 after the add time gives the detail's field a known value to compare
        // with the formatter's output.
        order.confirm_time = order.add_time + 3600;
        Activity detail = openDetail(page(main, 0), 0);
        assertEquals(TimeFormatter.formatTime(order.confirm_time), text(detailPage(detail, 0), R.id.tv_choose_time));

        // The row taken before opening the detail is used to delete, which empties page 0.
        row.findViewById(R.id.tv_delete_order).performClick();
        tap("确定");
        toast("删除订单成功");
        assertEquals(0, rows(page(main, 0)));
    }

    @Test
    public void secondReminderWithinHalfAnHourShowsServerReason() {
        parties();
        toStatus(takenOrder("100"), Market.TO_PAY);
        Activity main = ordersTab(shipper);
        View row = row(page(main, 2), 0);
        // The first reminder stores a system message for the driver, checked as the newest in the
        // driver's list.
        row.findViewById(R.id.tv_daizhifu_remind_pay).performClick();
        tap("知道了");
        toast("提醒成功");
        java.util.List<Store.SysMessage> told = server.store().messages(driver.user_id);
        assertEquals("货主提醒您尽快支付定金", told.get(told.size() - 1).content);
        // A second reminder right away is refused, and the toast shows the server's reason about
        // the half-hour limit.
        row.findViewById(R.id.tv_daizhifu_remind_pay).performClick();
        tap("知道了");
        toast("每隔半小时内只能操作一次提醒");
    }
}
