package com.uxcam.internals;

import android.util.Log;

/** Stand-in for the UXCam SDK (not served here): its log. */
public final class xe {
    private xe() {
    }

    /** Logs the message under its category. */
    public static void b(String message, xd category) {
        Log.i("UXCam", category + ": " + message);
    }
}
