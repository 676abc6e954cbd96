package com.alvotia.suso56.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.google.gson.JsonElement;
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

/** Ways into the goods and car-source screens, and taps on their lists, pickers and dialogs. */
abstract class GoodsTestBase extends AppTestBase {

    /** A shipper whose identity is verified (who may send goods and call drivers). */
    static Account shipper() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.auth_status = Account.AUTH_VERIFIED;
        return shipper;
    }

    /** The account, logged in before, starts the app: the home tab shows. */
    static Activity home(Account account) {
        cacheLogin(account);
        Activity main = launch();
        settle();
        return main;
    }

    /** The main screen's tab: 0 home, 1 orders, 2 profile. */
    static void tab(Activity main, int index) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        settle();
    }

    /** A verified driver with his car (a 9.6 m box truck), not seen anywhere yet. */
    static Account driver(String name, String plate) {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.auth_status = Account.AUTH_VERIFIED;
        driver.name = name;
        driver.plate_number = plate;
        driver.length = "9.6";
        driver.weight = "15";
        driver.style = 3;
        driver.year = "2015";
        return driver;
    }

    /** The user's last known position, as his app last sent it. */
    static void seenAt(Account user, double lng, double lat) {
        user.map_j = String.valueOf(lng);
        user.map_w = String.valueOf(lat);
    }

    /**
     * What another user does through his own app, sent to the stand-in server as that app sends
     * it (JSON body, x-token): answers the result, or fails with the server's reason.
     */
    static JsonElement api(Account account, String path, Object... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            http.setRequestProperty("x-token", server.store().newToken(account));
            http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject answer = JsonParser.parseString(new String(http.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.get("reason").getAsString(), "200", answer.get("resultcode").getAsString());
            return answer.get("result");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the screen the host started, lets its first answers arrive. */
    static Activity open(Activity host, int id) {
        click(host, id);
        Activity screen = next();
        settle();
        return screen;
    }

    /** Hands the result the child screen finished with back to the host that started it. */
    static void back(Activity host, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /**
     * Taps the row of the list that shows this text: the nearest view around the text that
     * listens for clicks (rows whose adapter binds their own click listeners), else the row.
     */
    static void tapRow(Activity screen, int listId, String text) {
        tapRow(list(screen, listId), text);
    }

    static void tapRow(AdapterView<?> list, String text) {
        int position = position(list, text);
        View row = list.getAdapter().getView(position, null, list);
        List<View> hits = views(row, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        for (View v = hits.get(0); v != null; v = v == row ? null : (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Taps "删除" on the row showing this text and confirms. */
    static void deleteRow(Activity screen, int listId, String text) {
        AdapterView<?> list = list(screen, listId);
        list.getAdapter().getView(position(list, text), null, list).findViewById(R.id.tv_del).performClick();
        dialogTap("确定");
        settle();
    }

    /** The position of the first row of the list that shows this text. */
    private static int position(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (!views(row, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).isEmpty()) {
                return i;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** The text of this view in each row of the list, top to bottom. */
    static List<String> column(Activity screen, int listId, int viewId) {
        AdapterView<?> list = list(screen, listId);
        List<String> texts = new ArrayList<>();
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
        List<String> kept = new ArrayList<>(texts);
        kept.retainAll(Arrays.asList(wanted));
        return kept;
    }

    /** The number of items the shown list holds (headers and footers aside). */
    static int rows(Activity screen, int listId) {
        android.widget.Adapter adapter = list(screen, listId).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** The list with this id, the shown one first (the list inside a pull-to-refresh view). */
    static AdapterView<?> list(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        List<View> found = views(root, v -> v.getId() == id && v.isShown());
        View view = found.isEmpty() ? root.findViewById(id) : found.get(0);
        assertNotNull("no list", view);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /** The area picker opened from host: province, city (and area) columns, then 确定 (the bar). */
    static void pickArea(Activity host, int id, String... names) {
        Activity picker = open(host, id);
        tapRow(picker, R.id.lvProvince, names[0]);
        if (names.length > 1) {
            tapRow(picker, R.id.lvCity, names[1]);
        }
        if (names.length > 2) {
            tapRow(picker, R.id.lvArea, names[2]);
        }
        click(picker, R.id.tv_right);
        back(host, picker);
    }

    /**
     * Opens the filter tab with this title on the screen's shown ExpandTabView and taps, column
     * by column, the rows with these texts; a text past the last column is a button ("确定").
     */
    static void filter(Activity screen, String tab, String... taps) {
        View bar = views(screen.getWindow().getDecorView(), v -> v.getId() == R.id.tabView && v.isShown()).get(0);
        views(bar, v -> v instanceof TextView && tab.equals(((TextView) v).getText().toString())).get(0).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<View> columns = views(content, v -> v instanceof AdapterView);
        for (int i = 0; i < taps.length; i++) {
            String text = taps[i];
            if (i < columns.size()) {
                tapRow((AdapterView<?>) columns.get(i), text);
            } else {
                views(content, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).get(0).performClick();
            }
        }
        settle();
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void dialogTap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        List<View> found = views(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertTrue("no \"" + text + "\" in the dialog", !found.isEmpty());
        found.get(0).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<View> views(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), wanted));
            }
        }
        return found;
    }
}
