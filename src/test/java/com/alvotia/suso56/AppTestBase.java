/*
 * Base class for Robolectric tests that drive the app against the HTTP server in the static server
 * field. Before each test, freshProcess clears the app's statics and the server clock offset. A
 * test typically creates accounts (newAccount, cacheLogin), starts the app (launch, home) and
 * builds each screen the app asks for with next. After any action that sends requests, it waits
 * with settle, until or toast before checking views. The remaining helpers find and operate rows,
 * dialogs and wheels by their shown text, and call lets a test act on the server as another user.
 */
package com.alvotia.suso56;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.model.User;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
    /**
     * One server serves every test in the JVM, and its store keeps earlier tests' accounts, which
     * is why newAccount hands out unique mobiles.
     */
    protected static final StandInServer server = TestServer.get();
    /**
     * Never reset, so mobiles stay unique across all tests in this JVM.
     */
    private static int nextMobile = 1;

    @Before
    public void freshProcess() {
        TestServer.resetAppStatics();
        // the server's clock runs with the device's again (a test may have let time pass)
        server.store().clockOffset = 0;
    }

    /** A new account on the server, with a mobile no other test uses. */
    protected static Account newAccount(int userType, String password) {
        // "139" followed by the counter padded to eight digits: the first call gives
        // "13900000001".
        String mobile = String.format("139%08d", nextMobile++);
        return server.store().register(mobile, userType, password);
    }

    /** Logs the account in on the server and caches the user as the app does after a login. */
    protected static User cacheLogin(Account account) {
        // The server issues a token, the account's JSON view with that token becomes a User, and
        // saving it through UserCache makes the app start as a logged-in user.
        String token = server.store().newToken(account);
        User user = new Gson().fromJson(account.view(token), User.class);
        UserCache.loadItems().saveUser(user);
        return user;
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Builds the screen the app asked for last with startActivity(ForResult), and waits for the
     * answers to the requests it made on opening.
     */
    protected static Activity next() {
        // Consumes the recorded intent, so a second call does not return it again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Waits for the requests the new screen sent while it was created and resumed.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The splash, and the screen it goes on to after its 2 s delay. */
    protected static Activity launch() {
        start(com.alvotia.suso56.ui.GuideActivity.class);
        // Services the splash started run before its delay elapses.
        runStartedServices();
        // Advances the main looper's clock by 2 s and runs what falls due, which includes the
        // splash's delayed start of the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return next();
    }

    /** Runs the services the app asked to start, as the host would (Robolectric only records them). */
    protected static void runStartedServices() {
        Intent intent;
        // The record is re-read on every pass, so services started from inside startCommand also
        // run.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Service.class);
                // Runs create, then startCommand with flags 0 and start id 1; the service is never
                // destroyed.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the condition holds: the app's network answers arrive there. */
    protected static void until(String what, BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time, because answers come from network threads, not
        // from looper time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // Each pass runs the tasks those threads have posted, then sleeps 10 ms to let more
            // arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever the handler of the last answer queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the app's requests are answered and the answers delivered. */
    protected static void settle() {
        // Runs the queued tasks first, since they may send requests that must be counted.
        shadowOf(Looper.getMainLooper()).idle();
        until("the app's requests answered", () -> pendingRequests() == 0);
    }

    /** The app's requests whose answers are not delivered yet (Volley keeps each until then). */
    private static int pendingRequests() {
        // The queue comes back as an Object; while the app has no queue yet, the count is 0.
        RequestQueue queue = (RequestQueue) TestServer.requestQueue();
        // A one-element array, because the lambda cannot assign to a local variable.
        int[] pending = {0};
        if (queue != null) {
            // a filter that cancels nothing: it only counts the queue's current requests
            queue.cancelAll(request -> {
                pending[0]++;
                return false;
            });
        }
        return pending[0];
    }

    /** Waits for a toast with the given text (a toast is how the app answers most actions). */
    protected static void toast(String text) {
        // Only the latest toast is compared, so a matching toast that another toast has replaced
        // is missed and the wait times out.
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message names the id by its resource entry name.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    /** A user who logged in before starts the app: the home tab, its first answers arrived. */
    protected static Activity home(Account user) {
        cacheLogin(user);
        Activity main = launch();
        // launch already waited for the screen's first requests; this also covers requests that
        // were sent after those answers arrived.
        settle();
        return main;
    }

    /** Shows the main screen's tab (0 home, 1 orders, 2 profile) and lets its first answers arrive. */
    protected static Activity tab(Activity main, int index) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // Switching tabs can send the tab's first requests.
        settle();
        return main;
    }

    /** Whether the app has started a screen that the test has not built yet (see next()). */
    protected static boolean started() {
        // Peeking does not consume the intent, so a later next() still builds that screen.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Takes the intent of the screen the app started last, without building the screen. */
    protected static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Hands the result the child screen finished with back to the host that started it. */
    protected static void back(Activity host, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        // The child's own intent identifies the request, so the host gets the request code it used
        // in startActivityForResult.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Answers the camera the app opened last with a picture. */
    protected static void takePhoto(Activity activity) {
        // A 300×200 bitmap of one color, returned under the "data" extra the way a camera returns
        // its thumbnail.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        Intent camera = nextIntent();
        // Fails unless the intent started last was an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /**
     * The area picker that the view id of host opens: a province row, a city row (and area rows, in turn),
     * then 确定 (the bar); its answer handed back to host.
     */
    protected static void pickArea(Activity host, int id, String... names) {
        click(host, id);
        Activity picker = next();
        settle();
        // Name i goes to list i, and every name after the third goes to the area list: four names
        // use lists 0, 1, 2, 2.
        int[] columns = {R.id.lvProvince, R.id.lvCity, R.id.lvArea};
        for (int i = 0; i < names.length; i++) {
            tapRow((AdapterView<?>) picker.findViewById(columns[Math.min(i, columns.length - 1)]), names[i]);
        }
        click(picker, R.id.tv_right);
        back(host, picker);
    }

    /** The views under root that are wanted, in layout order. */
    protected static List<View> views(View root, Predicate<View> wanted) {
        // Depth-first, a parent before its children, which matches layout order.
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), wanted));
            }
        }
        return found;
    }

    /** Whether a view is a TextView showing this text. */
    protected static Predicate<View> showing(String text) {
        // Needs an exact match of the whole text, whitespace included.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of a pull-to-refresh screen (R.id.list). */
    protected static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.list)).getRefreshableView();
    }

    /** The number of data rows, without header and footer (none while the list has no adapter). */
    protected static int rows(ListView list) {
        // For example, an adapter count of 12 with one header and one footer gives 10 rows.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i as the list's adapter draws it. */
    protected static View row(ListView list, int i) {
        // A null convertView makes the adapter build a new row, not the one on screen; clicks on
        // it work only through listeners the adapter binds.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    protected static void clickRow(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        // The position counts the headers, as an item click listener receives it.
        list.performItemClick(row(list, i), position, list.getItemIdAtPosition(position));
    }

    /**
     * Taps the row of the list that shows this text: the nearest view around the text that
     * listens for clicks (rows whose adapter binds their own click listeners), else the row.
     */
    protected static void tapRow(AdapterView<?> list, String text) {
        int position = position(list, text);
        View row = list.getAdapter().getView(position, null, list);
        // Climbs from the text's view through its parents up to the row itself, where v == row
        // ends the climb; the first view with a click listener gets the click.
        for (View v = views(row, showing(text)).get(0); v != null; v = v == row ? null : (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        // If nothing in the row listens, the list's item click runs instead.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** The position of the first row of the list that shows this text. */
    protected static int position(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew for the search; the first row containing the text wins.
            if (!views(list.getAdapter().getView(i, null, list), showing(text)).isEmpty()) {
                return i;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // The decor view is the root of the dialog's window, so searches from it cover the whole
        // dialog.
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view showing this text in the dialog or sheet shown last (确定, a sheet row ...). */
    protected static void tap(String text) {
        // Views that are hidden themselves or under a hidden parent are skipped.
        List<View> found = views(dialog(), showing(text).and(View::isShown));
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    /** Types into the field with this id of the dialog shown last (a pay password grid takes digits). */
    protected static void dialogType(int id, String text) {
        View field = dialog().findViewById(id);
        if (!(field instanceof TextView)) {
            // When the id names a container, the text goes into its first EditText.
            field = views(field, v -> v instanceof EditText).get(0);
        }
        ((TextView) field).setText(text);
    }

    /** Taps the confirm button of the dialog shown last. */
    protected static void confirm() {
        View button = dialog().findViewById(R.id.tv_confirm);
        assertNotNull("dialog without confirm", button);
        button.performClick();
    }

    /** Turns the wheels of the picker dialog shown last to these texts, left to right. */
    protected static void turn(String... texts) {
        List<View> wheels = views(dialog(), v -> v instanceof NumberPicker);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            // The old value is kept for the change callback below.
            int from = wheel.getValue();
            int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            assertTrue("no \"" + texts[i] + "\" on the wheel", to >= 0);
            // A programmatic setValue does not call the OnValueChangeListener, so the test calls
            // it itself; this lets a picker refill the wheels that depend on this one.
            wheel.setValue(to);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, from, to);
            }
        }
    }

    /** Sets the wheels of the wheel sheet shown last to these rows, left to right, and taps "确定". */
    protected static void pick(int... rows) {
        // Unlike turn, this sets indexes without calling any value-change listener, so dependent
        // wheels keep their current texts.
        List<View> wheels = views(dialog(), v -> v instanceof NumberPicker);
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(rows[i]);
        }
        // Taps the confirm button of the WheelPicker bar.
        tap("确定");
    }

    /**
     * A call to the stand-in server as this user (another phone's app, or the server seeded as
     * the app would): the key-values sent as a JSON body with the user's x-token. Fails unless it
     * answers 200; answers its result.
     */
    protected static JsonElement call(Account user, String path, Object... keyValues) {
        JsonObject body = new JsonObject();
        // Keys and values alternate, and every value is sent as a string: 10 becomes "10".
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // Each call gets a new token for the user.
            http.setRequestProperty("x-token", server.store().newToken(user));
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // resultcode is compared as a string, and the whole answer is the failure message.
            assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
            return answer.get("result");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The shipper publishes goods through the server's own call (the app's form belongs to the
     * shipper's area): from region to region, 10 t, no deposit; answers the goods' id.
     */
    protected static long publishGoods(Account shipper, long from, long to) {
        call(shipper, "goods/add", "goods_start", from, "goods_end", to, "car_length", 0, "car_style", 0,
                "goods_weight", 10, "goods_style", "家具", "start_address", "仓库", "end_address", "门店");
        // The new goods' id is taken from the first entry of the shipper's publish list.
        return call(shipper, "publish/list").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
    }
}
