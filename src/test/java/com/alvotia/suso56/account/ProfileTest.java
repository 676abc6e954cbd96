/*
 * Checks the profile tab and the profile form. The driver and shipper cases fill in
 * SubmitInfoActivity and save. Both the server's account record and a freshly started form must
 * then show the saved values. profileTab is the shared entry: it launches with the cached login,
 * expects MainActivity and switches to tab 2. Logout is checked through the screen flow, the local
 * cache, the server token and a fresh launch.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.SettingActivity;
import com.alvotia.suso56.ui.SubmitInfoActivity;

import org.junit.Test;

import app.cache.UserCache;
import standin.Account;

/** The profile tab with the balance, completing the profile, logging out. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileShowsUserAndBalance() {
        Account account = newAccount(Account.DRIVER, "123456");
        account.driver_licence = new Account.DriverLicence();
        account.driver_licence.name = "王五";
        account.auth_status = Account.AUTH_VERIFIED;
        // Stored with one decimal and shown with two, so the poll below waits for 1234.50.
        account.money = "1234.5";
        account.plate_number = "京A12345";
        // A single empty bank card is enough for the count the profile shows.
        account.bank_card.add(new Account.BankCard());
        cacheLogin(account);
        Activity main = profileTab();
        // Polled because the profile data arrives from the server after the tab opens.
        until("profile loaded", () -> "1234.50".equals(text(main, R.id.tv_account_remain)));
        assertEquals("王五", text(main, R.id.tv_user_name));
        assertEquals(account.mobile, text(main, R.id.tv_phone));
        assertEquals("1张", text(main, R.id.tv_bank_card));
        assertEquals("已认证", text(main, R.id.tv_auth_state));
        click(main, R.id.ll_auth);
        toast("您的身份认证已通过。");
    }

    /** Profile avatar -> the driver's form; the entered data comes back on the form and the server. */
    @Test
    public void completeDriverProfile() {
        Account account = newAccount(Account.DRIVER, "123456");
        // Seeds one route on the server, which the form must list with its two region codes shown
        // as city names.
        server.store().market.addRoute(account.user_id, 1, 110100, 310100);
        cacheLogin(account);
        Activity main = profileTab();
        click(main, R.id.ll_auth);
        toast("司机在身份认证之前请点击头像补充司机资料！");
        click(main, R.id.iv_header);
        Activity form = next();
        assertTrue(form instanceof SubmitInfoActivity);
        ListView routes = (ListView) form.findViewById(R.id.list);
        until("routes", () -> routes.getCount() == 1);
        // Builds the first row through the adapter to read its texts and press its delete button.
        View row = routes.getAdapter().getView(0, null, routes);
        assertEquals("北京市", text(row, R.id.tv_start_location));
        assertEquals("上海市", text(row, R.id.tv_end_location));
        row.findViewById(R.id.iv_delete_route).performClick();
        confirm();
        // Polled because the delete reaches the server only after the dialog is confirmed.
        until("route deleted", () -> server.store().market.routesOf(account.user_id, 1).isEmpty());
        type(form, R.id.et_plate_num, "沪B67890");
        click(form, R.id.tv_car_length);
        // Index 2 is checked later against models_length[2] on the reopened form.
        pick(2);
        // Too heavy a load, so the save is refused with the limit toast and the form stays open.
        type(form, R.id.et_car_load, "1000");
        click(form, R.id.tv_right);
        confirm();
        toast("载重最大不能超过999吨");
        type(form, R.id.et_car_load, "30");
        click(form, R.id.tv_car_models);
        // Index 4 must come back as models_style_without_limit[4] on the form and as style 4 on
        // the server.
        pick(4);
        click(form, R.id.tv_right);
        confirm();
        until("saved", form::isFinishing);
        assertEquals("沪B67890", account.plate_number);
        assertEquals("30", account.weight);
        assertEquals(4, account.style);

        // A second form, started from scratch, must show the saved values.
        Activity again = start(SubmitInfoActivity.class);
        assertEquals("沪B67890", text(again, R.id.et_plate_num));
        assertEquals(form.getResources().getStringArray(R.array.models_length)[2], text(again, R.id.tv_car_length));
        assertEquals("30", text(again, R.id.et_car_load));
        assertEquals(form.getResources().getStringArray(R.array.models_style_without_limit)[4], text(again, R.id.tv_car_models));
    }

    @Test
    public void completeShipperProfile() {
        Account account = newAccount(Account.SHIPPER, "123456");
        cacheLogin(account);
        Activity form = start(SubmitInfoActivity.class);
        assertEquals(account.mobile, text(form, R.id.tv_mobile_phone));
        type(form, R.id.et_company_name, "速运物流");
        click(form, R.id.tv_right);
        confirm();
        // Only the company name is set, so the save stops at the missing address.
        toast("请输入公司地址！");
        type(form, R.id.et_company_address, "上海市浦东新区1号");
        type(form, R.id.et_phone, "021-12345678");
        click(form, R.id.tv_right);
        confirm();
        until("saved", form::isFinishing);
        assertEquals("速运物流", account.campany);
        assertEquals("上海市浦东新区1号", account.address_detail);
        assertEquals("021-12345678", account.fix_phone);
        Activity again = start(SubmitInfoActivity.class);
        assertEquals("速运物流", text(again, R.id.et_company_name));
    }

    @Test
    public void logOut() {
        Account account = newAccount(Account.SHIPPER, "123456");
        String token = cacheLogin(account).getToken();
        Activity main = profileTab();
        click(main, R.id.tv_settings);
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        click(settings, R.id.tv_logout);
        confirm();
        until("logged out", settings::isFinishing);
        assertTrue(next() instanceof LoginActivity);
        assertNull(UserCache.loadItems().getData());
        // After logout the old token no longer resolves on the server.
        assertNull(server.store().byToken(token));
        // With the cache emptied, a fresh launch starts on the login screen.
        assertTrue(launch() instanceof LoginActivity);
    }

    /**
     * launch starts from the app's launcher with whatever login is cached; the tab at index 2 is
     * the profile.
     */
    private static Activity profileTab() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        return tab(main, 2);
    }
}
