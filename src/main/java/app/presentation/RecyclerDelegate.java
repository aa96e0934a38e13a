package app.presentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners.NewsstandBannersContainer;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import app.bookmarks.BookmarkStore;

import app.config.ListItemCallbacks;

import app.issues.IssueDelegate;

import app.navigation.Navigator;

import app.presenter.IssueCallbacks;

import java.util.ArrayList;

/**
 * Layout and binding contract for recycler screens. It offers lookups keyed by id, type or
 * position, plus factories and binders. Several parameter names do not match their types, so go by
 * the types.
 */
public interface RecyclerDelegate {

    boolean hasHeader(int id);
    boolean hasFooter(int id);

    int getBackgroundResource(int viewType);

    int getColumnCountFor(Activity activity, int type, int listWidth);

    RecyclerView.LayoutManager createLayoutManager(int type, Activity activity);

    RecyclerView.LayoutManager createGridLayoutManager(Activity activity, int type, int columns);

    boolean isSectionHeader(int section);

    int getColumnCount(int type);

    boolean isFullWidth(int type);

    boolean isSeparatorVisible(int id);
    boolean isSpacingEnabled(int type);

    boolean isClickable(int id);

    int getSpanSize(int type);

    int getHeight(int type);

    boolean isDownloaded(int x);
    NewsstandBottomBar createBottomBar(Activity activity, int footerHeight);

    int getItemWidth(int id);
    float getTextSize(Context context, int code);

    String getLabel(int id);

    boolean isPaddingEnabled(int type);

    int getMargin(int type);

    /**
     * The first argument is an Activity, whatever its name says.
     */
    NewsstandBannersContainer createBannersContainer(Activity headerHeight, int footerHeight);

    boolean isPromoted(int type);
    int getColumnSpacing(int type);

    boolean isSticky(int id);
    int getViewType(int id);

    int getRowSpacing(int type);

    int getItemOffset(Context context, int id);

    /**
     * Takes a type first, then the activity, issue and navigator, and an int code ahead of the
     * callbacks.
     */
    IssueDelegate createIssueDelegate(int type, FragmentActivity activity, IssueModel issue,
                                         Navigator navigator, int code, IssueCallbacks validator);

    boolean isLoading(int type);

    boolean isRefreshable(int type);

    boolean isExpanded(int type);

    boolean isOverlay(int id);

    int getPlaceholder(int id, Context context);
    int getItemCount();
    boolean isNew(int id);

    int getMinHeight(int type);

    /**
     * Takes two text views, the item callbacks and a Context, and returns an int.
     */
    int getTextSpacing(int id, PPTextView textView1, PPTextView textView2,
                                    ListItemCallbacks content, Context context);

    boolean isChecked(int position);
    boolean isSwipeable(int id);

    int getSortOrder(int id);
    int getMaxLines(int id);
    boolean showBadge(int type, FragmentActivity activity);

    int getCodeForName(String name);

    int getTypeForName(String name);

    boolean hasBookmark(Context context, int item, BookmarkStore owner);
    /**
     * The View comes before the Context, and the last argument is the Context.
     */
    int getViewTypeForItem(int item, ListItemCallbacks content, View parent,
                                         Context viewGroup);

    boolean isOpen(int id);
    boolean isEnabled(int percent);

    boolean addSelectionListener(int id, ArrayList<SelectionListener> selectionListeners);
    boolean isFocusable(int id);

    boolean isVisible(int scrollType);

    int getFooterHeight(int id);

    String getTitle(int position);

    Rect getPadding(Context context, int id);

    int getHeaderHeight(int id);

    RecyclerView.LayoutManager createHeaderLayoutManager(int type, Activity activity);

    int getLayoutResource(int viewType, ListItemCallbacks content, Context context,
                                        View view);

    int getLayoutId(int itemId);

    boolean isActive(int percent);

    Rect getBounds(Activity activity, int id);

    void bindRow(int type, Context context, ListItemCallbacks row, SPViewHolder holder, int
        variant);

    void bindActions(Context context, int type, boolean layoutVariant, View actionsView,
                                        ListItemCallbacks actions);
    void bindView(int type, Context context, ListItemCallbacks item, SPViewHolder holder, int
        viewType);

    void bindOverlay(int type, ListItemCallbacks item, View overlayView, Context context);
    void bindCover(ListItemCallbacks item, View coverView, Context context);
    void bindItem(Context context, ListItemCallbacks item, SPViewHolder holder, int viewType);
    void bindText(int type, TextView textView);

    void bindTitle(int type, ListItemCallbacks item, PPTextView titleView);

    void bindAccessory(int id, ListItemCallbacks item, View itemView, Context context);
    void bindBanner(Context context, View header, int bookmark, ListItemCallbacks
        bookmarkItemCallbacks);
    /**
     * The arguments are a Context and then an int, in that order, despite their names.
     */
    boolean canShow(Context bookmarkItemCallbacks, int context);
    /**
     * The int comes first and the Context second, the reverse of canShow.
     */
    boolean isBannerVisible(int context, Context contextFragment);
    /**
     * The first argument is a boolean and the second an int; their names do not describe them.
     */
    int getItemType(boolean gridLayoutResourcesRes, int isExpanded);
    int getIdFromName(String name, int defaultValue);

    int getIdForName(String name);
    String normalizeQuery(String query);
    /**
     * Notified with the selected count before and after a selection change.
     */
    interface SelectionListener {

        void onSelectionChanged(int previousCount, int selectedCount);
    }
    int getItemHeight(int type);
    int getWidth(int type);
    String getName(int position);
    int getMenuItem(int position);

    int getIconRes(int position);
    boolean isDividerVisible(int position);
    boolean isSelectable(int position);

    /**
     * The arguments are an int, an activity, the issue, a navigator and callbacks, in that order;
     * the names are no guide.
     */
    IssueDelegate createRecyclerPresenter(int bookmark, FragmentActivity
        bookmarkItemCallbacks, IssueModel issue, Navigator contextFragment, IssueCallbacks menuItem);

    boolean isHeaderItem(int id);
    int getPaddingTop(int id);

    int getPaddingBottom(int id);
    boolean isTablet(int type);
    boolean isEmptyItem(int item);
}
