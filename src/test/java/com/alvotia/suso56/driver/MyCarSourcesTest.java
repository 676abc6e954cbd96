/*
 * Follows one car source of the driver through its life on the My Publish screen. It is listed as
 * waiting, republished unchanged, expired by moving the store's clock, edited and republished,
 * then deleted. The list activity stays open throughout, and each detail is closed with back(), so
 * the same ListView is read again after every step.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.EditCarSourceActivity;
import com.alvotia.suso56.ui.MyPublishActivity;
import com.alvotia.suso56.ui.MyPublishDetailActivity;

import org.junit.Test;

import standin.Account;

/** The driver's own car sources from the profile tab: view, republish, edit, delete. */
public class MyCarSourcesTest extends DriverTestBase {

    @Test
    public void viewEditDeleteCarSource() {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.plate_number = "京A12345";
        driver.year = "2015";
        // The car source is added through the server call before the app opens, so the list shows
        // it on its first load.
        call(driver, "car/add", "car_start", 110100, "car_end", 310100, "remark", "回程");
        Activity main = tab(home(driver), 2);
        click(main, R.id.tv_my_publish);
        Activity mine = next();
        assertTrue(mine instanceof MyPublishActivity);
        ListView list = (ListView) mine.findViewById(R.id.list);
        until("car source listed", () -> rows(list) == 1);
        assertEquals("上海市", text(row(list, 0), R.id.tv_end_location));
        assertEquals("等待接单", text(row(list, 0), R.id.tv_order_state));

        // waiting for an order: republished as it is
        row(list, 0).findViewById(R.id.rl_root).performClick();
        Activity detail = next();
        assertTrue(detail instanceof MyPublishDetailActivity);
        assertEquals("京A12345", text(detail, R.id.tv_plate_num));
        assertEquals("回程", text(detail, R.id.tv_remark));
        assertEquals("重新发布", text(detail, R.id.tv_submit));
        click(detail, R.id.tv_submit);
        toast("重新发布成功");
        // a day later it has expired and may be edited
        server.store().advance(25 * 3600_000L);
        // 25 * 3600_000 ms is 25 hours, one more than a day. The list is polled after going back,
        // because the new state only appears once it is fetched again.
        back(mine, detail);
        until("expired", () -> "已过期".equals(text(row(list, 0), R.id.tv_order_state)));
        row(list, 0).findViewById(R.id.rl_root).performClick();
        Activity expired = next();
        click(expired, R.id.tv_right);
        Activity edit = next();
        assertTrue(edit instanceof EditCarSourceActivity);
        // An area with no district chosen keeps its trailing separator: province, 一, city, 一.
        assertEquals("北京市一北京市一", text(edit, R.id.tv_start_location));
        click(edit, R.id.tv_finish_location);
        turn("江苏省", "南京市", "玄武区");
        tap("确定");
        assertEquals("江苏省一南京市一玄武区", text(edit, R.id.tv_finish_location));
        click(edit, R.id.tv_release);
        // The protocol box starts unticked, so the first release is refused before anything is
        // sent.
        toast("您尚未同意运输协议");
        ((CheckBox) edit.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(edit, R.id.tv_release);
        toast("重新发布成功");
        back(expired, edit);
        // Back on the expired detail, the new end is shown joined without separators.
        assertEquals("江苏省南京市玄武区", text(expired, R.id.tv_end_location));
        assertEquals("重新发布", text(expired, R.id.tv_submit));

        // Deleting from the row asks for confirmation. The last check reads the store, so the
        // server itself holds no car source, not just the list.
        row(list, 0).findViewById(R.id.tv_del).performClick();
        tap("确定");
        toast("删除发布成功");
        until("list empty", () -> rows(list) == 0);
        assertTrue(server.store().market.carsOf(driver.user_id).isEmpty());
    }
}
