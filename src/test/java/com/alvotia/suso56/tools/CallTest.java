/*
 * Checks the two ways the app places calls. Picking a customer-service number on the profile tab
 * must start an ACTION_CALL. Tapping a handler's phone in a shipment's place list must start an
 * ACTION_DIAL. The second test seeds one Flow in the server store and opens QrLocationActivity
 * with the same split tag a scan would give.
 */
package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.QrLocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;
import standin.Store;

/** Calling customer service, or the person who last handled a shipment. */
public class CallTest extends ToolsTestBase {

    /** Profile -> 客户服务 lists the service numbers; the chosen one is called. */
    @Test
    public void callsChosenServiceNumber() {
        Activity main = profile();
        click(main, R.id.tv_service);
        String[] numbers = main.getResources().getStringArray(R.array.phone_num);
        // The number is chosen by its text from the same phone_num array, so the expected tel: URI
        // below stays in step with the resource.
        tap(numbers[1]);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + numbers[1], call.getDataString());
    }

    /** On a shipment's way, tapping the phone of a place's handler opens the dialer with it. */
    @Test
    public void dialsTheHandlerOfAShipment() {
        Account handler = newAccount(Account.DRIVER, "123456");
        // flow_number F2016002 equals the last field of the node extra below, so this seeded
        // record is the place the screen lists.
        Store.Flow seen = new Store.Flow();
        seen.flow_number = "F2016002";
        seen.address = "江苏省宿迁市宿城区洪泽湖路";
        seen.user_name = "王师傅";
        // The handler's mobile is what the dial intent must carry.
        seen.user_mobile = handler.mobile;
        seen.flow_time = 1458000000L;
        server.store().addFlow(seen);
        cacheLogin(newAccount(Account.SHIPPER, "123456"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), QrLocationActivity.class)
                .putExtra("node", "node,宿迁建材公司,钢材,10,20,F2016002".split(","));
        Activity way = start(QrLocationActivity.class, open);
        ListView places = (ListView) way.findViewById(R.id.lv_state);
        // The test waits until the list has an adapter before reading row 0.
        until("places seen", () -> places.getAdapter() != null);
        row(places, 0).findViewById(R.id.tv_qr_phone).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + handler.mobile, dial.getDataString());
    }
}
