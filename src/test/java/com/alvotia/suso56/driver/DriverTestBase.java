package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.Market;

/** Ways into the driver's screens, and taps on their lists, area pickers and dialogs. */
abstract class DriverTestBase extends AppTestBase {

    /** A driver who logged in before starts the app: the home tab with its three tiles. */
    static Activity home(Account driver) {
        cacheLogin(driver);
        Activity main = launch();
        settle();
        return main;
    }

    /** A new shipper, named after his id, so that his goods can be told from other tests' ones. */
    static Account newShipper() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "货主" + shipper.user_id;
        return shipper;
    }

    /** Waits for a row of the list showing this text in view id; answers its data index. */
    static int rowShowing(ListView list, int id, String text) {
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
     * The shipper publishes goods through the server's own call (the app's form belongs to the
     * shipper's area): from region to region, 10 t, no deposit; answers the goods' id.
     */
    static long publishGoods(Account shipper, long from, long to) {
        String token = server.store().newToken(shipper);
        call(token, "goods/add", "goods_start=" + from + "&goods_end=" + to + "&car_length=0&car_style=0&goods_weight=10"
                + "&goods_style=%E5%AE%B6%E5%85%B7&start_address=%E4%BB%93%E5%BA%93&end_address=%E9%97%A8%E5%BA%97");
        JsonArray mine = call(token, "publish/list", "").getAsJsonArray("result");
        return mine.get(0).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * An order for goods of the shipper carried by the driver through to signed for, by the
     * server's own calls and the wallet's payment hook, then rated as the form says
     * (comment_level=...&...); answers its id.
     */
    static long ratedOrder(Account shipper, Account driver, String rating) {
        long goods = publishGoods(shipper, 110100, 310100);
        String d = server.store().newToken(driver), s = server.store().newToken(shipper);
        long id = call(d, "order/add", "goods_id=" + goods).getAsJsonObject("result").get("id").getAsLong();
        call(s, "order/confirm", "id=" + id + "&money=3000");
        call(d, "order/confirm", "id=" + id);
        server.store().market.paid(id, shipper, Market.FREIGHT);
        call(d, "order/delivery", "id=" + id + "&finish_img=receipt.jpg");
        shipper.setPayPassword("123456");
        call(s, "pay/check_password", "pay_password=123456");
        call(s, "order/finish", "id=" + id);
        call(s, "order/comment", "id=" + id + "&" + rating);
        return id;
    }

    /** A call to the stand-in server as the user of this token; fails unless it answers 200. */
    static JsonObject call(String token, String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("x-token", token);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            JsonObject answer = JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view showing this text in the dialog shown last (确定, a sheet row ...). */
    static void tap(String text) {
        List<View> found = inDialog(text);
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    /** In the area picker the app opened last: a province, then a city row, then 确定 (the bar). */
    static void pickArea(Activity caller, String province, String city) {
        Activity picker = next();
        ListView provinces = (ListView) picker.findViewById(R.id.lvProvince);
        clickRow(provinces, rowOf(provinces, province));
        ListView cities = (ListView) picker.findViewById(R.id.lvCity);
        clickRow(cities, rowOf(cities, city));
        click(picker, R.id.tv_right);
        back(caller, picker);
    }

    /** Hands the result of a screen that finished to the screen that opened it. */
    static void back(Activity caller, Activity screen) {
        assertTrue("screen still open", screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (!views(list.getAdapter().getView(i, null, list), v -> v instanceof TextView
                    && text.equals(((TextView) v).getText().toString())).isEmpty()) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Turns the wheels of the picker dialog shown last to these texts, left to right. */
    static void turn(String... texts) {
        List<View> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            int from = wheel.getValue();
            int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            assertTrue("no \"" + texts[i] + "\" on the wheel", to >= 0);
            wheel.setValue(to);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, from, to);
            }
        }
    }

    /** Whether the dialog shown last shows this text. */
    static boolean shown(String text) {
        return !inDialog(text).isEmpty();
    }

    private static List<View> inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return views(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The intent of the screen the app started last, without building that screen. */
    static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list of a pull-to-refresh screen (R.id.list). */
    static ListView pullList(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.list)).getRefreshableView();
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
}
