// Stand-in for the Umeng analytics SDK, which no registry here serves and whose service is not
// rebuilt: events are written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        // Only logs the event, unlike Umeng's SDK, which records it for reporting.
        Log.i("MobclickAgent", "event " + eventId);
    }
}
