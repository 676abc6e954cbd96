/*
 * Checks the title bar on the report screen: a tap on the bar's root shows no toast and leaves the
 * screen open. The right text runs the report action, which is refused by a toast when no reason
 * is chosen. The left text finishes the screen.
 */
package com.alvotia.suso56.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Account;

/** The title bar: its right side runs the screen's action, its left side goes back, the bar itself does nothing. */
public class TopBarTest extends AppTestBase {

    @Test
    public void sidesOfTheBar() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        // The logged-in driver reports the shipper, whose user_id the intent carries.
        Activity report = start(ReportActivity.class, new Intent().putExtra("user_id", shipper.user_id));
        click(report, R.id.rl_root);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        click(report, R.id.tv_right);
        toast("请选择一项举报原因");
        click(report, R.id.tv_left);
        assertTrue(report.isFinishing());
    }
}
