package api;

import java.io.IOException;

import app.feed.Article;
import app.feed.ArticleList;
import app.feed.FileView;
import app.feed.IssueList;

/**
 * The backend's content calls that the issue loaders make: an article, the files of issues, the pages of editions
 * and the ids the server has now. {@link ReaderApi} adds the reader's own calls.
 */
public interface ContentApi {

    /** The article at the position among the search results for the key, which comes URL-encoded. */
    Article getArticle(int position, String key) throws IOException, ApiException;

    /** The file of the issue with this id. */
    FileView getStoredFile(String issueId, boolean ignoreCaches) throws IOException, ApiException;

    /** The file of the publication's current issue, the first of its list. */
    FileView getIssueFile(String publicationId, boolean ignoreCaches) throws IOException, ApiException;

    /** The edition at the index, with its pages. */
    ArticleList getEdition(int index, boolean ignoreCaches) throws IOException, ApiException;

    /** The pages of the edition with this id. */
    ArticleList getEditionPages(String editionId, boolean ignoreCaches) throws IOException, ApiException;

    /** The edition at the index as the server has it now. */
    ArticleList getEdition(int index) throws IOException, ApiException;

    /** The publication's issue list as the server has it now. */
    IssueList getIssueData(String publicationId) throws IOException, ApiException;
}
