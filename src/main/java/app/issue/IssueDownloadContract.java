package app.issue;

import app.feed.FileView;
import errors.ErrorBundle;

/**
 * Runnable so an implementation can be handed to an executor.
 */
public interface IssueDownloadContract extends Runnable {


    /**
     * Supplies the callback, the publication id and the auto-refresh flag in one call.
     */
    void fetch(DownloadCallback callback, String publicationId, boolean autoRefresh);

    void attach(DownloadCallback callback);

    void destroy();

    /**
     * Receives the results of the {@link IssueDownloadContract}.
     */
    interface DownloadCallback {
        /**
         * @param currentIssue the content of the issue
         */
        void onDownloaded(FileView currentIssue);

        /**
         * @param currentIssue the content of the issue
         */
        void onUpdated(FileView currentIssue);


        void onNoDownload();

        void onEmpty();


        /**
         * Called when an error occurs
         *
         * @param errorBundle bundle containing the error message
         */
        void onError(ErrorBundle errorBundle);
    }

    void clear();
}
