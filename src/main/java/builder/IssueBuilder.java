package builder;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

/**
 * Builds the issue that the reader opens from an issue model.
 */
public class IssueBuilder {

    /** An issue with the model's values. */
    public PPIssue build(IssueModel model) {
        return new PPIssue().setData(model.toString());
    }
}
