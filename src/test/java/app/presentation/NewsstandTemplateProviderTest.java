/*
 * Exercises NewsstandTemplateProvider only through the RecyclerDelegate interface, using the home
 * activity the launcher opens as the context. A template name goes through templateNumber, and the
 * resulting number then selects the issue element layout, the layout manager, the live background
 * binding, the title, the menu selection and the issue presenter. The last test checks how
 * createIssueLayoutManager spans the items of template 3 for a given issue count.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.defaults.DefaultIssuePresenter;
import app.template6.Template6Presenter;
import app.template7.Template7Presenter;
import app.ui.LocalizedViewBinder;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsstandTemplateProviderTest {

    /**
     * The field is typed as the interface, so the tests reach only what RecyclerDelegate exposes.
     */
    private final RecyclerDelegate templates = new NewsstandTemplateProvider();
    /**
     * The same activity serves for inflating layouts, building layout managers and creating
     * presenters.
     */
    private final FragmentActivity home = com.ralsavia.paperlitsp.Launcher.home();

    @Test
    public void aTemplateNameGivesItsLayoutsItsListAndItsLiveBackground() {
        // "tablet4" maps to 4; the later calls take this number, not the name.
        int template = templates.templateNumber("tablet4");
        assertEquals(4, template);
        assertEquals(R.layout.issue_list_element_template_4, templates.issueListElementLayout(template));
        assertTrue(LayoutInflater.from(home).inflate(templates.issueListElementLayout(template), null) instanceof FrameLayout);
        // Template 4 lays issues out in a grid of three spans, while "phone1" gets a horizontal
        // linear list.
        assertEquals(3, ((GridLayoutManager) templates.layoutManagerForTemplate(template, home)).getSpanCount());
        LinearLayoutManager list = (LinearLayoutManager) templates.layoutManagerForTemplate(templates.templateNumber("phone1"), home);
        assertEquals(LinearLayoutManager.HORIZONTAL, list.getOrientation());

        LocalizedViewBinder liveConfiguration = new LocalizedViewBinder(home);
        View panel = new View(home);
        // Binds the "phone3" panel to the live configuration, which starts it on the bundled
        // secondary background colour.
        templates.bind(templates.templateNumber("phone3"), liveConfiguration, panel, home);
        assertEquals(home.getColor(R.color.secondary_background_color_1), ((ColorDrawable) panel.getBackground()).getColor());
        // Pushing a new value under the secondary background key recolours the panel that is
        // already bound, so the binding follows updates and not only the value it had at bind
        // time.
        liveConfiguration.onDataChanged(Collections.singletonMap(home.getString(R.string.key_secondary_background_color_1), "#00FF00"));
        assertEquals(Color.GREEN, ((ColorDrawable) panel.getBackground()).getColor());
        // "home7_grid" is template 8, as templateIdOrDefault below shows, and its title is an icon
        // name.
        assertEquals("ui-icon-bookmarks", templates.getTitle(templates.templateNumber("home7_grid")));
    }

    @Test
    public void menusSelectTheirTemplateAndUnknownNamesTheDefault() {
        List<Integer> selected = new ArrayList<>();
        ArrayList<RecyclerDelegate.SelectionListener> listeners = new ArrayList<>(Collections.singletonList(
                (template, container) -> selected.addAll(Arrays.asList(template, container))));
        assertTrue(templates.handleMenuTemplate(R.id.native_home_activity_menu_template_5, listeners));
        assertEquals(Arrays.asList(5, R.id.native_home_activity_template_5), selected);
        // A menu id that belongs to no template returns false.
        assertFalse(templates.handleMenuTemplate(R.id.web_home_webview, listeners));
        // An unknown name falls back to the given default, 3; a known name ignores the default.
        assertEquals(3, templates.templateIdOrDefault("magazine", 3));
        assertEquals(8, templates.templateIdOrDefault("home7_grid", 3));

        // Templates 6 and 8 get their own presenters and 9 gets the default; null arguments are
        // enough to construct them.
        assertTrue(templates.createIssuePresenter(6, home, null, null, null) instanceof Template6Presenter);
        assertTrue(templates.createIssuePresenter(8, home, null, null, null) instanceof Template7Presenter);
        assertTrue(templates.createIssuePresenter(9, home, null, null, null) instanceof DefaultIssuePresenter);
    }

    @Test
    public void anIncompleteLastRowOfTemplate3IsWidened() {
        // With five issues in template 3, the first four take one span each and the fifth, alone
        // in the last row, takes two.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) templates.createIssueLayoutManager(home, 3, 5)).getSpanSizeLookup();
        assertEquals(Arrays.asList(1, 1, 1, 1, 2), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1),
                spans.getSpanSize(2), spans.getSpanSize(3), spans.getSpanSize(4)));
        // With a single issue the grid is turned horizontal.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((GridLayoutManager) templates.createIssueLayoutManager(home, 3, 1)).getOrientation());
    }
}
