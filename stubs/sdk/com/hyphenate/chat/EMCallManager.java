// Stand-in for the Hyphenate (Easemob) chat SDK: voice/video calls (no call ever comes in).
package com.hyphenate.chat;

public class EMCallManager {
    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }
}
