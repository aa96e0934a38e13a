package loader;

import repository.IssueRepository;

/**
 * Hands on a publication's archive: its issue list and the user's copies of its issues.
 */
public interface ImageLoader {

    void fetchArchive(String publicationId, String issueId, IssueRepository.ArchiveCallback callback);
}
