/*
 * Reads one gallery URL from the "url" key of a JSON configuration.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

class GalleryConfig extends JsonConfiguration<GalleryConfig> {
	public String getUrl(){
		return getStringForKey("url");
	}
}
