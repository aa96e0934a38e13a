/*
 * Static setters write a logout flow and a config provider straight into the given AuthComponent's
 * fields, one dependency per call.
 */
package app.presenter;

import account.IssueListContract;
import provider.ConfigProvider;

public final class AuthInjector {
    public static void setLogoutFlow(AuthComponent component, IssueListContract newLogoutFlow) {
        component.logoutFlow = newLogoutFlow;
    }

    public static void setConfigProvider(AuthComponent component, ConfigProvider newConfigProvider) {
        component.configProvider = newConfigProvider;
    }
}
