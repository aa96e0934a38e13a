/*
 * Answers the newsstand screens' per-template questions. It turns a template name into a number
 * from 1 to 8 through the templateIds table. It then turns that number into RecyclerView layout
 * managers, layout and view ids, style and presenter objects, colors and yes/no feature flags.
 * Nearly every method is a switch on the number, and many fall back to template 1's resources for
 * numbers they do not list. Bind methods pair a freshly built style with a binder. Color methods
 * set a resource color on the view first and then pass the matching key string resource and the
 * view to ListItemCallbacks. The name table is the only state, and nothing in the class changes it
 * after construction.
 */
package app.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.ViewUtils;
import com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners.NewsstandBannersContainer;
import com.ralsavia.paperlitsp.presentation.view.fragment.StandaloneFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.ResourceUtils;
import com.ralsavia.reader.util.StreamUtils;
import com.ralsavia.reader.view.PPTextView;

import app.bookmarks.ContentFragment;

import app.cards.CardPresenter;

import app.config.ListItemCallbacks;

import app.defaults.DefaultIssuePresenter;
import app.defaults.DefaultPublicationPresenter;

import app.header.HeaderBinder;
import app.header.HeaderStyle;

import app.holder.HolderBinder;
import app.holder.HolderStyle;
import app.holder.IssueHolderStyle;
import app.holder.ItemHolderStyle;

import app.issueview.IssueViewBinder;
import app.issueview.IssueViewStyle;

import navigation.Navigator;

import app.presenter.PresenterCallback;

import app.template1.Template1HolderStyle;
import app.template1.Template1Presenter;
import app.template2.Template2HolderStyle;
import app.template2.Template2Presenter;
import app.template3.Template3HolderStyle;
import app.template3.Template3Presenter;
import app.template4.Template4HolderStyle;
import app.template4.Template4Presenter;
import app.template4publications.Template4PublicationPresenter;
import app.template5.Template5HolderStyle;
import app.template5.Template5Presenter;
import app.template6.Template6HolderStyle;
import app.template6.Template6Presenter;
import app.template7.Template7HolderStyle;
import app.template7.Template7Presenter;
import app.template7shared.Template7HeaderStyle;
import app.template7shared.Template7IssueHolderStyle;

import app.ui.ViewCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements RecyclerDelegate with no per-screen state. Each call depends only on its arguments
 * and the fixed name table, so one instance can serve any number of screens.
 */
public class NewsstandTemplateProvider implements RecyclerDelegate {

    /**
     * Maps template names to template numbers. Several names share a number: tablet1 and phone1
     * both give 1, and home7 and home7_phone both give 7. home7_grid is the only name for 8, which
     * the label and menu methods show as "Template 7 B". tablet2 is the only name for 2. The
     * double-brace initializer builds an anonymous HashMap subclass that is filled once, when the
     * provider is constructed.
     */
    private final Map<String, Integer> templateIds = new HashMap<String, Integer>() {{
        put("tablet1", 1);
        put("phone1", 1);
        put("tablet2", 2);
        put("phone3", 3);
        put("tablet3", 3);
        put("tablet4", 4);
        put("phone4", 4);
        put("phone5", 5);
        put("tablet5", 5);
        put("phone6", 6);
        put("tablet6", 6);
        put("home7", 7);
        put("home7_grid", 8);
        put("home7_phone", 7);
    }};

