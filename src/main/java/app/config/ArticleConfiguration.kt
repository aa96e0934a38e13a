/*
 * Reads the article URL and the article-list URL by key from the configuration data each time
 * either property is read.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

class ArticleConfiguration : ConfigurationData<ArticleConfiguration>() {
    val articleUrl: String?
        get() = getStringForKey("articleUrl")

    val articlesListUrl: String?
        get() = getStringForKey("articlesListUrl")

}
