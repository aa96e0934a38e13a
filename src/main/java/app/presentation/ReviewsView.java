/*
 * View contract that shows a list of review page links.
 */
package app.presentation;

import app.publications.PageLink;

import java.util.List;

public interface ReviewsView extends BaseView {

    void showReviews(List<PageLink> reviews);
}
