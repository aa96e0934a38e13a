package app.presenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * No instance is cached; each get() builds a new RestoreController.
 */
public final class BroadcastManagerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<LocalBroadcastManager> managerProvider;

    public BroadcastManagerFactory(javax.inject.Provider<LocalBroadcastManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static BroadcastManagerFactory create(javax.inject.Provider<LocalBroadcastManager> managerProvider) {
        return new BroadcastManagerFactory(managerProvider);
    }

    /**
     * Reads the manager from managerProvider at each call, not at construction.
     */
    @java.lang.Override
    public RestoreController get() {
        return new RestoreController(this.managerProvider.get());
    }
}
