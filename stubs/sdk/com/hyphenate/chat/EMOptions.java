// Stand-in for the Hyphenate (Easemob) chat SDK: client options.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }
}
