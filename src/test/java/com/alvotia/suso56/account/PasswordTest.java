/*
 * Tests the two password flows. forgotPassword goes from the login screen's password mode through
 * ForgetPwdActivity to ResetPwdActivity. The code is checked only on the final submit, so a wrong
 * code surfaces there and the test returns to the still-open first screen. changePassword goes
 * through settings and account security, checks the old password in a dialog, and sets a new one.
 * The old token must then be gone on the server, while the cached User and SessionManager move to
 * a new token.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.AccountSecurityActivity;
import com.alvotia.suso56.ui.ChangePwdActivity;
import com.alvotia.suso56.ui.ForgetPwdActivity;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.ResetPwdActivity;
import com.alvotia.suso56.ui.SettingActivity;

import org.junit.Test;

import app.cache.UserCache;
import app.session.SessionManager;
import standin.Account;

/** Forgotten password reset by SMS code; change of the login password. */
public class PasswordTest extends AppTestBase {

    @Test
    public void forgotPassword() {
        Account account = newAccount(Account.DRIVER, null);
        Activity login = launch();
        click(login, R.id.tv_code_pwd_login);
        shadowOf(Looper.getMainLooper()).idle();
        click(login, R.id.tv_forget_pwd);
        Activity forget = next();
        assertTrue(forget instanceof ForgetPwdActivity);
        // A newly generated mobile with no account, refused before any code is sent.
        type(forget, R.id.et_phone, Ui.newMobile());
        click(forget, R.id.tv_get_code);
        toast("该手机号未注册");
        type(forget, R.id.et_phone, account.mobile);
        click(forget, R.id.tv_get_code);
        // Polled because lastSmsCode returns null until the asynchronous request has produced a
        // code.
        until("code sent", () -> server.lastSmsCode(account.mobile, 2) != null);
        String code = server.lastSmsCode(account.mobile, 2);
        // Any value other than the real code, so the reset step's submit is refused.
        type(forget, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(forget, R.id.tv_next);

        Activity reset = next();
        assertTrue(reset instanceof ResetPwdActivity);
        assertEquals(account.mobile, text(reset, R.id.tv_mobile_phone));
        type(reset, R.id.et_pwd, "newpass1");
        type(reset, R.id.et_reset_pwd, "newpass2");
        click(reset, R.id.tv_submit);
        // The mismatch is caught first; the code is checked only once both entries match.
        toast("两次密码输入的不一致！");
        type(reset, R.id.et_reset_pwd, "newpass1");
        click(reset, R.id.tv_submit);
        toast("验证码错误");
        // A refused reset leaves the old password in place on the server.
        assertFalse(account.checkPassword("newpass1"));

        // back to the first step with the right code
        type(forget, R.id.et_code, code);
        click(forget, R.id.tv_next);
        // A new ResetPwdActivity starts from the same forget screen, now carrying the right code.
        reset = next();
        type(reset, R.id.et_pwd, "newpass1");
        type(reset, R.id.et_reset_pwd, "newpass1");
        click(reset, R.id.tv_submit);
        until("back to login", AppTestBase::started);
        assertTrue(next() instanceof LoginActivity);
        assertTrue(account.checkPassword("newpass1"));
    }

    /** Settings -> account security -> old password checked -> new password. */
    @Test
    public void changePassword() {
        Account account = newAccount(Account.SHIPPER, "oldpass");
        String oldToken = cacheLogin(account).getToken();
        Activity settings = start(SettingActivity.class);
        click(settings, R.id.rl_account_secirity);
        Activity security = next();
        assertTrue(security instanceof AccountSecurityActivity);
        click(security, R.id.rl_change_pwd);
        // One character short of the real password, so the check fails and the flow stays on
        // account security.
        dialogType(R.id.et_pwd, "oldpas");
        confirm();
        toast("密码错误");
        click(security, R.id.rl_change_pwd);
        dialogType(R.id.et_pwd, "oldpass");
        confirm();
        until("old password checked", AppTestBase::started);

        Activity change = next();
        assertTrue(change instanceof ChangePwdActivity);
        assertEquals(account.mobile, text(change, R.id.tv_mobile_phone));
        type(change, R.id.et_pwd, "newpass");
        type(change, R.id.et_reset_pwd, "newpass");
        click(change, R.id.tv_submit);
        toast("密码修改成功");
        // A successful change closes the screen by the time its toast shows.
        assertTrue(change.isFinishing());
        assertTrue(account.checkPassword("newpass"));
        // the other sessions end; this device goes on with the new token
        assertNull(server.store().byToken(oldToken));
        // The new token from the cached User must resolve on the server to the same user and match
        // the header SessionManager sends.
        String token = ((User) UserCache.loadItems().getData()).getToken();
        assertEquals(account.user_id, server.store().byToken(token).user_id);
        assertEquals(token, SessionManager.getInstance().getTokenHeaderValue());
    }
}
