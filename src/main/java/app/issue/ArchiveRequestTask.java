/*
 * Contract for fetching one article by position and key, answered with the article or an error.
 */
package app.issue;

import app.feed.Article;
import errors.ErrorBundle;

public interface ArchiveRequestTask extends Runnable {
    void fetchRecord(RecordCallback callback, int position, String storeId);

    interface RecordCallback {
        void onRecord(Article record);

        void onError(ErrorBundle errorBundle);

    }
}
