/*
 * Drives the issue-details flow through the app navigator against a local test backend that serves
 * a table of contents. open() serves a three-item list, asks the navigator to show an issue whose
 * url points at it, runs pending main-thread tasks and the app worker's jobs, then returns the
 * view of the fragment tagged "IssueModel". The first test checks the header, the category chips,
 * the item list, what a tap starts before and after a purchase broadcast, the empty-state view and
 * closing. The second checks that an issue given only an id gets no fragment under that tag,
 * although some fragment is still added.
 */
package app.digi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Work;
import app.issue.BackendTest;
import digicontent.DigiContentItem;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import presenters.DigiContentPresenter;
import routing.ScreenNavigator;

/** An issue's details: the navigator opens the digital-content dialog over the screen, filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DigiContentDialogTest extends BackendTest {

    /**
     * The activity is fully set up, so the navigator can add fragments to its fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View open() throws Exception {
        // Two articles, one with a relative link and one with an absolute link, and a podcast with
        // no kind shown in the chips. The issue's url below names this path on port 8765.
        write("issues/d1/toc", "[{\"title\":\"Cover story\",\"kind\":\"article\",\"link\":\"story/1\"},"
                + "{\"title\":\"Interview\",\"kind\":\"article\",\"link\":\"https://example.org/i\"},"
                + "{\"title\":\"Podcast\",\"kind\":\"podcast\"}]");
        app.getNavigator().showIssueDetails(activity, new IssueModel(new PPIssue().setData("{\"issueId\":\"d1\","
                + "\"publicationId\":\"filmtv\",\"number\":7,\"name\":\"May 2024\",\"publicationName\":\"FilmTv\","
                + "\"url\":\"http://127.0.0.1:8765/issues/d1/toc\"}")));
        // Pending main-thread tasks run first and the worker's jobs afterwards, so the dialog is
        // on screen and filled before its view is looked up.
        ShadowLooper.idleMainLooper();
        Work.finish(app.getWorker());
        return ((DigiContentFragment) activity.getSupportFragmentManager().findFragmentByTag("IssueModel")).requireView();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound holder, so
     * this only works for rows that have been laid out.
     */
    private static View row(View dialog, int list, int position) {
        return ((RecyclerView) dialog.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next activity intent the shadow recorded after the click, or null if the click
     * started none.
     */
    private Intent tap(View dialog, int position) {
        row(dialog, R.id.digiContentRecyclerView, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theIssuesDetailsShowItsContentByCategoryAndATapReadsTheOwnedIssueOrFollowsTheLink() throws Exception {
        View dialog = open();
        assertEquals("May 2024", text(dialog, R.id.issue_list_element_issue_name));
        assertEquals("FilmTv", text(dialog, R.id.issue_list_element_publication_name));
        // Only the articles' category: no item is of the multimedia kinds, and the podcast has no category.
        RecyclerView chips = dialog.findViewById(R.id.chipGroup);
        assertEquals(1, chips.getAdapter().getItemCount());
        assertEquals("Articles", text(row(dialog, R.id.chipGroup, 0), R.id.chipButton));
        // The podcast is not listed, so the list holds only the two articles.
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.digiContentRecyclerView)).getAdapter().getItemCount());
        assertEquals("Interview", text(row(dialog, R.id.digiContentRecyclerView, 1), R.id.titleTextView));

        // The relative link comes back with the publication's scheme in front of it. The absolute
        // link is passed on unchanged.
        assertEquals("filmtv://story/1", tap(dialog, 0).getDataString());
        assertEquals("https://example.org/i", tap(dialog, 1).getDataString());

        // The billing service tells of a purchase that gives issue 7.
        PurchasedTransaction purchase = new PurchasedTransaction().setData(
                "{\"date\":\"2024-01-01\",\"subscription\":{\"issueId\":7},\"transactionIds\":[7]}");
        // The purchase grants issue 7, which is this issue's number. After the broadcast is
        // handled, the same tap on row 1 opens the reader for d1 instead of following the link.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("BillingService.transactionsRedeem")
                .putExtra("BillingService.transactionList", new PurchasedTransactionList(new ArrayList<>(List.of(purchase)))));
        ShadowLooper.idleMainLooper();
        Intent reader = tap(dialog, 1);
        assertEquals(BaseReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("d1", reader.getStringExtra(ScreenNavigator.EXTRA_ISSUE_ID));

        // Content that the presenter delivers after an empty list shows again.
        DigiContentPresenter presenter = ((DigiContentFragment) activity.getSupportFragmentManager().findFragmentByTag("IssueModel")).presenter;
        // Calling the presenter directly: an empty list shows the no-content text, and a later
        // non-empty list hides it and shows the list again.
        presenter.onTocLoaded(List.of());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.noContentTextView).getVisibility());
        presenter.onTocLoaded(List.of(new DigiContentItem().setData("{\"title\":\"Cover story\",\"kind\":\"article\"}")));
        assertEquals(View.GONE, dialog.findViewById(R.id.noContentTextView).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.digiContentRecyclerView).getVisibility());

        // The back control removes the fragment once the main looper has run.
        dialog.findViewById(R.id.goBackView).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("IssueModel"));
    }

    @Test
    public void anIssueWithoutDigitalContentHasNoDialog() {
        // The issue has an id but no url or other details.
        app.getNavigator().showIssueDetails(activity, new IssueModel(new PPIssue().setData("{\"issueId\":\"d2\"}")));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("IssueModel"));
        assertFalse(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
