package app.feed;

/**
 * The file of an issue as the backend describes it: the issue's id, and the file's own id, which changes with
 * each new version of the file.
 */
public class FileView extends JsonEntity<FileView> {

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getIdentifier() {
        return getId();
    }

    /** Takes the other file's values over its own, all but its id. */
    public void update(FileView other) {
        String id = getId();
        mergeAll(other.toString());
        put("id", id);
    }
}
