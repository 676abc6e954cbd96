package com.alvotia.suso56;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvotia.suso56.model.User;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cache.UserCache;
import standin.Account;
import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server: each test starts as a fresh
 * process, screens are built from the intents the app starts, and the main looper is idled until
 * the server's answers have been delivered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StandInServer server = TestServer.get();
    private static int nextMobile = 1;

    @Before
    public void freshProcess() {
        TestServer.resetAppStatics();
        // the server's clock runs with the device's again (a test may have let time pass)
        server.store().clockOffset = 0;
    }

    /** A new account on the server, with a mobile no other test uses. */
    protected static Account newAccount(int userType, String password) {
        String mobile = String.format("139%08d", nextMobile++);
        return server.store().register(mobile, userType, password);
    }

    /** Logs the account in on the server and caches the user as the app does after a login. */
    protected static User cacheLogin(Account account) {
        String token = server.store().newToken(account);
        User user = new Gson().fromJson(account.view(token), User.class);
        UserCache.loadItems().saveUser(user);
        return user;
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Builds the screen the app asked for last with startActivity(ForResult). */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The splash, and the screen it goes on to after its 2 s delay. */
    protected static Activity launch() {
        start(com.alvotia.suso56.ui.GuideActivity.class);
        runStartedServices();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next();
    }

    /** Runs the services the app asked to start, as the host would (Robolectric only records them). */
    protected static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class);
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the condition holds: the app's network answers arrive there. */
    protected static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for a second, so that the answers to a screen's first calls arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with the given text (a toast is how the app answers most actions). */
    protected static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
    }
}
