/*
 * Checks that receipt pictures taken when confirming delivery are uploaded, stored on the order,
 * and shown in the image viewer. The driver sees them on the to-receive page; after toStatus signs
 * the order, the shipper sees them too. toStatus sets up both the starting status and the later
 * one.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ViewImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Market;

/** The driver of a dispatched order sends two receipt pictures on delivery; both parties view them. */
public class ReceiptTest extends OrdersTestBase {

    @Test
    public void receiptPicturesSentOnDeliveryAndViewed() {
        parties();
        long id = dispatchedOrder("100");
        // For a dispatched order with deposit 100 this pays the deposit and then the freight,
        // leaving it in transit.
        toStatus(id, Market.IN_TRANSIT);
        Activity main = ordersTab(driver);
        row(page(main, 4), 0).findViewById(R.id.tv_chengyunzhong_confirm).performClick();
        Activity detail = next();
        View state = detailPage(detail, 0);
        state.findViewById(R.id.tv_confirmation).performClick();
        // Confirming delivery without a picture is refused with a toast, before anything is
        // uploaded.
        assertEquals("请先上传回执单！", ShadowToast.getTextOfLatestToast());
        // Each pair is the slot to tap and the slot that appears once its picture is uploaded: the
        // first picture reveals slot 2, the second reveals slot 3.
        for (int[] slot : new int[][] {{R.id.iv_pic1, R.id.iv_pic2}, {R.id.iv_pic2, R.id.iv_pic3}}) {
            state.findViewById(slot[0]).performClick();
            tap("拍照");
            takePhoto(detail);
            until("picture uploaded", () -> state.findViewById(slot[1]).getVisibility() == View.VISIBLE);
        }
        state.findViewById(R.id.tv_confirmation).performClick();
        until("delivered", detail::isFinishing);
        assertEquals(Market.TO_RECEIVE, server.store().market.order(id).order_status);
        assertEquals(2, server.store().market.order(id).finish_img.length);
        // Everything up to "/files/" is cut from the picture's URL, which leaves the name the
        // store keeps the file under.
        assertTrue(server.store().file(server.store().market.order(id).finish_img[1].replaceFirst(".*/files/", "")) != null);

        row(page(main, 5), 0).findViewById(R.id.tv_daishouhuo_check).performClick();
        assertEquals(2, pictures(next()));

        toStatus(id, Market.SIGNED);
        row(page(ordersTab(shipper), 6), 0).findViewById(R.id.tv_yiqianshou_check).performClick();
        assertEquals(2, pictures(next()));
    }

    /**
     * The count of pictures is the number of pages in the viewer's pager.
     */
    private static int pictures(Activity viewer) {
        assertTrue(viewer instanceof ViewImageActivity);
        return ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount();
    }
}
