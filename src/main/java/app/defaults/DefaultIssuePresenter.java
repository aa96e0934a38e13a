package app.defaults;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.cards.CardPresenter;
import app.presenter.PresenterCallback;
import navigation.Navigator;

/**
 * The card of an issue on a newsstand of no known template.
 */
public class DefaultIssuePresenter extends CardPresenter {

    public DefaultIssuePresenter(FragmentActivity activity, IssueModel issue, Navigator navigator, PresenterCallback callback) {
        super(activity, issue, navigator, callback);
    }
}
