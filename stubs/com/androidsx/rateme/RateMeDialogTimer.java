// Stand-in for the RateMe library's launch and day counter.
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    static final String FILE = "rate_me", FIRST = "first_launch_time", LAUNCHES = "launch_count",
            DONE = "rated_or_declined";

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void onStart(Context c) {
        SharedPreferences p = prefs(c);
        SharedPreferences.Editor e = p.edit().putInt(LAUNCHES, p.getInt(LAUNCHES, 0) + 1);
        if (!p.contains(FIRST)) e.putLong(FIRST, System.currentTimeMillis());
        e.apply();
    }

    public static boolean shouldShowRateDialog(Context c, int days, int launches) {
        SharedPreferences p = prefs(c);
        long now = System.currentTimeMillis();
        return !p.getBoolean(DONE, false) && p.getInt(LAUNCHES, 0) >= launches
                && now - p.getLong(FIRST, now) >= days * 86400000L;
    }

    static void done(Context c) {
        prefs(c).edit().putBoolean(DONE, true).apply();
    }
}