    /**
     * Reads the column count from an integer resource, so it can differ per device configuration.
     * Any value other than -1 gives a grid with that many columns; for example, a value of 3 gives
     * a three-column GridLayoutManager. A value of -1 gives a single linear list, and its
     * direction comes from resolveOrientation.
     */
    private RecyclerView.LayoutManager buildLayoutManager(int template, Activity activity, int columnsRes) {
        int columns = activity.getResources().getInteger(columnsRes);
        if (columns != -1) {
            return new GridLayoutManager(activity, columns);
        }
        // Only the linear case looks at the template and the current configuration's orientation.
        // Grids ignore both.
        int orientation = resolveOrientation(template, activity.getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

    @Override
    public RecyclerView.LayoutManager layoutManagerForTemplate(int template, Activity activity) {
        RecyclerView.LayoutManager layoutManager;
        // Each template has its own column resource, and 7 and 8 use the separate 7a and 7b
        // resources. Any number outside 1 to 8 reuses template 1's column count.
        switch (template) {
            case 1:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_1);
                break;
            case 2:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_2);
                break;
            case 3:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_3);
                break;
            case 4:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_4);
                break;
            case 5:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_5);
                break;
            case 6:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_6);
                break;
            case 7:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_7a);
                break;
            case 8:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_7b);
                break;
            default:
                layoutManager = buildLayoutManager(template, activity, R.integer.newsstand_list_cols_template_1);
                break;
        }
        return layoutManager;
    }

    /**
     * Template 3 always scrolls vertically and template 5 always horizontally. Every other
     * template is vertical in landscape and horizontal otherwise. For example, template 2 in
     * portrait is horizontal, and template 5 in landscape is still horizontal because its check
     * stops the landscape test.
     */
    private int resolveOrientation(int template, int configOrientation) {
        return (template == 3 || (template != 5 && configOrientation == Configuration.ORIENTATION_LANDSCAPE))
                ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void bindIssueView(ListItemCallbacks listItemCallbacks, View view, Context context) {
        // Builds a new style and binder on each call, so nothing carries over from one bound view
        // to the next.
        IssueViewStyle style = new IssueViewStyle();
        IssueViewBinder binder = new IssueViewBinder(style);
        binder.bind(context, view, listItemCallbacks);
    }

    @Override
    public NewsstandBottomBar findBottomBar(Activity activity, int template) {
        NewsstandBottomBar bottomBar;
        // Only templates 1, 2, 4 and 5 have a bottom bar, which is the same set hasBottomBar
        // reports. All others get null. findViewById also returns null when the id is not in the
        // activity's current layout, so callers must handle null either way.
        switch (template) {
            case 1:
                bottomBar = activity.findViewById(R.id.native_home_activity_template_1_bottombar);
                break;
            case 2:
                bottomBar = activity.findViewById(R.id.native_home_activity_template_2_bottombar);
                break;
            case 4:
                bottomBar = activity.findViewById(R.id.native_home_activity_template_4_bottombar);
                break;
            case 5:
                bottomBar = activity.findViewById(R.id.native_home_activity_template_5_bottombar);
                break;
            default:
                bottomBar = null;
                break;
        }
        return bottomBar;
    }

    @Override
    public NewsstandBannersContainer findBannersContainer(Activity activity, int template) {
        NewsstandBannersContainer bannersContainer;
        // Banner containers exist only for templates 4 and 5. Every other template gets null, as
        // does a layout that lacks the id.
        switch (template) {
            case 4:
                bannersContainer = activity.findViewById(R.id.native_home_activity_template_4_banners_container);
                break;
            case 5:
                bannersContainer = activity.findViewById(R.id.native_home_activity_template_5_banners_container);
                break;
            default:
                bannersContainer = null;
                break;
        }
        return bannersContainer;
    }

    @Override
    public void applyDefaultBackground(int template, ListItemCallbacks listItemCallbacks, View view, Context context) {
        // Templates 6 and 7 keep whatever background they already have. Template 8 is not excluded
        // here, so it still gets the secondary color from applyBackgroundColor.
        if (template != 6 && template != 7) {
            applyBackgroundColor(template, listItemCallbacks, view, context);
        }
    }

    @Override
    public int applyBackgroundColor(int template, ListItemCallbacks listItemCallbacks, View view, Context context) {
        // Starts from primary background 1, which template 4 keeps unchanged. On a phone, 1 and 2
        // become transparent with key -1, so no key is bound; on a tablet they keep primary 1.
        // Templates 3, 7 and 8 use secondary 1. Templates 5, 6 and any unlisted number use primary
        // 3. The chosen color resource is returned so the caller knows what was applied.
        int colorRes = R.color.primary_background_color_1;
        int colorKey = R.string.key_primary_background_color_1;
        switch (template) {
            case 1:
            case 2:
                if (context.getResources().getBoolean(R.bool.is_phone)) {
                    colorRes = R.color.transparent;
                    colorKey = -1;
                }
                break;
            case 3:
                colorRes = R.color.secondary_background_color_1;
                colorKey = R.string.key_secondary_background_color_1;
                break;
            case 4:
                break;
            case 7:
            case 8:
                colorRes = R.color.secondary_background_color_1;
                colorKey = R.string.key_secondary_background_color_1;
                break;
            default:
                colorRes = R.color.primary_background_color_3;
                colorKey = R.string.key_primary_background_color_3;
                break;
        }
        view.setBackgroundColor(ResourceUtils.getColor(context, colorRes));
        // A -1 key or a null callbacks object skips the key binding, so this method accepts null
        // callbacks. The resource color set above still stays on the view.
        if (colorKey != -1 && listItemCallbacks != null) {
            listItemCallbacks.bindAccessory(colorKey, view);
        }
        return colorRes;
    }

    @Override
    public int applyPrimaryBackground(int template, ListItemCallbacks listItemCallbacks, Context context, View view) {
        // Defaults to primary background 3. Templates 7 and 8 use secondary 2 and template 4 uses
        // primary 2. Unlike applyBackgroundColor, this method calls listItemCallbacks
        // unconditionally, so the caller must pass a non-null object.
        int backgroundColorKey = R.string.key_primary_background_color_3;
        int colorRes = R.color.primary_background_color_3;
        switch (template) {
            case 8:
            case 7:
                backgroundColorKey = R.string.key_secondary_background_color_2;
                colorRes = R.color.secondary_background_color_2;
                break;
            case 4:
                backgroundColorKey = R.string.key_primary_background_color_2;
                colorRes = R.color.primary_background_color_2;
                break;
        }
        view.setBackgroundColor(ResourceUtils.getColor(context, colorRes));
        listItemCallbacks.bindAccessory(backgroundColorKey, view);
        return colorRes;
    }

    @Override
    public void applyTintColor(int template, ListItemCallbacks listItemCallbacks, PPTextView textView) {
        // Only templates 3, 7 and 8 switch to the secondary tint key. Template 4 sets the same
        // primary key as the default. No resource color is applied here; only the key is passed to
        // bindPrimaryText.
        int colorKey = R.string.key_primary_tint_color_1;
        switch (template) {
            case 3:
                colorKey = R.string.key_secondary_tint_color_1;
                break;
            case 4:
                colorKey = R.string.key_primary_tint_color_1;
                break;
            case 7:
            case 8:
                colorKey = R.string.key_secondary_tint_color_1;
                break;
        }
        listItemCallbacks.bindPrimaryText(colorKey, textView);
    }

    @Override
    public float tabTextSize(Context context, int template) {
        Resources resources = context.getResources();
        // Template 4 has its own size and every other template shares one. The integer resource is
        // widened to float on return.
        if (template != 4) {
            return resources.getInteger(R.integer.tab_textsize_template_def);
        }
        return resources.getInteger(R.integer.tab_textsize_template_4);
    }

    @Override
    public Rect tabPadding(Context context, int template) {
        Resources resources = context.getResources();
        int left;
        int top;
        int right;
        int bottom;
        // The Rect carries four padding values, not a screen rectangle. Every template except 4
        // uses one dimension for all sides. Template 4 reads a separate pixel size for each side.
        if (template != 4) {
            left = resources.getDimensionPixelSize(R.dimen.tab_padding_template_def);
            top = left;
            right = left;
            bottom = left;
        } else {
            left = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_left);
            top = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_top);
            right = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_rigth);
            bottom = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_bottom);
        }
        return new Rect(left, top, right, bottom);
    }

    @Override
    public int templateNumber(String templateName) {
        // An unknown name makes get return null, and unboxing that null to int throws
        // NullPointerException. templateIdOrDefault is the lookup that accepts any name.
        return templateIds.get(templateName);
    }

    @Override
    public int menuIdForName(String templateName) {
        // Resolves the name to a number first; an unknown name throws, as in templateNumber.
        // Templates 1, 6 and anything else not listed get template 1's menu id. menuIdForTemplate
        // applies the same mapping to a number.
        int template = templateIds.get(templateName);
        int menuId = R.id.native_home_activity_menu_template_1;
        switch (template) {
            case 2:
                menuId = R.id.native_home_activity_menu_template_2;
                break;
            case 3:
                menuId = R.id.native_home_activity_menu_template_3;
                break;
            case 4:
                menuId = R.id.native_home_activity_menu_template_4;
                break;
            case 5:
                menuId = R.id.native_home_activity_menu_template_5;
                break;
            case 7:
                menuId = R.id.native_home_activity_menu_template_7_A;
                break;
            case 8:
                menuId = R.id.native_home_activity_menu_template_7_B;
                break;
        }
        return menuId;
    }

    @Override
    public String templateLabel(String templateName) {
        // Template 6 has no case, so phone6 and tablet6 get the "Template 1" label. Numbers 7 and
        // 8 are shown as the A and B variants of template 7.
        int template = templateIds.get(templateName);
        String label = "Template 1";
        switch (template) {
            case 2:
                label = "Template 2";
                break;
            case 3:
                label = "Template 3";
                break;
            case 4:
                label = "Template 4";
                break;
            case 5:
                label = "Template 5";
                break;
            case 7:
                label = "Template 7 A";
                break;
            case 8:
                label = "Template 7 B";
                break;
        }
        return label;
    }

    @Override
    public int templateIconRes(String templateName) {
        // Only the template 7 variants have icons. Every other template gets the null_icon
        // drawable, so the return is never a missing resource id.
        int template = templateIds.get(templateName);
        int iconRes = R.drawable.null_icon;
        switch (template) {
            case 8:
                iconRes = R.drawable.list2;
                break;
            case 7:
                iconRes = R.drawable.list7_a;
                break;
        }
        return iconRes;
    }

    @Override
    public void bindHolder(Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos) {
        // Takes no template, so every template binds these holders with the plain HolderStyle.
        HolderStyle holderStyle = new HolderStyle();
        HolderBinder binder = new HolderBinder(holderStyle, listItemCallbacks, spViewHolder);
        binder.bind(itemPos);
    }

    @Override
    public void bindIssueHolder(int template, Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos) {
        IssueHolderStyle holderStyle;
        // Both template 7 variants use the Template7 issue style, which is assigned where an
        // IssueHolderStyle is expected. All others use the base IssueHolderStyle.
        if (template == 7 || template == 8) {
            holderStyle = new Template7IssueHolderStyle();
        } else {
            holderStyle = new IssueHolderStyle();
        }
        HolderBinder binder = new HolderBinder(holderStyle, listItemCallbacks, spViewHolder);
        binder.bind(itemPos);
    }

    @Override
    public void bindItemHolder(int template, Context context, ListItemCallbacks listItemCallbacks, SPViewHolder spViewHolder, int itemPos) {
        ItemHolderStyle holderStyle;
        // Picks one item style per template, and 7 and 8 share one. Template 1 and any unlisted
        // number fall to Template1HolderStyle, so a binder is always built.
        switch (template) {
            case 2:
                holderStyle = new Template2HolderStyle();
                break;
            case 3:
                holderStyle = new Template3HolderStyle();
                break;
            case 4:
                holderStyle = new Template4HolderStyle();
                break;
            case 5:
                holderStyle = new Template5HolderStyle();
                break;
            case 6:
                holderStyle = new Template6HolderStyle();
                break;
            case 7:
            case 8:
                holderStyle = new Template7HolderStyle();
                break;
            default:
                holderStyle = new Template1HolderStyle();
                break;
        }
        HolderBinder binder = new HolderBinder(holderStyle, listItemCallbacks, spViewHolder);
        binder.bind(itemPos);
    }

    @Override
    public int issueListElementLayout(int template) {
        int layoutRes;
        // Template 1 and any unlisted number use the template 1 element layout. 7 and 8 get
        // distinct A and B layouts here, even though they share a holder style.
        switch (template) {
            case 2:
                layoutRes = R.layout.issue_list_element_template_2;
                break;
            case 3:
                layoutRes = R.layout.issue_list_element_template_3;
                break;
            case 4:
                layoutRes = R.layout.issue_list_element_template_4;
                break;
            case 5:
                layoutRes = R.layout.issue_list_element_template_5;
                break;
            case 6:
                layoutRes = R.layout.issue_list_element_template_6;
                break;
            case 7:
                layoutRes = R.layout.issue_list_element_template_7_a;
                break;
            case 8:
                layoutRes = R.layout.issue_list_element_template_7_b;
                break;
            default:
                layoutRes = R.layout.issue_list_element_template_1;
                break;
        }
        return layoutRes;
    }

    @Override
    public void bindHeader(int template, ListItemCallbacks listItemCallbacks, View view, Context context) {
        HeaderStyle headerStyle;
        // Only the template 7 variants have a dedicated header style; everything else uses the
        // base HeaderStyle.
        switch (template) {
            case 7:
            case 8:
                headerStyle = new Template7HeaderStyle();
                break;
            default:
                headerStyle = new HeaderStyle();
                break;
        }
        HeaderBinder headerBinder = new HeaderBinder(headerStyle);
        headerBinder.bind(context, view, listItemCallbacks);
    }

    @Override
    public void setSelectionHighlight(Context context, View view, int template, ListItemCallbacks listItemCallbacks) {
        // Accent 1 is the default color. Templates 2 and 5 use primary 2. Templates 3, 4, 7 and 8
        // set both values to -1, which later stops the key binding. Case 8 has no break, but it
        // falls only into the default branch, which does nothing, so the result is the same.
        int colorRes = R.color.accent_background_color_1;
        int colorKey = R.string.key_accent_background_color_1;
        switch (template) {
            case 2:
                colorRes = R.color.primary_background_color_2;
                colorKey = R.string.key_primary_background_color_2;
                break;
            case 3:
                colorRes = -1;
                colorKey = -1;
                break;
            case 4:
                colorRes = -1;
                colorKey = -1;
                break;
            case 5:
                colorRes = R.color.primary_background_color_2;
                colorKey = R.string.key_primary_background_color_2;
                break;
            case 7:
                colorRes = -1;
                colorKey = -1;
                break;
            case 8:
                colorRes = -1;
                colorKey = -1;
            default:
                break;
        }
        // The highlight drawable is tinted with SRC_IN, which keeps the drawable's shape and alpha
        // but replaces its color. A null drawable is still passed on as the background.
        int color = ResourceUtils.getColor(context, colorRes);
        final Drawable highlight = ResourceUtils.getDrawable(context, R.drawable.issue_list_selected_item_highlight);
        if (highlight != null) {
            highlight.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        ResourceUtils.setBackground(view, highlight);
        // When a key exists, a callback is registered that re-tints the same drawable instance
        // later. The text of the delivered data is parsed as a color, black is used if parsing
        // fails, and the background is set again so the view shows the new tint.
        if (listItemCallbacks != null && colorKey != -1) {
            listItemCallbacks.bindItemView(colorKey, new ViewCallback(view) {
                @Override
                public void bindData(Object data) {
                    if (highlight != null) {
                        int selectionColor = StreamUtils.parseColor(data.toString(), Color.BLACK);
                        highlight.setColorFilter(selectionColor, PorterDuff.Mode.SRC_IN);
                        ResourceUtils.setBackground(view, highlight);
                    }
                }
            });
        }
    }

    @Override
    public int tabHeight(Activity activity, int template, int visibleRows) {
        int height;
        if (template == 3 || template == 5 || template == 7 || template == 8) {
            height = -1;
        } else {
            float itemHeight = activity.getResources().getDimension(R.dimen.row_publication_height);
            height = StreamUtils.scaleSize(activity, (int) (itemHeight * visibleRows));
        }
        return height;
    }

    @Override
    public Rect getPublicationSelectionRect(Activity activity, int template) {
        Rect rect;
        if (template == 3 || template == 7 || template == 8) {
            rect = ViewUtils.getViewRect(activity.findViewById(R.id.native_home_activity_toolbar_newsstand_level));
            rect.left = rect.right - (int) activity.getResources().getDimension(R.dimen.menu_item_width);
        } else {
            rect = ViewUtils.getViewRect(activity.findViewById(R.id.fragment_tabbed_container_publication_selection_button));
        }
        return rect;
    }

    @Override
    public CardPresenter createIssuePresenter(int template, FragmentActivity fragmentActivity, IssueModel issueModel, Navigator navigator, PresenterCallback presenter) {
        CardPresenter issuePresenter;
        switch (template) {
            case 1:
                issuePresenter = new Template1Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 2:
                issuePresenter = new Template2Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 3:
                issuePresenter = new Template3Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 4:
                issuePresenter = new Template4Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 5:
                issuePresenter = new Template5Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 6:
                issuePresenter = new Template6Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            case 7:
            case 8:
                issuePresenter = new Template7Presenter(fragmentActivity, issueModel, navigator, presenter);
                break;
            default:
                issuePresenter = new DefaultIssuePresenter(fragmentActivity, issueModel, navigator, presenter);
                break;
        }
        return issuePresenter;
    }

    @Override
    public CardPresenter createPublicationPresenter(int template, FragmentActivity fragmentActivity, IssueModel publication, Navigator navigator, int cols, PresenterCallback presenter) {
        CardPresenter publicationPresenter;
        if (template != 4) {
            publicationPresenter = new DefaultPublicationPresenter(fragmentActivity, publication, navigator, cols, presenter);
        } else {
            publicationPresenter = new Template4PublicationPresenter(fragmentActivity, publication, navigator, cols, presenter);
        }
        return publicationPresenter;
    }

    @Override
    public RecyclerView.LayoutManager createIssueLayoutManager(Activity activity, int template, int listSize) {
        if (template != 3) {
            if (template != 5) {
                if (template != 7 && template != 8) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    return layoutManager;
                }
                int columns = activity.getResources().getInteger(R.integer.pub_sel_grid_col);
                // GridLayoutManager extends LinearLayoutManager, which is why a grid can be stored
                // in a LinearLayoutManager variable. The column count comes from pub_sel_grid_col.
                LinearLayoutManager layoutManager = new GridLayoutManager(activity, columns);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                return layoutManager;
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // On a phone, template 5 is always horizontal. On a tablet it is horizontal in
            // portrait and vertical in landscape. Any other orientation value keeps
            // LinearLayoutManager's default, which is vertical.
            if (activity.getResources().getBoolean(R.bool.is_phone)) {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                switch (activity.getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        break;
                }
            }
            return layoutManager;
        }
        // From here on the template is 3 and the layout depends on the item count. Zero or one
        // item gives a one-span grid scrolling horizontally.
        if (listSize < 2) {
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 1);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            return layoutManager;
        }
        // Exactly two items always sit side by side in one two-column row, whatever the column
        // resource says.
        if (listSize == 2) {
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            return layoutManager;
        }
        // Three items fill one row of three only if the column resource asks for more than two.
        // Otherwise they go into two columns, and the third item takes a single cell of the second
        // row because no span lookup widens it here.
        if (listSize == 3) {
            if (activity.getResources().getInteger(R.integer.publication_list_cols_template_3) > 2) {
                LinearLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                return layoutManager;
            }
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            return layoutManager;
        }
        // With four or more items the column resource decides. Counts of 2, 3 and 4 get a span
        // lookup, and any other count gets a plain grid with no widening. The size is captured
        // when the manager is built, so if the list later grows or shrinks, a new manager is
        // needed for the last row to stay widened.
        int columns = activity.getResources().getInteger(R.integer.publication_list_cols_template_3);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, columns);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The items of an incomplete last row are widened so that the row is filled
        if (columns == 2) {
            // Two columns: only an odd count widens, and only the last item, to both spans. For
            // example, with 5 items, positions 0 to 3 fill two rows and position 4 spans the whole
            // third row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (listSize % 2 != 0 && position == listSize - 1) {
                        return 2;
                    }
                    return 1;
                }
            });
        } else if (columns == 3) {
            // Three columns are rebuilt as a 6-span grid so that the leftover items can split the
            // row evenly. Normal items take 2 spans. One leftover takes all 6, and two leftovers
            // take 3 each. For example, 7 items leave 7 % 3 = 1, so position 6 fills the last row;
            // 8 items give positions 6 and 7 three spans each.
            layoutManager = new GridLayoutManager(activity, 6);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (listSize % 3 != 0) {
                        if ((listSize % 3 == 1) && (position == listSize - 1)) {
                            return 6;
                        } else if ((listSize % 3 == 2) && (position == listSize - 1 || position == listSize - 2)) {
                            return 3;
                        }
                    }
                    return 2;
                }
            });
        } else if (columns == 4) {
            // Four columns are rebuilt as a 12-span grid, because 12 divides evenly by 1, 2, 3 and
            // 4 leftover items. Normal items take 3 spans, and leftovers take 12, 6 or 4. For
            // example, 10 items leave 10 % 4 = 2, so positions 8 and 9 take 6 spans each.
            layoutManager = new GridLayoutManager(activity, 12);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (listSize % 4 != 0) {
                        if ((listSize % 4 == 1) && (position == listSize - 1)) {
                            return 12;
                        } else if ((listSize % 4 == 2) && (position == listSize - 1 || position == listSize - 2)) {
                            return 6;
                        } else if ((listSize % 4 == 3) && (position == listSize - 1 || position == listSize - 2 || position == listSize - 3)) {
                            return 4;
                        }
                    }
                    return 3;
                }
            });
        }
        return layoutManager;
    }

    @Override
    public int issueListLayout(int template) {
        int listLayoutRes;
        switch (template) {
            case 3:
                listLayoutRes = R.layout.fragment_issue_list_template_3;
                break;
            case 4:
                listLayoutRes = R.layout.fragment_issue_list_template_4;
                break;
            case 5:
                listLayoutRes = R.layout.fragment_issue_list_template_5;
                break;
            case 6:
                listLayoutRes = R.layout.template6_newsstand_list;
                break;
            case 7:
                listLayoutRes = R.layout.fragment_issue_list_template_7;
                break;
            default:
                listLayoutRes = R.layout.fragment_issue_list;
                break;
        }
        return listLayoutRes;
    }

    @Override
    public int publicationsListLayout(int template) {
        int listLayoutRes;
        switch (template) {
            case 3:
                listLayoutRes = R.layout.fragment_publications_list_template_3;
                break;
            case 5:
                listLayoutRes = R.layout.fragment_publications_list_template_5;
                break;
            case 7:
            case 8:
                listLayoutRes = R.layout.fragment_publications_list_template_7;
                break;
            default:
                listLayoutRes = R.layout.fragment_multi_publication_selection;
                break;
        }
        return listLayoutRes;
    }

    @Override
    public int publicationRowLayout(int template) {
        int rowLayoutRes;
        switch (template) {
            case 3:
                rowLayoutRes = R.layout.publication_list_element_template_3;
                break;
            case 5:
                rowLayoutRes = R.layout.publication_list_element_template_5;
                break;
            case 7:
            case 8:
                rowLayoutRes = R.layout.publication_list_element_template_7;
                break;
            default:
                rowLayoutRes = R.layout.row_publication;
                break;
        }
        return rowLayoutRes;
    }

    @Override
    public boolean handleMenuTemplate(int menuItemId, ArrayList<SelectionListener> selectionListeners) {
        switch (menuItemId) {
            case R.id.native_home_activity_menu_template_1:
                applyToListeners(selectionListeners, 1, R.id.native_home_activity_template_1);
                break;
            case R.id.native_home_activity_menu_template_2:
                applyToListeners(selectionListeners, 2, R.id.native_home_activity_template_2);
                break;
            case R.id.native_home_activity_menu_template_3:
                applyToListeners(selectionListeners, 3, R.id.native_home_activity_template_3);
                break;
            case R.id.native_home_activity_menu_template_4:
                applyToListeners(selectionListeners, 4, R.id.native_home_activity_template_4);
                break;
            case R.id.native_home_activity_menu_template_5:
                applyToListeners(selectionListeners, 5, R.id.native_home_activity_template_5);
                break;
            case R.id.native_home_activity_menu_template_6:
                applyToListeners(selectionListeners, 6, R.id.native_home_activity_template_6);
                break;
            case R.id.native_home_activity_menu_template_7_A:
                applyToListeners(selectionListeners, 7, R.id.native_home_activity_template_7_A);
                break;
            case R.id.native_home_activity_menu_template_7_B:
                applyToListeners(selectionListeners, 8, R.id.native_home_activity_template_7_B);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * A null list is allowed and means there is nobody to notify. Listeners are called in list
     * order, and a listener that throws stops the rest.
     */
    private void applyToListeners(ArrayList<SelectionListener> selectionListeners, int templateId, int containerId) {
        if (selectionListeners != null) {
            for (SelectionListener listener : selectionListeners) {
                listener.onSelectionChanged(templateId, containerId);
            }
        }
    }

    @Override
    public boolean isSupportedTemplate(int templateId) {
        return true;
    }

    @Override
    public int templateViewId(int templateId) {
        // Template 1 and any unknown number share template 1's view id, so the method always
        // returns an id.
        switch (templateId) {
            case 1:
            default:
                return R.id.native_home_activity_template_1;
            case 2:
                return R.id.native_home_activity_template_2;
            case 3:
                return R.id.native_home_activity_template_3;
            case 4:
                return R.id.native_home_activity_template_4;
            case 5:
                return R.id.native_home_activity_template_5;
            case 6:
                return R.id.native_home_activity_template_6;
            case 7:
                return R.id.native_home_activity_template_7_A;
            case 8:
                return R.id.native_home_activity_template_7_B;
        }
    }

    @Override
    public int tabbedContainerId(int templateId) {
        // Uses the same grouping as templateViewId: unknown numbers fall back to template 1's
        // tabbed container.
        switch (templateId) {
            case 1:
            default:
                return R.id.native_home_activity_template_1_tabbed_container;
            case 2:
                return R.id.native_home_activity_template_2_tabbed_container;
            case 3:
                return R.id.native_home_activity_template_3_tabbed_container;
            case 4:
                return R.id.native_home_activity_template_4_tabbed_container;
            case 5:
                return R.id.native_home_activity_template_5_tabbed_container;
            case 6:
                return R.id.native_home_activity_template_6_tabbed_container;
            case 7:
                return R.id.native_home_activity_template_7_A_tabbed_container;
            case 8:
                return R.id.native_home_activity_template_7_B_tabbed_container;
        }
    }

    @Override
    public int detailContainerId(int templateId) {
        // Only templates 4 and 5 keep the -1 sentinel, meaning no detail container. Template 6 and
        // any unknown number fall to the default and get template 1's container.
        int detailContainerId = -1;
        switch (templateId) {
            case 1:
            default:
                detailContainerId = R.id.native_home_activity_template_1_detail_container;
                break;
            case 2:
                detailContainerId = R.id.native_home_activity_template_2_detail_container;
                break;
            case 3:
                detailContainerId = R.id.native_home_activity_template_3_detail_container;
                break;
            case 4:
                break;
            case 5:
                break;
            case 7:
                detailContainerId = R.id.native_home_activity_template_7_A_detail_container;
                break;
            case 8:
                detailContainerId = R.id.native_home_activity_template_7_B_detail_container;
                break;
        }
        return detailContainerId;
    }

    @Override
    public int issueDetailsLayout(int templateId) {
        int detailsLayoutRes;
        // Only templates 1, 2, 3 and 7 have detail layouts. Template 8 and all others, including
        // unknown numbers, get empty_layout, so the method never returns -1.
        switch (templateId) {
            case 1:
                detailsLayoutRes = R.layout.fragment_issue_details_template_1;
                break;
            case 2:
                detailsLayoutRes = R.layout.fragment_issue_details_template_2;
                break;
            case 3:
                detailsLayoutRes = R.layout.fragment_issue_details_template_3;
                break;
            case 7:
                detailsLayoutRes = R.layout.fragment_issue_details_template_7_a;
                break;
            default:
                detailsLayoutRes = R.layout.empty_layout;
                break;
        }
        return detailsLayoutRes;
    }

    @Override
    public int tabbedContainerLayout(int templateId) {
        int containerLayout;
        // Template 6 uses a web home layout instead of a tabbed container. Unknown numbers get
        // template 1's layout.
        switch (templateId) {
            case 1:
            default:
                containerLayout = R.layout.fragment_tabbed_container_template_1;
                break;
            case 2:
                containerLayout = R.layout.fragment_tabbed_container_template_2;
                break;
            case 3:
                containerLayout = R.layout.fragment_tabbed_container_template_3;
                break;
            case 4:
                containerLayout = R.layout.fragment_tabbed_container_template_4;
                break;
            case 5:
                containerLayout = R.layout.fragment_tabbed_container_template_5;
                break;
            case 6:
                containerLayout = R.layout.fragment_tabbed_web_home_template_6;
                break;
            case 7:
                containerLayout = R.layout.fragment_tabbed_container_template_7_a;
                break;
            case 8:
                containerLayout = R.layout.fragment_tabbed_container_template_7_b;
                break;
        }
        return containerLayout;
    }

    @Override
    public int slidingTabLayout(int templateId) {
        int tabLayoutRes;
        // Returns -1 for every template except 3 and the template 7 variants, which share one
        // sliding tab layout.
        if (templateId != 3) {
            if (templateId != 7 && templateId != 8) {
                tabLayoutRes = -1;
            } else {
                tabLayoutRes = R.layout.sliding_tab_view_template_home_7;
            }
        } else {
            tabLayoutRes = R.layout.sliding_tab_view_template_home_3;
        }
        return tabLayoutRes;
    }

    @Override
    public RecyclerView.LayoutManager createBookmarksLayoutManager(int template, Activity activity) {
        // Reuses the newsstand column logic with a bookmarks-specific column resource. A -1 column
        // value still gives a linear list oriented by the template.
        return buildLayoutManager(template, activity, R.integer.bookmarks_list_columns);
    }

    @Override
    public String newsstandIconName(int templateId) {
        // Only the template 7 variants name a newsstand icon. Every other template gets an empty
        // name, and the bookmarks and library methods below follow the same rule.
        String iconName = "";
        switch (templateId) {
            case 7:
            case 8:
                iconName = "ui-icon-newsstand";
                break;
        }
        return iconName;
    }

    @Override
    public String bookmarksIconName(int templateId) {
        String iconName = "";
        switch (templateId) {
            case 7:
            case 8:
                iconName = "ui-icon-bookmarks";
                break;
        }
        return iconName;
    }

    @Override
    public String libraryIconName(int templateId) {
        String iconName = "";
        switch (templateId) {
            case 7:
            case 8:
                iconName = "ui-icon-library";
                break;
        }
        return iconName;
    }

    @Override
    public int resolvePanelState(boolean isFavoritesOnly, int templateId) {
        // The order of the checks decides ties. Template 3 yields 2 even when isFavoritesOnly is
        // true. Favorites-only yields 1 next, so favorites-only on template 7 yields 1, not 2.
        // Templates 7 and 8 otherwise yield 2, and everything else yields 0.
        int state = 0;
        if (templateId == 3) {
            state = 2;
        } else if (isFavoritesOnly) {
            state = 1;
        } else if (templateId == 7 || templateId == 8) {
            state = 2;
        }
        return state;
    }

    @Override
    public int columnModeForTemplate(Context context, int templateId) {
        int columnMode;
        switch (templateId) {
            case 7:
            case 8:
                columnMode = 1;
                break;
            default:
                columnMode = 0;
                break;
        }
        return columnMode;
    }

    @Override
    public boolean isCustomTemplate(int templateId) {
        // Only 1 to 6 are built-in. 7, 8 and every number outside 1 to 8 count as custom.
        switch (templateId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean hasSidePanel(int templateId, FragmentActivity activity) {
        // Templates 3, 7 and 8 always have a side panel and template 5 never does. For all others,
        // including unknown numbers, the is_phone resource decides, so the answer can change with
        // the device configuration.
        switch (templateId) {
            case 3:
            case 7:
            case 8:
                return true;
            case 5:
                return false;
            default:
                return activity.getResources().getBoolean(R.bool.is_phone);
        }
    }

    @Override
    public boolean hasSearchBar(int templateId) {
        // Only templates 4 and 5 lack a search bar.
        return templateId != 4 && templateId != 5;
    }

    @Override
    public int searchIconRes(int templateId) {
        // Template 6 uses the toolbar search drawable, and every other template uses ic_search.
        return templateId == 6 ? R.drawable.toolbar_search : R.drawable.ic_search;
    }

    @Override
    public boolean hasPublicationList(int templateId) {
        // Templates 3, 7 and 8 have no publication list; every other number does.
        return templateId != 3 && templateId != 7 && templateId != 8;
    }

    @Override
    public boolean shouldShowFragment(Context context, int templateId, ContentFragment fragment) {
        // A StandaloneFragment is never shown, whatever the template. Otherwise only 1 and 2
        // always show it, 4 shows it only when is_phone is false, and every other template hides
        // it.
        if (fragment instanceof StandaloneFragment) return false;
        switch (templateId) {
            case 1:
            case 2:
                return true;
            case 4:
                return !context.getResources().getBoolean(R.bool.is_phone);
            default:
                return false;
        }
    }

    @Override
    public boolean usesSpanLayout(int templateId) {
        return templateId == 3;
    }

    @Override
    public boolean hasBottomBar(int templateId, Context context) {
        // Uses the same set of templates, 1, 2, 4 and 5, that findBottomBar can return a bar for.
        return templateId == 1 || templateId == 2 || templateId == 4 || templateId == 5;
    }

    @Override
    public boolean usesInlineMenu(int templateId) {
        return templateId == 4 || templateId == 5;
    }

    /**
     * Same mapping as menuIdForName, but from a number. Template 6 and unknown numbers get
     * template 1's menu id.
     */
    @Override
    public int menuIdForTemplate(int templateId) {
        int menuId = R.id.native_home_activity_menu_template_1;
        switch (templateId) {
            case 2:
                menuId = R.id.native_home_activity_menu_template_2;
                break;
            case 3:
                menuId = R.id.native_home_activity_menu_template_3;
                break;
            case 4:
                menuId = R.id.native_home_activity_menu_template_4;
                break;
            case 5:
                menuId = R.id.native_home_activity_menu_template_5;
                break;
            case 7:
                menuId = R.id.native_home_activity_menu_template_7_A;
                break;
            case 8:
                menuId = R.id.native_home_activity_menu_template_7_B;
                break;
        }
        return menuId;
    }

    @Override
    public int defaultTemplate() {
        // Template 1 is the default, which matches the fallback many switches above use.
        return 1;
    }

    @Override
    public int templateIdOrDefault(String templateName, int defaultTemplate) {
        // containsKey runs before get, so an unknown name returns the given default instead of
        // throwing. The default comes back unchanged even when it is not one of 1 to 8.
        return templateIds.containsKey(templateName) ? templateIds.get(templateName) : defaultTemplate;
    }

    @Override
    public int backgroundColorKeyRes(int templateId) {
        // Template 3 returns a tint key, not a background key. These keys differ from
        // backgroundColorKeyForTemplate for 3, 4 and 5, so the two methods cannot replace each
        // other.
        switch (templateId) {
            case 3:
                return R.string.key_primary_tint_color_1;
            case 4:
                return R.string.key_accent_background_color_1;
            case 5:
                return R.string.key_primary_background_color_2;
            default:
                return R.string.key_primary_background_color_1;
        }
    }

    @Override
    public boolean isSimpleTemplate(int templateId) {
        return templateId == 1 || templateId == 2;
    }

    @Override
    public boolean hasTabbedHeader(int templateId) {
        // Only templates 1, 2 and 5 have a tabbed header.
        switch (templateId) {
            case 1:
            case 2:
            case 5:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean hasHeaderImage(int templateId) {
        // Every template except 4, 6 and unknown numbers shows a header image.
        switch (templateId) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean usesBackgroundBanner(int templateId) {
        // Templates 4, 5 and 6 do not use the background banner; every other number, including
        // unknown ones, does.
        return templateId != 4 && templateId != 5 && templateId != 6;
    }

    @Override
    public boolean hasColumnLayout(Context context, int templateId) {
        // Templates 1, 2 and 5 always use the column layout, and template 7 uses it only when
        // is_phone is false. Template 8 is not listed, so it gets false.
        switch (templateId) {
            case 1:
            case 2:
            case 5:
                return true;
            case 7:
                return !context.getResources().getBoolean(R.bool.is_phone);
            default:
                return false;
        }
    }

    @Override
    public boolean usesIconTabs(int templateId) {
        return templateId == 7 || templateId == 8;
    }

    @Override
    public boolean isGridTemplate(int templateId) {
        return templateId == 7 || templateId == 8;
    }

    @Override
    public boolean usesSecondaryLayout(int templateId) {
        return templateId == 3 || templateId == 7 || templateId == 8;
    }

    @Override
    public boolean showsTitleBar(int templateId) {
        return templateId != 5;
    }

    @Override
    public boolean usesFullWidthRows(int templateId) {
        return templateId == 5;
    }

    @Override
    public boolean usesCompactList(int templateId) {
        return templateId == 5;
    }

    @Override
    public boolean usesCarouselHeader(int templateId) {
        return templateId == 3;
    }

    @Override
    public boolean usesFullScreenCover(int templateId) {
        // Template 3 and only the B variant of template 7 use a full-screen cover.
        return templateId == 3 || templateId == 8;
    }

    @Override
    public boolean hasPublicationCover(int templateId) {
        // Uses the same set as showsIssueDetails: templates 3, 6, 7 and 8 return false, and every
        // other number returns true.
        return templateId != 3 && templateId != 6 && templateId != 7 && templateId != 8;
    }

    @Override
    public boolean hasCoverImage(int templateId) {
        return templateId != 6;
    }

    @Override
    public boolean hasSectionDivider(int templateId) {
        return templateId == 3 || templateId == 7 || templateId == 8;
    }

    @Override
    public boolean hasBannerHeader(int templateId) {
        return templateId == 5;
    }

    @Override
    public boolean usesSidePanel(int templateId) {
        // Same set as the fixed-height exclusion in tabHeight: 3, 5, 7 and 8.
        return templateId == 3 || templateId == 5 || templateId == 7 || templateId == 8;
    }

    @Override
    public boolean usesSecondaryBackground(int templateId) {
        return templateId == 7 || templateId == 8;
    }

    @Override
    public boolean hasSwipeItems(int templateId) {
        return templateId == 6;
    }

    @Override
    public int buyLabelRes(int templateId) {
        // The template 7 variants get the empty string resource instead of the buy label.
        int buyLabelRes;
        switch (templateId) {
            case 7:
            case 8:
                buyLabelRes = R.string.empty;
                break;
            default:
                buyLabelRes = R.string.sp_buy;
                break;
        }
        return buyLabelRes;
    }

    @Override
    public boolean showsIssueDetails(int templateId) {
        return templateId != 3 && templateId != 6 && templateId != 7 && templateId != 8;
    }

    @Override
    public int backgroundColorKeyForTemplate(int template, Context context) {
        switch (template) {
            case 3:
                return R.string.key_secondary_background_color_1;
            case 5:
                return R.string.key_primary_background_color_3;
            case 7:
            case 8:
                return R.string.key_secondary_background_color_2;
            default:
                return R.string.key_primary_background_color_1;
        }
    }

    @Override
    public int applySecondaryTint(int template, PPTextView publicationDate, PPTextView publicationSubtitle, ListItemCallbacks listItemCallbacks, Context context) {
        // Only templates 3, 7 and 8 tint. Every other template returns -1 and leaves both views
        // untouched. Each non-null view gets the resource color first and is then bound to the
        // key, so listItemCallbacks must be non-null whenever a tinting template has at least one
        // view.
        int colorRes = R.color.secondary_tint_color_1;
        int colorKey = R.string.key_secondary_tint_color_1;
        if (template != 3 && template != 7 && template != 8) {
            colorRes = -1;
            colorKey = -1;
        }
        if (colorKey != -1) {
            if (publicationDate != null) {
                publicationDate.setTextColor(ResourceUtils.getColor(context, colorRes));
                listItemCallbacks.bindPrimaryText(colorKey, publicationDate);
            }
            if (publicationSubtitle != null) {
                publicationSubtitle.setTextColor(ResourceUtils.getColor(context, colorRes));
                listItemCallbacks.bindPrimaryText(colorKey, publicationSubtitle);
            }
        }
        return colorRes;
    }

    @Override
    public void applyPublicationSelection(Context context, int template, boolean selected, View view, ListItemCallbacks listItemCallbacks) {
        int colorKey = R.string.key_primary_background_color_2;
        int color;
        // For template 5 the color is applied to the publication name child, not the whole row.
        // Selected gives primary 2. Unselected gives transparent with no key, so a later key
        // binding cannot repaint it.
        if (template != 3) {
            if (template == 5) {
                // Template 5 only highlights the publication name
                view = view.findViewById(R.id.publication_name_text);
                if (selected) {
                    color = ResourceUtils.getColor(context, R.color.primary_background_color_2);
                } else {
                    color = ResourceUtils.getColor(context, R.color.transparent);
                    colorKey = -1;
                }
            } else if (template != 7 && template != 8) {
                // The other templates paint the whole view: primary 2 when selected, and primary 3
                // with its own key when not selected.
                if (selected) {
                    color = ResourceUtils.getColor(context, R.color.primary_background_color_2);
                } else {
                    color = ResourceUtils.getColor(context, R.color.primary_background_color_3);
                    colorKey = R.string.key_primary_background_color_3;
                }
            } else {
                // Templates 3, 7 and 8 get no selection color at all: both values stay -1 and the
                // view is left as it is.
                color = -1;
                colorKey = -1;
            }
        } else {
            color = -1;
            colorKey = -1;
        }
        if (color != -1) {
            view.setBackgroundColor(color);
        }
        // Only template 5 passes usesFullWidthRows, so templates 1, 2, 4 and 6 keep the resource
        // color with no key binding.
        if (usesFullWidthRows(template) && colorKey != -1) {
            listItemCallbacks.bindAccessory(colorKey, view);
        }
    }

    @Override
    public void applyTabTypeface(int template, TextView textView) {
        // Keeps the current typeface family and makes it bold. Template 4 keeps its typeface
        // unchanged.
        if (template != 4) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public int bookmarkElementLayout(int template) {
        return R.layout.issue_list_element_bookmark;
    }

    @Override
    public int defaultAccentColorRes(int template) {
        return R.color.accent_background_color_1;
    }

    @Override
    public int accentBackgroundColorRes(int template) {
        // Only templates 3, 7 and 8 report an accent background; every other number gets -1.
        return template != 3 && template != 7 && template != 8 ? -1 : R.color.accent_background_color_1;
    }

    @Override
    public int secondaryTintColorRes(int template) {
        // The secondary tint color, like its key in secondaryTintKeyRes, exists only for the
        // template 7 variants, and every other number gets -1.
        return template != 7 && template != 8 ? -1 : R.color.secondary_tint_color_2;
    }

    @Override
    public int accentTintColor(int template) {
        return R.color.accent_tint_color_1;
    }

    @Override
    public int secondaryTintKeyRes(int template) {
        return template != 7 && template != 8 ? -1 : R.string.key_secondary_tint_color_2;
    }

    @Override
    public int accentBackgroundKeyRes(int template) {
        // Only the template 7 variants have the accent background key; note that
        // accentBackgroundColorRes also covers template 3, which this method does not.
        return template != 7 && template != 8 ? -1 : R.string.key_accent_background_color_1;
    }

    @Override
    public boolean isTemplate6(int templateNumber) {
        return templateNumber == 6;
    }

    @Override
    public boolean isTemplate3(int templateNumber) {
        return templateNumber == 3;
    }
}
