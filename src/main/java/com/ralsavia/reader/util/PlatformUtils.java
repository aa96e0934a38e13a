package com.ralsavia.reader.util;

import android.os.Build;

/**
 * What the platform the app runs on offers.
 */
public final class PlatformUtils {

    /** DateFormat.getBestDateTimePattern came with API 18. */
    public static boolean supportsBestDateTimePattern() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
