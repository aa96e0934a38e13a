package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "featuredArticles" section: where the featured articles are fetched from.
 */
public class FeaturedArticlesConfig extends JsonConfiguration<FeaturedArticlesConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
