/*
 * Reports a member from his profile, first at the end of a full new-driver session and then with a
 * written-out reason. The first test chains the route screen, the release form, the goods market
 * and the goods detail. It keeps the route activity open so its list can be read again once the
 * car source is published. The second test starts the report screen directly. Both end by reading
 * the store's reports about the shipper, so reason codes and text are checked as the server
 * received them.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.MemberProfileActivity;
import com.alvotia.suso56.ui.ReportActivity;
import com.alvotia.suso56.ui.ReportNoteActivity;
import com.alvotia.suso56.ui.ReportOtherActivity;

import java.util.List;

import org.junit.Test;

import standin.Account;
import standin.Market;

/** Reporting a user from his profile; and the whole way as a new driver takes it. */
public class ReportTest extends DriverTestBase {

    /**
     * As a new driver: add a route Beijing -> Shanghai, publish a car source on it, find the
     * shipper's goods there and take the order, then open the shipper's profile and report him.
     */
    @Test
    public void newDriverTakesGoodsAndReportsShipper() {
        Account shipper = newShipper();
        shipper.id_card = new Account.IdCard();
        shipper.id_card.name = "张货主";
        shipper.id_card.id_card_num = "110101199001011234";
        publishGoods(shipper, 110100, 310100);
        Account driver = newAccount(Account.DRIVER, "123456");
        // Verification is set before the home screen opens; without it, taking the goods would be
        // refused.
        driver.auth_status = Account.AUTH_VERIFIED;
        Activity main = home(driver);

        click(main, R.id.ll_peihuo);
        Activity routes = next();
        // With no route yet, the button reads 去添加 and opens the route editor.
        until("no route yet", () -> "去添加".equals(text(routes, R.id.tv_submit)));
        click(routes, R.id.tv_submit);
        Activity config = next();
        settle();
        pickArea(config, R.id.tv_start_location, "北京市", "北京市");
        pickArea(config, R.id.tv_finish_location, "上海市", "上海市");
        click(config, R.id.tv_config);
        // Saving a route asks for confirmation, and the editor finishes only after the save, so
        // its finishing is awaited.
        tap("确定");
        until("route added", config::isFinishing);
        back(routes, config);

        click(main, R.id.ll_release_car_source);
        Activity release = next();
        settle();
        pickArea(release, R.id.tv_start_location, "北京市", "北京市");
        pickArea(release, R.id.tv_finish_location, "上海市", "上海市");
        ((CheckBox) release.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(release, R.id.tv_release);
        toast("车源发布成功");

        // The route activity is still open behind the release form, and its list is polled until
        // the new route appears.
        ListView routeList = (ListView) routes.findViewById(R.id.list);
        until("route with its goods", () -> rows(routeList) == 1);
        // Tapping the row's rl_front view opens the goods market for that route.
        row(routeList, 0).findViewById(R.id.rl_front).performClick();
        Activity market = next();
        ListView goods = list(market);
        clickRow(goods, rowShowing(goods, R.id.tv_name, shipper.name));
        Activity detail = next();
        click(detail, R.id.tv_get_order);
        tap("确定");
        toast("抢单成功，等待发货人接单");

        click(detail, R.id.tv_right);
        Activity profile = next();
        assertTrue(profile instanceof MemberProfileActivity);
        until("profile shown", () -> "张货主".equals(text(profile, R.id.tv_name)));
        click(profile, R.id.tv_right);
        Activity report = next();
        assertTrue(report instanceof ReportActivity);
        // Submitting with no reason ticked is refused with a toast, and the screen stays open.
        click(report, R.id.tv_right);
        toast("请选择一项举报原因");
        ListView reasons = list(report);
        View second = row(reasons, 1);
        assertEquals("恶意压价", text(second, R.id.tv_reason));
        // The second row, 恶意压价, is ticked through its root view and reaches the server as reason
        // "2".
        second.findViewById(R.id.root).performClick();
        click(report, R.id.tv_right);
        toast("举报成功");
        assertTrue(report.isFinishing());
        List<Market.Report> made = server.store().market.reportsAbout(shipper.user_id);
        assertEquals(1, made.size());
        assertEquals("2", made.get(0).reason);
        // The car source published earlier is still the only one after the order and the report.
        assertEquals(1, server.store().market.carsOf(driver.user_id).size());
    }

    /** Another reason is written out on its own screen; the report screen closes with it. */
    @Test
    public void otherReason() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity report = start(ReportActivity.class, new Intent().putExtra("user_id", shipper.user_id));
        // tv_note opens ReportNoteActivity, which is only checked and left behind. The next screen
        // is opened from the report screen itself.
        click(report, R.id.tv_note);
        assertTrue(next() instanceof ReportNoteActivity);
        // The 其他原因 label is found by its text in the report screen's view tree, and its parent row
        // takes the click.
        View other = views(report.getWindow().getDecorView(), showing("其他原因")).get(0);
        ((View) other.getParent()).performClick();
        Activity form = next();
        assertTrue(form instanceof ReportOtherActivity);
        // An empty report text is refused before anything is sent.
        click(form, R.id.tv_submit);
        toast("请输入举报内容");
        type(form, R.id.et_option, "电话无法接通");
        click(form, R.id.tv_submit);
        toast("举报成功");
        // Going back from the form finds the report screen closed as well. The stored report has
        // reason "7" and the typed text as its content.
        back(report, form);
        assertTrue(report.isFinishing());
        Market.Report made = server.store().market.reportsAbout(shipper.user_id).get(0);
        assertEquals("7", made.reason);
        assertEquals("电话无法接通", made.content);
    }
}
