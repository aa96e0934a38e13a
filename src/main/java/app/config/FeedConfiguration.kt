/*
 * Reads the feed URL by key from the configuration data each time it is read.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

/**
 * Configuration for Feed
 */
class FeedConfiguration : ConfigurationData<FeedConfiguration>() {
    val feedUrl: String?
        get() = getStringForKey("feedUrl")
}
