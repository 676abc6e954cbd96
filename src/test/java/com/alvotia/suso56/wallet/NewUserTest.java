/*
 * Follows one shipper through the whole wallet in a single test, each step relying on the state
 * the one before left. Binding the card leads straight into setting the pay password, and that
 * password later pays the freight. The top-up balance is what the freight draws on. Screens are
 * closed with back in reverse order, so each parent gets its child's result before the next step
 * reads it.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;

import standin.Account;
import standin.Market;

/**
 * A new shipper from the start: binds a card (the app then has the pay password set), tops
 * up (unpaid: the app shows its failure), tops up again with the UnionPay stand-in told by this
 * test to answer paid, pays an order's freight from that balance and finds it in the bill.
 */
public class NewUserTest extends WalletTestBase {

    @Test
    public void cardPasswordTopUpFreightAndBill() {
        Account shipper = user(Account.SHIPPER, "0");
        Account driver = user(Account.DRIVER, "0");
        Activity main = tab(home(shipper), 2);
        click(main, R.id.rl_account);
        Activity account = next();
        // The account screen is let to settle before the bound-card count, zero here, is read.
        settle();
        assertEquals("0张", text(account, R.id.tv_bank_card_total));

        // a card: its bank from the number, the code sent to the phone, then the pay password
        click(account, R.id.rl_bind_bank_card);
        Activity addCard = next();
        type(addCard, R.id.tv_card_num, "6222021234567890128");
        click(addCard, R.id.tv_bank_name);
        until("bank", () -> text(addCard, R.id.tv_bank_name).contains("中国工商银行"));
        ((CheckBox) addCard.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(addCard, R.id.tv_next);
        Activity verify = next();
        click(verify, R.id.tv_get_code);
        toast("获取验证码成功");
        type(verify, R.id.et_code, server.lastSmsCode(shipper.mobile, 6));
        click(verify, R.id.tv_next);
        // A user without a pay password is sent on to set one once the card is bound, and both
        // grid entries must agree before submit.
        until("pay password screen", WalletTestBase::started);
        Activity setPassword = next();
        typeGrid(setPassword, R.id.gv_pwd, "135790");
        typeGrid(setPassword, R.id.gv_pwd, "135790");
        click(setPassword, R.id.tv_submit);
        until("password set", setPassword::isFinishing);
        // The server now records the pay password as set.
        assertEquals(1, shipper.pay_password_set);
        back(verify, setPassword);
        back(addCard, verify);
        back(account, addCard);
        until("card shown", () -> text(account, R.id.tv_bank_card_total).startsWith("1"));

        // a top-up that the payment stand-in leaves unpaid
        click(account, R.id.ll_recharge);
        Activity topUp = next();
        type(topUp, R.id.et_recharge_money, "500");
        // No paid answer was arranged for Alipay, so this top-up fails and the balance string
        // stays 0.
        pay(topUp, "支付宝");
        until("Alipay", WalletTestBase::started);
        next();
        toast("支付失败");
        assertEquals("0", shipper.money);

        // this test tells the UnionPay stand-in to answer paid; the app verifies it with the server
        UPPayAssistEx.setNextPayResult("success");
        pay(topUp, "银联支付");
        until("UnionPay", WalletTestBase::started);
        back(topUp, next());
        toast("支付成功");
        // The 500 is credited with two decimals. back then returns to the account screen, which
        // must show the new balance.
        assertEquals("500.00", shipper.money);
        back(account, topUp);
        until("balance", () -> text(account, R.id.tv_balance).contains("500.00"));

        // the freight of an order, from the balance
        long orderId = orderAtPickUp(shipper, driver, "320");
        Activity freight = payScreen(detail(shipper, orderId), 2);
        pay(freight, "账户余额");
        answer("135790");
        until("freight paid", freight::isFinishing);
        toast("支付成功");
        // 500 - 320 = 180.00, and paying the freight moves the order from pick-up to in transit.
        assertEquals("180.00", shipper.money);
        assertEquals(Market.IN_TRANSIT, server.store().market.order(orderId).order_status);

        click(account, R.id.rl_detail);
        Activity bills = next();
        ListView list = list(bills);
        // Exactly two bills, newest first: the freight of -320.00 named after the driver, then the
        // +500.00 top-up. The failed top-up left no bill.
        until("bills", () -> rows(list) == 2);
        assertEquals("-320.00", text(row(list, 0), R.id.tv_money));
        assertEquals("钱司机", text(row(list, 0), R.id.tv_name));
        assertEquals("+500.00", text(row(list, 1), R.id.tv_money));
    }
}
