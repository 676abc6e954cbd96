// Stand-in for the iFlytek MSC speech SDK: its set-up (no speech service is available here).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * The params string is ignored here; the iFlytek utility reads the app id from it.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
