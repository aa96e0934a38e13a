package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * Exposes only the "url" key of its JSON object.
 */
class UrlConfig2 extends JsonConfiguration<UrlConfig2> {
	public String getUrl(){
		return getStringForKey("url");
	}
}
