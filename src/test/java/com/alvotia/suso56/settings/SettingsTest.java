/*
 * Drives the settings screen as a logged-in user and checks the results against the server's
 * store. The push switch is toggled with a raw touch gesture, and feedback is either submitted or
 * refused. Each test follows the same order: seed an account, cache its login, open a screen, act,
 * then check the toast, whether the activity is finishing, and what the store recorded.
 */
package com.alvotia.suso56.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.FeedBackActivity;
import com.alvotia.suso56.ui.SettingActivity;

import org.junit.Test;

import standin.Account;
import standin.Store;

/** Settings: push on/off with the slide switch, and feedback sent from there. */
public class SettingsTest extends AppTestBase {

    @Test
    public void tappingTheSwitchTurnsPushOff() {
        Account account = newAccount(Account.DRIVER, "123456");
        cacheLogin(account);
        Activity settings = start(SettingActivity.class);
        // The switch is driven by a down/up touch pair from tap(View) rather than a click, so the
        // view's own touch handling is what gets exercised.
        tap(settings.findViewById(R.id.slide_switch));
        toast("推送关闭成功");
        // The store records push turned off as push_status 0 on the account's record.
        assertEquals(0, server.store().byId(account.user_id).push_status);
    }

    @Test
    public void feedbackIsSentFromSettings() {
        Account account = newAccount(Account.SHIPPER, "123456");
        // Tab index 2 is the profile tab, and its settings entry may not exist yet, so the test
        // waits for it before clicking.
        Activity main = tab(home(account), 2);
        until("the profile tab", () -> main.findViewById(R.id.tv_settings) != null);
        click(main, R.id.tv_settings);
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        click(settings, R.id.rl_feedback);
        Activity feedback = next();
        assertTrue(feedback instanceof FeedBackActivity);
        type(feedback, R.id.et_option, "希望增加夜间模式");
        click(feedback, R.id.tv_submit);
        toast("意见反馈成功");
        assertTrue(feedback.isFinishing());
        // The newest feedback is the last entry, at index size - 1, so this relies on the submit
        // having appended at least one entry.
        Store.Feedback sent = server.store().feedback().get(server.store().feedback().size() - 1);
        assertEquals(account.user_id, sent.userId());
        assertEquals("希望增加夜间模式", sent.content());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        cacheLogin(newAccount(Account.SHIPPER, "123456"));
        // The count is taken before submitting, so the check below compares against it instead of
        // assuming an empty store.
        int before = server.store().feedback().size();
        Activity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.tv_submit);
        toast("请输入意见或建议");
        // Pending work is settled before counting, so a submission queued by the click would still
        // show up as an extra entry.
        settle();
        assertEquals(before, server.store().feedback().size());
        assertFalse(feedback.isFinishing());
    }

    /**
     * Sends a down event and then an up event 50 ms later at local point (5, 5); both share the
     * same down time, so they form one gesture.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
