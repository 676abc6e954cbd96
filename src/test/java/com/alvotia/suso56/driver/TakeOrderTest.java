/*
 * Takes goods from the market as a driver and checks the refusals around that. The first test goes
 * from a stored route of type 2, through the distribution list, into the goods market. There it
 * adds the shipper as a friend from the detail's message sheet, takes the order and reads the
 * order back from the store. The second test shows an unverified driver refused, then accepted
 * once verified, then refused again for the same goods.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.GoodsSourceActivity;
import com.alvotia.suso56.ui.GoodsSourceDetailActivity;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The driver finds goods on his route, adds the shipper as a friend and takes the order. */
public class TakeOrderTest extends DriverTestBase {

    @Test
    public void findGoodsAndTakeOrder() {
        Account shipper = newShipper();
        // Goods with another start are published first, so the route's filter has something to
        // leave out.
        publishGoods(shipper, 440100, 310100);
        publishGoods(shipper, 110100, 310100);
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.auth_status = Account.AUTH_VERIFIED;
        server.store().market.addRoute(driver.user_id, 2, 110100, 310100);
        click(home(driver), R.id.ll_peihuo);
        Activity routes = next();
        ListView routeList = (ListView) routes.findViewById(R.id.list);
        until("route listed", () -> rows(routeList) == 1);
        row(routeList, 0).findViewById(R.id.rl_front).performClick();
        Activity market = next();
        assertTrue(market instanceof GoodsSourceActivity);
        ListView goods = list(market);
        int mine = rowShowing(goods, R.id.tv_name, shipper.name);
        // Every row this market shows starts at 北京市, so the goods with the other start is not
        // listed.
        for (int i = 0; i < rows(goods); i++) {
            assertTrue(text(row(goods, i), R.id.tv_start_location).startsWith("北京市"));
        }
        clickRow(goods, mine);
        Activity detail = next();
        assertTrue(detail instanceof GoodsSourceDetailActivity);
        assertEquals(shipper.name, text(detail, R.id.tv_sender));

        click(detail, R.id.tv_send_msg);
        // The message button shows a popup, and Robolectric's latest popup window is taken as that
        // sheet.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_add).performClick();
        // Tapping tv_add closes the sheet. The friend notice is polled because it shows only after
        // the server answers.
        assertTrue(!sheet.isShowing());
        until("friend added", () -> shown("您已成功添加" + shipper.name + "为好友！"));

        click(detail, R.id.tv_get_order);
        tap("确定");
        toast("抢单成功，等待发货人接单");
        Intent order = nextIntent();
        assertEquals(OrderDetailContainerActivity.class.getName(), order.getComponent().getClassName());
        // The order id comes from the intent's order_id extra. The taken order has status 1, the
        // shipper's id and the goods' start.
        standin.Market.Order taken = server.store().market.order(order.getLongExtra("order_id", 0));
        assertEquals(1, taken.order_status);
        assertEquals(shipper.user_id, taken.shipper_id);
        assertEquals("北京市", taken.order_start);
    }

    /** Only a verified driver takes goods, and the same goods once. */
    @Test
    public void takingRefused() {
        Account shipper = newShipper();
        publishGoods(shipper, 110100, 310100);
        Account driver = newAccount(Account.DRIVER, "123456");
        click(home(driver), R.id.ll_find_goods);
        Activity market = next();
        ListView goods = list(market);
        clickRow(goods, rowShowing(goods, R.id.tv_name, shipper.name));
        Activity detail = next();
        click(detail, R.id.tv_get_order);
        // An unverified driver is refused at once, with no confirmation dialog.
        toast("您还未进行身份认证，请先完成认证");
        driver.auth_status = Account.AUTH_VERIFIED;
        // Caching the verified account as the login again lets the same open detail take the
        // goods.
        cacheLogin(driver);
        click(detail, R.id.tv_get_order);
        tap("确定");
        toast("抢单成功，等待发货人接单");
        // A second take of the same goods passes the confirmation and is then refused.
        click(detail, R.id.tv_get_order);
        tap("确定");
        toast("您已抢过该货源");
    }
}
