/*
 * Checks the reader's API calls through their interactors: paywall data, channels, product search,
 * modal dialogs and the contact form. Each runs on the worker and reports through a callback that
 * records a string in events. The dialog interactor instead starts an activity, which the test
 * reads from Robolectric's shadow application. drain() between steps runs the worker and then the
 * main looper.
 */
package app.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.ReaderApi;
import api.RemoteReaderApi;
import app.feed.BillingInfo;
import app.feed.ChannelList;
import app.feed.ModalConfig;
import app.feed.ProductInfo;
import errors.ErrorBundle;
import search.SearchNewsstandType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reader's calls: paywall data, reader channels, product info, the contact form and a dialog by key. */
@RunWith(RobolectricTestRunner.class)
public class ReaderCallsTest extends BackendTest {

    /**
     * Each call builds a new RemoteReaderApi over the test's RequestValidator.
     */
    private ReaderApi api() {
        return new RemoteReaderApi(requests);
    }

    /**
     * A single onLoaded delivers both the billing token and the modal's view URL, so one event
     * proves the two arrive together.
     */
    private final IssueDownloadListener.Callback paywall = new IssueDownloadListener.Callback() {
        @Override
        public void onLoaded(BillingInfo billingInfo, ModalConfig modalConfig) {
            event(billingInfo.getBillingToken() + " " + modalConfig.getViewUrl());
        }

        @Override
        public void onError(ErrorBundle error) {
            event("error " + error.getMessage());
        }
    };

    private final ProductLoadRunnable.Callback product = new ProductLoadRunnable.Callback() {
        @Override
        public void onLoaded(ProductInfo productInfo) {
            // The event is productInfo.toString(), which the search test compares directly with
            // the raw body of search.json.
            event(productInfo.toString());
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            event("error " + errorBundle.getMessage());
        }
    };

    private final ContactFormTask.SendListener sent = new ContactFormTask.SendListener() {
        @Override
        public void onDone() {
            event("sent");
        }

        @Override
        public void onError(ErrorBundle bundle) {
            event("error " + bundle.getMessage());
        }
    };

    @Test
    public void paywallSettingsAndPlansArriveTogetherOnTheMainThread() throws Exception {
        write("account.json", "{\"items\":[{\"billingToken\":\"tok-1\"}]}");
        write("modal.json", "{\"modalId\":\"plans\",\"viewUrl\":\"http://127.0.0.1:8765/plans.html\",\"showing\":true}");
        // The provider also takes the app configuration supplier. Here account.json and modal.json
        // together give the single expected event.
        new ArticleInteractorProvider(app::getConfiguration, this::api, () -> worker, () -> main).get().fetch(paywall);
        drain();
        assertEquals(List.of("tok-1 http://127.0.0.1:8765/plans.html"), events);
    }

    @Test
    public void readerChannelsAreDeliveredOnlyWhenSomeAreEnabled() throws Exception {
        IssueStatusInteractor status = new IssueStatusInteractor(api(), worker, main);
        IssueDownloadStatusListener.Callback callback = new IssueDownloadStatusListener.Callback() {
            @Override
            public void onChannelListLoaded(ChannelList channelList) {
                event(channelList.getChannels().get(0).getTitle());
            }

            @Override
            public void onEmpty() {
                event("empty");
            }

            @Override
            public void onError(ErrorBundle error) {
                event("error");
            }
        };
        // No channels.json exists yet, so the first fetch reports onError.
        status.fetchStatus(callback, true);
        drain();
        // The first channel is disabled, yet get(0) reads "News", so the expected result requires
        // disabled channels to be removed before delivery. When the list holds only a disabled
        // channel, the fetch reports onEmpty instead.
        write("channels.json", "{\"items\":[{\"channelId\":1,\"title\":\"Off\",\"isEnabled\":false},{\"channelId\":2,\"title\":\"News\",\"isEnabled\":true}]}");
        status.fetchStatus(callback, true);
        drain();
        write("channels.json", "{\"items\":[{\"channelId\":1,\"title\":\"Off\",\"isEnabled\":false}]}");
        status.fetchStatus(callback, true);
        drain();
        assertEquals(List.of("error", "News", "empty"), events);
    }

    @Test
    public void productInfoIsTheBackendsAnswerToTheSearch() throws Exception {
        write("search.json", "{\"total\":1}");
        new ProductInteractorProvider(() -> worker, () -> main, this::api).get()
                .fetch(SearchNewsstandType.TITLE, "films", "date", "desc", product);
        drain();
        assertEquals(List.of("{\"total\":1}"), events);
    }

    @Test
    public void aDialogKeyOpensTheViewOfItsModalWhenItIsToBeShown() throws Exception {
        // This provider has no main-thread supplier, and the result shows up as a started activity
        // rather than a callback.
        ContextInteractor dialogs = new ContextInteractorProvider(() -> worker, this::api).get();
        write("modal.json", "{\"modalId\":\"contact\",\"viewUrl\":\"http://127.0.0.1:8765/contact.html\",\"showing\":false}");
        // The modal's showing flag is false, so no activity starts. In the next step, key "plans"
        // does not match modalId "contact", so again nothing starts.
        dialogs.start(app, "contact");
        drain();
        assertNull(shadowOf(app).getNextStartedActivity());
        write("modal.json", "{\"modalId\":\"contact\",\"viewUrl\":\"http://127.0.0.1:8765/contact.html\",\"showing\":true}");
        dialogs.start(app, "plans");
        drain();
        assertNull(shadowOf(app).getNextStartedActivity());
        dialogs.start(app, "contact");
        drain();
        // Only a matching key with showing true starts an ACTION_VIEW intent whose data is the
        // modal's viewUrl.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:8765/contact.html", view.getAction() + " " + view.getData());
    }

    @Test
    public void backendFailuresReachTheCallersAsErrors() throws Exception {
        // No data files are written in this test, so the paywall and product calls fail whenever
        // they run. The contact form is sent after the server stops.
        new ArticleInteractorProvider(app::getConfiguration, this::api, () -> worker, () -> main).get().fetch(paywall);
        new ProductInteractor(worker, main, api()).fetch(SearchNewsstandType.CONTENT, "films", "date", "desc", product);
        RequestInteractor contact = new RequestInteractor(worker, main, api());
        server.stop();
        contact.sendContactForm("a@example.com", "Ann", "Hello", "A question", sent, true);
        drain();
        // All three failures must arrive as onError events whose text starts with "error ".
        assertEquals(3, events.size());
        assertEquals(List.of(true, true, true), events.stream().map(e -> e.startsWith("error ")).toList());
        // An empty name is rejected with IllegalArgumentException on the calling thread.
        assertThrows(IllegalArgumentException.class, () -> contact.sendContactForm("a@example.com", "", "Hello", "A question", sent, true));
    }
}
