/*
 * Runs text searches inside an open document and turns each response into page hits. searchPage
 * trims and URL-encodes the query and asks the archive task for the given page. The record
 * callback parses the record's string form into SearchResults and builds one SearchHit per result
 * page, with its match rectangles flipped vertically and its page label, then passes the list to
 * the attached fragment. The fragment's activity must be a ReaderActivity, because the callback
 * casts it to reach the document and the issue content.
 */
package app.presenter;

import android.graphics.Rect;

import app.feed.Article;
import app.feed.FeedPage;
import app.feed.SearchResults;
import app.feed.ViewBounds;
import app.issue.ArchiveRequestTask;
import app.reader.ReaderActivity;
import app.reader.contract.IssueContent;
import app.search.SearchContract;
import app.searchresult.SearchHit;

import com.ralsavia.reader.model.issue.PPPage;
import com.ralsavia.readers.search.SearchFragment;

import errors.ErrorBundle;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements Presenter, SearchContract
{
    private SearchFragment searchFragment;
    private ArchiveRequestTask      searchService;
    private ArchiveRequestTask.RecordCallback searchListener = new ArchiveRequestTask.RecordCallback()
    {
        private Rect fixRect(FeedPage page, Rect rect)
        {
            // Flip the rectangle vertically within the page height
            PPPage   documentPage  = ((ReaderActivity) searchFragment.getActivity()).getDocument().getPage(page.getPageNumber());
            int height = rect.height();
            // Example: page height 1000 and a rectangle from top 100 to bottom 150 (height 50)
            // gives top 1000 - 100 - 50 = 850 and bottom 900. The rectangle passed in is changed
            // directly; the caller passes a fresh copy.
            rect.top = documentPage.getBounds().height() - rect.top - height;
            rect.bottom = rect.top + height;
            return rect;
        }

        @Override
        public void onError(ErrorBundle error)
        {
            if (searchFragment != null)
            {
                searchFragment.showError(error.getMessage());
            }
        }

        @Override
        public void onRecord(Article record)
        {
            // Results that arrive after destroy are dropped.
            if (searchFragment == null)
            {
                return;
            }
            SearchResults results = new SearchResults().setData(record.toString());
            SearchHit item;
            List<SearchHit> items = new ArrayList<SearchHit>();
            // Fetched once per record and reused for every page label.
            IssueContent content = ((ReaderActivity) searchFragment.getActivity()).getIssueContent();

            for (FeedPage page : results.getPages())
            {
                List<ViewBounds> bounds = page.getBounds();
                // The array has one slot per bound, so a page without matches gets an empty array
                // rather than null.
                Rect[]             rects   = new Rect[bounds.size()];
                if (!bounds.isEmpty())
                {
                    for (int t = 0; t < bounds.size(); t++)
                    {
                        rects[t]  = fixRect(page, new Rect(bounds.get(t).getBounds()));
                    }
                }
                item = new SearchHit(page.getText(), null, "", rects);
                item.setPageNumber(page.getPageNumber());
                // Page numbers start at 1 while page names start at index 0, so page 3 looks up
                // getPageName(2).
                item.setPageLabel(content.getPageName(page.getPageNumber() - 1));
                items.add(item);
            }
            searchFragment.showResults(items);
        }
    };

    public SearchPresenter(ArchiveRequestTask searchService)
    {
        this.searchService = searchService;
    }

    @Override
    public void searchPage(int page, String text)
    {
        String search = text.trim();
        // The one-argument encode uses the platform's default charset, and spaces become '+': "red
        // car" is sent as "red+car".
        search = URLEncoder.encode(search);
        searchService.fetchRecord(searchListener, page, search);
    }

    @Override
    public void destroy()
    {
        // Only the fragment is dropped: later records return early and errors are ignored, while
        // the request itself keeps running.
        searchFragment = null;
    }

    @Override
    public void attachFragment(SearchFragment searchFragment)
    {
        this.searchFragment = searchFragment;
    }
}
