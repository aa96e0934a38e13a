/*
 * Per-template answers for recycler-based screens: most members take a template as an int and
 * return a flag, an int, a layout manager, a presenter, or bind and style a view. The name-based
 * lookups near the end turn a template name into such an int, so a caller can resolve a name once
 * and pass the number to the rest. Some members also take a Context or Activity, so their answer
 * may vary with it and not only with the template. The two default methods are built only on other
 * members of this interface.
 */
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

import app.bookmarks.ContentFragment;

import app.config.ListItemCallbacks;

import app.cards.CardPresenter;

import navigation.Navigator;

import app.presenter.PresenterCallback;

import java.util.ArrayList;

/**
 * Layout and binding contract for recycler screens. It offers lookups keyed by template number or
 * name, plus factories and binders; {@link NewsstandTemplateProvider} is the app's one.
 */
public interface RecyclerDelegate {

    /**
     * Both checks take the same template number; being supported and being custom are separate
     * flags, and nothing here makes one imply the other.
     */
    boolean isSupportedTemplate(int templateId);
    boolean isCustomTemplate(int templateId);

    int issueListElementLayout(int template);

    /**
     * Argument order differs between members: this one takes the Activity first while
     * layoutManagerForTemplate takes the template first, so check each signature when calling.
     */
    int tabHeight(Activity activity, int template, int visibleRows);

    RecyclerView.LayoutManager layoutManagerForTemplate(int template, Activity activity);

    /**
     * Unlike layoutManagerForTemplate, this factory also receives the list size, so the manager it
     * returns may depend on how many issues there are.
     */
    RecyclerView.LayoutManager createIssueLayoutManager(Activity activity, int template, int listSize);

    boolean hasSearchBar(int templateId);

    int issueListLayout(int template);

    boolean hasPublicationList(int templateId);

    boolean usesSpanLayout(int templateId);
    boolean usesInlineMenu(int templateId);

    boolean isSimpleTemplate(int templateId);

    int publicationsListLayout(int template);

    int publicationRowLayout(int template);

    boolean hasTabbedHeader(int templateId);
    NewsstandBottomBar findBottomBar(Activity activity, int template);

    int templateViewId(int templateId);
    float tabTextSize(Context context, int template);

    String newsstandIconName(int templateId);

    boolean hasHeaderImage(int templateId);

    int tabbedContainerId(int templateId);

    NewsstandBannersContainer findBannersContainer(Activity activity, int template);

    boolean usesBackgroundBanner(int templateId);
    int detailContainerId(int templateId);

    boolean usesIconTabs(int templateId);
    int issueDetailsLayout(int templateId);

    int tabbedContainerLayout(int templateId);

    /**
     * Takes a Context as well as the template, so the column mode may differ between
     * configurations for the same template.
     */
    int columnModeForTemplate(Context context, int templateId);

    /**
     * Unlike createIssuePresenter, this factory also takes a column count from the caller along
     * with the model, navigator and callback.
     */
    CardPresenter createPublicationPresenter(int template, FragmentActivity fragmentActivity, IssueModel publication, Navigator navigator, int cols, PresenterCallback presenter);

    boolean isGridTemplate(int templateId);

    boolean usesSecondaryLayout(int templateId);

    boolean showsTitleBar(int templateId);

    boolean usesFullWidthRows(int templateId);

    int backgroundColorKeyForTemplate(int template, Context context);
    int defaultTemplate();
    boolean usesCompactList(int templateId);

    int slidingTabLayout(int templateId);

    /**
     * This and the other apply members that return int hand a value back, unlike the void apply
     * and bind members further down.
     */
    int applySecondaryTint(int template, PPTextView publicationDate, PPTextView publicationSubtitle, ListItemCallbacks listItemCallbacks, Context context);

    boolean usesCarouselHeader(int templateId);
    boolean usesFullScreenCover(int templateId);

    int searchIconRes(int templateId);
    int menuIdForTemplate(int templateId);
    boolean hasSidePanel(int templateId, FragmentActivity activity);

    /**
     * Maps a template name to its number; templateIdOrDefault below also takes a name but adds a
     * fallback number.
     */
    int templateNumber(String templateName);

