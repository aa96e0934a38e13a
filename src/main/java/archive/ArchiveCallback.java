package archive;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;

/**
 * Told the user's archived issues once the archive is loaded.
 */
public interface ArchiveCallback {

    void onArchiveLoaded(ArrayList<PPArchivedIssue> archive);
}
