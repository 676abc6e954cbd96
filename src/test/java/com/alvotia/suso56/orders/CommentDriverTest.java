/*
 * The shipper's signed-order row offers 评价 in the same slot that later offers 收藏. Rating is first
 * refused with no choice made, then accepted with a good rating, two tags and text; after that the
 * slot offers 收藏. The driver's good_comments is read after the rating screen finishes.
 */
package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.alvotia.suso56.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Market;

/** The shipper rates the driver of a signed order from its row, then keeps the order among the favourites. */
public class CommentDriverTest extends OrdersTestBase {

    @Test
    public void signedOrderRatedThenCollected() {
        parties();
        toStatus(takenOrder("100"), Market.SIGNED);
        Activity main = ordersTab(shipper);
        View row = row(page(main, 6), 0);
        assertEquals("评价", text(row, R.id.tv_yiqianshou_collect));
        row.findViewById(R.id.tv_yiqianshou_collect).performClick();
        Activity rating = next();
        assertEquals("李师傅", text(rating.findViewById(android.R.id.content), R.id.tv_name));
        rating.findViewById(R.id.tv_comment).performClick();
        // The toast is read at once, without waiting.
        assertEquals("请选择好评、中评或者差评。", ShadowToast.getTextOfLatestToast());

        rating.findViewById(R.id.rb_good_comment).performClick();
        ((CheckBox) rating.findViewById(R.id.cb_comment_one)).setChecked(true);
        ((CheckBox) rating.findViewById(R.id.cb_comment_three)).setChecked(true);
        type(rating, R.id.et_comment, "准时送达，货物完好");
        rating.findViewById(R.id.tv_comment).performClick();
        until("rated", rating::isFinishing);
        // One good rating leaves the driver's count at "1", held as a string.
        assertEquals("1", driver.good_comments);

        // The row is fetched again after the rating screen closes, so its label is current.
        row = row(page(main, 6), 0);
        assertEquals("收藏", text(row, R.id.tv_yiqianshou_collect));
        row.findViewById(R.id.tv_yiqianshou_collect).performClick();
        toast("收藏订单成功");
        assertEquals("已收藏", text(row(page(main, 6), 0), R.id.tv_yiqianshou_collect));
    }
}
