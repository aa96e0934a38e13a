/*
 * Turns a boolean result into a load of a publication's issue file. onResult passes the
 * interactor's publication id and the boolean to ContentApi.getIssueFile and hands the resulting
 * FileView to onIssueLoaded.
 */
package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.FileView;
import errors.ErrorBundle;

class FileStoreLoadAction implements ResultCallback {

    private final IssueDownloadInteractor interactor;
    private final ContentApi repository;

    public FileStoreLoadAction(IssueDownloadInteractor interactor, ContentApi repository) {
        this.interactor = interactor;
        this.repository = repository;
    }

    @Override
    public void onResult(boolean data) {
        try {
            // An IOException or ApiException skips onIssueLoaded and is reported through
            // notifyLoadError with the exception message.
            FileView fileView = this.repository.getIssueFile(this.interactor.getPublicationId(), data);
            this.interactor.onIssueLoaded(fileView);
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
