package app.searchresult;

import android.graphics.Rect;

/**
 * A search hit: the page's text around it, the page it is on, and the rectangles to highlight there.
 */
public class SearchHit {

    private final String text;
    private final String title;
    private final String excerpt;
    private final Rect[] rects;
    private int pageNumber;
    private String pageLabel;

    public SearchHit(String text, String title, String excerpt, Rect[] rects) {
        this.text = text;
        this.title = title;
        this.excerpt = excerpt;
        this.rects = rects;
    }

    public String getText() {
        return text;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageLabel() {
        return pageLabel;
    }

    public void setPageLabel(String pageLabel) {
        this.pageLabel = pageLabel;
    }
}
