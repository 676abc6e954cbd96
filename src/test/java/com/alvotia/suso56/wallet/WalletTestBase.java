/*
 * Builds wallet users on the server's store, places orders through the server's own calls, and
 * drives PayMethodActivity and its dialogs for the wallet tests. user sets up a verified,
 * logged-in account with a given balance. order and orderAtPickUp give an order awaiting its
 * deposit or its freight. detail and payScreen open the pay screen as the order screens would, and
 * pay, answer and dialogTitle then work that screen and its dialogs.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.google.gson.Gson;

import standin.Account;
import standin.Market;

/** Wallet users, orders made through the server's own calls, and taps on the payment screens. */
abstract class WalletTestBase extends AppTestBase {

    /** A verified user (name on the ID card or licence) who logged in before, with this balance. */
    static Account user(int type, String money) {
        // Every user gets the same login password. The name goes on the document matching the
        // type: the ID card for a shipper, the driver's licence otherwise.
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
        // money is kept as given. Tests compare it with the original text, such as 100, when
        // nothing changed, and with server-formatted strings, such as 70.00, after a change.
        a.money = money;
        // Each call logs in as this user, so a later user call replaces the cached login. Tests
        // that make two users log in again as the one they need.
        cacheLogin(a);
        return a;
    }

    /** The shipper orders the driver from Guangzhou to Shenzhen: status 2 (deposit to pay). */
    static long order(Account shipper, Account driver, String money, String deposit) {
        // Every order here runs between city codes 440100 and 440300 with a weight of 5. The new
        // order's id is read from the JSON reply.
        return call(shipper, "order/add", "type", 2, "driver_id", driver.user_id, "goods_start", 440100,
                "goods_end", 440300, "goods_weight", "5", "money", money, "deposit", deposit)
                .getAsJsonObject().get("id").getAsLong();
    }

    /** An order without deposit that the driver accepted: the freight is to pay (status 3). */
    static long orderAtPickUp(Account shipper, Account driver, String money) {
        // No deposit is asked, and the driver's confirm moves the order to pick-up; the assertion
        // stops the test at once if the server did not.
        long id = order(shipper, driver, money, "0");
        call(driver, "order/confirm", "id", id);
        assertEquals(Market.PICK_UP, server.store().market.order(id).order_status);
        return id;
    }

    /** The order as the order screens hand it on (order/detail). */
    static OrderDetail detail(Account a, long id) {
        // The server's JSON is parsed with Gson into the type the app's screens take.
        return new Gson().fromJson(call(a, "order/detail", "id", id), OrderDetail.class);
    }

    /** PayMethodActivity as an order screen opens it. */
    static Activity payScreen(OrderDetail order, int payItem) {
        Intent intent = new Intent().putExtra("pay_item", payItem);
        // A top-up has no order, so payScreen is given null and the extra is left out.
        if (order != null) {
            intent.putExtra("order", order);
        }
        return start(PayMethodActivity.class, intent);
    }

    /** Ticks the payment method with this title (账户余额, 支付宝, 微信支付, 银联支付) and taps 支付. */
    static void pay(Activity screen, String method) {
        ListView list = list(screen);
        // Each row is built from the adapter, not taken from the list, so rows that are not laid
        // out are found too. The first row whose title equals method is ticked before the pay
        // button is tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.tv_pay_name);
            if (title != null && method.equals(title.getText().toString())) {
                row.findViewById(R.id.iv_select).performClick();
                click(screen, R.id.tv_pay);
                return;
            }
        }
        // When no title matches, the test fails with the method named.
        throw new AssertionError("no payment method " + method);
    }

    /** Types into the input dialog shown last (pay password ...) and taps its confirm button. */
    static void answer(String text) {
        // The input dialog's field has id et_money, including when it takes the pay password.
        dialogType(R.id.et_money, text);
        confirm();
    }

    /** The title of the dialog shown last. */
    static String dialogTitle() {
        TextView title = dialog().findViewById(R.id.tv_title);
        // A dialog without a title view gives the empty string, so a comparison with any title
        // then fails.
        return title == null ? "" : title.getText().toString();
    }

    /** A bound card of the account, as bankcard/add leaves it. */
    static Account.BankCard card(Account a, long id, String bank, String number) {
        Account.BankCard k = new Account.BankCard();
        k.id = id;
        k.bank = bank;
        // Every card made here is a debit card.
        k.type = "借记卡";
        k.card_number = number;
        // The card goes straight onto the server's account. Tests that need it on screen log in
        // again after adding it.
        a.bank_card.add(k);
        return k;
    }

    /** Types a six-digit password into a grid password view. */
    static void typeGrid(Activity screen, int id, String digits) {
        ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).setText(digits);
    }
}
