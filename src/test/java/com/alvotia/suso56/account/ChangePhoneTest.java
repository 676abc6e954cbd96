/*
 * Drives a mobile number change end to end against the server. The current mobile is confirmed by
 * SMS code on ChangePhoneActivity, a new number is chosen on NewMobileActivity, the result dialog
 * is accepted, and the flow lands on LoginActivity. Besides the screens, it checks the server's
 * account record, that the old token no longer resolves, and that the local UserCache was emptied.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.AccountSecurityActivity;
import com.alvotia.suso56.ui.ChangePhoneActivity;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.NewMobileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.cache.UserCache;
import standin.Account;

/** The current mobile confirmed by a code, then the new one; then log in again with it. */
public class ChangePhoneTest extends AppTestBase {

    @Test
    public void changePhoneThenLogInAgain() {
        Account account = newAccount(Account.DRIVER, "123456");
        String oldMobile = account.mobile;
        // The token is kept to prove later that the change ended this session on the server.
        String token = cacheLogin(account).getToken();
        Activity security = start(AccountSecurityActivity.class);
        click(security, R.id.rl_bind_phone);
        confirm(); // "能" receive SMS on the current mobile
        Activity change = next();
        assertTrue(change instanceof ChangePhoneActivity);
        assertEquals(oldMobile, text(change, R.id.et_phone));
        click(change, R.id.tv_get_code);
        toast("获取验证码成功");
        type(change, R.id.et_code, server.lastSmsCode(oldMobile, 7));
        click(change, R.id.tv_next);
        // Polled because the code check goes through the server and the next screen starts only
        // after it answers.
        until("current mobile confirmed", AppTestBase::started);

        Activity newMobile = next();
        assertTrue(newMobile instanceof NewMobileActivity);
        // An existing account's mobile, used to show that a taken number is refused before any
        // code is sent.
        Account other = newAccount(Account.SHIPPER, null);
        type(newMobile, R.id.et_phone, other.mobile);
        click(newMobile, R.id.tv_get_code);
        toast("该手机号已注册");
        String mobile = Ui.newMobile();
        type(newMobile, R.id.et_phone, mobile);
        click(newMobile, R.id.tv_get_code);
        toast("获取验证码成功");
        type(newMobile, R.id.et_code, server.lastSmsCode(mobile, 4));
        click(newMobile, R.id.tv_next);
        // Waits for an AlertDialog whose message starts with the expected text; it appears only
        // after the server answers.
        until("changed", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("手机更改成功"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the positive button's handler finishes, including starting the login screen,
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        // account is the server's live record, so its mobile field shows the change directly.
        assertEquals(mobile, account.mobile);
        assertNull(server.store().byToken(token));
        assertNull(UserCache.loadItems().getData());

        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertEquals(mobile, text(login, R.id.et_phone));
    }
}
