package app.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

/**
 * What an issue list's presenter does for its screen: opening, reading, selecting and showing issues, loading, and
 * its own pause and end.
 */
public interface IssuesPresenter {

    void openIssueAt(FragmentActivity activity, IssueModel model, int readerId);

    void openIssue(FragmentActivity activity, IssueModel model);

    void readIssue(FragmentActivity activity, IssueModel model);

    void showIssueDetails(FragmentActivity activity, IssueModel model);

    void selectIssue(IssueModel model);

    void onIssueSelected(FragmentActivity activity, IssueModel model);

    void onIssueChanged(FragmentActivity activity, IssueModel model);

    void startLoading(Context context);

    void pause();

    void destroy();
}
