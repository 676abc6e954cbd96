/*
 * Publishes a car source from the release form and checks both the form's own checks and the
 * record the store ends up with. The form takes the plate from the driver's account, so settle()
 * lets its load finish before the plate is read. The second test shows a stored route of type 1
 * prefilling both areas, leaving only the protocol box to tick.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ReleaseCarSourceActivity;

import org.junit.Test;

import standin.Account;

/** The driver publishes a car source with the car of his profile. */
public class ReleaseCarSourceTest extends DriverTestBase {

    @Test
    public void publishCarSource() {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.plate_number = "京A12345";
        driver.weight = "20";
        Activity main = home(driver);
        click(main, R.id.ll_release_car_source);
        Activity form = next();
        assertTrue(form instanceof ReleaseCarSourceActivity);
        settle();
        assertEquals("京A12345", text(form, R.id.tv_plate_num));
        // The checks run in order, start area first, so an empty form is refused for the start
        // before the protocol is looked at.
        click(form, R.id.tv_release);
        toast("请选择出发地");
        pickArea(form, R.id.tv_start_location, "北京市", "北京市");
        pickArea(form, R.id.tv_finish_location, "上海市", "上海市");
        type(form, R.id.et_mark, "回程车");
        click(form, R.id.tv_release);
        toast("您还未同意运输协议");
        ((CheckBox) form.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(form, R.id.tv_release);
        toast("车源发布成功");
        assertTrue(form.isFinishing());
        // The one car source in the store carries the picked areas as text, the plate from the
        // account and the typed remark.
        standin.Market.CarSource car = server.store().market.carsOf(driver.user_id).get(0);
        assertEquals("北京市", car.car_start);
        assertEquals("上海市", car.car_end);
        assertEquals("京A12345", car.plate_number);
        assertEquals("回程车", car.remark);
    }

    /** The driver's usual route fills in the form. */
    @Test
    public void usualRouteFillsForm() {
        Account driver = newAccount(Account.DRIVER, "123456");
        // The route's start is stored down to the district and shows as 北京市一北京市一朝阳区. The end's
        // district part is left empty.
        server.store().market.addRoute(driver.user_id, 1, 110105, 310100);
        cacheLogin(driver);
        Activity form = start(ReleaseCarSourceActivity.class);
        until("route shown", () -> "北京市一北京市一朝阳区".equals(text(form, R.id.tv_start_location)));
        assertEquals("上海市一上海市一", text(form, R.id.tv_finish_location));
        ((CheckBox) form.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(form, R.id.tv_release);
        toast("车源发布成功");
    }
}
