package app.issue;

import repository.IssueRepository;

/**
 * Loads the user's issues, as issue models, from the repository.
 */
public class GetIssuesUseCase {

    private final IssueRepository repository;

    public GetIssuesUseCase(IssueRepository repository) {
        this.repository = repository;
    }

    public void execute(IssueRepository.IssueRepositoryCallback callback) {
        repository.loadIssues(callback);
    }
}
