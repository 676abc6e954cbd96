package com.alvotia.suso56.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.adapter.MyFragmentPagerAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.Market;

/**
 * A shipper and a driver with an order between them, seeded through the stand-in server's own
 * calls (the goods published and taken as the goods and driver screens would), and ways into the
 * order screens: the orders tab, its pages and rows, the dialogs the rows open.
 */
abstract class OrdersTestBase extends AppTestBase {
    static final String PAY_PASSWORD = "246810";

    Account shipper;
    Account driver;

    /** A named shipper with a pay password and a driver with a plate. */
    void parties() {
        shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "王货主";
        shipper.setPayPassword(PAY_PASSWORD);
        driver = newAccount(Account.DRIVER, "123456");
        driver.name = "李师傅";
        driver.plate_number = "粤A12345";
    }

    /** The shipper publishes goods (Guangzhou to Beijing) and the driver takes them: an order to confirm. */
    long takenOrder(String deposit) {
        call(shipper, "goods/add", "goods_start", 440106, "goods_end", 110105, "car_length", "4.2",
                "car_style", 1, "goods_weight", "5", "goods_style", "家具", "deposit", deposit);
        long goodsId = call(shipper, "publish/list", "publish_type", 1).getAsJsonArray("result")
                .get(0).getAsJsonObject().get("id").getAsLong();
        return call(driver, "order/add", "goods_id", goodsId).getAsJsonObject("result").get("id").getAsLong();
    }

    /** The shipper sends goods to the driver with the freight set: an order to pay (status 2). */
    long dispatchedOrder(String deposit) {
        return call(shipper, "order/add", "type", 2, "driver_id", driver.user_id, "goods_start", 440106,
                "goods_end", 110105, "goods_weight", "5", "money", "800", "deposit", deposit)
                .getAsJsonObject("result").get("id").getAsLong();
    }

    /**
     * Moves the order on to the status as the parties' screens would: the freight set, the
     * deposit paid (through the store, as the wallet would) or the order accepted, the freight paid
     * at pick-up, the receipt uploaded, the receipt confirmed with the pay password.
     */
    void toStatus(long id, int status) {
        Market m = server.store().market;
        if (m.order(id).order_status == Market.TO_CONFIRM && status >= Market.TO_PAY) {
            call(shipper, "order/confirm", "id", id, "money", "800");
        }
        if (m.order(id).order_status == Market.TO_PAY && status >= Market.PICK_UP) {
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
            call(driver, "order/delivery", "id", id, "finish_img", server.baseUrl() + "files/receipt.jpg");
        }
        if (m.order(id).order_status == Market.TO_RECEIVE && status >= Market.SIGNED) {
            call(shipper, "pay/check_password", "pay_password", PAY_PASSWORD);
            call(shipper, "order/finish", "id", id);
        }
    }

    /** A call to the server as the account, as its app would make it; fails unless it succeeds. */
    static JsonObject call(Account as, String path, Object... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("x-token", server.store().newToken(as));
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The account's app starts (a user who logged in before) and opens the orders tab. */
    static Activity ordersTab(Account account) {
        cacheLogin(account);
        Activity main = launch();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        return main;
    }

    /** Page i of the orders tab (0 全部, 1 待确认 ... 6 已签收), pulled down to show the server's list. */
    static ListView page(Activity main, int i) {
        until("orders tab", () -> main.findViewById(R.id.viewPager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        Fragment f = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        until("page " + i, () -> f.getView() != null);
        PullToRefreshListView list = (PullToRefreshListView) f.getView().findViewById(R.id.list);
        list.setRefreshing();
        until("page " + i + " refreshed", () -> !list.isRefreshing());
        return list.getRefreshableView();
    }

    /** Scrolls the list to its last row, where a list with more pages loads the next one. */
    static void scrollToEnd(ListView list) {
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent();
        pull.onScroll(list, 0, list.getCount(), list.getCount());
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The number of data rows, without header and footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i as the list's adapter draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static void clickRow(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(row(list, i), position, list.getItemIdAtPosition(position));
    }

    /** Taps row i of the list and builds the order's detail screen, once its state page is shown. */
    static Activity openDetail(ListView list, int i) {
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
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        Fragment f = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        until("detail page " + i, () -> f.getView() != null);
        return f.getView();
    }

    /** Answers the camera the app opened last with a picture. */
    static void takePhoto(Activity activity) {
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Types into the field with this id of the dialog shown last (a pay password grid takes digits). */
    static void dialogType(int id, String text) {
        View field = dialog().findViewById(id);
        if (!(field instanceof TextView)) {
            field = views(field, v -> v instanceof EditText).get(0);
        }
        ((TextView) field).setText(text);
    }

    /** Taps the view showing this text in the dialog shown last (确定, a sheet row ...). */
    static void tap(String text) {
        List<View> found = views(dialog(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    static List<View> views(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), wanted));
            }
        }
        return found;
    }
}
