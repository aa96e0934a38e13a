/*
 * Holds one static AnalyticsBridge; attachHub and dispatchEvent forward to it, so setBridge must
 * come first or NullPointerException.
 */
package app.analytics2;

import messages.AnalyticsMessage;

public class BridgeRegistry {   private static AnalyticsBridge bridge;

    public static void setBridge(AnalyticsBridge bridge) {
        BridgeRegistry.bridge = bridge;
    }

    public static void attachHub(AnalyticsHub hub) {
        bridge.bindHub(hub);
    }

    public static void dispatchEvent(AnalyticsMessage event) {
        bridge.onEvent(event);
    }
}
