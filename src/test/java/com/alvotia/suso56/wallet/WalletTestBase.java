package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.google.gson.Gson;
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
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.Market;

/** Wallet users, orders made through the server's own calls, and taps on the payment screens. */
abstract class WalletTestBase extends AppTestBase {

    /** A verified user (name on the ID card or licence) who logged in before, with this balance. */
    static Account user(int type, String money) {
        Account a = newAccount(type, "123456");
        a.name = type == Account.SHIPPER ? "赵货主" : "钱司机";
        a.auth_status = Account.AUTH_VERIFIED;
        if (type == Account.SHIPPER) {
            a.id_card = new Account.IdCard();
            a.id_card.name = a.name;
        } else {
            a.driver_licence = new Account.DriverLicence();
            a.driver_licence.name = a.name;
        }
        a.money = money;
        cacheLogin(a);
        return a;
    }

    /** A call to the server as this account would make it; answers the envelope. */
    static JsonObject api(Account a, String path, Map<String, Object> params) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("x-token", server.store().newToken(a));
            try (OutputStream out = http.getOutputStream()) {
                out.write(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shipper orders the driver from Guangzhou to Shenzhen: status 2 (deposit to pay). */
    static long order(Account shipper, Account driver, String money, String deposit) {
        JsonObject answer = api(shipper, "order/add", Map.of("type", 2, "driver_id", driver.user_id,
                "goods_start", 440100, "goods_end", 440300, "goods_weight", "5", "money", money, "deposit", deposit));
        assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
        return answer.getAsJsonObject("result").get("id").getAsLong();
    }

    /** An order without deposit that the driver accepted: the freight is to pay (status 3). */
    static long orderAtPickUp(Account shipper, Account driver, String money) {
        long id = order(shipper, driver, money, "0");
        api(driver, "order/confirm", Map.of("id", id));
        assertEquals(Market.PICK_UP, server.store().market.order(id).order_status);
        return id;
    }

    /** The order as the order screens hand it on (order/detail). */
    static OrderDetail detail(Account a, long id) {
        JsonObject answer = api(a, "order/detail", Map.of("id", id));
        return new Gson().fromJson(answer.get("result"), OrderDetail.class);
    }

    /** PayMethodActivity as an order screen opens it. */
    static Activity payScreen(OrderDetail order, int payItem) {
        Intent intent = new Intent().putExtra("pay_item", payItem);
        if (order != null) {
            intent.putExtra("order", order);
        }
        return start(PayMethodActivity.class, intent);
    }

    /** Ticks the payment method with this title (账户余额, 支付宝, 微信支付, 银联支付) and taps 支付. */
    static void pay(Activity screen, String method) {
        ListView list = list(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.tv_pay_name);
            if (title != null && method.equals(title.getText().toString())) {
                row.findViewById(R.id.iv_select).performClick();
                click(screen, R.id.tv_pay);
                return;
            }
        }
        throw new AssertionError("no payment method " + method);
    }

    /** The list of a pull-to-refresh screen (R.id.list). */
    static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.list)).getRefreshableView();
    }

    /** Data row i as the list's adapter draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the input dialog shown last (pay password ...) and taps its confirm button. */
    static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        ((TextView) dialog.findViewById(R.id.et_money)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The title of the dialog shown last. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView title = dialog.findViewById(R.id.tv_title);
        return title == null ? "" : title.getText().toString();
    }

    /** A bound card of the account, as bankcard/add leaves it. */
    static Account.BankCard card(Account a, long id, String bank, String number) {
        Account.BankCard k = new Account.BankCard();
        k.id = id;
        k.bank = bank;
        k.type = "借记卡";
        k.card_number = number;
        a.bank_card.add(k);
        return k;
    }

    /** Turns the first wheel of the wheel sheet shown last to this row and taps 确定. */
    static void pick(int row) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) views(root, v -> v instanceof NumberPicker).get(0)).setValue(row);
        tap("确定");
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void tap(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = views(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    /** The views under root that are wanted, in layout order. */
    static List<View> views(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), wanted));
            }
        }
        return found;
    }

    /** Whether the app started a screen that the test has not built yet (see next()). */
    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** What a finished screen set as its result reaches the screen that started it for result. */
    static void handBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Types a six-digit password into a grid password view. */
    static void typeGrid(Activity screen, int id, String digits) {
        ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).setText(digits);
    }
}
