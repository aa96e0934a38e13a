/*
 * Overrides nothing, so this card behaves as CardPresenter does; the constructor forwards the
 * activity, issue, navigator and callback without checking or changing them.
 */
package app.template4;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.cards.CardPresenter;
import app.presenter.PresenterCallback;
import navigation.Navigator;

/**
 * The card of an issue on the template 4 newsstand.
 */
public class Template4Presenter extends CardPresenter {

    public Template4Presenter(FragmentActivity activity, IssueModel issue, Navigator navigator, PresenterCallback callback) {
        super(activity, issue, navigator, callback);
    }
}
