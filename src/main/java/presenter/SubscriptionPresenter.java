package presenter;

/**
 * A presenter of the larger app that the graph injects; it has no members here.
 */
public class SubscriptionPresenter {
}
