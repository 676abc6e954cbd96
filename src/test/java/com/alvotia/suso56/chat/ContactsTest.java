/*
 * Seeds four shippers with Chinese names as the driver's contacts through the contact/add call. It
 * then opens the contact list from the driver's profile tab and checks the list's order, its
 * letter headers, and what a tap passes to EMChatActivity.
 */
package com.alvotia.suso56.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.EMChatActivity;

import java.util.List;

import org.junit.Test;

import standin.Account;

/** The contact list, sorted under the letters of the names; a contact opens the chat. */
public class ContactsTest extends ChatTestBase {

    @Test
    public void contactsUnderTheirLetters() {
        Account driver = newAccount(Account.DRIVER, "123456");
        for (String name : new String[] {"张货主", "王经理", "赵老板", "李女士"}) {
            Account shipper = newAccount(Account.SHIPPER, "123456");
            shipper.name = name;
            // Each head picture URL is unique by user id, so the toPic extra can be matched to the
            // right shipper.
            shipper.head_pic = server.baseUrl() + "files/head" + shipper.user_id + ".jpg";
            call(driver, "contact/add", "fid", shipper.user_id);
        }
        Activity contacts = contacts(tab(home(driver), 2));
        ListView list = (ListView) contacts.findViewById(R.id.lv_contact);
        until("contacts", () -> rows(list) == 4);
        // The names are sorted by the pinyin of their first character, giving Li, Wang, Zhang,
        // Zhao.
        assertEquals(List.of("李女士", "王经理", "张货主", "赵老板"), column(list, R.id.tv_name));
        assertEquals("L", text(row(list, 0), R.id.tv_catalog));
        assertEquals("Z", text(row(list, 2), R.id.tv_catalog));
        // Row 3 has the same letter Z as row 2, so its header is hidden; only the first row of
        // each letter shows one.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_catalog).getVisibility());

        list.performItemClick(row(list, 2), 2, 0);
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(EMChatActivity.class.getName(), chat.getComponent().getClassName());
        // The userId extra is looked up on the server to prove that the tap at position 2 opened
        // 张货主's chat.
        Account zhang = server.store().byId(chat.getLongExtra("userId", 0));
        assertEquals("张货主", zhang.name);
        assertEquals("张货主", chat.getStringExtra("toName"));
        assertEquals(zhang.head_pic, chat.getStringExtra("toPic"));
    }
}
