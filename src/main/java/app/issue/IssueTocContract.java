package app.issue;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;

import digicontent.DigiContentItem;
import errors.ErrorBundle;

/**
 * Loads an issue's table of contents from its cached file and builds the issue. Runnable because the
 * implementation hands itself to its executor.
 */
public interface IssueTocContract extends Runnable {

    void load(String digiContentUrl, IssueTocCallback callback, IssueModel issueModel);

    interface IssueTocCallback {

        void onTocLoaded(List<DigiContentItem> items);

        void onIssueBuilt(PPIssue issue);

        void onError(ErrorBundle errorBundle);
    }
}
