package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.FileView;
import errors.ErrorBundle;

/**
 * Resolves the stored issue's file, or reports no download when no issue id is stored.
 */
class FileLoadAction implements ResultCallback {

    private final IssueDownloadInteractor fileView;
    private final ContentApi repository;

    public FileLoadAction(IssueDownloadInteractor fileView, ContentApi repository) {
        this.fileView = fileView;
        this.repository = repository;
    }

    @Override
    public void onResult(boolean data) {
        try {
            if (this.fileView.getStoredIssueId() == null) {
                this.fileView.notifyNoDownload();
            } else {

                // The local fileView shadows the field; the interactor is still reached through
                // this.fileView.
                FileView fileView = this.repository.getStoredFile(this.fileView.getStoredIssueId(), data);
                // The data flag is passed to the repository unchanged.
                this.fileView.onIssueChanged(fileView);
            }
        } catch (IOException | ApiException e) {
            ErrorBundle error = new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            };
            this.fileView.notifyLoadError(error);

        }
    }
}
