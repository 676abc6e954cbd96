/*
 * Tops up the balance on PayMethodActivity with pay_item 3 and no order, through Alipay, WeChat
 * Pay and UnionPay. Each payment SDK class answers unpaid unless the test called its
 * setNextPayResult before paying. The balance changes only after a paid answer. The last test
 * stays within the app's own checks of amount and method.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXPayStandIn;

import org.junit.Test;

import standin.Account;
import standin.Wallet;

/** Top up from the account screen's recharge (PayMethodActivity pay_item 3). */
public class TopUpTest extends WalletTestBase {

    /** The Alipay stand-in answers paid only after this test's call; the server heard of it first. */
    @Test
    public void alipayPaidByTheTestsCallCreditsTheBalance() {
        Account a = user(Account.DRIVER, "0");
        Activity topUp = payScreen(null, 3);
        // Without an order the screen is titled as a balance recharge.
        assertEquals("余额充值", ((TopBar) topUp.findViewById(R.id.topBar)).getTitle());
        type(topUp, R.id.et_recharge_money, "80");
        // The result is set before pay, so the Alipay call made by the next step answers with it.
        PayTask.setNextPayResult("9000");
        pay(topUp, "支付宝");
        until("Alipay", WalletTestBase::started);
        Activity alipay = next();
        toast("支付成功");
        assertEquals("80.00", a.money);
        // The top-up is the newest bill and records Alipay as its channel.
        Wallet.Bill bill = server.store().wallet.bills(a.user_id).get(0);
        assertEquals(Wallet.ALIPAY, bill.pay_type);
        back(topUp, alipay);
        assertTrue(topUp.isFinishing());
    }

    /** WeChat Pay answers unpaid with the failure message; paid only after this test's call. */
    @Test
    public void wechatPayUnpaidThenPaidByTheTestsCall() {
        Account a = user(Account.DRIVER, "0");
        Activity topUp = payScreen(null, 3);
        type(topUp, R.id.et_recharge_money, "30");
        pay(topUp, "微信支付");
        until("WeChat", WalletTestBase::started);
        next();
        // Unpaid: the balance string stays 0 and the screen stays open, so the same screen can pay
        // again.
        toast("支付失败");
        assertEquals("0", a.money);
        assertFalse(topUp.isFinishing());
        // With ERR_OK set, the second WeChat payment finishes the screen.
        WXPayStandIn.setNextPayResult(BaseResp.ErrCode.ERR_OK);
        pay(topUp, "微信支付");
        until("WeChat", WalletTestBase::started);
        next();
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void unionpayUnpaidShowsTheCancel() {
        Account a = user(Account.SHIPPER, "0");
        Activity topUp = payScreen(null, 3);
        type(topUp, R.id.et_recharge_money, "30");
        pay(topUp, "银联支付");
        until("UnionPay", WalletTestBase::started);
        back(topUp, next());
        // Unpaid UnionPay reports a cancel by the user rather than a failure.
        toast("用户取消了支付");
        assertEquals("0", a.money);
        assertFalse(topUp.isFinishing());
    }

    /** The app's own checks of the amount and the method, before any call. */
    @Test
    public void amountAndMethodAreRequired() {
        user(Account.SHIPPER, "0");
        Activity topUp = payScreen(null, 3);
        click(topUp, R.id.tv_pay);
        toast("请输入充值金额！");
        // An empty amount and then a zero amount are refused in turn, before any method is asked
        // for.
        type(topUp, R.id.et_recharge_money, "0");
        click(topUp, R.id.tv_pay);
        toast("充值金额不能为0");
        EditText amount = topUp.findViewById(R.id.et_recharge_money);
        amount.getText().replace(0, amount.length(), "12.5");
        // The field drops the decimal point, so 12.5 becomes 125.
        assertEquals("whole numbers only", "125", amount.getText().toString());
        click(topUp, R.id.tv_pay);
        // With a valid amount but no method ticked, the app asks for one and stays open.
        toast("请选择任意一种支付方式进行支付");
        assertFalse(topUp.isFinishing());
    }
}
