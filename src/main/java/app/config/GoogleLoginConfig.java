/*
 * Reads a client ID and a client secret from fixed keys of a JSON configuration.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

class GoogleLoginConfig extends JsonConfiguration<GoogleLoginConfig> {
	public String getClientId() {
		return getStringForKey("clientId");
	}

	public String getClientSecret() {
		return getStringForKey("clientSecret");
	}
}
