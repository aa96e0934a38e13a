package api;

import android.content.Context;

import java.io.IOException;

import app.feed.BillingInfo;
import app.feed.ChannelList;
import app.feed.ModalConfig;
import app.feed.ProductInfo;
import search.SearchNewsstandType;

/**
 * The reader's calls to the backend, beside the content calls of {@link ContentApi}. {@link RemoteReaderApi} makes
 * them.
 */
public interface ReaderApi extends ContentApi {

    /** The device's billing settings. */
    BillingInfo getSettings() throws IOException, ApiException;

    /** The modal that offers the subscription plans. */
    ModalConfig getSubscriptionPlans() throws IOException, ApiException;

    /** Opens the view of the modal with this key, when the backend says it is to be shown. */
    void showDialog(Context context, String key);

    /** The enabled channels of the reader's settings. */
    ChannelList getChannels(boolean ignoreCaches) throws IOException, ApiException;

    /** The answer to a search of this type for the key, sorted and ordered as asked. */
    ProductInfo search(SearchNewsstandType searchType, String searchKey, String sortBy, String orderBy)
            throws IOException, ApiException;

    /** Sends the contact form. */
    void sendContactForm(String email, String name, String subject, String text, boolean privacyAccepted)
            throws IOException, ApiException;
}
