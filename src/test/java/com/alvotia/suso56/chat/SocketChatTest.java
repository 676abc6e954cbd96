/*
 * Drives the chat screen end to end against the test server. Both accounts live in one process, so
 * each side's screen opens while that side's login is cached, and the test waits for the server to
 * report the user online before switching. The first test covers a sent line, a sent location,
 * relay to a driver screen that has finished, the reopened history, the map opened from a location
 * line, and the received lines marked read. The second covers sending while the history call
 * fails, and a destroyed screen dropping its chat login and its message receiver.
 */
package com.alvotia.suso56.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ChattingActivity;
import com.alvotia.suso56.ui.LocationActivity;
import com.alvotia.suso56.ui.SendLocationActivity;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** The app's own socket chat between a shipper and a driver, a location, the history. */
public class SocketChatTest extends AppTestBase {

    @Test
    public void shipperAndDriverChat() {
        // Names are set after creation because chat() passes the other side's name into the
        // screen's intent.
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "张货主";
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.name = "李师傅";

        // One process holds both phones: each side's screen is opened while its user is the cached one.
        cacheLogin(shipper);
        // Each screen connects as whoever is cached when it opens, so the next cacheLogin waits
        // until the server sees the shipper online.
        Activity shipperChat = chat(driver);
        until("shipper online", () -> server.chatOnline(shipper.user_id));
        cacheLogin(driver);
        Activity driverChat = chat(shipper);
        until("driver online", () -> server.chatOnline(driver.user_id));

        type(driverChat, R.id.et_msg, "明天上午装货吗？");
        click(driverChat, R.id.btn_send);
        // A send echoes at once as an outgoing "> " line, clears the input, and the empty input
        // leaves the send button disabled.
        assertEquals(List.of("> 明天上午装货吗？"), lines(driverChat));
        assertEquals("", ((TextView) driverChat.findViewById(R.id.et_msg)).getText().toString());
        assertFalse("nothing to send", driverChat.findViewById(R.id.btn_send).isEnabled());
        driverChat.finish();
        // On the other screen the same text arrives with the "<" prefix.
        until("message received", () -> lines(shipperChat).equals(List.of("< 明天上午装货吗？")));

        // The shipper sends where he is and answers, then leaves; the driver opens the chat again later.
        cacheLogin(shipper);
        // The picker is started for a result; its intent is captured so the result can be handed
        // back by hand after the picker confirms.
        click(shipperChat, R.id.iv_location);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().intent;
        Activity location = next();
        assertTrue(location instanceof SendLocationActivity);
        // The address fills in only once the picker has a position, so the test polls it instead
        // of reading it at once.
        until("located", () -> ((TextView) location.findViewById(R.id.tv_addr)).getText().length() > 0);
        String address = text(location, R.id.tv_addr);
        click(location, R.id.tv_right);
        // Delivering the picker's result code and intent makes the chat send the location as a
        // line that shows its address.
        shadowOf(shipperChat).receiveResult(pick, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        type(shipperChat, R.id.et_msg, "可以，八点到");
        click(shipperChat, R.id.btn_send);
        // The received question comes first, then the two sent lines in send order: the location,
        // then the text.
        assertEquals(List.of("< 明天上午装货吗？", "> " + address, "> 可以，八点到"), lines(shipperChat));
        shipperChat.finish();
        // the driver's first screen still holds its connection: what reaches it now goes to no screen
        until("relayed to the driver's first screen", () -> shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().stream().anyMatch(i -> String.valueOf(i.getStringExtra("message")).contains("可以，八点到")));
        // chat text stays inside the app
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.alvotia.suso56.message".equals(i.getAction()))
                .allMatch(i -> "com.alvotia.suso56".equals(i.getPackage())));

        cacheLogin(driver);
        Activity again = chat(shipper);
        // Reopening as the driver loads the history from the server, so the shipper's two lines
        // come back as received and the driver's question as sent.
        assertEquals(List.of("> 明天上午装货吗？", "< " + address, "< 可以，八点到"), lines(again));
        ListView list = (ListView) again.findViewById(R.id.lv_chat);
        // Row 1 is the location line; clicking its location view opens the map screen carrying the
        // sent point.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_location).performClick();
        Intent map = shadowOf(again).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        LatLonPoint point = map.getParcelableExtra("current_location");
        assertEquals(39.908692, point.getLatitude(), 1e-6);
        assertEquals(116.397477, point.getLongitude(), 1e-6);
        // Only lines addressed to the driver must be read; lines the driver sent pass the check
        // whatever their flag.
        until("marked read", () -> server.store().chatLines(driver.user_id, shipper.user_id).stream()
                .allMatch(l -> l.to != driver.user_id || l.read));
    }

    /** The history fails: what is sent then still shows; a screen the system destroys leaves the chat. */
    @Test
    public void sendWithoutHistoryThenDestroyedWithoutFinish() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        Account driver = newAccount(Account.DRIVER, "123456");
        cacheLogin(shipper);
        // History calls answer HTTP 503 while the screen sets up; finally lifts the failure even
        // if the wait times out.
        server.fail("chat/list", true);
        // A controller is used instead of start so the lifecycle can later be stepped to destroy
        // without finish().
        ActivityController<ChattingActivity> screen = Robolectric.buildActivity(ChattingActivity.class,
                new Intent().putExtra("userId", driver.user_id).putExtra("name", "李师傅")).setup();
        try {
            until("shipper online", () -> server.chatOnline(shipper.user_id));
        } finally {
            server.fail("chat/list", false);
        }
        type(screen.get(), R.id.et_msg, "在吗");
        click(screen.get(), R.id.btn_send);
        // The sent line shows even though no history was loaded.
        assertEquals(List.of("> 在吗"), lines(screen.get()));

        // Destroying without finishing must still log the user out of the chat and unregister the
        // message receiver.
        screen.pause().stop().destroy();
        until("shipper offline", () -> !server.chatOnline(shipper.user_id));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("com.alvotia.suso56.message")).isEmpty());
    }

    /**
     * Opens a chat with other as the currently cached user, passing its id, name and head picture,
     * and runs pending work before returning.
     */
    private static Activity chat(Account other) {
        Activity chat = start(ChattingActivity.class, new Intent()
                .putExtra("userId", other.user_id).putExtra("name", other.name).putExtra("fPic", other.head_pic));
        settle();
        return chat;
    }

    /** The chat's lines as shown: "> " a line sent, "< " one received; a location shows its address. */
    private static List<String> lines(Activity chat) {
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView content = (TextView) row.findViewById(R.id.tv_content);
            // A location row hides the text view and shows the location view, so the shown text is
            // taken from whichever is visible.
            TextView shown = content.getVisibility() == View.VISIBLE ? content : (TextView) row.findViewById(R.id.tv_location);
            // View type 1 marks an outgoing row and any other type a received one; a sent "x"
            // gives "> x".
            out.add((list.getAdapter().getItemViewType(i) == 1 ? "> " : "< ") + shown.getText());
        }
        return out;
    }
}
