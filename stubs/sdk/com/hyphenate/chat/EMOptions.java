// Stand-in for the Hyphenate (Easemob) chat SDK: client options.
package com.hyphenate.chat;

public class EMOptions {
    /**
     * The value is ignored here, whereas in the SDK it turns automatic acceptance of contact
     * invitations on or off.
     */
    public void setAcceptInvitationAlways(boolean value) {
    }
}
