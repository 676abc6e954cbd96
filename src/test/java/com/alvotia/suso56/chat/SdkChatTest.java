/*
 * Covers the screens built on the chat SDK. The main test adds a shipper as the driver's contact,
 * opens the chat from the contact list and sends one message. It checks that message in the chat,
 * in EMMessageActivity's conversation list, in the profiles MessageActivity's fragment fetches,
 * and in the shipper's own list after he logs in on the same device. The other tests check that
 * EMContactActivity opens a chat with the tapped user, and that the call screen's handler thread
 * stops when the screen is destroyed. The helpers find views by type.
 */
package com.alvotia.suso56.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.EMUser;
import com.alvotia.suso56.ui.EMCallActivity;
import com.alvotia.suso56.ui.EMChatActivity;
import com.alvotia.suso56.ui.EMContactActivity;
import com.alvotia.suso56.ui.EMMessageActivity;
import com.alvotia.suso56.ui.EMVideoCallActivity;
import com.alvotia.suso56.ui.MessageActivity;
import com.hyphenate.chat.EMClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/**
 * A chat through the chat SDK from the contact list, kept in its conversation; the
 * conversation list shows it, and the messages screen fetches the profile behind it.
 */
public class SdkChatTest extends ChatTestBase {

    @Test
    public void chatKeptAndListed() throws Exception {
        Account driver = newAccount(Account.DRIVER, "123456");
        driver.head_pic = server.baseUrl() + "files/head-driver.jpg";
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "张货主";
        shipper.head_pic = server.baseUrl() + "files/head-shipper.jpg";
        call(driver, "contact/add", "fid", shipper.user_id);
        Activity main = tab(home(driver), 2);
        Activity contacts = contacts(main);
        ListView friends = (ListView) contacts.findViewById(R.id.lv_contact);
        until("contacts", () -> rows(friends) == 1);
        friends.performItemClick(row(friends, 0), 0, 0);
        Activity chat = next();
        assertTrue(chat instanceof EMChatActivity);

        ((EditText) only(chat, EditText.class)).setText("今天能装货吗？");
        ((Button) only(chat, Button.class)).performClick();
        // The sender's own line is prefixed 我: in the chat.
        assertEquals(List.of("我: 今天能装货吗？"), items((ListView) only(chat, ListView.class)));

        Activity conversations = start(EMMessageActivity.class);
        // In the conversation list the line is prefixed with the other user's id, not his name.
        assertEquals(List.of(shipper.user_id + ": 今天能装货吗？"), items((ListView) only(conversations, ListView.class)));

        // The main screen kept from earlier opens MessageActivity through its messages button.
        click(main, R.id.fl_right_image);
        FragmentActivity messages = (FragmentActivity) next();
        assertTrue(messages instanceof MessageActivity);
        // the messages screen keeps the profiles of its conversations (its layout has no list for them)
        Object fragment = messages.getSupportFragmentManager().findFragmentById(R.id.id_base_fragment);
        // The fragment's private users field is read by reflection. The test waits until it is no
        // longer null.
        Field users = fragment.getClass().getDeclaredField("users");
        users.setAccessible(true);
        until("profiles", () -> fieldOf(users, fragment) != null);
        List<?> fetched = (List<?>) fieldOf(users, fragment);
        assertEquals(1, fetched.size());
        assertEquals("张货主", ((EMUser) fetched.get(0)).getName());
        assertEquals(shipper.head_pic, ((EMUser) fetched.get(0)).getHead_pic());

        // the shipper logs in on the device: the driver's message is in his conversation with the driver
        home(shipper);
        assertEquals(List.of(driver.user_id + ": 今天能装货吗？"),
                items((ListView) only(start(EMMessageActivity.class), ListView.class)));
    }

    /** The contact screen lists the chat SDK's contacts; tapping one opens the chat with that user. */
    @Test
    public void contactOpensChat() throws Exception {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        long shipper = newAccount(Account.SHIPPER, "123456").user_id;
        // The contact is added through the SDK's own contact manager, not the app server, so the
        // list must come from the SDK.
        EMClient.getInstance().contactManager().addContact(String.valueOf(shipper), "");
        tapRow((ListView) only(start(EMContactActivity.class), ListView.class), String.valueOf(shipper));
        // The tap must start a chat carrying the shipper's id as a long userId extra.
        assertEquals(shipper, nextIntent().getLongExtra("userId", 0));
    }

    /** The call screen runs its calls on a thread of its own, which ends with the screen. */
    @Test
    public void callThreadEndsWithScreen() throws Exception {
        // setup takes the activity through create, start and resume.
        ActivityController<EMVideoCallActivity> call = Robolectric.buildActivity(EMVideoCallActivity.class).setup();
        Field handler = EMCallActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // The handler is declared on EMCallActivity, which the video call screen extends. Its
        // looper gives the thread under test.
        Thread thread = ((Handler) fieldOf(handler, call.get())).getLooper().getThread();
        assertTrue(thread.isAlive());
        // Tearing the screen down must end that thread. The thread ends on its own time, so the
        // test waits for it instead of checking at once.
        call.pause().stop().destroy();
        until("call thread ended", () -> !thread.isAlive());
    }

    /** The one view of this type on the screen (the SDK's screens build theirs in code, without ids). */
    private static View only(Activity screen, Class<?> type) {
        List<View> found = views(screen.getWindow().getDecorView(), type::isInstance);
        // The type's simple name is the failure message, so a screen with none or several of that
        // view names the type in question.
        assertEquals(type.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    /** The texts of a list of plain text rows. */
    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no view to reuse, and it must be a TextView itself.
            out.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return out;
    }

    private static Object fieldOf(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // A reflection failure becomes a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }
}
