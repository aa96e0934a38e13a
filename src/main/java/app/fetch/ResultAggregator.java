/*
 * Gathers the results of section loads into one PublicationLoadStatus and reports it to a
 * ResultListener. As a LoadCallback, loadItem fetches a section through the source API,
 * onItemLoaded folds each non-null item into the kept result, and onComplete or onError forwards
 * to the listener, which may be null.
 */
package app.fetch;

import androidx.annotation.Nullable;

import api.RalsaviaApi;

import app.feed.PublicationLoadStatus;

import app.loader.LoadCallback;

public class ResultAggregator implements LoadCallback<PublicationLoadStatus> {

    private final ResultListener listener;
    private final RalsaviaApi source;
    private PublicationLoadStatus result;

    @Override
    public void onError(@Nullable Exception e) {
        if (listener != null) {
            listener.onFailed(e);
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            // result is still null here if no non-null item arrived, and the first item received
            // has been changed in place by every later merge.
            listener.onLoaded(this.result);
        }
    }

    @Override
    public void onItemLoaded(PublicationLoadStatus receivedLoadStatus, int apiCode, int formatCode, int
                                publicationId) {
        if (receivedLoadStatus != null) {
            // The first result is kept, later ones are merged into it
            if (this.result == null) {
                this.result = receivedLoadStatus;
            } else {
                this.result.merge(receivedLoadStatus);
            }
        }
    }

    @Override
    public PublicationLoadStatus loadItem(int sectionId) {
        return source.getSection(sectionId);
    }

    public interface ResultListener {
        void onLoaded(PublicationLoadStatus result);

        void onFailed(Exception e);
    }

    public ResultAggregator(ResultListener listener, RalsaviaApi source) {
        this.listener = listener;
        this.source = source;
    }
}
