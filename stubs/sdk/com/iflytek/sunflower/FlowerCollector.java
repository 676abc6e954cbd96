// Stand-in for the iFlytek usage-statistics collector: events are not sent anywhere.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {
    /**
     * Empty here; the real collector records the event.
     */
    public static void onEvent(Context context, String eventId) {
    }
}
