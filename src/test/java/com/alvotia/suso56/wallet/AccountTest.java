/*
 * Drives the profile's account entry, the bill list and a bill's detail, using accounts and bills
 * planted in the server's store before each screen opens. Users come from WalletTestBase.user, so
 * they are verified and logged in with the given balance unless a test changes that.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.BalanceListActivity;
import com.alvotia.suso56.ui.BalanceRechargeActivity;
import com.alvotia.suso56.ui.BillActivity;

import java.math.BigDecimal;

import org.junit.Test;

import standin.Account;
import standin.Wallet;

/** My account from the profile, the bill and a bill's detail. */
public class AccountTest extends WalletTestBase {

    @Test
    public void myAccountFromTheProfile() {
        Account a = user(Account.DRIVER, "1234.5");
        card(a, 901, "中国工商银行", "6222021234567890128");
        // Without verification the account row is refused with a toast and no screen opens. The
        // profile tab is opened again at 70 so it reads the changed status.
        a.auth_status = Account.AUTH_NONE;
        Activity main = tab(home(a), 2);
        click(main, R.id.rl_account);
        toast("您的身份尚未认证！");

        a.auth_status = Account.AUTH_VERIFIED;
        main = tab(home(a), 2);
        click(main, R.id.rl_account);
        Activity account = next();
        // The balance string 1234.5 is shown with two decimals and a unit suffix. The one card
        // planted by card gives a count of one and makes the card panel visible.
        assertEquals("1234.50元", text(account, R.id.tv_balance));
        assertEquals("1张", text(account, R.id.tv_bank_card_total));
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_bank_card_info).getVisibility());
    }

    /** Newest first; a top-up's detail names its channel and serial number. */
    @Test
    public void billsAndDetail() {
        Account a = user(Account.SHIPPER, "0");
        Wallet w = server.store().wallet;
        // Bills are planted in this order: a paid top-up of 100, then a withdrawal of 40 still
        // processing. The list shows the later one first, so row 0 is the withdrawal and row 1 the
        // top-up.
        w.bill(a.user_id, new BigDecimal("100"), Wallet.BILL_RECHARGE, Wallet.ALIPAY, Wallet.SUCCESS, "支付宝", null, "T100");
        w.bill(a.user_id, new BigDecimal("-40"), Wallet.BILL_WITHDRAW, 0, Wallet.PROCESSING, "中国工商银行(0128)", null, null);
        Activity bills = start(BillActivity.class);
        ListView list = list(bills);
        // Bills load after the screen opens, so the test waits for rows before reading them.
        until("bills", () -> rows(list) > 0);
        assertEquals("-40.00", text(row(list, 0), R.id.tv_money));
        assertEquals("处理中", text(row(list, 0), R.id.tv_state));
        clickRow(list, 1);
        Activity detail = next();
        // The top-up's detail joins its channel name with the kind of bill and signs the positive
        // amount with a plus.
        assertEquals("支付宝充值", text(detail, R.id.tv_name));
        assertEquals("+100.00", text(detail, R.id.tv_trade_money));
        assertEquals("T100", text(detail, R.id.tv_serial_num));
        assertEquals("交易成功", text(detail, R.id.tv_trade_state));
    }

    /** With no bill the empty view shows; the balance list and recharge pages show as they are. */
    @Test
    public void emptyBillAndTheStaticBalancePages() {
        user(Account.SHIPPER, "0");
        Activity bills = start(BillActivity.class);
        // With no bills the list's empty view becomes visible. The balance list has no rows, and
        // the recharge page only has to open.
        until("empty view", () -> bills.findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE);
        ListView balances = list(start(BalanceListActivity.class));
        assertEquals(0, rows(balances));
        start(BalanceRechargeActivity.class);
    }
}
