/*
 * Pays from the account balance on PayMethodActivity, opened with an OrderDetail fetched from the
 * server and pay_item 1 for a deposit or 2 for freight. Each test sets the balance and pay
 * password on the account and logs in again so the app sees them. It then checks both the app's
 * toast and the server's store.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvotia.suso56.ui.SettingPayPwdActivity;

import org.junit.Test;

import standin.Account;
import standin.Market;

/** A deposit or freight paid from the balance (PayMethodActivity pay_item 1 and 2). */
public class BalancePayTest extends WalletTestBase {

    /** The driver's deposit: pay password checked, balance reduced, the order on to pick-up. */
    @Test
    public void depositFromTheBalance() {
        Account shipper = user(Account.SHIPPER, "0");
        Account driver = user(Account.DRIVER, "120");
        driver.setPayPassword("112233");
        cacheLogin(driver);
        // Freight 600 with a deposit of 50 leaves the order waiting for the deposit. Paying it
        // from a balance of 120 leaves 120 - 50 = 70.00 and moves the order on to pick-up.
        long id = order(shipper, driver, "600", "50");
        Activity pay = payScreen(detail(driver, id), 1);
        pay(pay, "账户余额");
        answer("112233");
        toast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals("70.00", driver.money);
        assertEquals(Market.PICK_UP, server.store().market.order(id).order_status);
    }

    /** A wrong pay password, then a balance below the freight: both refused with the server's reason. */
    @Test
    public void wrongPasswordAndShortBalanceAreRefused() {
        Account shipper = user(Account.SHIPPER, "100");
        shipper.setPayPassword("112233");
        cacheLogin(shipper);
        long id = orderAtPickUp(shipper, user(Account.DRIVER, "0"), "320");
        // Logged in again because the user call for the driver, evaluated as an argument on the
        // line above, cached the driver's login last.
        cacheLogin(shipper);
        Activity pay = payScreen(detail(shipper, id), 2);
        pay(pay, "账户余额");
        answer("332211");
        // The wrong password is refused first. The right one then reaches the balance check, where
        // 100 is below the freight of 320.
        toast("支付密码错误");
        pay(pay, "账户余额");
        answer("112233");
        toast("账户余额不足，请先充值");
        // Neither refusal touches the balance string or the order, and the pay screen stays open
        // for another try.
        assertEquals("100", shipper.money);
        assertEquals(Market.PICK_UP, server.store().market.order(id).order_status);
        assertFalse(pay.isFinishing());
    }

    /** Without a pay password the app offers to set one first. */
    @Test
    public void noPayPasswordLeadsToSettingIt() {
        Account shipper = user(Account.SHIPPER, "500");
        long id = orderAtPickUp(shipper, user(Account.DRIVER, "0"), "320");
        cacheLogin(shipper);
        Activity pay = payScreen(detail(shipper, id), 2);
        pay(pay, "账户余额");
        // No pay password was set, so choosing the balance raises a prompt dialog instead of the
        // password input. Confirming it opens SettingPayPwdActivity.
        assertEquals("提示", dialogTitle());
        confirm();
        assertEquals(SettingPayPwdActivity.class, next().getClass());
    }
}
