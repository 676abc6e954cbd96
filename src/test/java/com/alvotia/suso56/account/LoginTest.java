/*
 * Covers the login screen. It tests SMS code login; refusals for a wrong captcha, a wrong code and
 * an expired code; a first login with an unknown mobile, leading to role choice and registration;
 * and password login. sendCode is the shared step: it types the mobile, refreshes the image
 * captcha, reads the expected answer from CaptchaGenerator, then requests the SMS code. Success is
 * checked through the next started activity, the cached User and the server recording a device.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ChooseRoleActivity;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.RegistInfoActivity;

import org.junit.Test;

import app.cache.UserCache;
import app.common.CaptchaGenerator;
import standin.Account;

/** Log in with an SMS code after the image captcha. */
public class LoginTest extends AppTestBase {

    @Test
    public void smsLogin() {
        Account account = newAccount(Account.DRIVER, "123456");
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        sendCode(login, account.mobile);
        type(login, R.id.et_code, server.lastSmsCode(account.mobile, 5));
        click(login, R.id.tv_login);
        until("login finished", login::isFinishing);
        assertTrue(next() instanceof MainActivity);
        User user = (User) UserCache.loadItems().getData();
        assertEquals(account.user_id, user.getUser_id());
        // The device is registered on the server after login finishes, so it is polled for.
        until("device registered", () -> account.device != null);
    }

    @Test
    public void wrongCaptchaOrCodeOrOldCodeRefused() {
        Account account = newAccount(Account.SHIPPER, null);
        Activity login = launch();
        type(login, R.id.et_phone, account.mobile);
        click(login, R.id.tv_code_img);
        type(login, R.id.et_code_img, "0000");
        click(login, R.id.tv_get_code);
        toast("图形验证码错误，请点击图形验证码刷新并重新填写");
        // No recorded code shows the wrong captcha was refused before the server sent anything.
        assertNull(server.lastSmsCode(account.mobile, 5));

        sendCode(login, account.mobile);
        // Picks whichever of two constant codes differs from the real one, so the entry is wrong
        // whatever code was issued.
        type(login, R.id.et_code, "999999".equals(server.lastSmsCode(account.mobile, 5)) ? "111111" : "999999");
        click(login, R.id.tv_login);
        toast("验证码错误");
        // Moves the store's clock six minutes ahead. The real code entered next is then refused
        // for its age, not its value.
        server.store().advance(6 * 60 * 1000L);
        type(login, R.id.et_code, server.lastSmsCode(account.mobile, 5));
        click(login, R.id.tv_login);
        toast("验证码已过期，请重新获取");
        // None of the three refusals closes the login screen.
        assertFalse(login.isFinishing());
    }

    /** A mobile without an account: the code login answers 2066 and the user chooses a role. */
    @Test
    public void newMobileChoosesRole() {
        String mobile = Ui.newMobile();
        Activity login = launch();
        sendCode(login, mobile);
        type(login, R.id.et_code, server.lastSmsCode(mobile, 5));
        click(login, R.id.tv_login);
        // A screen starts next because the server has no account for this mobile.
        until("role screen", AppTestBase::started);
        Activity role = next();
        assertTrue(role instanceof ChooseRoleActivity);
        click(role, R.id.ll_owner_role);
        confirm();
        until("registered", AppTestBase::started);
        Account account = server.store().byMobile(mobile);
        // Choosing the owner role registered the mobile on the server as SHIPPER.
        assertEquals(Account.SHIPPER, account.user_type);
        Activity info = next();
        assertTrue(info instanceof RegistInfoActivity);
        type(info, R.id.et_company_name, "速运物流");
        type(info, R.id.et_company_address, "北京市朝阳区1号");
        click(info, R.id.tv_submit);
        confirm();
        until("info saved", AppTestBase::started);
        assertTrue(next() instanceof MainActivity);
        assertEquals("速运物流", account.campany);
    }

    /** The password login, reached from the code login screen. */
    @Test
    public void passwordLogin() {
        Account account = newAccount(Account.SHIPPER, "abc123");
        Activity login = launch();
        click(login, R.id.tv_code_pwd_login);
        // Idles so the switch to the password form has run before et_pwd is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.et_pwd));
        type(login, R.id.et_phone, account.mobile);
        // Five characters, one below the six-character minimum the next toast names.
        type(login, R.id.et_pwd, "abc12");
        click(login, R.id.tv_login);
        toast("密码长度至少为6位");
        // Long enough but wrong, so it passes the length check and fails only on the password
        // itself.
        type(login, R.id.et_pwd, "abc124");
        click(login, R.id.tv_login);
        toast("手机号或密码错误");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_login);
        until("login finished", login::isFinishing);
        assertTrue(next() instanceof MainActivity);
        assertEquals(account.user_id, ((User) UserCache.loadItems().getData()).getUser_id());
        until("device registered", () -> account.device != null);
    }

    private static void sendCode(Activity login, String mobile) {
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_code_img);
        // Reads the generated captcha from the app's singleton, so the image check passes without
        // looking at the image.
        type(login, R.id.et_code_img, CaptchaGenerator.getInstance().getCode());
        click(login, R.id.tv_get_code);
        toast("获取验证码成功");
    }
}
