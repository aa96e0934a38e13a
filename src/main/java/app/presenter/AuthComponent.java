package app.presenter;

import account.IssueListContract;
import provider.ConfigProvider;

/**
 * The sign-in part that the graph fills through AuthInjector: the logout flow and the configuration's provider.
 */
public class AuthComponent {

    IssueListContract logoutFlow;

    ConfigProvider configProvider;
}
