package app.presentation;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

/**
 * Issue list contract with separate calls to show, append, clear and hide issues.
 */
public interface IssuesView extends BaseView {

    void showIssues(List<IssueModel> issues);

    void appendIssues(List<IssueModel> issues);

    /** Views that keep no list of their own need not clear one. */
    default void clearIssues() {
    }

    /** Told that the list is empty; views without an empty state ignore it. */
    default void showEmpty() {
    }

    void hideIssues();
}
