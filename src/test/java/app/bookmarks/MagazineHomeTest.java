/*
 * Builds a copy of the sample backend whose issues.json is patched so that fm-3 carries number 3.
 * It then opens the home, whose container holds MagazineFlowFragment. The progress view gives way
 * to the content only once the fragment has been told that four distinct module types have loaded.
 * One test waits for that through real loading against the backend; the other calls onModuleLoaded
 * by hand.
 */
package app.bookmarks;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.Work;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleView.ModuleType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The magazine home (template 6) in the home, against the sample backend whose issue fm-3 has its number, 3. */
@RunWith(RobolectricTestRunner.class)
public class MagazineHomeTest {

    /**
     * A fixed directory under target that the class setup fills anew each run.
     */
    private static final File DATA = new File("target/magazine-backend-data");

    @Rule
    public final Backend backend = new Backend(DATA, 8765);

    private ActivityController<PPNativeHomeActivity> controller;
    private PPNativeHomeActivity home;
    private MagazineFlowFragment magazine;

    @BeforeClass
    public static void sampleData() throws IOException {
        Backend.copySample(DATA.toPath());
        Path issues = DATA.toPath().resolve("publications/filmtv-magazine/issues.json");
        // The replace matches only this exact text and spacing. If the sample's formatting
        // differs, no number is added and the issue titles below would not read "FilmTv 3".
        Files.write(issues, new String(Files.readAllBytes(issues), "UTF-8")
                .replace("\"issueId\": \"fm-3\",", "\"issueId\": \"fm-3\", \"number\": 3,").getBytes("UTF-8"));
    }

    private void openHome() {
        Launcher.bindServices();
        controller = Robolectric.buildActivity(PPNativeHomeActivity.class).setup();
        home = controller.get();
        // The cast expects the magazine fragment to be what the home shows first.
        magazine = (MagazineFlowFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Its receivers go with it (the broadcast manager outlives a test's application). */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    private void loaded() throws InterruptedException {
        // Polls the app's worker until the magazine content becomes visible.
        Work.until(((SPApplication) home.getApplication()).getWorker(),
                () -> home.findViewById(R.id.magazine_template_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theModulesShowTheBackendsIssuesOnceAllFourAreLoaded() throws Exception {
        openHome();
        loaded();

        assertEquals(View.GONE, home.findViewById(R.id.magazine_template_progress).getVisibility());
        LinearLayout lastIssues = home.findViewById(R.id.module_last_issues_list);
        // "FilmTv 3" relies on the number patched into fm-3; the newer issue comes first.
        assertEquals("FilmTv 3", ((TextView) lastIssues.getChildAt(0)).getText().toString());
        assertEquals("FilmTv 2", ((TextView) lastIssues.getChildAt(1)).getText().toString());
        assertEquals("The week in film", ((TextView) home.findViewById(R.id.module_featured_article_title)).getText().toString());
        assertEquals("FilmTv 3", ((TextView) home.findViewById(R.id.module_featured_article_issue)).getText().toString());
    }

    @Test
    public void theContentWaitsForEachOfTheFourModulesOnce() {
        openHome();
        // Four calls but only three distinct types, since SSO_MODULE is repeated; the duplicate
        // does not count, so the content stays hidden.
        for (ModuleType type : Arrays.asList(ModuleType.SSO_MODULE, ModuleType.SSO_MODULE, ModuleType.FEATURED_ARTICLE_MODULE,
                ModuleType.LAST_ISSUE_MODULE)) {
            magazine.onModuleLoaded(type);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.magazine_template_progress).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.magazine_template_content).getVisibility());

        // The fourth distinct type swaps progress for content.
        magazine.onModuleLoaded(ModuleType.BEST_INTERVIEW_MODULE);
        assertEquals(View.GONE, home.findViewById(R.id.magazine_template_progress).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.magazine_template_content).getVisibility());
    }
}
