// Stand-in for the Hyphenate (Easemob) chat SDK: contacts, kept in memory per logged-in user.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private final Map<String, List<String>> contactsByUser = new HashMap<>();

    /** The contact is added at once, as if it had accepted; the reason is not kept. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        if (username == null || username.length() == 0) {
            throw new HyphenateException(101, "invalid user name");
        }
        List<String> contacts = contacts();
        if (!contacts.contains(username)) {
            contacts.add(username);
        }
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        // Unlike the SDK, no server is asked: this returns a copy of the in-memory list kept for
        // the logged-in user.
        return new ArrayList<>(contacts());
    }

    private List<String> contacts() {
        String user = String.valueOf(EMClient.getInstance().getCurrentUser());
        List<String> contacts = contactsByUser.get(user);
        if (contacts == null) {
            contacts = new ArrayList<>();
            contactsByUser.put(user, contacts);
        }
        return contacts;
    }
}
