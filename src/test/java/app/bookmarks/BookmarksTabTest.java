package app.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Work;
import appstate.BookmarkStore;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import saved.BookmarkIssue;
import saved.BookmarkIssueList;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The bookmarks tab that the menu's link opens in the home, for the sample backend's publication filmtv-magazine. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTabTest {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    /**
     * march and february belong to filmtv-magazine and are listed in that order. other belongs to
     * another publication and is never a row.
     */
    private final BookmarkIssue march = new IssueItem("March", "filmtv-magazine", "2024-03-01", "c3.png", "/issues/fm-3").getItem();
    private final BookmarkIssue february = new IssueItem("February", "filmtv-magazine", "2024-02-01", "c2.png", "/issues/fm-2").getItem();
    private final BookmarkIssue other = new IssueItem("Special", "other", "2024-04-02", "c9.png", "/issues/9").getItem();
    private ActivityController<PPNativeHomeActivity> controller;
    private PPNativeHomeActivity home;
    private RecyclerView rows;

    @Before
    public void openBookmarksFromTheMenuLink() throws Exception {
        open(march, february, other);
    }

    private static void keep(BookmarkIssue... bookmarks) {
        // The tests then compare getBookmarks with exactly what was kept, in the same order.
        BookmarkIssueList kept = new BookmarkIssueList();
        kept.addAll(Arrays.asList(bookmarks));
        BookmarkStore.getInstance().saveBookmarks(kept);
    }

    private void open(BookmarkIssue... bookmarks) throws Exception {
        keep(bookmarks);
        Launcher.bindServices();
        // The activity is set up first; the view intent is then delivered to it as a new intent.
        controller = Robolectric.buildActivity(PPNativeHomeActivity.class).setup()
                .newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ralsavia://openbookmarks")));
        home = controller.get();
        // Polls with the worker until tab() returns the fragment.
        Work.until(((SPApplication) home.getApplication()).getWorker(), () -> tab() != null);
        rows = tab().getView().findViewById(R.id.rv_archivepanel_issues);
        layOut();
    }

    /** Its receivers go with it (the broadcast manager outlives a test's application). */
    @After
    public void closeHome() {
        // Lifecycle steps go in order, down to destroy.
        controller.pause().stop().destroy();
    }

    private BookmarksFragment tab() {
        Object shown = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Gives null while the container holds another fragment or the tab has no view yet, which
        // is what Work.until waits on.
        return shown instanceof BookmarksFragment && ((BookmarksFragment) shown).getView() != null ? (BookmarksFragment) shown : null;
    }

    private void layOut() {
        // Idling first applies posted adapter updates before layout. The exact 1080 by 4000 size
        // is large enough that every row becomes a child.
        ShadowLooper.idleMainLooper();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
    }

    private void click(int id) {
        // Every click is followed by a new layout, so child counts reflect the click.
        home.findViewById(id).performClick();
        layOut();
    }

    private String text(int id) {
        return ((Button) home.findViewById(id)).getText().toString();
    }

    private AlertDialog confirmDeletion() {
        click(R.id.ib_archivepanel_delete);
        // Null when no dialog was ever shown, which the no-bookmark test relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aTapOpensTheBookmarkedIssueAndDeactivationLeavesEditMode() throws Exception {
        // Two rows, not three: other's bookmark is not listed.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // The reader is built from the intent the row's click started. The text is expected to be
        // "FilmTv 3, Page 1", so the first row, march, opens issue fm-3.
        BaseReaderActivity reader = Robolectric.buildActivity(BaseReaderActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        TextView issue = reader.findViewById(R.id.reader_issue_name);
        Work.until(((SPApplication) home.getApplication()).getWorker(), () -> issue.length() > 0);
        assertEquals("FilmTv 3, Page 1", issue.getText() + ", " + ((TextView) reader.findViewById(R.id.reader_page)).getText());

        // The tab's view made again, as on a return from the back stack, lists its rows and hears the broadcast.
        BookmarksFragment tab = tab();
        // Detach then attach rebuilds the tab's view, so rows must be looked up again in the new
        // view.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        rows = tab.getView().findViewById(R.id.rv_archivepanel_issues);
        layOut();
        assertEquals(2, rows.getChildCount());
        click(R.id.btn_archivepanel_modify);
        assertTrue(tab().isEditMode());
        // A false activate extra ends edit mode: the button's label goes back to sp_edit and
        // select-all is hidden.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("ArchiveFragment.activateAction")
                .putExtra("ArchiveFragment.activate", false));
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.sp_edit), text(R.id.btn_archivepanel_modify));
        assertEquals(View.GONE, home.findViewById(R.id.btn_archivepanel_select_all).getVisibility());
    }

    @Test
    public void selectAllTogglesAndAConfirmedDeletionTakesTheSelectedRowOutOfTheStore() throws Exception {
        click(R.id.btn_archivepanel_modify);
        click(R.id.btn_archivepanel_select_all);
        assertEquals(home.getString(R.string.sp_deselect_all), text(R.id.btn_archivepanel_select_all));
        click(R.id.btn_archivepanel_select_all);
        assertEquals(home.getString(R.string.sp_select_all), text(R.id.btn_archivepanel_select_all));

        // Row 1 is february, so after confirmation march and other remain in store order.
        rows.getChildAt(1).performClick();
        layOut();
        confirmDeletion().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(march, other), BookmarkStore.getInstance().getBookmarks());
        layOut();
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void aDataChangeListsTheStoredBookmarks() {
        keep(march, other);
        tab().onDataChanged();
        layOut();
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void withNoBookmarkOfThePublicationSelectAllAndDeleteDoNothing() throws Exception {
        // The setUp home is closed and a new one is opened with only other's bookmark; @After
        // closes that second home.
        closeHome();
        open(other);
        click(R.id.btn_archivepanel_modify);
        click(R.id.btn_archivepanel_select_all);
        // With no rows the label stays sp_select_all, and delete shows no dialog at all.
        assertEquals(home.getString(R.string.sp_select_all), text(R.id.btn_archivepanel_select_all));
        assertNull(confirmDeletion());
    }

    @Test
    public void deletingEveryRowAsksOnceMoreAndOnlyAConfirmationDeletes() throws Exception {
        click(R.id.btn_archivepanel_modify);
        click(R.id.btn_archivepanel_select_all);
        AlertDialog dialog = confirmDeletion();
        // With every row selected, the dialog uses the delete-all title.
        assertEquals(home.getString(R.string.sp_bookmarks_deleteall_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(march, february, other), BookmarkStore.getInstance().getBookmarks());

        // The selection survives the cancelled dialog, so confirming now removes both magazine
        // bookmarks. other stays, and the empty-list message shows.
        confirmDeletion().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(other), BookmarkStore.getInstance().getBookmarks());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_archivepanel_no_issue).getVisibility());
    }
}
