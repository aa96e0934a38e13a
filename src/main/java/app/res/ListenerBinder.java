package app.res;

import analytics.Analytics;

/**
 * Stores the given Analytics on the factory's public field, replacing any earlier one.
 */
public final class ListenerBinder {

    public static void bindCallback(HttpConnectionFactory binding, Analytics provider) {
        binding.analytics = provider;

    }

}
