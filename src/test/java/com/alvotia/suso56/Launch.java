/*
 * Boots the app the way the launcher would and reports what first appears. It starts the shared
 * server through TestServer.get, optionally caches a login, resolves the LAUNCHER activity from
 * the package manager and runs it, then follows the one activity the splash starts. The resulting
 * window's decor view is printed as an indented tree and drawn to a PNG. The order matters: the
 * server properties and the cached login must be in place before the activity is built, so the app
 * finds them when it starts.
 */
package com.alvotia.suso56;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.Account;
import standin.StandInServer;

/**
 * Not a test: the app's start, as the host does it. Starts the stand-in server on a loopback port
 * and points the app's settings at it, resolves the launcher from the manifest and starts it
 * under Robolectric, lets the splash pass, then prints the screen that shows (view tree with ids
 * and texts) and writes target/launch.png. Run with `mvn -q -B test -Dtest=Launch`; add
 * -Dlaunch.user=driver or -Dlaunch.user=shipper to start as a user who logged in before (the
 * app's data then holds that user, as it would on a device).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // This must run before any app code, because TestServer.get sets the system properties
        // that point the app at this server.
        StandInServer server = TestServer.get();
        System.out.println("Stand-in server: " + server.baseUrl() + " (chat: port " + server.chatPort()
                + ", WebSocket port " + server.chatWsPort() + ")");
        // The default empty value skips account creation, so the app starts logged out. Any value
        // other than shipper registers a driver.
        String role = System.getProperty("launch.user", "");
        if (!role.isEmpty()) {
            int type = role.equals("shipper") ? Account.SHIPPER : Account.DRIVER;
            Account account = server.store().register("13800000000", type, "123456");
            AppTestBase.cacheLogin(account);
            System.out.println("Cached user: " + account.mobile + " (" + role + ")");
        }

        Context app = RuntimeEnvironment.getApplication();
        // Resolving through the manifest, rather than naming a class, makes the run follow
        // whichever activity the app declares as its launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + launcher.getName());
        Robolectric.buildActivity(launcher, main).setup();
        // Services the launcher started are run first. Then the main looper is idled for two
        // seconds of simulated time, so work the splash schedules with a delay comes due.
        AppTestBase.runStartedServices();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Activity screen = null;
        // Robolectric only records startActivity calls, so the splash's next screen is taken from
        // the recorded intent and built here by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            AppTestBase.settle();
        }
        if (screen == null) {
            System.out.println("The splash started no screen.");
            return;
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's size from the layout pass that setup ran. NATIVE
        // graphics mode lets draw produce real pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative, so the file lands in target/ under the working directory Maven
        // runs in.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }

    /**
     * Prints one line per visible view: class name, then #entry name when it has an id, then
     * quoted text for TextViews. Children get two more spaces of indent. GONE views are left out
     * with their whole subtree, while INVISIBLE ones still print.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        // The check getId() > 0 skips NO_ID (-1) and zero ids.
        String id = v.getId() > 0 ? " #" + safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Ids without a resource entry, such as ones from View.generateViewId, make
     * getResourceEntryName throw a RuntimeException. In that case the raw number is printed
     * instead.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toString(v.getId());
        }
    }
}
