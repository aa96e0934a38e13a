/*
 * Exposes the channels URL and the channel items URL, each stored under a fixed key of a JSON
 * configuration.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class ChannelsConfig extends JsonConfiguration<ChannelsConfig> {
    public String getChannelItemsUrl() {
        return getStringForKey("channelItemsUrl");
    }

    public String getChannelsUrl() {
        return getStringForKey("channelsUrl");
    }
}
