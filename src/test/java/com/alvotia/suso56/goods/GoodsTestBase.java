/*
 * Helpers shared by the goods tests: builders for verified shipper and driver accounts, a way to
 * open the screen a tap starts, and lookups over list rows. Every list helper goes through list().
 * It prefers a shown view with the id, so the same id on a hidden page or tab is skipped, and it
 * unwraps a PullToRefreshListView to its inner list. Taps that change data end with settle(), so a
 * caller can read the list or the server right after. filter() relies on the popup opened by the
 * tab click being the application's latest popup window.
 */
package com.alvotia.suso56.goods;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** Ways into the goods and car-source screens, and taps on their lists, pickers and dialogs. */
abstract class GoodsTestBase extends AppTestBase {

    /** A shipper whose identity is verified (who may send goods and call drivers). */
    static Account shipper() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        // Without AUTH_VERIFIED, the send-goods tile only shows a toast (see HomeTest), so any
        // test that opens the send screen needs this.
        shipper.auth_status = Account.AUTH_VERIFIED;
        return shipper;
    }

    /** A verified driver with his car (a 9.6 m box truck), not seen anywhere yet. */
    static Account driver(String name, String plate) {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.auth_status = Account.AUTH_VERIFIED;
        driver.name = name;
        driver.plate_number = plate;
        // Length and weight are strings and style is an int, as the Account fields take them; no
        // position is set here, so callers use seenAt or set map_j and map_w themselves.
        driver.length = "9.6";
        driver.weight = "15";
        driver.style = 3;
        driver.year = "2015";
        return driver;
    }

    /** The user's last known position, as his app last sent it. */
    static void seenAt(Account user, double lng, double lat) {
        // map_j takes the longitude and map_w the latitude, both as decimal strings; for example,
        // lng 117.2098 becomes "117.2098".
        user.map_j = String.valueOf(lng);
        user.map_w = String.valueOf(lat);
    }

    /** Builds the screen the host started, lets its first answers arrive. */
    static Activity open(Activity host, int id) {
        click(host, id);
        // The started screen is taken before settling, so it is the one this click opened.
        Activity screen = next();
        settle();
        return screen;
    }

    /** Taps the row showing this text of the list with this id (see AppTestBase.tapRow). */
    static void tapRow(Activity screen, int listId, String text) {
        tapRow(list(screen, listId), text);
    }

    /** Taps "删除" on the row showing this text and confirms. */
    static void deleteRow(Activity screen, int listId, String text) {
        AdapterView<?> list = list(screen, listId);
        // A fresh row view is built from the adapter at the row's position, so the delete tap
        // works even if that row is not scrolled into view; 确定 then answers the confirm dialog.
        list.getAdapter().getView(position(list, text), null, list).findViewById(R.id.tv_del).performClick();
        tap("确定");
        settle();
    }

    /** The text of this view in each row of the list, top to bottom. */
    static List<String> column(Activity screen, int listId, int viewId) {
        AdapterView<?> list = list(screen, listId);
        List<String> texts = new ArrayList<>();
        // Walks the whole adapter, headers and footers included, and skips rows without the view,
        // so the result can be shorter than the row count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View cell = list.getAdapter().getView(i, null, list).findViewById(viewId);
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** Those of the texts that are wanted, in their order (other tests' users share the server). */
    static List<String> only(List<String> texts, String... wanted) {
        // retainAll works on a copy, keeping the original order and any repeated wanted text; for
        // example, [A, X, B] with wanted B, A gives [A, B].
        List<String> kept = new ArrayList<>(texts);
        kept.retainAll(Arrays.asList(wanted));
        return kept;
    }

    /** The number of items the shown list holds (headers and footers aside). */
    static int rows(Activity screen, int listId) {
        android.widget.Adapter adapter = list(screen, listId).getAdapter();
        // A HeaderViewListAdapter counts header and footer views, so its wrapped adapter is asked
        // instead; one header plus two items gives 2, not 3.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** The list with this id, the shown one first (the list inside a pull-to-refresh view). */
    static AdapterView<?> list(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        // Shown views come first because several pages may reuse one list id; if none is shown,
        // findViewById falls back to the first match, hidden or not.
        List<View> found = views(root, v -> v.getId() == id && v.isShown());
        View view = found.isEmpty() ? root.findViewById(id) : found.get(0);
        assertNotNull("no list", view);
        // The id may name the pull-to-refresh wrapper rather than the list itself, so its
        // refreshable view is returned.
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /**
     * Opens the filter tab with this title on the screen's shown ExpandTabView and taps, column
     * by column, the rows with these texts; a text past the last column is a button ("确定").
     */
    static void filter(Activity screen, String tab, String... taps) {
        // get(0) throws when no shown tab bar exists, so a screen without one fails here.
        View bar = views(screen.getWindow().getDecorView(), v -> v.getId() == R.id.tabView && v.isShown()).get(0);
        views(bar, showing(tab)).get(0).performClick();
        // The tab click opens a popup window, found as the application's latest one; its content
        // holds one AdapterView per column.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<View> columns = views(content, v -> v instanceof AdapterView);
        for (int i = 0; i < taps.length; i++) {
            String text = taps[i];
            // Texts beyond the column count are looked up as views in the same popup; with two
            // columns, a third text is tapped as a button.
            if (i < columns.size()) {
                tapRow((AdapterView<?>) columns.get(i), text);
            } else {
                views(content, showing(text)).get(0).performClick();
            }
        }
        settle();
    }
}
