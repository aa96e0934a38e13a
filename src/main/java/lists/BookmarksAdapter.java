package lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.filmtv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bookmarks.BookmarksFragment;
import app.bookmarks.IssueItem;
import app.bookmarks.PanelController;

import layout.LayoutAdapter;

import presenter.BookmarkManager;

import saved.BookmarkIssue;

/**
 * The bookmarks tab's list: a row per bookmarked issue, with its cover and name, and its publication when the tab
 * shows several publications. A tap opens the issue; in the tab's edit mode it selects or deselects the row instead,
 * and the tab is told each time a row is selected or deselected.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {

    private final BookmarksFragment tab;
    @Nullable
    private final PanelController panelController;
    private final boolean showsPublication;
    private final LayoutInflater inflater;
    private CopyOnWriteArrayList<IssueItem> items;
    private final List<IssueItem> selected = new ArrayList<>();
    private boolean editMode;

    /** The list's layout is the tab's to set on the list; the rows take theirs from the panel. */
    public BookmarksAdapter(BookmarksFragment tab, LayoutAdapter layoutAdapter, CopyOnWriteArrayList<IssueItem> items,
                            @Nullable PanelController panelController, boolean hasMultiplePublications,
                            FragmentActivity activity) {
        this.tab = tab;
        this.items = items;
        this.panelController = panelController;
        this.showsPublication = hasMultiplePublications;
        this.inflater = LayoutInflater.from(activity);
    }

    /** The selected rows, in the list's order. */
    public CopyOnWriteArrayList<IssueItem> getSelectedItems() {
        CopyOnWriteArrayList<IssueItem> selectedItems = new CopyOnWriteArrayList<>();
        for (IssueItem item : items) {
            if (selected.contains(item)) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /** Selects every row, or deselects them all when every row is selected already. */
    public void toggleSelectAll() {
        boolean select = selected.size() != items.size();
        for (IssueItem item : items) {
            setSelected(item, select);
        }
        notifyDataSetChanged();
    }

    /** Follows the tab's edit mode: the rows show their selection while it is on, and leaving it deselects them. */
    public void setEditMode() {
        editMode = tab.isEditMode();
        if (!editMode) {
            for (IssueItem item : new ArrayList<>(selected)) {
                setSelected(item, false);
            }
        }
        notifyDataSetChanged();
    }

    /** Opens the issue through the panel; without a panel nothing happens. */
    public void openIssue(String publicationId, String issueId) {
        if (panelController != null) {
            panelController.openIssue(publicationId, issueId);
        }
    }

    /**
     * Shows the new list. Rows whose bookmark is still there stay selected; the others are deselected (the tab is
     * told).
     */
    public void setItems(CopyOnWriteArrayList<IssueItem> items) {
        List<IssueItem> wereSelected = new ArrayList<>(selected);
        List<IssueItem> dropped = new ArrayList<>();
        this.items = items;
        selected.clear();
        for (IssueItem item : wereSelected) {
            IssueItem kept = find(item.getItem());
            if (kept != null) {
                selected.add(kept);
            } else {
                dropped.add(item);
            }
        }
        for (IssueItem item : dropped) {
            tab.onSelectionChanged(item, false);
        }
    }

    @Nullable
    private IssueItem find(BookmarkIssue bookmark) {
        for (IssueItem item : items) {
            if (item.getItem().equals(bookmark)) {
                return item;
            }
        }
        return null;
    }

    private void setSelected(IssueItem item, boolean select) {
        if (selected.contains(item) == select) {
            return;
        }
        if (select) {
            selected.add(item);
        } else {
            selected.remove(item);
        }
        tab.onSelectionChanged(item, select);
    }

    private void onRowClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        IssueItem item = items.get(position);
        if (editMode) {
            setSelected(item, !selected.contains(item));
            notifyItemChanged(position);
        } else {
            BookmarkIssue bookmark = item.getItem();
            openIssue(bookmark.getPublication(), BookmarkManager.getIssueId(bookmark));
        }
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = panelController != null ? panelController.getItemLayout() : R.layout.issue_list_element_bookmark;
        BookmarkViewHolder holder = new BookmarkViewHolder(inflater.inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> onRowClicked(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {
        IssueItem item = items.get(position);
        BookmarkIssue bookmark = item.getItem();
        holder.name.setText(bookmark.getName());
        holder.publication.setText(bookmark.getPublication());
        holder.publication.setVisibility(showsPublication ? View.VISIBLE : View.GONE);
        holder.selectedMark.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selectedMark.setChecked(selected.contains(item));
        if (panelController != null) {
            panelController.loadCover(bookmark.getCover(), holder.cover);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {

        final ImageView cover;
        final CheckBox selectedMark;
        final TextView name;
        final TextView publication;

        BookmarkViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.issue_list_element_cover_image);
            selectedMark = itemView.findViewById(R.id.issue_list_element_bookmark_selected);
            name = itemView.findViewById(R.id.issue_list_element_issue_name);
            publication = itemView.findViewById(R.id.issue_list_element_publication_name);
        }
    }
}
