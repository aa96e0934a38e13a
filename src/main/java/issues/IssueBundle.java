package issues;

import app.feed.IssueList;

/**
 * The issues that the store loaded last, of one publication.
 */
public class IssueBundle {

    private final IssueList issues;

    public IssueBundle(IssueList issues) {
        this.issues = issues;
    }

    public int getItemCount() {
        return issues.getIssueCount();
    }
}
