/*
 * Drives the member profile screen end to end against the in-process test server. Accounts and
 * publications are seeded through the store and the DriverTestBase helpers, then the app is opened
 * and tapped through. Each step checks what the screens show and what the server or the launched
 * intents hold. Every next() is taken right after the click that opens that screen, so a step
 * moved out of order would read the wrong activity.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.GoodsSourceDetailPublishActivity;
import com.alvotia.suso56.ui.MemberProfileActivity;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;
import com.alvotia.suso56.ui.PublishDetailActivity;
import com.alvotia.suso56.ui.PublishListActivity;

import org.junit.Test;

import standin.Account;

/** A member's profile and publications, as a driver sees a shipper and a shipper a driver. */
public class MemberProfileTest extends DriverTestBase {

    /**
     * Two publications and no taken orders give the profile its counts of 2 and 0. The profile is
     * reached from the goods detail's right-hand title button, not from the market list.
     */
    @Test
    public void driverSeesShipperAndTakesFromHisList() {
        Account shipper = newShipper();
        shipper.id_card = new Account.IdCard();
        shipper.id_card.name = "张货主";
        shipper.id_card.id_card_num = "110101199001011234";
        shipper.campany = "速运物流";
        publishGoods(shipper, 110100, 310100);
        publishGoods(shipper, 440100, 310100);
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.auth_status = Account.AUTH_VERIFIED;
        click(home(driver), R.id.ll_find_goods);
        Activity market = next();
        ListView goods = list(market);
        clickRow(goods, rowShowing(goods, R.id.tv_name, shipper.name));
        Activity detail = next();
        click(detail, R.id.tv_right);
        Activity profile = next();
        assertTrue(profile instanceof MemberProfileActivity);
        until("profile shown", () -> "张货主".equals(text(profile, R.id.tv_name)));
        // The 18-character ID number keeps its first three and last four characters, with eleven
        // asterisks between: 110, then 11 × *, then 1234.
        assertEquals("身份证：110***********1234", text(profile, R.id.tv_id_info));
        assertEquals("该货主总计发货数为2次，累积交易0单", text(profile, R.id.tv_publish_no));
        assertEquals("速运物流", text(profile, R.id.tv_company_name));
        // The call button first offers the number as a choice, and only tapping it sends an
        // ACTION_CALL intent with a tel: URI.
        click(profile, R.id.tv_make_phone);
        tap(shipper.mobile);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + shipper.mobile, call.getDataString());

        click(profile, R.id.tv_check_publish_info);
        Activity list = next();
        assertTrue(list instanceof PublishListActivity);
        ListView published = (ListView) list.findViewById(R.id.lv_shipper_publish);
        until("publications listed", () -> published.getCount() == 2);
        // Row 0 shows the goods starting at 广东省广州市, which was published second, so this list puts
        // the later publication first. Row 1, opened below, is therefore the 北京市 goods.
        assertEquals("广东省广州市", text(published.getAdapter().getView(0, null, published), R.id.tv_start_location));
        published.performItemClick(published.getAdapter().getView(1, null, published), 1, 1);
        Activity one = next();
        assertTrue(one instanceof GoodsSourceDetailPublishActivity);
        assertEquals("北京市", text(one, R.id.tv_start_location));
        // Taking from this publication screen needs a confirmation. The order detail is read from
        // the launched intent, not from a started activity.
        click(one, R.id.tv_get_order);
        tap("确定");
        toast("抢单成功，等待货主接单");
        assertEquals(OrderDetailContainerActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void shipperSeesDriverRoutesRatingsAndCarSources() {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.driver_licence = new Account.DriverLicence();
        driver.driver_licence.name = "李司机";
        driver.driver_licence.driver_licence_num = "110101198001011234";
        driver.plate_number = "京A12345";
        driver.year = "2015";
        // The route goes straight into the store with type 1, which the profile lists. The car
        // source goes through the server's car/add call, which PublishListActivity shows later.
        server.store().market.addRoute(driver.user_id, 1, 110100, 310100);
        call(driver, "car/add", "car_start", 110100, "car_end", 310100);
        Account shipper = newAccount(Account.SHIPPER, "123456");
        // One rated order with comment_level 1 makes the profile count one high rating and one
        // shipper served.
        ratedOrder(shipper, driver, "comment_level", 1);
        cacheLogin(shipper);
        // The profile is started directly with the member's user_id and the shipper extra, after
        // cacheLogin has made the shipper the logged-in user.
        Activity profile = start(MemberProfileActivity.class,
                new Intent().putExtra("user_id", driver.user_id).putExtra("shipper", 3));
        ListView routes = list(profile);
        until("routes listed", () -> rows(routes) == 1);
        assertEquals("李司机", text(profile, R.id.tv_name));
        assertEquals("1", text(profile, R.id.tv_high_option_num));
        assertTrue(text(profile, R.id.tv_service_num).contains("1个货主"));

        Activity list = start(PublishListActivity.class, new Intent().putExtra("user_id", driver.user_id));
        ListView cars = list(list);
        until("car sources listed", () -> rows(cars) == 1);
        // The click lands on the row's rl_root view, which is what opens the detail. The detail
        // shows the plate from the account and the car source's end.
        row(cars, 0).findViewById(R.id.rl_root).performClick();
        Activity one = next();
        assertTrue(one instanceof PublishDetailActivity);
        assertEquals("京A12345", text(one, R.id.tv_plate_num));
        assertEquals("上海市", text(one, R.id.tv_end_location));
    }

    /**
     * No account in the store has this user_id, so the server's message is toasted and the profile
     * closes itself rather than staying open empty.
     */
    @Test
    public void unknownMemberClosesWithServersReason() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity profile = start(MemberProfileActivity.class,
                new Intent().putExtra("user_id", 999999L).putExtra("shipper", 2));
        toast("用户不存在");
        assertTrue(profile.isFinishing());
    }
}
