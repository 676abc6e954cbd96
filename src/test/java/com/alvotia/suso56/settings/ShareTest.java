/*
 * Opens About as a logged-in driver and shares through each target of the share sheet dialog. The
 * two WeChat and two QQ targets must close the sheet without starting any activity. The Weibo
 * target starts WBShareActivity; the test builds that activity from the intent, feeds it the
 * intent the Weibo side starts in reply, and expects it to finish.
 */
package com.alvotia.suso56.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.AboutActivity;
import com.alvotia.suso56.ui.WBShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Sharing the app from About: WeChat session and timeline, QQ and Weibo. */
public class ShareTest extends AppTestBase {

    @Test
    public void shareTheApp() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity about = start(AboutActivity.class);
        settle();
        // The sheet is reopened on every pass, because each tap closes it, as the assertion below
        // checks.
        for (int target : new int[] {R.id.tv_share_wx, R.id.tv_share_pengyouquan, R.id.tv_share_qq, R.id.tv_share_qq_space}) {
            Dialog sheet = openShareSheet(about);
            sheet.findViewById(target).performClick();
            settle();
            assertFalse(sheet.isShowing());
        }
        // Peek does not consume the queue, so this only checks that none of the four taps started
        // an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        openShareSheet(about).findViewById(R.id.tv_share_weibo).performClick();
        Intent intent = nextIntent();
        assertEquals(WBShareActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 in getIntExtra makes a missing extra fail just like a wrong value.
        assertEquals(1, intent.getIntExtra("sina_item", 0));
        // setup runs the activity through create, start and resume, and the reply intent read next
        // must have been started by then.
        ActivityController<WBShareActivity> weibo = Robolectric.buildActivity(WBShareActivity.class, intent).setup();
        // the Weibo client answers by starting the sharing screen again
        Intent answer = nextIntent();
        assertEquals(WBShareActivity.class.getName(), answer.getComponent().getClassName());
        // Handing the reply to the running activity, as a new intent, is what makes it finish.
        weibo.newIntent(answer);
        assertTrue(weibo.get().isFinishing());
    }

    /**
     * Clicks the share row and returns the newest dialog Robolectric recorded, requiring it to be
     * showing.
     */
    private static Dialog openShareSheet(Activity about) {
        click(about, R.id.rl_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
