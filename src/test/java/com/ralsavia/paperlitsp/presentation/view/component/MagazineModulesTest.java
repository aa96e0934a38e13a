package com.ralsavia.paperlitsp.presentation.view.component;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed.Issue;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.model.IssueModel;

@RunWith(RobolectricTestRunner.class)
public class MagazineModulesTest {

    @Test
    public void eachModuleShowsItsPartOfTheIssuesAndSaysItIsLoaded() {
        PPNativeHomeActivity home = com.ralsavia.paperlitsp.Launcher.home();
        View magazine = LayoutInflater.from(home).inflate(R.layout.fragment_magazine_template6, null);
        List<ModuleView.ModuleType> loaded = new ArrayList<>();
        ModuleView.ModuleLoadingListener listener = new ModuleView.ModuleLoadingListener() {
            @Override
            public void onLoadingStarted() {
            }

            @Override
            public void onModuleLoaded(ModuleView.ModuleType moduleType) {
                loaded.add(moduleType);
            }
        };
        ArrayList<IssueModel> issues = new ArrayList<>(Arrays.asList(issue("fm-1", "2024-01-01"), issue("fm-2", "2024-03-01"),
                issue("fm-3", "2024-02-01"), issue("fm-4", "2023-12-01")));
        issues.get(2).setFeaturedContent(new FeaturedArticleContent().setData("{\"issueUniqueId\":\"fm-3\",\"content\":{"
                + "\"articles\":{\"items\":[{\"title\":\"Face to face\",\"hash\":\"h\",\"description\":\"d\",\"author\":\"a\","
                + "\"tag\":\"t\",\"url\":\"u\",\"date\":\"2024-02-01\",\"media\":\"\",\"mediaType\":\"text\",\"readingTime\":\"3\"}]},"
                + "\"gallery\":{\"items\":[]},\"videos\":{\"items\":[]},\"audios\":{\"items\":[]}}}"));

        ModuleViewLoggedUser user = magazine.findViewById(R.id.module_sso);
        ModuleViewLastIssues last = magazine.findViewById(R.id.module_last_issue);
        ModuleViewBestInterview interview = magazine.findViewById(R.id.module_best_interview);
        for (ModuleView module : Arrays.<ModuleView>asList(user, last, interview)) {
            module.setLoadingListener(listener);
        }
        user.bind(home, new ModuleViewLoggedUser.Data(issues.get(1), ((SPApplication) home.getApplication()).getConfiguration()));
        last.bind(home, new ModuleViewLastIssues.Data(issues));
        interview.bind(home, new ModuleViewBestInterview.Data(issues));

        assertEquals("2024-03-01", ((TextView) user.findViewById(R.id.module_sso_issue_date)).getText().toString());
        LinearLayout lines = last.findViewById(R.id.module_last_issues_list);
        assertEquals(Arrays.asList("fm-2", "fm-3", "fm-1"), Arrays.asList(text(lines, 0), text(lines, 1), text(lines, 2)));
        assertEquals(3, lines.getChildCount());
        assertEquals("Face to face", ((TextView) interview.findViewById(R.id.module_best_interview_title)).getText().toString());
        assertEquals(Arrays.asList(ModuleView.ModuleType.SSO_MODULE, ModuleView.ModuleType.LAST_ISSUE_MODULE,
                ModuleView.ModuleType.BEST_INTERVIEW_MODULE), loaded);
    }

    private static String text(LinearLayout lines, int index) {
        return ((TextView) lines.getChildAt(index)).getText().toString();
    }

    private static IssueModel issue(String issueId, String date) {
        return new IssueModel(new Issue(Resources.getSystem().getDisplayMetrics(), null).setData(
                "{\"publicationId\":\"filmtv\",\"issueId\":\"" + issueId + "\",\"uniqueId\":\"" + issueId + "\",\"date\":\"" + date + "\"}"));
    }
}
