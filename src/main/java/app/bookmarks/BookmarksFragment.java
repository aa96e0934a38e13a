/*
 * Lists the bookmarked issues of one or more publications inside a tab and lets the user select
 * and delete them in an edit mode. onCreate reads the arguments that newInstance writes and builds
 * the issues list from BookmarkStore. onCreateView binds the views, the RecyclerDelegate and a
 * PanelController, and updateIssueList then picks a layout and creates or refreshes the
 * BookmarksAdapter. The edit, select-all and delete buttons change editMode and the adapter's
 * selection, and a confirmed delete removes the matching bookmarks from the store and redraws the
 * list. A local broadcast receiver, registered for the life of the view, reloads the list when the
 * tab is activated and leaves edit mode when it is deactivated.
 */
package app.bookmarks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import lists.BookmarksAdapter;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.TabType;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import app.config.ListItemCallbacks;
import app.config.ThemeColorResolver;
import app.injection2.AppInjector;
import presenter.BookmarkManager;
import app.presentation.RecyclerDelegate;

import saved.BookmarkIssue;
import saved.BookmarkIssueList;

import layout.DefaultLayoutAdapter;
import layout.LayoutAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import icons.IconLoader;

import appstate.BookmarkStore;

import viewmodel.IssueListViewModel;

import imagecache.ImageCache;

import navigation.Navigator;

import selection.IssueSelection;

import items.SelectionItem;

import tracking.SelectionTracker;

import loader.ImageLoader;

import dialogs.ConfirmDialogContract;
import dialogs.ConfirmDialogFragment;

