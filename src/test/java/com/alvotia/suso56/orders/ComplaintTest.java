/*
 * The driver opens an in-transit order from page 4 of the orders tab and files a complaint from
 * the second page of its detail screen. An empty complaint is refused with a toast; once text is
 * entered, the complaint is sent and the screen finishes.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.OrderComplaintActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Market;

/** A complaint about an order, from the details page of the order's detail screen. */
public class ComplaintTest extends OrdersTestBase {

    @Test
    public void driverComplainsAboutOrderInTransit() {
        parties();
        toStatus(takenOrder("100"), Market.IN_TRANSIT);
        Activity detail = openDetail(page(ordersTab(driver), 4), 0);
        // detailPage index 1 is the page holding the complaint icon.
        detailPage(detail, 1).findViewById(R.id.iv_order_complaint).performClick();
        Activity complaint = next();
        assertTrue(complaint instanceof OrderComplaintActivity);
        complaint.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_complaint, "货主未按约定时间装货");
        complaint.findViewById(R.id.tv_submit).performClick();
        toast("订单投诉成功。");
        assertTrue(complaint.isFinishing());
    }
}
