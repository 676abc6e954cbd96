/*
 * Sets the pay password through PayManagerActivity, either as a change or after a forgotten one is
 * verified by an SMS code. SettingPayPwdActivity takes the password twice in its grid. The first
 * entry switches the prompt to confirmation, a differing second entry starts over, and only
 * agreeing entries show the submit button. The result is checked against the server's account.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.PayManagerActivity;

import org.junit.Test;

import standin.Account;

/** Set or reset the pay password (PayManagerActivity -> SettingPayPwdActivity). */
public class PayPasswordTest extends WalletTestBase {

    /** Two entries that differ start over; two that agree are sent. */
    @Test
    public void changeIt() {
        Account a = user(Account.SHIPPER, "0");
        a.setPayPassword("112233");
        Activity manager = start(PayManagerActivity.class);
        click(manager, R.id.rl_change_pay_pwd);
        Activity set = next();
        typeGrid(set, R.id.gv_pwd, "111111");
        // After one entry the prompt asks for the password again.
        assertEquals(set.getString(R.string.confirm_setting_pay_pwd), text(set, R.id.tv_info));
        typeGrid(set, R.id.gv_pwd, "222222");
        toast("两次密码输入的不一致！");
        // After the mismatch the screen has started over, so two fresh entries are needed.
        typeGrid(set, R.id.gv_pwd, "246810");
        typeGrid(set, R.id.gv_pwd, "246810");
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_submit).getVisibility());
        click(set, R.id.tv_submit);
        until("set", set::isFinishing);
        assertTrue(a.checkPayPassword("246810"));
    }

    /** A forgotten one: the phone's code page, then a new password. */
    @Test
    public void resetAForgottenOne() {
        Account a = user(Account.DRIVER, "0");
        a.setPayPassword("112233");
        Activity manager = start(PayManagerActivity.class);
        click(manager, R.id.rl_forget_pay_pwd);
        Activity verify = next();
        click(verify, R.id.tv_get_code);
        toast("获取验证码成功");
        type(verify, R.id.et_code, server.lastSmsCode(a.mobile, 6));
        click(verify, R.id.tv_next);
        Activity set = next();
        typeGrid(set, R.id.gv_pwd, "975310");
        typeGrid(set, R.id.gv_pwd, "975310");
        click(set, R.id.tv_submit);
        until("set", set::isFinishing);
        // Closing the password screen returns its result to the verify screen, which finishes as
        // well.
        back(verify, set);
        assertTrue(verify.isFinishing());
        assertTrue(a.checkPayPassword("975310"));
    }
}
