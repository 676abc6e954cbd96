/*
 * Exercises the third-party sign-in buttons of the password login screen, with the system property
 * suso56.signin.uid choosing which identity the sign-in returns. An unbound identity leads to
 * ThirdPartyInfoActivity and from there to BindThirdPartyActivity, where the phone and password of
 * an existing account bind it. A bound identity goes straight to MainActivity and loads that
 * account's user into UserCache. Each test sets its own identity and the After method clears it,
 * so no test sees another's.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.BindCenterActivity;
import com.alvotia.suso56.ui.BindThirdPartyActivity;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.ThirdPartyInfoActivity;
import com.alvotia.suso56.ui.WBShareActivity;
import com.alvotia.suso56.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;

import app.cache.UserCache;
import standin.Account;

/** Sign in with QQ, Weibo or WeChat (stand-ins completing as suso56.signin.uid). */
public class ThirdPartyTest extends AppTestBase {

    @After
    public void defaultIdentity() {
        System.clearProperty("suso56.signin.uid");
    }

    /** A QQ identity not bound yet: the user binds it to an account, and then signs in with it. */
    @Test
    public void qqBindThenLogin() {
        System.setProperty("suso56.signin.uid", "2000001");
        Account account = newAccount(Account.DRIVER, "123456");
        Activity login = pwdLogin();
        click(login, R.id.iv_tencent_login);
        // With an unbound id the app starts the info screen rather than finishing the login.
        until("QQ answer", AppTestBase::started);
        Activity info = next();
        assertTrue(info instanceof ThirdPartyInfoActivity);
        click(info, R.id.tv_bind);
        Activity bind = next();
        assertTrue(bind instanceof BindThirdPartyActivity);
        type(bind, R.id.et_phone, account.mobile);
        type(bind, R.id.et_pwd, "654321");
        click(bind, R.id.tv_login);
        // A wrong password must be rejected without binding; the correct one is then typed into
        // the same screen.
        toast("手机号或密码错误");
        type(bind, R.id.et_pwd, "123456");
        click(bind, R.id.tv_login);
        until("bound", AppTestBase::started);
        assertTrue(next() instanceof MainActivity);
        // The server now maps the QQ id to the driver's user_id.
        assertEquals(account.user_id, server.store().bind("2000001").userId);

        // Clearing the cache logs the driver out, so the second QQ sign-in must rely on the
        // binding stored on the server.
        UserCache.getInstance().clearAll();
        login = pwdLogin();
        click(login, R.id.iv_tencent_login);
        // This time the login screen itself finishes, with no info screen in between, because the
        // identity is bound.
        until("QQ login", login::isFinishing);
        assertTrue(next() instanceof MainActivity);
        assertEquals(account.user_id, ((User) UserCache.loadItems().getData()).getUser_id());
    }

    @Test
    public void weiboLoginOfBoundAccount() {
        System.setProperty("suso56.signin.uid", "3000001");
        Account account = newAccount(Account.SHIPPER, "123456");
        // The Weibo identity is bound to the shipper on the server before login, so this sign-in
        // goes straight through.
        server.store().addBind(account, "3000001", 2, "weibo-token");
        Activity login = pwdLogin();
        click(login, R.id.iv_weibo_login);
        Activity weibo = next();
        assertTrue(weibo instanceof WBShareActivity);
        // The Weibo screen finishes on its own once the sign-in answers, leaving MainActivity as
        // the next screen.
        until("Weibo login", weibo::isFinishing);
        assertTrue(next() instanceof MainActivity);
        assertEquals(account.user_id, ((User) UserCache.loadItems().getData()).getUser_id());
    }

    /** A new WeChat identity bound through ThirdPartyInfoActivity shows in the bind centre. */
    @Test
    public void wechatBindShownInBindCentre() {
        System.setProperty("suso56.signin.uid", "4000001");
        Account account = newAccount(Account.SHIPPER, "123456");
        click(pwdLogin(), R.id.iv_weixin_login);
        assertTrue(next() instanceof WXEntryActivity);
        until("WeChat answer", AppTestBase::started);
        Activity info = next();
        // The info screen names the service used, here WeChat.
        assertEquals("您正在使用微信账号登录", text(info, R.id.tv_thirdparty_item));
        click(info, R.id.tv_bind);
        Activity bind = next();
        type(bind, R.id.et_phone, account.mobile);
        type(bind, R.id.et_pwd, "123456");
        click(bind, R.id.tv_login);
        until("bound", AppTestBase::started);
        assertTrue(next() instanceof MainActivity);
        Activity center = start(BindCenterActivity.class);
        // The bind centre fills in its bindings after it starts, so the test waits for the bound
        // row to become visible.
        until("WeChat binding", () -> center.findViewById(R.id.ll_is_bind).getVisibility() == View.VISIBLE);
    }

    private static Activity pwdLogin() {
        Activity login = launch();
        click(login, R.id.tv_code_pwd_login);
        // Running the main looper lets the switch to password login complete before any button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }
}
