package archive;

import com.ralsavia.paperlitsp.SPApplication;

import app.feed.Archive;
import core.AppContext;
import errors.ErrorBundle;
import logging.Logger;
import repository.IssueRepository;

/**
 * Brings the user's archive up to date: the app's issue store loads it again from the backend, on the app's worker,
 * and keeps it.
 */
public class ArchiveUpdater {

    public void update() {
        SPApplication app = (SPApplication) AppContext.getInstance().getApplicationContext();
        app.getWorker().execute(() -> app.getIssueStore().loadArchive(new IssueRepository.FileCallback() {
            @Override
            public void onError(ErrorBundle errorBundle) {
                Logger.warn("The archive was not updated: " + errorBundle.getMessage());
            }

            @Override
            public void onArchiveFetched(Archive archive) {
                Logger.info("The archive is up to date");
            }

            @Override
            public void onArchiveChanged(Archive archive) {
                Logger.info("The archive was updated");
            }
        }));
    }
}
