/*
 * Provider that builds a new RestoreController on every get() call, passing it a
 * LocalBroadcastManager fetched from the wrapped provider at that moment; create() is a static
 * shortcut for the constructor.
 */
package app.presenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RestoreControllerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<LocalBroadcastManager> managerProvider;

    public RestoreControllerFactory(javax.inject.Provider<LocalBroadcastManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static RestoreControllerFactory create(javax.inject.Provider<LocalBroadcastManager> managerProvider) {
        return new RestoreControllerFactory(managerProvider);
    }

    @java.lang.Override
    public RestoreController get() {
        return new RestoreController(this.managerProvider.get());
    }
}
