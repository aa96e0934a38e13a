/*
 * One load step that IssueLoader runs with the page index and reload flag.
 */
package app.issue;

interface StateAction {
    void apply(int index, boolean reload);
}
