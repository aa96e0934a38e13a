/*
 * Links featured article content to issue models by unique issue id: attachFeaturedArticles stores
 * matches on each issue's featuredContent, and the other two methods read that field back, so they
 * only see content set beforehand. The class holds no state of its own.
 */
package issue.receivers

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent
import com.ralsavia.reader.model.IssueModel

import java.util.ArrayList

/**
 * Helper is responsible about merge the logic between the featured articles and the issues.
 */
class FeaturedArticleMerger {
    /**
     * Merge the articles into the issues.
     */
    fun attachFeaturedArticles(
        issueModels: MutableList<IssueModel>,
        featuredArticleContents: MutableList<FeaturedArticleContent?>
    ) {
        // Loops over copies of both lists, but the issue objects themselves are still changed in
        // place.
        val tempIssues = mutableListOf<IssueModel>()
        tempIssues.addAll(issueModels)
        val tempArticles = mutableListOf<FeaturedArticleContent?>()
        tempArticles.addAll(featuredArticleContents)
        tempIssues.forEach { issue ->
            val issueId = issue.uniqueId
            // With duplicate ids the last matching article wins, and an unmatched issue keeps its
            // old featuredContent.
            tempArticles.forEach { featuredArticleContent ->
                if (featuredArticleContent?.issueUniqueId == issueId) {
                    issue.featuredContent = featuredArticleContent
                }
            }
        }
    }

    /**
     * Allow to extract all the articles from the issues.
     */
    fun collectFeaturedArticles(issueModels: MutableList<IssueModel>): MutableList<FeaturedArticleContent> {
        val articles = mutableListOf<FeaturedArticleContent>()
        issueModels.forEach { issueModel ->
            val featuredContent = issueModel.featuredContent
            if (featuredContent != null) {
                articles.add(featuredContent)
            }
        }
        return articles
    }

    fun filterIssuesWithArticles(issuesList: MutableList<IssueModel>): ArrayList<IssueModel> {
        val filtered = arrayListOf<IssueModel>()
        // Issues without content are skipped, so the result may be shorter than the input.
        issuesList.forEach { issueModel ->
            if (issueModel.featuredContent != null) {
                filtered.add(issueModel)
            }
        }
        return filtered
    }
}
