/*
 * Covers two account links: confirming a PC site login by scanning its code, and the WeChat
 * binding in the bind centre. The scan is simulated by answering the scanner's intent with a
 * result. The server's store records the scan, and after confirmation it records the user name.
 * The binding is seeded directly in the store, shown, deleted from the detail screen, and the
 * deletion is reported back to the centre as an activity result.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.BindCenterActivity;
import com.alvotia.suso56.ui.QRLoginActivity;
import com.alvotia.suso56.ui.SettingActivity;
import com.alvotia.suso56.ui.WxBindDetailActivity;

import org.junit.Test;

import standin.Account;
import standin.Store;

/** Log in to the PC site by scanning its code; the WeChat binding shown and removed. */
public class PcLoginAndBindTest extends AppTestBase {

    @Test
    public void qrLoginToPcSite() {
        Account account = newAccount(Account.DRIVER, "123456");
        // Opens the tab at index 2, where iv_left_image starts the scanner.
        Activity main = tab(home(account), 2);
        click(main, R.id.iv_left_image);
        // the scanner answers with the PC site's code
        shadowOf(main).receiveResult(nextIntent(), Activity.RESULT_OK,
                new Intent().putExtra("barcode_scan_result", "sph4k7Qz9Tw"));
        Activity qr = next();
        assertTrue(qr instanceof QRLoginActivity);
        // The store holds an entry for the code as soon as the scan screen reports it, before the
        // user confirms.
        until("scan recorded", () -> server.store().pcLogin("sph4k7Qz9Tw") != null);
        click(qr, R.id.qr_login);
        until("confirmed", qr::isFinishing);
        assertEquals(account.mobile, server.store().pcLogin("sph4k7Qz9Tw").uname);

        // the same code a second time is refused, and the screen closes after the message
        Activity again = start(QRLoginActivity.class, new Intent().putExtra("randnum", "sph4k7Qz9Tw"));
        click(again, R.id.qr_login);
        toast("该二维码已使用");
        // Advances two seconds of simulated time so the delayed close after the message runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(again.isFinishing());
    }

    @Test
    public void wechatBindingShownAndRemoved() {
        Account account = newAccount(Account.SHIPPER, "123456");
        // bound earlier
        Store.ThirdPartyBind bind = server.store().addBind(account, "wx-openid-1", 3, "wx-token");
        // The account record carries the same open id as the bind added to the store.
        account.wxopenid = bind.openId;
        cacheLogin(account);
        Activity settings = start(SettingActivity.class);
        click(settings, R.id.rl_bind_center);
        Activity center = next();
        assertTrue(center instanceof BindCenterActivity);
        // The no-bind row going GONE marks the arrival of the bind info from the server.
        until("bind info", () -> center.findViewById(R.id.rl_no_bind).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_is_bind).getVisibility());
        assertTrue(text(center, R.id.tv_time).startsWith("绑定时间："));

        click(center, R.id.rl_wechat);
        Activity detail = next();
        assertTrue(detail instanceof WxBindDetailActivity);
        click(detail, R.id.tv_del);
        confirm();
        toast("删除绑定成功！");
        assertTrue(detail.isFinishing());
        // Deletion leaves wxopenid as an empty string on the server record, not null.
        assertEquals("", account.wxopenid);
        // Robolectric does not deliver the detail screen's result, so it is handed to the centre
        // by hand; the centre then shows the unbound state.
        shadowOf(center).receiveResult(detail.getIntent(), Activity.RESULT_OK, new Intent());
        until("unbound shown", () -> center.findViewById(R.id.rl_no_bind).getVisibility() == View.VISIBLE);
    }
}
