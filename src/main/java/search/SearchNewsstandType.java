package search;

/**
 * What a newsstand search looks in: the issues' content or their titles.
 */
public enum SearchNewsstandType {
    CONTENT, TITLE
}
