/*
 * Walks two registration paths through the real screens against the test server. registerDriver
 * goes from login through RegisterActivity, with the SMS code read back from the server, and then
 * ChooseRoleActivity. On RegistInfoActivity it picks a car length and model, adds one route
 * through ConfigRouteActivity and submits, checking each value stored on the account.
 * registerWithPassword starts SettingPwdActivity directly with the phone, code and role extras. It
 * checks that mismatched passwords are refused, and then that the account, its password and the
 * remembered phone are saved.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ChooseRoleActivity;
import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.suso56.ui.MainActivity;
import com.alvotia.suso56.ui.RegistInfoActivity;
import com.alvotia.suso56.ui.RegisterActivity;
import com.alvotia.suso56.ui.SettingPwdActivity;

import org.junit.Test;

import standin.Account;

/** Register, choose a role, fill in the registration info. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerDriver() {
        String mobile = Ui.newMobile();
        Activity login = launch();
        click(login, R.id.tv_regist);
        Activity register = next();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_phone, mobile);
        click(register, R.id.tv_get_code);
        toast("获取验证码成功");
        // The code typed is the one the server issued for this mobile, fetched with the same type
        // value that registerWithPassword passes to sendSms.
        type(register, R.id.et_code, server.lastSmsCode(mobile, 1));
        ((CheckBox) register.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(register, R.id.tv_next);

        Activity role = next();
        assertTrue(role instanceof ChooseRoleActivity);
        click(role, R.id.ll_driver_role);
        confirm();
        until("registered", AppTestBase::started);
        // The account exists on the server once the role is confirmed, before the info screen is
        // filled in. The same object is checked after submit, so the store must update it in
        // place.
        Account account = server.store().byMobile(mobile);
        assertEquals(Account.DRIVER, account.user_type);

        Activity info = next();
        assertTrue(info instanceof RegistInfoActivity);
        type(info, R.id.et_plate_num, "京A12345");
        click(info, R.id.tv_car_length);
        // pick(3) chooses index 3, which the final check reads back as models_length[3].
        pick(3);
        type(info, R.id.et_car_load, "12");
        click(info, R.id.tv_car_models);
        // Index 2 of the model picker; the account's style must come out as the number 2.
        pick(2);
        // a long-haul route: Beijing to Shanghai, the areas as the area picker answers them
        click(info, R.id.tv_add_rountline);
        Activity route = next();
        assertTrue(route instanceof ConfigRouteActivity);
        click(route, R.id.tv_start_location);
        // The area picker is not run. The result it would return, an area id and a name with 一
        // between its levels, is delivered to the route screen for the request it just started.
        shadowOf(route).receiveResult(nextIntent(), Activity.RESULT_OK,
                new Intent().putExtra("mAddressId", 110105).putExtra("mAddress", "北京市一北京市一朝阳区"));
        click(route, R.id.tv_finish_location);
        shadowOf(route).receiveResult(nextIntent(), Activity.RESULT_OK,
                new Intent().putExtra("mAddressId", 310115).putExtra("mAddress", "上海市一上海市一浦东新区"));
        click(route, R.id.tv_config);
        confirm();
        until("route added", route::isFinishing);
        // The route screen's result is handed to the info screen by hand so that the info screen
        // lists the new route.
        shadowOf(info).receiveResult(route.getIntent(), Activity.RESULT_OK, new Intent());
        until("routes listed", () -> ((android.widget.ListView) info.findViewById(R.id.list)).getCount() == 1);

        click(info, R.id.tv_submit);
        confirm();
        until("info saved", AppTestBase::started);
        assertTrue(next() instanceof MainActivity);
        assertEquals("京A12345", account.plate_number);
        // The stored length is the text of the chosen entry, not its index.
        assertEquals(info.getResources().getStringArray(R.array.models_length)[3], account.length);
        assertEquals("12", account.weight);
        assertEquals(2, account.style);
    }

    /** SettingPwdActivity registers with a password (no screen of the app starts it now). */
    @Test
    public void registerWithPassword() {
        String mobile = Ui.newMobile();
        // The code is taken straight from the server's store, skipping RegisterActivity
        // altogether.
        String code = server.store().sendSms(mobile, 1).code();
        Activity setPwd = start(SettingPwdActivity.class, new Intent().putExtra("phone", mobile)
                .putExtra("identify_code", code).putExtra("role_type", Account.SHIPPER));
        assertEquals(mobile, text(setPwd, R.id.tv_mobile_phone));
        type(setPwd, R.id.et_pwd, "secret1");
        type(setPwd, R.id.et_reset_pwd, "secret2");
        click(setPwd, R.id.tv_register);
        // The first try uses two different passwords and must be refused. The same screen is then
        // resubmitted with the two equal.
        toast("两次输入的密码不一致");
        type(setPwd, R.id.et_reset_pwd, "secret1");
        click(setPwd, R.id.tv_register);
        until("registered", AppTestBase::started);
        assertTrue(next() instanceof MainActivity);
        Account account = server.store().byMobile(mobile);
        assertEquals(Account.SHIPPER, account.user_type);
        assertTrue(account.checkPassword("secret1"));
        // The phone must also be kept in the userInfo preferences under the key as spelled.
        assertEquals(mobile, setPwd.getSharedPreferences("userInfo", 0).getString("remenber_phone", ""));
    }
}
