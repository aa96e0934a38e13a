package article;

/**
 * What loading an article's content gives: content.IssueBuilder, the content read from its file.
 */
public interface ArticleLoadResult {
}