    int menuIdForName(String templateName);

    boolean shouldShowFragment(Context context, int templateId, ContentFragment fragment);
    int applyBackgroundColor(int template, ListItemCallbacks listItemCallbacks, View view, Context context);

    boolean hasPublicationCover(int templateId);
    boolean hasCoverImage(int templateId);

    /**
     * Receives the menu item id together with the SelectionListeners, so implementations can
     * notify them; the boolean result is the only thing handed back to the caller.
     */
    boolean handleMenuTemplate(int menuItemId, ArrayList<SelectionListener> selectionListeners);
    boolean hasSectionDivider(int templateId);

    boolean hasBannerHeader(int templateId);

    int backgroundColorKeyRes(int templateId);

    String bookmarksIconName(int templateId);

    Rect tabPadding(Context context, int template);

    int buyLabelRes(int templateId);

    RecyclerView.LayoutManager createBookmarksLayoutManager(int template, Activity activity);

    int applyPrimaryBackground(int template, ListItemCallbacks listItemCallbacks, Context context, View view);

    int bookmarkElementLayout(int template);

    boolean usesSidePanel(int templateId);

    Rect getPublicationSelectionRect(Activity activity, int template);

    void bindIssueHolder(int template, Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos);

    void applyPublicationSelection(Context context, int template, boolean selected, View view, ListItemCallbacks listItemCallbacks);
    void bindItemHolder(int template, Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos);

    void applyDefaultBackground(int template, ListItemCallbacks listItemCallbacks, View view, Context context);
    void bindIssueView(ListItemCallbacks listItemCallbacks, View view, Context context);
    void bindHolder(Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos);
    void applyTabTypeface(int template, TextView textView);

    void applyTintColor(int template, ListItemCallbacks listItemCallbacks, PPTextView textView);

    void bindHeader(int template, ListItemCallbacks listItemCallbacks, View view, Context context);
    void setSelectionHighlight(Context context, View view, int template, ListItemCallbacks listItemCallbacks);
    /**
     * hasColumnLayout and hasBottomBar take a Context and hasSidePanel a FragmentActivity, so
     * these answers are not fixed by the template alone.
     */
    boolean hasColumnLayout(Context context, int templateId);
    boolean hasBottomBar(int templateId, Context context);
    /**
     * Combines a favorites-only flag with the template into one int state.
     */
    int resolvePanelState(boolean isFavoritesOnly, int templateId);
    int templateIdOrDefault(String templateName, int defaultTemplate);

    int templateIconRes(String templateName);
    String templateLabel(String templateName);
    /**
     * Told the template that a menu entry selects and the id of that template's container view.
     */
    interface SelectionListener {

        void onSelectionChanged(int templateId, int containerId);
    }
    int defaultAccentColorRes(int template);
    int accentBackgroundColorRes(int template);
    String libraryIconName(int templateId);
    int secondaryTintColorRes(int template);

    int accentTintColor(int template);
    boolean usesSecondaryBackground(int templateId);
    boolean hasSwipeItems(int templateId);

    CardPresenter createIssuePresenter(int template, FragmentActivity fragmentActivity, IssueModel issueModel, Navigator navigator, PresenterCallback presenter);

    boolean showsIssueDetails(int templateId);
    int secondaryTintKeyRes(int template);

    int accentBackgroundKeyRes(int template);
    /**
     * Both take a template number, such as templateNumber returns, not a name.
     */
    boolean isTemplate6(int templateNumber);
    boolean isTemplate3(int templateNumber);

    /** The title of the bookmarks tab: its icon's name for the template. */
    default String getTitle(int templateId) {
        // An implementer that overrides bookmarksIconName changes this title too, unless getTitle
        // is overridden as well.
        return bookmarksIconName(templateId);
    }

    /** Binds a panel of the template: its default background, kept live by the callbacks. */
    default void bind(int template, ListItemCallbacks listItemCallbacks, View view, FragmentActivity activity) {
        // The FragmentActivity is passed on as the Context and only the default background is
        // applied; anything more needs bind itself overridden.
        applyDefaultBackground(template, listItemCallbacks, view, activity);
    }
}
