package device;

/**
 * What the app knows of the device's screen.
 */
public class DeviceInfo {

    /** The layout the app shows: a phone's or a tablet's; issue variants are chosen by it. */
    public enum LayoutConfig {
        DISPLAY_PHONE, DISPLAY_TABLET
    }
}
