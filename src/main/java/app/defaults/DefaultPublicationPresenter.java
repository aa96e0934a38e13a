package app.defaults;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.cards.CardPresenter;
import app.presenter.PresenterCallback;
import navigation.Navigator;

/**
 * The card of a publication (shown by its issue) in a publication list of the given number of columns.
 */
public class DefaultPublicationPresenter extends CardPresenter {

    protected final int columns;

    public DefaultPublicationPresenter(FragmentActivity activity, IssueModel publication, Navigator navigator, int columns,
                                       PresenterCallback callback) {
        super(activity, publication, navigator, callback);
        this.columns = columns;
    }
}
