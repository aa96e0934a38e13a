package viewmodel;

/**
 * The selected issue of a list screen, under the name the home's screens use: see
 * {@link app.viewmodel.IssueListViewModel}, which this name hands on to.
 */
public class IssueListViewModel extends app.viewmodel.IssueListViewModel {
}
