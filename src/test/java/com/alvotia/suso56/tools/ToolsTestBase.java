/*
 * Gives the tools tests two ways in: a freshly created driver's profile tab, and the travel
 * assistant opened from it.
 */
package com.alvotia.suso56.tools;

import android.app.Activity;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;

import standin.Account;

/** Ways into the tools screens: the profile tab and its travel assistant. */
abstract class ToolsTestBase extends AppTestBase {

    /** A driver who logged in before starts the app and opens the profile tab. */
    static Activity profile() {
        // Every call creates a new driver account, so each call starts as a separate user.
        return tab(home(newAccount(Account.DRIVER, "123456")), 2);
    }

    /** Profile -> 行车助手. */
    static Activity travelAssistant() {
        click(profile(), R.id.tv_travel_assistant);
        return next();
    }
}
