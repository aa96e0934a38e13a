/*
 * Sets an AnalyticsHub's package-private configuration field from outside the hub.
 */
package app.analytics2;

import app.config.AppConfiguration;

public final class HubConfigBinder {
   public static void setHubConfig(AnalyticsHub hub, AppConfiguration config) {
      hub.config = config;
   }
}
