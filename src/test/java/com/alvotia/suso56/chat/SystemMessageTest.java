/*
 * Seeds a driver's order on a shipper's goods and then cancels it, and checks the system messages
 * these give the shipper in SystemMessageActivity. The list shows the cancellation above the grab.
 * The grab message names the driver and the route, and it opens OrderDetailContainerActivity for
 * the order. The search matches whole titles after trimming, and a delete asks for confirmation
 * and then reloads. A message already deleted on the server shows the server's reason and stays
 * listed.
 */
package com.alvotia.suso56.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;
import com.alvotia.suso56.ui.SystemMessageActivity;

import java.util.List;

import org.junit.Test;

import standin.Account;

/** The shipper's system messages tell the driver's order events; one opens its order, one is deleted. */
public class SystemMessageTest extends ChatTestBase {

    @Test
    public void driversOrderEventsListedOpenedAndDeleted() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.name = "李师傅";
        long goods = publishGoods(shipper, 110100, 310100);
        // The order id comes from the order/add response body.
        long order = call(driver, "order/add", "goods_id", goods).getAsJsonObject().get("id").getAsLong();
        call(driver, "order/cancel", "id", order);

        cacheLogin(shipper);
        Activity messages = start(SystemMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list);
        until("messages", () -> column(list, R.id.tv_message_title).equals(List.of("订单已取消", "新的抢单")));
        View content = row(list, 1).findViewById(R.id.tv_message_content);
        // The content view holds nested views, and its first TextView carries the message text.
        assertEquals("司机李师傅抢了您北京市到上海市的货源，请在3小时内确认",
                ((TextView) views(content, v -> v instanceof TextView).get(0)).getText().toString());

        // The row's front layer, not the row itself, takes the tap that opens the order.
        row(list, 1).findViewById(R.id.fl_front).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order, opened.getLongExtra("order_id", 0));
        // order_creator must be 0; the -1 default would show that the extra is missing.
        assertEquals(0, opened.getIntExtra("order_creator", -1));

        // the search takes whole titles only
        type(messages, R.id.et_search_content, "新的");
        click(messages, R.id.iv_search_msg);
        toast("没有您要搜索的消息！");
        // The spaces around the title are ignored, so this search finds the cancellation.
        type(messages, R.id.et_search_content, " 订单已取消 ");
        click(messages, R.id.iv_search_msg);
        assertEquals(List.of("订单已取消"), column(list, R.id.tv_message_title));

        row(list, 0).findViewById(R.id.tv_del).performClick();
        tap("确定");
        toast("消息删除成功！");
        until("list reloaded", () -> column(list, R.id.tv_message_title).equals(List.of("新的抢单")));
        // Only the grab message is left on the server.
        assertEquals(1, server.store().messages(shipper.user_id).size());

        // meanwhile deleted on the shipper's other phone: the server's reason shows, the row stays
        call(shipper, "message/delete", "id", server.store().messages(shipper.user_id).get(0).id);
        row(list, 0).findViewById(R.id.tv_del).performClick();
        tap("确定");
        toast("消息不存在");
        // The failed delete leaves the list as it was, so the row already gone from the server is
        // still shown.
        assertEquals(List.of("新的抢单"), column(list, R.id.tv_message_title));
    }
}
