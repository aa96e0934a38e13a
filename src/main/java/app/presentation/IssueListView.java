/*
 * Issue list screen contract: subtitle, loading and content states, single publications and their
 * details, and access to the root View.
 */
package app.presentation;

import android.view.View;

import app.feed.PublicationItem;

public interface IssueListView extends BaseView {

    void showSubtitle(String source);

    void showLoading();

    void showPublication(PublicationItem publication);

    void showPublicationDetails(PublicationItem publication);

    void hideLoading();

    void showContent();

    View getView();

    void hideContent();
}
