package app.issue;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

import errors.ErrorBundle;

/**
 * Loads the user's issues for a view. Runnable because the implementation hands itself to its executor.
 */
public interface IssueListContract extends Runnable {

    void loadIssues(IssueListView view);

    interface IssueListView {

        void onError(ErrorBundle errorBundle);

        void onIssuesLoaded(List<IssueModel> issues);
    }
}
