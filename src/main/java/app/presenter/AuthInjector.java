package app.presenter;

import account.IssueListContract;
import provider.ConfigProvider;

public final class AuthInjector {
    /**
     * Writes the component's field directly. The component must be non-null, and the last call
     * wins.
     */
    public static void setLogoutFlow(AuthComponent AuthComp, IssueListContract newLogoutFlow) {
        AuthComp.logoutFlow = newLogoutFlow;
    }

    public static void setConfigProvider(AuthComponent AuthComp, ConfigProvider newConfigProvider) {
        AuthComp.configProvider = newConfigProvider;
    }
}
