/*
 * Follows one order through every status as the shipper and the driver each see it in their orders
 * tab, switching tabs after each step. Each step is checked on the status page where the order
 * should now appear. When a tap opens the payment screen, assertPayment checks which payment item
 * was asked for. The test then records the payment in the store with Market.paid, because the
 * later steps need the status that payment sets.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.PayMethodActivity;

import org.junit.Test;

import standin.Market;

/**
 * A shipper's goods taken by a driver, as both would see it in their orders tabs: confirmed with
 * the freight, the deposit paid, picked up, delivered with a receipt picture and received with the
 * pay password. Paying by balance belongs to the wallet screens: the payments here are recorded
 * through the server's store (Market.paid) once the app has opened the payment screen.
 */
public class OrderFlowTest extends OrdersTestBase {

    @Test
    public void goodsTakenByDriverGoFromConfirmationToReceipt() {
        parties();
        long id = takenOrder("100");

        // Before the shipper confirms, the driver sees the order on page 1 with the confirm layout
        // and the shipper's name.
        ListView driverList = page(ordersTab(driver), 1);
        assertEquals("王货主", text(row(driverList, 0), R.id.tv_name));
        assertTrue(shown(row(driverList, 0), R.id.rl_confirm));

        Activity main = ordersTab(shipper);
        ListView list = page(main, 1);
        assertEquals("李师傅", text(row(list, 0), R.id.tv_name));
        row(list, 0).findViewById(R.id.tv_confirm_select).performClick();
        // The shipper sets a freight of 800 in the confirmation dialog, which moves the order to
        // the to-pay page.
        dialogType(R.id.et_money, "800");
        tap("确定");
        toast("确认订单成功");
        assertEquals("提醒付款", text(row(page(main, 2), 0), R.id.tv_daizhifu_remind_pay));

        main = ordersTab(driver);
        View row = row(page(main, 2), 0);
        assertEquals("立即付款", text(row, R.id.tv_daizhifu_pay));
        // 800 freight plus the 100 deposit gives the 900.00 total.
        assertEquals("合计：900.00元（含定金100.00元）", text(row, R.id.tv_order_total));
        row.findViewById(R.id.tv_daizhifu_pay).performClick();
        // Pay item 1 is the deposit paid by the driver; pay item 2, checked below, is the freight
        // paid by the shipper at pick-up.
        assertPayment(main, 1);
        server.store().market.paid(id, driver, Market.DEPOSIT);
        assertEquals("提醒发货", text(row(page(main, 3), 0), R.id.tv_chengyunzhong_remind_send));

        main = ordersTab(shipper);
        row = row(page(main, 3), 0);
        assertEquals("确认提货", text(row, R.id.tv_chengyunzhong_confirm_send));
        row.findViewById(R.id.tv_chengyunzhong_confirm_send).performClick();
        assertPayment(main, 2);
        server.store().market.paid(id, shipper, Market.FREIGHT);
        assertEquals("提醒送货", text(row(page(main, 4), 0), R.id.tv_chengyunzhong_confirm_send));

        main = ordersTab(driver);
        row(page(main, 4), 0).findViewById(R.id.tv_chengyunzhong_confirm).performClick();
        Activity detail = next();
        detailPage(detail, 0).findViewById(R.id.iv_pic1).performClick();
        tap("拍照");
        takePhoto(detail);
        // The second picture slot becomes visible only once the first picture has been uploaded,
        // so it marks the end of the upload.
        until("receipt uploaded", () -> detail.findViewById(R.id.iv_pic2).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_confirmation).performClick();
        until("delivery confirmed", detail::isFinishing);
        assertTrue(shown(row(page(ordersTab(driver), 5), 0), R.id.rl_daishouhuo));

        main = ordersTab(shipper);
        row(page(main, 5), 0).findViewById(R.id.tv_daishouhuo_confim_receive).performClick();
        dialogType(R.id.gpv_normal, PAY_PASSWORD);
        tap("确定");
        toast("确认收货成功");
        assertTrue(shown(row(page(main, 6), 0), R.id.rl_yiqianshou));
        // Exactly one receipt picture was stored with the delivery.
        assertEquals(1, server.store().market.order(id).finish_img.length);
        // On receipt the driver's balance becomes 900.00, the 800 freight plus the 100 deposit.
        assertEquals("900.00", driver.money);

        assertTrue(shown(row(page(ordersTab(driver), 6), 0), R.id.rl_yiqianshou));
    }

    /**
     * Reads the next activity the screen started from Robolectric's shadow; a missing pay_item
     * extra reads as 0, so the check fails.
     */
    private static void assertPayment(Activity main, int payItem) {
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payItem, pay.getIntExtra("pay_item", 0));
    }
}
