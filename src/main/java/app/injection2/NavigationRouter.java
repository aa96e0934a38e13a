package app.injection2;

/**
 * The larger app's router under the name the injector uses: see {@link navigation.NavigationRouter}.
 */
public class NavigationRouter extends navigation.NavigationRouter {
}
