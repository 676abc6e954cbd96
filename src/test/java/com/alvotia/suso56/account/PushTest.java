/*
 * Drives PushReceiver directly with the two broadcasts the push SDK sends, and checks what the app
 * does with each. The client-id broadcast (action 10002) must move the device id from the account
 * that held it to the driver whose login is cached, and set that account's platform to android.
 * The message broadcast (action 10001) carries a JSON payload as UTF-8 bytes. It must post a
 * notification that shows the payload's content and opens SystemMessageActivity. Each test caches
 * a driver's login before the broadcast arrives.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.push.PushReceiver;
import com.alvotia.suso56.ui.SystemMessageActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import standin.Account;

/**
 * The push SDK hands PushReceiver its client id (action 10002) and messages (10001); the
 * test delivers those broadcasts as the SDK would.
 */
public class PushTest extends AppTestBase {
    private static final String ACTION = "com.igexin.sdk.action.YOUR_PUSH_APP_KEY";

    @Test
    public void deviceMovesToTheUserLoggedInHere() {
        Application app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        Account before = newAccount(Account.SHIPPER, "123456");
        // The shipper is given the same client id first, so the test can see it taken from him
        // when the driver registers it.
        before.device = clientId;
        Account account = newAccount(Account.DRIVER, "123456");
        cacheLogin(account);
        new PushReceiver().onReceive(app, new Intent(ACTION).putExtra("action", 10002).putExtra("clientid", clientId));
        // The device is stored after the broadcast returns, so the test waits for it instead of
        // checking at once.
        until("device registered", () -> clientId.equals(account.device));
        assertEquals("android", account.platform);
        assertNull(before.device);
    }

    @Test
    public void messageShowsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        byte[] payload = "{\"msg_type\":1,\"content\":\"您有新的货源订单\"}".getBytes(StandardCharsets.UTF_8);
        new PushReceiver().onReceive(app, new Intent(ACTION).putExtra("action", 10001)
                .putExtra("taskid", "t1").putExtra("messageid", "m1").putExtra("payload", payload));
        // The test expects the receiver to post its notification under id 0.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("您有新的货源订单", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SystemMessageActivity.class.getName(), open.getComponent().getClassName());
    }
}
