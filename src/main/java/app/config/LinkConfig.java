package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * One link entry from its JSON object, with title, id and url strings.
 */
public class LinkConfig extends JsonConfiguration<LinkConfig> {
	public String getTitle() {
		return getStringForKey("title");
	}

	public String getId() {
		return getStringForKey("id");
	}

	public String getUrl() {
		return getStringForKey("url");
	}
}
