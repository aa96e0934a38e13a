package app.analytics;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;
import java.util.List;

import app.feed.IssueList;
import app.option.OptionType;

/**
 * Turns a publication's issue list into the models its screens show: those the user's archive has are ARCHIVED.
 */
public class IssueModelMapper {

    public List<IssueModel> toIssueModels(String publicationId, IssueList list, List<PPArchivedIssue> archive) {
        List<IssueModel> models = new ArrayList<>();
        for (int i = 0; list != null && i < list.getIssueCount(); i++) {
            IssueModel model = new IssueModel(list.getIssue(i));
            for (PPArchivedIssue archived : archive) {
                if (model.matches(archived.getPublicationId(), archived.getIssueId())) {
                    model.setOptionType(OptionType.ARCHIVED);
                }
            }
            models.add(model);
        }
        return models;
    }
}
