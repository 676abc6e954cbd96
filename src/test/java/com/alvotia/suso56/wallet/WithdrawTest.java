/*
 * Withdraws from the balance on MoneyOutActivity to a bank card, Alipay or a bound WeChat account.
 * A card withdrawal moves on to a second screen to pick the card and then asks for the pay
 * password. Alipay asks for an account and a real name, WeChat for the name only. The balance
 * drops as soon as the server accepts, and the request shows up in the server's withdrawals.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.MoneyOutActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.Wallet;

/** Withdraw to a bank card or to Alipay (MoneyOutActivity, WithdrawDepositActivity). */
public class WithdrawTest extends WalletTestBase {

    /** The second card picked on the wheel; after the pay password the balance drops at once. */
    @Test
    public void toAPickedBankCard() {
        Account a = user(Account.DRIVER, "300");
        a.setPayPassword("112233");
        card(a, 901, "中国工商银行", "6222021234567890128");
        card(a, 902, "中国建设银行", "6217001234567890123");
        cacheLogin(a);
        Activity out = start(MoneyOutActivity.class);
        // The remaining balance reads 300.00 with two decimals.
        assertEquals("账户余额300.00元", text(out, R.id.tvMoneyRest));
        type(out, R.id.etMoney, "100");
        click(out, R.id.cbUnion);
        click(out, R.id.tv_next);
        Activity deposit = next();
        // The first bound card is chosen by default, and pick(1) moves the wheel to the second.
        assertEquals("中国工商银行", text(deposit, R.id.tv_bank_name));
        click(deposit, R.id.fl_bankcard);
        pick(1);
        assertEquals("中国建设银行", text(deposit, R.id.tv_bank_name));
        click(deposit, R.id.tv_submit);
        answer("112233");
        // Success is shown as a dialog titled with the result, not a toast, and confirming it
        // closes the deposit screen.
        until("success", () -> "提现成功".equals(dialogTitle()));
        confirm();
        assertTrue(deposit.isFinishing());
        // 300 - 100 = 200.00. The request carries the picked card's number and the account's name,
        // and its bill stays processing.
        assertEquals("200.00", a.money);
        Wallet.Withdrawal w = withdrawalOf(a);
        assertEquals("6217001234567890123", w.number);
        assertEquals("钱司机", w.truename);
        Wallet.Bill bill = server.store().wallet.bills(a.user_id).get(0);
        assertEquals("-100.00", bill.money);
        assertEquals("处理中", bill.status);
    }

    @Test
    public void toAlipay() {
        Account a = user(Account.SHIPPER, "80");
        Activity out = start(MoneyOutActivity.class);
        type(out, R.id.etMoney, "80");
        click(out, R.id.cbAlipay);
        click(out, R.id.tv_next);
        // The dialog's edit fields in order: the Alipay account, then the real name.
        List<android.view.View> fields = views(dialog(), v -> v instanceof EditText);
        ((TextView) fields.get(0)).setText("13912345678");
        ((TextView) fields.get(1)).setText("赵货主");
        confirm();
        until("success", () -> "提现成功".equals(dialogTitle()));
        // 80 - 80 = 0.00, and the Alipay account is saved on the server's account.
        assertEquals("0.00", a.money);
        assertEquals("13912345678", a.alipay_num);
    }

    /** To the bound WeChat: only the real name is asked. */
    @Test
    public void toTheBoundWechat() {
        Account a = user(Account.DRIVER, "60");
        // With an openid set and the login refreshed, WeChat needs no account, only the name.
        a.wxopenid = "wx-openid-1";
        cacheLogin(a);
        Activity out = start(MoneyOutActivity.class);
        type(out, R.id.etMoney, "25.5");
        click(out, R.id.cbWechat);
        click(out, R.id.tv_next);
        ((TextView) views(dialog(), v -> v instanceof EditText)
                .get(0)).setText("钱司机");
        confirm();
        until("success", () -> "提现成功".equals(dialogTitle()));
        // 60 - 25.5 = 34.50, and the request is recorded with type 2.
        assertEquals("34.50", a.money);
        assertEquals(2, withdrawalOf(a).type);
    }

    /** The app's own checks: not above the balance; a card withdrawal needs a card. */
    @Test
    public void aboveTheBalanceOrWithoutACard() {
        user(Account.DRIVER, "50");
        Activity out = start(MoneyOutActivity.class);
        type(out, R.id.etMoney, "60");
        click(out, R.id.cbUnion);
        click(out, R.id.tv_next);
        // 60 is above the balance of 50 and is refused before the card check. At 40 the missing
        // card is reported in a dialog instead.
        toast("提现金额不能大于账户余额");
        type(out, R.id.etMoney, "40");
        click(out, R.id.tv_next);
        assertEquals("您还没有可用于提现的银行卡,请先添加银行卡",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /**
     * Finds the first withdrawal whose userId matches; get fails the test if there is none.
     */
    static Wallet.Withdrawal withdrawalOf(Account a) {
        return server.store().wallet.withdrawals().stream().filter(w -> w.userId == a.user_id).findFirst().get();
    }
}
