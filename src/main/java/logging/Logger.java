package logging;

import android.util.Log;

/**
 * The app's log, on Android's log under one tag. The other Logger names (app.logging, core, debug) hand on to it.
 */
public class Logger {

    private static final String TAG = "FilmTv";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** True when the app's log tag is suppressed (log.tag.FilmTv set to SUPPRESS). */
    public static boolean isDisabled() {
        return !Log.isLoggable(TAG, Log.ASSERT);
    }
}
