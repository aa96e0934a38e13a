package app.presenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * No instance is cached; each get() builds a new RestoreController.
 */
public final class BroadcastManagerFactory implements vf.a_2 {
    private final vf.a_2<LocalBroadcastManager> managerProvider;

    public BroadcastManagerFactory(vf.a_2<LocalBroadcastManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static BroadcastManagerFactory create(vf.a_2<LocalBroadcastManager> managerProvider) {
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
