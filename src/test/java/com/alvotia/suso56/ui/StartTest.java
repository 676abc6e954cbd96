/*
 * Checks where a launch lands. With no cached login it is the login screen, with phone field, code
 * image and code button. With a cached driver or shipper login it is the main screen with three
 * tabs. The two roles differ only in the first tab's label, and assertTabs also requires tab 0 to
 * be current with its content shown.
 */
package com.alvotia.suso56.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;

import org.junit.Test;

import standin.Account;

/** The start: the splash goes to login without a cached user, else to the three main tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutUserShowsLogin() {
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        assertNotNull(screen.findViewById(R.id.et_phone));
        assertNotNull(screen.findViewById(R.id.iv_code));
        assertEquals("获取验证码", text(screen, R.id.tv_get_code));
    }

    @Test
    public void cachedDriverSeesThreeTabs() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        assertTabs(launch(), "一键配货");
    }

    @Test
    public void cachedShipperSeesThreeTabs() {
        cacheLogin(newAccount(Account.SHIPPER, "123456"));
        assertTabs(launch(), "发货");
    }

    private static void assertTabs(Activity screen, String homeLabel) {
        assertTrue(screen instanceof MainActivity);
        settle();
        // The TabHost is looked up by the platform's android.R.id.tabhost id.
        TabHost host = (TabHost) screen.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(3, tabs.getTabCount());
        assertEquals(homeLabel, label(tabs, 0));
        assertEquals("订单", label(tabs, 1));
        assertEquals("我的", label(tabs, 2));
        assertEquals(0, host.getCurrentTab());
        assertNotNull("home tab shown", screen.findViewById(R.id.ll_peihuo));
    }

    private static String label(TabWidget tabs, int index) {
        // Reads the first child of the tab's indicator view; the cast fails unless it is a
        // TextView.
        return ((TextView) ((android.view.ViewGroup) tabs.getChildTabViewAt(index)).getChildAt(0)).getText().toString();
    }
}
