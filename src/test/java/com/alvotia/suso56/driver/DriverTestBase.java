package com.alvotia.suso56.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Ways into the driver's screens, and taps on their lists, area pickers and dialogs. */
abstract class DriverTestBase extends AppTestBase {

    /** A driver who logged in before starts the app: the home tab with its three tiles. */
    static Activity home(Account driver) {
        cacheLogin(driver);
        Activity main = launch();
        settle();
        return main;
    }

    /**
     * The shipper publishes goods through the server's own call (the app's form belongs to the
     * shipper's area): from region to region, 10 t, no deposit; answers the goods' id.
     */
    static long publishGoods(Account shipper, long from, long to) {
        String token = server.store().newToken(shipper);
        call(token, "goods/add", "goods_start=" + from + "&goods_end=" + to + "&car_length=0&car_style=0&goods_weight=10"
                + "&goods_style=%E5%AE%B6%E5%85%B7&start_address=%E4%BB%93%E5%BA%93&end_address=%E9%97%A8%E5%BA%97");
        com.google.gson.JsonArray mine = call(token, "publish/list", "").getAsJsonArray("result");
        return mine.get(0).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * An order for goods of the shipper carried by the driver through to signed for, by the
     * server's own calls and the wallet's payment hook, then rated at this level; answers its id.
     */
    static long ratedOrder(Account shipper, Account driver, int level, String content) {
        long goods = publishGoods(shipper, 110100, 310100);
        String d = server.store().newToken(driver), s = server.store().newToken(shipper);
        long id = call(d, "order/add", "goods_id=" + goods).getAsJsonObject("result").get("id").getAsLong();
        call(s, "order/confirm", "id=" + id + "&money=3000");
        call(d, "order/confirm", "id=" + id);
        server.store().market.paid(id, shipper, standin.Market.FREIGHT);
        call(d, "order/delivery", "id=" + id + "&finish_img=receipt.jpg");
        shipper.setPayPassword("123456");
        call(s, "pay/check_password", "pay_password=123456");
        call(s, "order/finish", "id=" + id);
        call(s, "order/comment", "id=" + id + "&comment_level=" + level + "&comment_tag=1&comment_content=" + content);
        return id;
    }

    /** A call to the stand-in server as the user of this token; fails unless it answers 200. */
    static com.google.gson.JsonObject call(String token, String path, String form) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection)
                    new java.net.URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("x-token", token);
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            org.junit.Assert.assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view showing this text in the dialog shown last (确定, a sheet row ...). */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        List<View> found = views(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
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
        click(picker, R.id.rl_root);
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && !views(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty();
    }

    /** The intent of the screen the app started last, without building that screen. */
    static android.content.Intent nextIntent() {
        android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
