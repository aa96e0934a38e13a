package app.bookmarks;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitsp.presentation.view.activity.TabType;
import com.ralsavia.reader.model.IssueModel;

import app.presentation.RecyclerDelegate;

/**
 * A tab of the home's tabbed container: its title and kind, what it does when its data changes, is refreshed or an
 * issue is tapped, and whether it is being edited.
 */
public abstract class BaseTabFragment extends Fragment {

    /** The argument that holds the tab's title. */
    public static final String TAB_TITLE_KEY = "TabbedFragment.tabTitle";

    public abstract String getTitleAt(RecyclerDelegate recyclerDelegate, int position);

    public abstract long getTabResourceId();

    public abstract String getTabTitle();

    public abstract TabType.Type getTabType();

    public abstract void onDataChanged();

    public abstract void onRefresh();

    public abstract void onIssueClicked(IssueModel issue);

    public abstract boolean isEditMode();
}
