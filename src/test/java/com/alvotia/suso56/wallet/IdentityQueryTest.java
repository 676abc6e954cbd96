/*
 * Runs the ID-card check from the profile tab and directly on IdentityQueryActivity. A matched
 * check costs 2 from the balance. A malformed number is stopped by the app, a mismatched name by
 * the service, and neither is charged.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.IdentityQueryActivity;
import com.alvotia.suso56.ui.PayMethodActivity;

import org.junit.Test;

import standin.Account;

/** The identity-card check from the profile, 2 yuan from the balance. */
public class IdentityQueryTest extends WalletTestBase {

    @Test
    public void checkPaidFromTheBalance() {
        Account a = user(Account.DRIVER, "9.5");
        Activity main = tab(home(a), 2);
        click(main, R.id.tv_id_query);
        // Confirming the cost dialog opens the query screen.
        confirm();
        Activity query = next();
        type(query, R.id.et_name, "张伟");
        type(query, R.id.et_id, "110105198503121234");
        click(query, R.id.tv_query);
        // The result panel appears once the answer arrives; its address, sex and birth date come
        // from the service's record for this number.
        until("result", () -> query.findViewById(R.id.ll_id_show).getVisibility() == View.VISIBLE);
        assertEquals("地址：北京市朝阳区建国路88号", text(query, R.id.tv_address));
        assertEquals("性别：男", text(query, R.id.tv_sex));
        assertEquals("出生日期：1985-03-12", text(query, R.id.tv_birthday));
        // 9.5 - 2 = 7.50, and the charge is the newest bill at -2.00.
        assertEquals("7.50", a.money);
        assertEquals("-2.00", server.store().wallet.bills(a.user_id).get(0).money);
    }

    /** Below 2 yuan the profile offers a top-up instead. */
    @Test
    public void shortBalanceOffersATopUp() {
        Activity main = tab(home(user(Account.SHIPPER, "1.5")), 2);
        click(main, R.id.tv_id_query);
        confirm();
        // With 1.5 below the fee of 2, confirming leads to a second dialog offering a top-up. That
        // dialog opens PayMethodActivity with pay_item 3.
        assertEquals("账户余额不足，请先充值！", dialogTitle());
        confirm();
        Activity topUp = next();
        assertEquals(PayMethodActivity.class, topUp.getClass());
        assertEquals(3, topUp.getIntent().getIntExtra("pay_item", 0));
    }

    /** A number failing its check digit is caught by the app; a wrong name by the service, free of charge. */
    @Test
    public void badNumberAndWrongName() {
        Account a = user(Account.DRIVER, "10");
        Activity query = start(IdentityQueryActivity.class);
        type(query, R.id.et_name, "张伟");
        type(query, R.id.et_id, "110105198503121235");
        click(query, R.id.tv_query);
        toast("请输入正确的身份证号码！");
        type(query, R.id.et_name, "李四");
        type(query, R.id.et_id, "110105198503121234");
        click(query, R.id.tv_query);
        toast("姓名与身份证号不一致");
        // The balance string is still 10, so neither refusal was charged.
        assertEquals("10", a.money);
    }
}
