package app.presentation;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

/**
 * Issue list contract with separate calls to show, append, clear and hide issues.
 */
public interface IssuesView extends BaseView {

    void showIssues(List<IssueModel> issues);

    void appendIssues(List<IssueModel> issues);

    void clearIssues();

    void hideIssues();
}
