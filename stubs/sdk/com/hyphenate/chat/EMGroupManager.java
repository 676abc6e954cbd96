// Stand-in for the Hyphenate (Easemob) chat SDK: groups (the app uses none).
package com.hyphenate.chat;

public class EMGroupManager {
    /**
     * Loads nothing here, whereas the SDK loads groups from local storage.
     */
    public void loadAllGroups() {
    }
}
