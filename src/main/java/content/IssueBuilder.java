package content;

import com.ralsavia.reader.util.JsonModel;

import article.ArticleLoadResult;

/**
 * The content of a cached digital-content file, read as JSON by setData(File).
 */
public class IssueBuilder extends JsonModel<IssueBuilder> implements ArticleLoadResult {
}
