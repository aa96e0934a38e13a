package app.cards;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.presenter.PresenterCallback;
import navigation.Navigator;

/**
 * Presents one issue's card on a newsstand screen: the issue, the screen it is on, the navigator that opens it and
 * the callback told of the card's actions.
 */
public abstract class CardPresenter {

    protected final FragmentActivity activity;
    protected final IssueModel issue;
    protected final Navigator navigator;
    protected final PresenterCallback callback;

    protected CardPresenter(FragmentActivity activity, IssueModel issue, Navigator navigator, PresenterCallback callback) {
        this.activity = activity;
        this.issue = issue;
        this.navigator = navigator;
        this.callback = callback;
    }
}
