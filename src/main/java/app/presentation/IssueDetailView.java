/*
 * Issue detail screen contract: cover, issue info with the active publication, page and issue
 * counts, download button, progress and error, and reading back the issue title.
 */
package app.presentation;

import com.ralsavia.paperlitcore.domain.Publication;

import app.feed.IssueInfo;
import app.feed.PublicationLoadStatus;

public interface IssueDetailView extends BaseView {

    void showDownloadProgress(int progress);

    void showDetails();

    void showCover(PublicationLoadStatus response);

    void showIssueInfo(IssueInfo data, Publication activePublication);

    void hideDownloadButton();

    void showDownloadError();

    void showIssueCount(int count);

    void showDownloadButton();

    void showPageCount(int size);

    String getIssueTitle();
}
