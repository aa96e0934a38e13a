package search;

import com.ralsavia.android.filmtv.R;

/**
 * What a newsstand search looks in: the issues' content or their titles.
 */
public enum SearchNewsstandType {
    CONTENT(R.string.search_type_content), TITLE(R.string.search_type_title);

    private final int labelRes;

    SearchNewsstandType(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
