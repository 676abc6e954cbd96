/*
 * Shared setup for the driver tests. It makes named shippers, waits for a list row with given
 * text, drives an order through server calls from publishing to rating, and tells whether the last
 * dialog shows some text. The order is set up entirely by server calls and the test store, with no
 * screens, so a test can start from a finished and rated order.
 */
package com.alvotia.suso56.driver;

import android.widget.ListView;

import com.alvotia.suso56.AppTestBase;

import standin.Account;
import standin.Market;

/** Driver's-area seeds (shippers, rated orders) and the rows and dialogs its tests wait for. */
abstract class DriverTestBase extends AppTestBase {

    /** A new shipper, named after his id, so that his goods can be told from other tests' ones. */
    static Account newShipper() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "货主" + shipper.user_id;
        return shipper;
    }

    /** Waits for a row of the list showing this text in view id; answers its data index. */
    static int rowShowing(ListView list, int id, String text) {
        // A one-element array lets the waiting lambda hand the found index back out.
        int[] found = {-1};
        until("a row showing " + text, () -> {
            for (int i = 0; i < rows(list); i++) {
                if (text.equals(text(row(list, i), id))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * An order for goods of the shipper carried by the driver through to signed for, by the
     * server's own calls and the wallet's payment hook, then rated with these key-values
     * (comment_level, ...); answers its id.
     */
    static long ratedOrder(Account shipper, Account driver, Object... rating) {
        long goods = publishGoods(shipper, 110100, 310100);
        long id = call(driver, "order/add", "goods_id", goods).getAsJsonObject().get("id").getAsLong();
        // The calls follow the order's course: the shipper confirms with freight 3000, the driver
        // confirms, the freight is paid, and the driver delivers with a receipt image.
        call(shipper, "order/confirm", "id", id, "money", 3000);
        call(driver, "order/confirm", "id", id);
        server.store().market.paid(id, shipper, Market.FREIGHT);
        call(driver, "order/delivery", "id", id, "finish_img", "receipt.jpg");
        // The shipper's pay password is set and checked before order/finish.
        shipper.setPayPassword("123456");
        call(shipper, "pay/check_password", "pay_password", "123456");
        call(shipper, "order/finish", "id", id);
        // The rating key-values follow id and the order's id. For example, a rating of
        // comment_level, 1 with order 42 sends id, 42, comment_level, 1.
        Object[] comment = new Object[rating.length + 2];
        comment[0] = "id";
        comment[1] = id;
        System.arraycopy(rating, 0, comment, 2, rating.length);
        call(shipper, "order/comment", comment);
        return id;
    }

    /** Whether the dialog shown last shows this text. */
    static boolean shown(String text) {
        // True when at least one view in the last dialog matches showing(text).
        return !views(dialog(), showing(text)).isEmpty();
    }
}
