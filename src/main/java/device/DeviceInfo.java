package device;

import android.content.Context;

/**
 * What the app knows of the device's screen.
 */
public class DeviceInfo {

    /** The layout the app shows: a phone's or a tablet's; settings and issue variants are chosen by it. */
    public enum LayoutConfig {
        DISPLAY_PHONE, DISPLAY_TABLET;

        /** A tablet's from 600 dp of smallest width, as Android's resource qualifiers count. */
        public static LayoutConfig of(Context context) {
            return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? DISPLAY_TABLET : DISPLAY_PHONE;
        }
    }
}
