package app.issue;

/**
 * Where a request for more issues finds the last issue loaded, to page on from it.
 */
interface ArchiveStore {

    /** Null when no issue is loaded. */
    String getLastIssueId();
}
