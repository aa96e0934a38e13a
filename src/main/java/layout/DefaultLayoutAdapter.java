/*
 * Builds a grid layout manager in prepare and hands it out through getLayoutManager; each prepare
 * replaces the manager, so callers must prepare before asking.
 */
package layout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.filmtv.R;

/**
 * Lays a list out in the bookmarks' columns.
 */
public class DefaultLayoutAdapter implements LayoutAdapter {

    private final FragmentActivity activity;
    private RecyclerView.LayoutManager layoutManager;

    public DefaultLayoutAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void prepare() {
        // Columns come from the bookmarks_list_columns resource, read afresh at each prepare.
        layoutManager = new GridLayoutManager(activity, activity.getResources().getInteger(R.integer.bookmarks_list_columns));
    }

    /** Null before prepare. */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
