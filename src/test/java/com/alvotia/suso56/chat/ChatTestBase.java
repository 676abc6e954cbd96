/*
 * Helpers for the chat tests. contacts reaches the contact list from the main screen by way of
 * MessageActivity, asserting each screen on the way. column reads one view's text from every row
 * of a list, so that a test can compare a whole list at once.
 */
package com.alvotia.suso56.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ContactActicity;
import com.alvotia.suso56.ui.MessageActivity;

import java.util.ArrayList;
import java.util.List;

/** What the chat tests share: the way to the contacts, a column of a list. */
abstract class ChatTestBase extends AppTestBase {

    /** From the profile tab: its messages button, then 添加好友 there. */
    static Activity contacts(Activity main) {
        click(main, R.id.fl_right_image);
        Activity messages = next();
        assertTrue(messages instanceof MessageActivity);
        click(messages, R.id.tv_add_friend);
        Activity contacts = next();
        assertTrue(contacts instanceof ContactActicity);
        return contacts;
    }

    /** The text of one view in each row of the list. */
    static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // An empty list gives an empty result.
        for (int i = 0; i < rows(list); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }
}
