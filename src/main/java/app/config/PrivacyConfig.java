/*
 * Reads privacy URLs; the policy counts as available only when its URL is non-empty.
 */
package app.config;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

public class PrivacyConfig extends JsonConfiguration<PrivacyConfig> {

	private final String type = "url";

	public String getPrivacyPolicyUrl() {
		return getStringForKey("privacyPolicyUrl");
	}

	public String getUrl() {
		return getStringForKey("url");
	}

	public boolean isPrivacyPolicyAvailable() {
		return !StringUtils.isEmpty(getPrivacyPolicyUrl());
	}

}