public class BookmarksFragment extends BaseTabFragment
        implements SelectionTracker.Listener<BookmarkIssue> {

    /**
     * Template type taken from the arguments, 0 when the key is absent, and handed to
     * recyclerDelegate.bind and to the PanelController.
     */
    private int selectedTemplate;

    /**
     * Built in onCreate only when an activity is attached at that moment; otherwise it stays null.
     */
    @Nullable
    private IconLoader iconLoader;

    /**
     * Created lazily by updateIssueList once the list is non-empty and the fragment is added;
     * until then it is null, which is why most callers check it first.
     */
    private BookmarksAdapter adapter;
    /**
     * Flipped only by toggleEditMode; onArchiveActivated reads it to leave edit mode when the tab
     * goes inactive.
     */
    private boolean editMode = false;

    private ProgressBar progressBar;
    private Button editButton;
    private LinearLayout contentLayout;
    private PPTextView noIssueTextView;
    private Button selectAllButton;
    private ImageButton deleteButton;

    /**
     * Both trash drawables are loaded once by updateTrashIcons and then reused; trashIconOff is
     * what the delete button shows on entering edit mode.
     */
    private Drawable trashIcon;
    private Drawable trashIconOff;

    private RecyclerView issuesRecyclerView;

    /**
     * Null until reloadIssues gets a non-null result from the store; each such reload replaces it
     * with a fresh list instead of editing the old one, so code that reloads passes the new list
     * to the adapter with setItems, as onDataChanged and updateIssueList do.
     */
    private CopyOnWriteArrayList<IssueItem> issues;

    /**
     * A private instance created here, not obtained through injection; deleteSelectedBookmarks
     * uses it to unselect each removed bookmark and to save the shortened list.
     */
    private final IssueSelection issueSelection = new IssueSelection();

    /**
     * The injected fields are package-private so BookmarksFragmentInjector can assign them;
     * bookmarkManager is already used in onCreate, and the rest are used from onCreateView.
     */
    ListItemCallbacks listItemCallbacks;

    Navigator navigator;

    ImageLoader imageLoader;

    ImageCache imageCache;

    RecyclerDelegate recyclerDelegate;

    BookmarkManager bookmarkManager;

    /**
     * Publications whose bookmarks are shown; null when the fragment has no arguments, and passed
     * unchanged to BookmarkStore.getBookmarksFor.
     */
    private ArrayList<String> publicationList;
    /**
     * True only for two or more publications: a list of 2 gives true, while a list of 1 or a null
     * list gives false. The adapter receives this flag when it is built.
     */
    private boolean hasMultiplePublications;
    /**
     * Built in onCreateView; while it is null, updateIssueList falls back to a
     * DefaultLayoutAdapter.
     */
    private PanelController panelController;

    /**
     * A broadcast without the activate extra reads as false, so it counts as a deactivation.
     */
    private BroadcastReceiver archiveActivationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean activate = intent.getBooleanExtra("ArchiveFragment.activate", false);
            onArchiveActivated(activate);
        }
    };

    /**
     * For each selected item, scans the store's bookmarks and deletes every bookmark whose name
     * matches case-insensitively, so selecting "Issue A" also removes a stored "issue a". Each
     * match is unselected, removed from the store's list, saved through issueSelection and dropped
     * from issues. The list is then rebuilt from the store and redrawn, so the view refreshes once
     * per removed bookmark.
     */
    private void deleteSelectedBookmarks() {
        CopyOnWriteArrayList<IssueItem> selectedIssues = adapter.getSelectedItems();
        List<BookmarkIssue> bookmarks = BookmarkStore.getInstance()
                .getBookmarks();
        for (int i = 0; i < selectedIssues.size(); i++) {
            // IssueItem is used here as a SelectionItem of BookmarkIssue, so getItem gives the
            // bookmark whose name is compared.
            final SelectionItem<BookmarkIssue> bookmarkIssue = selectedIssues.get(i);
            for (BookmarkIssue bookmark : bookmarks) {
                if (bookmark.getName().equalsIgnoreCase(bookmarkIssue.getItem().getName())) {
                    issueSelection.unselect(bookmark);
                    // Fetches the store's list again, removes the bookmark from it and hands the
                    // shortened list to saveIssues.
                    BookmarkIssueList bookmarkIssues = BookmarkStore.getInstance().getBookmarks();
                    bookmarkIssues.remove(bookmark);
                    issueSelection.saveIssues(bookmarkIssues);
                    issues.remove(bookmarkIssue);
                    // Rebuilding from the store replaces issues with a new list, and
                    // updateIssueList then passes that list to the adapter.
                    reloadIssues();
                    updateIssueList();
                }
            }
        }
    }

    /**
     * Returns whatever IconLoader gives for the named asset with 24 as the size argument; the
     * annotation allows a null result.
     */
    @Nullable
    private Drawable loadTrashIcon(String assetName) {
        return iconLoader.loadIcon(assetName, 24);
    }

    /**
     * Reads the same keys newInstance writes; without arguments, selectedTemplate keeps 0 and
     * publicationList stays null.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            this.selectedTemplate = args.getInt("ArchiveIssueSelectionFragment.selectedTemplate");
            this.publicationList = args.getStringArrayList("ArchiveIssueSelectionFragment.publicationList");
        }

        // Computed even when there are no arguments, and false in that case.
        this.hasMultiplePublications = publicationList != null && publicationList.size() > 1;
    }

    /**
     * This method is called when we need to open the modal to delete the selected issues
     */
    private void onDeleteClick(View view) {
        // No dialog appears when nothing is selected, because showDeleteConfirmation returns early
        // on a count of zero.
        showDeleteConfirmation();
    }

    /**
     * Selects or deselects all the issues in the current view
     */
    private void onSelectAllClick(View view) {
        if (adapter != null) {
            // The label is refreshed after the toggle so that it matches the new selection count.
            adapter.toggleSelectAll();
            updateSelectAllLabel();
        }
    }

    /**
     * This method is called when users press "edit/cancel" button in the archive tab. It changes the row to show the edit or cancel
     * label according to the current mode of the tab.
     */
    private void onEditClick(View view) {
        toggleEditMode();
    }

    // Static helpers

    /**
     * Instantiates the new fragment with the provided publication list
     */
    public static BookmarksFragment newInstance(Context context, List<String> publicationList, int type) {
        BookmarksFragment fragment = new BookmarksFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("ArchiveIssueSelectionFragment.publicationList", new ArrayList<>(publicationList));
        args.putInt("ArchiveIssueSelectionFragment.selectedTemplate", type);

        ThemeColorResolver themeColorResolver = new ThemeColorResolver();
        int tabResId = themeColorResolver.getTitleResId(context);
        String title = context.getResources().getString(tabResId);
        args.putString(TAB_TITLE_KEY, title);
        // The tab id is derived from the same title resource id and is read back by
        // getTabResourceId.
        args.putInt("TabbedFragment.tabResourceId", themeColorResolver.getTabId(tabResId));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows "deselect all" when the selected count equals the list size, as with 3 of 3, and
     * "select all" otherwise, as with 2 of 3. An empty list with nothing selected counts as fully
     * selected.
     */
    private void updateSelectAllLabel() {
        if (adapter.getSelectedCount() == issues.size()) {
            selectAllButton.setText(getResources().getText(R.string.sp_deselect_all));
        } else {
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
        }
    }

    /**
     * Each drawable is loaded only while it is still null, so repeated calls reuse the cached
     * ones.
     */
    private void updateTrashIcons() {
        if (trashIcon == null) {
            trashIcon = loadTrashIcon("trash-icon");
        }

        if (trashIconOff == null) {
            trashIconOff = loadTrashIcon("trash-icon-off");
        }

        // Sets the delete button's minimum width to the icon's intrinsic height, so the button is
        // at least as wide as the icon is tall; this step is skipped when the icon failed to load.
        if (trashIcon != null) {
            int height = trashIcon.getIntrinsicHeight();
            deleteButton.setMinimumWidth(height);
        }
    }

    @Override
    public String getTitleAt(RecyclerDelegate recyclerDelegate, int position) {
        return recyclerDelegate.getTitle(position);
    }

    @Override
    public long getTabResourceId() {
        // newInstance stored the tab id as an int, and it is widened to long here; -1 means the
        // fragment has no arguments.
        Bundle args = this.getArguments();
        if (args != null) {
            return args.getInt("TabbedFragment.tabResourceId");
        }
        return -1;
    }

    @Override
    public String getTabTitle() {
        // Returns an empty string when the fragment has no arguments.
        Bundle args = this.getArguments();
        if (args != null) {
            return args.getString(TAB_TITLE_KEY);
        }
        return "";
    }

    @Override
    public TabType.Type getTabType() {
        return TabType.Type.BOOKMARK;
    }

    /**
     * Reloads from the store and, when an adapter exists, pushes the new list to it; without an
     * adapter only the list changes, and the next updateIssueList builds the adapter.
     */
    @Override
    public void onDataChanged() {
        reloadIssues();
        if (adapter != null) {
            this.adapter.setItems(issues);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onIssueClicked(IssueModel issue) {
        openIssue(issue.getPublicationId(), issue.getIssueId());
    }

    /**
     * Entering edit mode relabels the edit button as cancel, resets the select-all label and shows
     * the select-all and delete buttons, the latter with the trash-off icon. Leaving edit mode
     * restores the edit label and hides both buttons. The adapter is told on both transitions.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            editButton.setText(R.string.sp_cancel);
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
            selectAllButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setImageDrawable(trashIconOff);
        } else {
            editButton.setText(R.string.sp_edit);
            selectAllButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.setEditMode();
        }
    }

    /**
     * Does nothing while no adapter exists, as when the list has been empty since the view was
     * created.
     */
    public void openIssue(String publicationId, String issueId) {
        if (adapter != null) {
            adapter.openIssue(publicationId, issueId);
        }
    }

    /**
     * Relies on the views bound in onCreateView. It hides the progress bar and then shows either
     * the issue list or the no-issue text; a null or empty list takes the no-issue branch and
     * leaves the adapter untouched.
     */
    public void updateIssueList() {
        this.contentLayout.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);

        if (this.issues != null && issues.size() > 0) {
            this.noIssueTextView.setVisibility(View.GONE);
            this.contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.VISIBLE);

            LayoutAdapter layoutAdapter;
            // Uses the panel controller's layout adapter when one exists, otherwise a default
            // adapter for the activity.
            if (this.panelController == null) {
                layoutAdapter = new DefaultLayoutAdapter(getActivity());
            } else {
                layoutAdapter = panelController.getLayoutAdapter();
            }

            // prepare runs before the layout manager is requested; a null manager leaves the
            // RecyclerView with the one it already has.
            layoutAdapter.prepare();

            RecyclerView.LayoutManager lm = layoutAdapter.getLayoutManager();
            if (lm != null) {
                this.issuesRecyclerView.setLayoutManager(lm);
            }

            // The adapter is created or updated only while the fragment is added and not detached;
            // otherwise only the layout manager changes.
            if (!this.isDetached() && this.isAdded()) {
                if (this.adapter == null) {
                    // create the adapter if it doesn't exist
                    this.adapter = new BookmarksAdapter(this, layoutAdapter, this.issues, panelController,
                            hasMultiplePublications, getActivity());

                    this.issuesRecyclerView.setAdapter(this.adapter);
                } else {
                    // otherwise hand the new list to the existing adapter
                    this.adapter.setItems(issues);
                    this.adapter.notifyDataSetChanged();
                }
            }

        } else {
            this.contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.GONE);
            this.noIssueTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the list of issues from the model, doesn't sync with the UI
     */
    public void reloadIssues() {
        // Gets all the bookmarked issues for the publication list
        final List<BookmarkIssue> bookmarks = BookmarkStore.getInstance().getBookmarksFor(publicationList, null);
        if (bookmarks != null) {
            this.issues = new CopyOnWriteArrayList<>();
            for (BookmarkIssue bi : bookmarks) {
                IssueItem issueItem = new IssueItem(bi.getName(),
                        bi.getPublication(),
                        bi.getDate(),
                        bi.getCover(),
                        bi.getPath());

                this.issues.add(issueItem);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjector.injectBookmarksFragment(this);

        this.readArguments();
        this.reloadIssues();

        Resources resources = getResources();
        Activity activity = getActivity();
        // The icon loader exists only if an activity is attached at this point.
        if (activity != null) {
            iconLoader = new IconLoader(resources, activity.getAssets());
        }

        // Only updateIssueList sets adapter, so it is non-null here only if that method already
        // ran on this instance.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment, so a configuration
        // change returns the same instance; bookmarkManager is then attached to it.
        IssueListViewModel modelView = ViewModelProviders.of(this)
                .get(IssueListViewModel.class);

        this.bookmarkManager.attach(modelView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sp_panel_bookmarks, container, false);

        this.recyclerDelegate.bind(selectedTemplate, listItemCallbacks,  view, getActivity());
        this.panelController = new PanelController(listItemCallbacks, imageLoader, selectedTemplate, imageCache,
                recyclerDelegate, getActivity(), navigator, bookmarkManager);

        this.progressBar = view.findViewById(R.id.pb_archivepanel_progressbar);
        this.deleteButton = view.findViewById(R.id.ib_archivepanel_delete);
        this.updateTrashIcons();
        this.deleteButton.setOnClickListener(this::onDeleteClick);

        this.selectAllButton = view.findViewById(R.id.btn_archivepanel_select_all);
        this.selectAllButton.setOnClickListener(this::onSelectAllClick);

        this.editButton = view.findViewById(R.id.btn_archivepanel_modify);
        this.editButton.setOnClickListener(this::onEditClick);

        this.contentLayout = view.findViewById(R.id.ll_archivepanel_content);
        this.noIssueTextView = view.findViewById(R.id.tv_archivepanel_no_issue);

        this.issuesRecyclerView = view.findViewById(R.id.rv_archivepanel_issues);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size.
        this.issuesRecyclerView.setHasFixedSize(true);
        // A view made again, as on a return from the back stack, takes the adapter it lacks
        if (this.adapter != null) {
            this.issuesRecyclerView.setAdapter(this.adapter);
        }

        // We register the broadcast for activate/deactivate archive tab, for as long as this view lives
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                archiveActivationReceiver, new IntentFilter("ArchiveFragment.activateAction"));

        // issues is still null only if the store has returned null on every load so far; in that
        // case the views keep their inflated state.
        if (this.issues != null) {
            this.updateIssueList();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while getView still returns this view.
        listItemCallbacks.highlightView(getView());

        Activity activity = getActivity();
        if (activity != null) {
            // Removes the receiver registered in onCreateView, so each registration is paired with
            // this view's lifetime.
            LocalBroadcastManager.getInstance(activity)
                    .unregisterReceiver(archiveActivationReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up bookmarks that were added or removed while the tab
        // was in the background.
        this.reloadIssues();
        this.updateIssueList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved under a key distinct from the argument key that readArguments reads.
        outState.putStringArrayList("ArchiveFragment.publicationList", this.publicationList);
    }

    /**
     * Activation only reloads issues, and the views change at the next updateIssueList or
     * onDataChanged. Deactivation toggles only when edit mode is on, because toggleEditMode would
     * otherwise switch it on.
     */
    private void onArchiveActivated(boolean active) {
        if (active) {
            this.reloadIssues();
        } else if (editMode) {
            this.toggleEditMode();
        }
    }

    @Override
    public void onSelectionChanged(SelectionItem<BookmarkIssue> item, boolean isSelected) {
        updateSelectAllLabel();
    }

    /**
     * Returns without a dialog when no adapter exists or nothing is selected. A selection covering
     * the whole list, such as 5 of 5, uses the delete-all texts; a partial one, such as 2 of 5,
     * uses the plural texts for 2, with 2 also filled into the message. The dialog is shown only
     * if an activity is attached, and only its confirm callback deletes.
     */
    private void showDeleteConfirmation() {
        final int selectedIssues = adapter != null ? adapter.getSelectedCount() : 0;
        if (selectedIssues == 0) {
            return;
        }

        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setCallback(new ConfirmDialogContract.Callback() {
            @Override
            public void onConfirm() {
                // on accept
                deleteSelectedBookmarks();
            }

            @Override
            public void onCancel() {
                // on cancel do nothing
            }
        });

        // dialog parameters
        final String message;
        final String title;
        if (selectedIssues == issues.size()) {
            title = getResources().getString(R.string.sp_bookmarks_deleteall_title);
            message = getResources().getString(R.string.sp_ra_dialog_bookmarks_deleteall_msg);
        } else {
            title = getResources().getQuantityString(R.plurals.ra_dialog_bookmarks_delete_n_issues_title, selectedIssues);
            message = getResources().getQuantityString(R.plurals.sp_ra_dialog_bookmarks_delete_n_issues_msg, selectedIssues, selectedIssues);
        }
        Bundle arguments = new Bundle();
        // ConfirmDialogFragment receives its texts under the keys "title" and "msg".
        arguments.putString("title", title);
        arguments.putString("msg", message);
        dialog.setArguments(arguments);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            dialog.show(activity.getSupportFragmentManager(), "dialog_yes_no");
        }
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }
}
