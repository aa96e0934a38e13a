package app.repository;

/**
 * The app's store of publications and issues: see {@link repository.IssueRepository}, which this name hands on to.
 */
public interface IssueRepository extends repository.IssueRepository {
}
