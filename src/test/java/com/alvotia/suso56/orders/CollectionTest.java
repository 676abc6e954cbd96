/*
 * The driver collects a signed order from its row on the orders tab, finds it in the favourites
 * screen with its receipt, and uncollects it there. page(main, 6) gives the orders-tab page
 * holding the signed order. After a click, the row is fetched anew before its label is read, and
 * the favourites row count is polled, since lists reload after each change.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.MyCollectionActivity;
import com.alvotia.suso56.ui.ViewImageActivity;

import org.junit.Test;

import standin.Market;

/** A driver keeps a signed order among the favourites, views its receipt there and lets it go. */
public class CollectionTest extends OrdersTestBase {

    @Test
    public void collectedOrderListedWithReceiptUntilUncollected() {
        parties();
        // takenOrder and toStatus set the order up on the server, so no screen steps are needed to
        // reach SIGNED.
        long id = takenOrder("100");
        toStatus(id, Market.SIGNED);
        Activity main = ordersTab(driver);
        View row = row(page(main, 6), 0);
        assertEquals("收藏", text(row, R.id.tv_yiqianshou_collect));
        row.findViewById(R.id.tv_yiqianshou_collect).performClick();
        toast("收藏订单成功");
        assertEquals("已收藏", text(row(page(main, 6), 0), R.id.tv_yiqianshou_collect));

        tab(main, 2);
        // The profile tab's views may not exist yet, so the test waits for the favourites entry.
        until("profile", () -> main.findViewById(R.id.tv_my_collection) != null);
        click(main, R.id.tv_my_collection);
        Activity favourites = next();
        assertTrue(favourites instanceof MyCollectionActivity);
        ListView list = list(favourites);
        // The favourites load is awaited by polling the row count.
        until("favourites", () -> rows(list) == 1);
        row = row(list, 0);
        assertEquals("王货主", text(row, R.id.tv_name));
        assertTrue(shown(row, R.id.rl_yiqianshou));

        row.findViewById(R.id.tv_yiqianshou_check).performClick();
        Activity receipt = next();
        assertTrue(receipt instanceof ViewImageActivity);
        // One receipt gives one page in the image viewer.
        assertEquals(1, ((ViewPager) receipt.findViewById(R.id.viewpager)).getAdapter().getCount());

        // The favourites row from before the receipt screen is reused for uncollecting.
        row.findViewById(R.id.tv_yiqianshou_collect).performClick();
        toast("取消收藏成功");
        until("favourites emptied", () -> rows(list) == 0);
    }
}
