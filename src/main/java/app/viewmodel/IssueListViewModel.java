package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralsavia.reader.model.IssueModel;

/**
 * The issue selected on an issue list screen, kept while the screen lives.
 */
public class IssueListViewModel extends ViewModel {

    private final MutableLiveData<IssueModel> issue = new MutableLiveData<>();

    public LiveData<IssueModel> getIssue() {
        return issue;
    }

    public void setIssue(IssueModel selected) {
        issue.setValue(selected);
    }
}
