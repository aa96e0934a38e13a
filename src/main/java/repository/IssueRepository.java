package repository;

/**
 * The app's store of publications, issues and archives, loaded from the backend.
 */
public interface IssueRepository {

    /** Forgets what was loaded, before another project's configuration is applied. */
    void resetSettings();
}
