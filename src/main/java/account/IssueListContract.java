package account;

/**
 * The issue list's load under the name the sign-in part uses: see {@link app.issue.IssueListContract}.
 */
public interface IssueListContract extends app.issue.IssueListContract {
}
