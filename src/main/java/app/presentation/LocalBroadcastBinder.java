package app.presentation;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcastBinder {

    // Injects the broadcast manager into the connector
    public static void setBroadcastManager(BillingServiceConnector service,
                                           LocalBroadcastManager broadcastManager) {
        // Must run before attach registers the receiver, and before release, because both use this manager.
        service.broadcastManager = broadcastManager;
    }
}
