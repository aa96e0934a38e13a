/*
 * Shows a clear button only while the search field has text, and sends submitted queries to the
 * search presenter.
 */
package app.presentation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.presenter.SearchPresenter;

import app.util.StringUtils;

public class SearchTextWatcher implements TextWatcher {

    private Button clearButton;
    private SearchPresenter presenter;

    public boolean submitQuery(String query) {
        // Every submitted query searches from page 0, and the method always returns true.
        presenter.searchPage(0, query);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so emptying the field hides the button (GONE, no layout space) and
        // typing shows it again.
        clearButton.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public SearchTextWatcher(SearchPresenter presenter, Button clearButton) {
        this.presenter = presenter;
        this.clearButton = clearButton;
    }
}
