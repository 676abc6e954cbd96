// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK: incoming-call receiver.
package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The stand-in chat client has no calls, so nothing is ever broadcast to it.
 */
public class CallReceiver extends BroadcastReceiver {
    /**
     * Unlike the kit's receiver, no call screen is opened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
