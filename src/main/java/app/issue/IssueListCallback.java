/*
 * Receives a publication's loaded issue list and archived issues, or an onError that carries no
 * details.
 */
package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import app.feed.IssueList;

public interface IssueListCallback {
    void onIssuesLoaded(String publicationId,
                        IssueList issuesList,
                        List<PPArchivedIssue> archivedIssues);

    void onError();
}
