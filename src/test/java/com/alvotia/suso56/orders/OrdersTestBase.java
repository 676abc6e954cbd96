/*
 * Gives the order tests two logged-in parties and a way to seed orders by calling the server's own
 * endpoints. toStatus can then move an order forward from its current status to any later one. The
 * static helpers reach the UI: the orders tab, its seven status pages (each refreshed before use),
 * the rows, the detail screen and its two pages. Every helper waits with until() for the view it
 * needs, because fragments and lists are built and loaded asynchronously. Call parties() first,
 * since the seeding methods use its shipper and driver.
 */
package com.alvotia.suso56.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.MyFragmentPagerAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import standin.Account;
import standin.Market;

/**
 * A shipper and a driver with an order between them, seeded through the stand-in server's own
 * calls (the goods published and taken as the goods and driver screens would), and ways into the
 * order screens: the orders tab, its pages and rows, the dialogs the rows open.
 */
abstract class OrdersTestBase extends AppTestBase {
    /**
     * This is the password set on the shipper, so dialogs that type it are accepted; any other
     * value is refused with the server's wrong-password toast.
     */
    static final String PAY_PASSWORD = "246810";

    Account shipper;
    Account driver;

    /** A named shipper with a pay password and a driver with a plate. */
    void parties() {
        // Tests assert on the names and the plate in rows and details, so they are set on the
        // accounts here.
        shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "王货主";
        shipper.setPayPassword(PAY_PASSWORD);
        driver = newAccount(Account.DRIVER, "123456");
        driver.name = "李师傅";
        driver.plate_number = "粤A12345";
    }

    /** The shipper publishes goods (Guangzhou to Beijing) and the driver takes them: an order to confirm. */
    long takenOrder(String deposit) {
        // The goods are added, then read back as the first entry of the shipper's publish list, so
        // the goods just added must be that first entry.
        call(shipper, "goods/add", "goods_start", 440106, "goods_end", 110105, "car_length", "4.2",
                "car_style", 1, "goods_weight", "5", "goods_style", "家具", "deposit", deposit);
        long goodsId = call(shipper, "publish/list", "publish_type", 1).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsLong();
        return call(driver, "order/add", "goods_id", goodsId).getAsJsonObject().get("id").getAsLong();
    }

    /** The shipper sends goods to the driver with the freight set: an order to pay (status 2). */
    long dispatchedOrder(String deposit) {
        // Type 2 with a driver_id creates the order directly for that driver with the freight
        // already set, skipping confirmation.
        return call(shipper, "order/add", "type", 2, "driver_id", driver.user_id, "goods_start", 440106,
                "goods_end", 110105, "goods_weight", "5", "money", "800", "deposit", deposit)
                .getAsJsonObject().get("id").getAsLong();
    }

    /**
     * Moves the order on to the status as the parties' screens would: the freight set, the
     * deposit paid (through the store, as the wallet would) or the order accepted, the freight paid
     * at pick-up, the receipt uploaded, the receipt confirmed with the pay password.
     */
    void toStatus(long id, int status) {
        // Each step fires only when the order is at exactly the status the step starts from, so
        // steps chain within one call. For example, from TO_CONFIRM with target IN_TRANSIT: the
        // confirm gives TO_PAY, the deposit gives PICK_UP and the freight gives IN_TRANSIT, then
        // it stops. A target at or below the current status does nothing.
        Market m = server.store().market;
        if (m.order(id).order_status == Market.TO_CONFIRM && status >= Market.TO_PAY) {
            call(shipper, "order/confirm", "id", id, "money", "800");
        }
        if (m.order(id).order_status == Market.TO_PAY && status >= Market.PICK_UP) {
            // The deposit string must parse as an integer. With "0" the driver accepts instead,
            // which also reaches PICK_UP.
            if (Integer.parseInt(m.order(id).deposit) > 0) {
                m.paid(id, driver, Market.DEPOSIT);
            } else {
                call(driver, "order/confirm", "id", id);
            }
        }
        if (m.order(id).order_status == Market.PICK_UP && status >= Market.IN_TRANSIT) {
            m.paid(id, shipper, Market.FREIGHT);
        }
        if (m.order(id).order_status == Market.IN_TRANSIT && status >= Market.TO_RECEIVE) {
            // The receipt URL points into the server's files, the same place an uploaded picture
            // would be served from.
            call(driver, "order/delivery", "id", id, "finish_img", server.baseUrl() + "files/receipt.jpg");
        }
        if (m.order(id).order_status == Market.TO_RECEIVE && status >= Market.SIGNED) {
            // The password check comes before finishing, in the order the receipt dialog uses.
            call(shipper, "pay/check_password", "pay_password", PAY_PASSWORD);
            call(shipper, "order/finish", "id", id);
        }
    }

    /** The account's app starts (a user who logged in before) and opens the orders tab. */
    static Activity ordersTab(Account account) {
        return tab(home(account), 1);
    }

    /** Page i of the orders tab (0 全部, 1 待确认 ... 6 已签收), pulled down to show the server's list. */
    static ListView page(Activity main, int i) {
        // The tab's ViewPager exists only after the home screen has switched to the orders tab.
        until("orders tab", () -> main.findViewById(R.id.viewPager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        Fragment f = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        until("page " + i, () -> f.getView() != null);
        PullToRefreshListView list = (PullToRefreshListView) f.getView().findViewById(R.id.list);
        // Without this, the page's first load could arrive after the refresh and replace the fresh
        // list with older data.
        settle(); // the page's own first load, perhaps asked before the test's last change, answered
        // Forcing a refresh and waiting for it to end makes the rows reflect whatever the test
        // changed on the server just before.
        list.setRefreshing();
        until("page " + i + " refreshed", () -> !list.isRefreshing());
        return list.getRefreshableView();
    }

    /** Scrolls the list to its last row, where a list with more pages loads the next one. */
    static void scrollToEnd(ListView list) {
        // The ListView must sit directly inside a PullToRefreshListView. It reports every row as
        // visible from position 0, so the last row counts as on screen, then reports the idle
        // state the pull-to-refresh list waits for before asking for more.
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent();
        pull.onScroll(list, 0, list.getCount(), list.getCount());
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps row i of the list and builds the order's detail screen, once its state page is shown. */
    static Activity openDetail(ListView list, int i) {
        // The detail screen counts as ready only when its pager has an adapter and the state
        // fragment has built its view.
        clickRow(list, i);
        Activity detail = next();
        until("state page", () -> {
            ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
            return pager.getAdapter() != null && ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null;
        });
        return detail;
    }

    /** Page i of the detail screen: 0 the order's state, 1 its details. */
    static View detailPage(Activity detail, int i) {
        // Waits for the adapter before setting the page, because setCurrentItem on a pager without
        // one does nothing.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        until("detail pages", () -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        Fragment f = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        until("detail page " + i, () -> f.getView() != null);
        return f.getView();
    }

    static boolean shown(View root, int id) {
        // The id must exist under root; a missing view throws rather than returning false.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
