package app.search;

import com.ralsavia.readers.search.SearchFragment;

/**
 * The in-reader search: searches a page of results for a text and shows them on the attached fragment.
 */
public interface SearchContract {

    void searchPage(int page, String text);

    void attachFragment(SearchFragment searchFragment);

    void destroy();
}
