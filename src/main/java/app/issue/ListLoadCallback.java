/*
 * Strategy that requests a publication's issues and answers an IssueListCallback.
 */
package app.issue;

import repository.IssueRepository;

interface ListLoadCallback {
    void loadIssues(String publicationId, IssueRepository.IssueListCallback callback);
}
