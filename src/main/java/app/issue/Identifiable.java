package app.issue;

/**
 * Interface to define a class, which will have an ID
 */
interface Identifiable {
    /**
     * IssueLoader returns "0" from this while no issue is loaded.
     */
    String getIdentifier();
}
