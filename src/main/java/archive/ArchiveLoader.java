package archive;

import android.content.Context;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;
import java.util.List;

import app.feed.Archive;

/**
 * Loads the user's archive from the backend on the app's worker and tells the callback, on the main thread, the
 * archived issues of the given publications (none when the archive can't be had).
 */
public class ArchiveLoader {

    private final SPApplication app;

    public ArchiveLoader(Context context) {
        this.app = (SPApplication) context.getApplicationContext();
    }

    public void load(ArchiveCallback callback, ArrayList<String> publicationIds) {
        app.getWorker().execute(() -> {
            Archive archive = app.getApi().getArchive();
            ArrayList<PPArchivedIssue> issues = new ArrayList<>();
            List<PPArchivedIssue> all = archive == null ? new ArrayList<>() : archive.getIssues();
            for (PPArchivedIssue issue : all) {
                if (publicationIds.contains(issue.getPublicationId())) {
                    issues.add(issue);
                }
            }
            app.getMainThread().post(() -> callback.onArchiveLoaded(issues));
        });
    }
}
