/*
 * Turns a boolean result into a load of the stored issue file for an IssueDownloadInteractor.
 * onResult reads the interactor's stored issue id, asks the ContentApi for the matching FileView
 * and passes it to onIssueChanged. Failures go to notifyLoadError as an ErrorBundle carrying the
 * exception message.
 */
package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.FileView;
import errors.ErrorBundle;

class FileLoadAction implements ResultCallback {

    private final IssueDownloadInteractor interactor;
    private final ContentApi repository;

    public FileLoadAction(IssueDownloadInteractor interactor, ContentApi repository) {
        this.interactor = interactor;
        this.repository = repository;
    }

    @Override
    public void onResult(boolean data) {
        try {
            // Without a stored id, no request is made and the interactor is told notifyNoDownload
            // instead.
            if (this.interactor.getStoredIssueId() == null) {
                this.interactor.notifyNoDownload();
            } else {

                FileView fileView = this.repository.getStoredFile(this.interactor.getStoredIssueId(), data);
                this.interactor.onIssueChanged(fileView);
            }
        } catch (IOException | ApiException e) {
            ErrorBundle error = new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            };
            this.interactor.notifyLoadError(error);

        }
    }
}
