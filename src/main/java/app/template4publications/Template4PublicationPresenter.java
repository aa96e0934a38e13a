/*
 * Behaves exactly as DefaultPublicationPresenter: nothing is overridden, and the constructor
 * forwards the activity, publication, navigator, column count and callback in the same order,
 * without checking any of them.
 */
package app.template4publications;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.defaults.DefaultPublicationPresenter;
import app.presenter.PresenterCallback;
import navigation.Navigator;

/**
 * The card of a publication on the template 4 newsstand.
 */
public class Template4PublicationPresenter extends DefaultPublicationPresenter {

    public Template4PublicationPresenter(FragmentActivity activity, IssueModel publication, Navigator navigator, int columns,
                                         PresenterCallback callback) {
        super(activity, publication, navigator, columns, callback);
    }
}
