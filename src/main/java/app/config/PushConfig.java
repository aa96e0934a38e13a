/*
 * Reads push and session settings from a JSON configuration and also holds a project ID, bundle ID
 * and session token that are set from outside. setData parses the parent data, then builds a
 * nested scheme configuration from "deepLinking" when that key is present.
 */
package app.config;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

public class PushConfig extends JsonConfiguration<PushConfig> {

	private SchemeConfiguration deepLinkingConfig;

	private String sessionToken;

	private String projectId;

	private String bundleId;

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

	String getApiTokens() {
		return getStringForKey("apiTokens");
	}

	String getConfigurationUrl() {
		return getStringForKey("configurationUrl");
	}

	/**
	 * deepLinkingConfig stays null unless setData found a "deepLinking" key, so this needs such
	 * data to have been set.
	 */
	String getDeepLinkingAppId() {
		return deepLinkingConfig.getDefaultScheme();
	}

	String getOneSignalAppId() {
		return getStringForKey("oneSignalAppId");
	}

	/**
	 * A project ID set through setProjectId takes priority; when that is null or empty, the
	 * "projectId" key is read instead.
	 */
	public String getProjectId() {

		final String configuredProjectId = projectId;

		if (StringUtils.isEmpty(configuredProjectId)) {
			return getStringForKey("projectId");
		}

		return configuredProjectId;
	}

	String getSessionTokenRequestUrl() {
		return getStringForKey("sessionTokenRequestUrl");
	}

	String getSessionTokenRevokeUrl() {
		return getStringForKey("sessionTokenRevokeUrl");
	}

	boolean isAppPreviewer() {
		Object value = getObjectForKey("isAppPreviewer");

		// A missing key gives false; otherwise the stored value must be a Boolean.
		return value != null && (Boolean) value;
	}

	@Override
	public PushConfig setData(String data) {

		PushConfig pushConfiguration = super.setData(data);

		if (hasKey("deepLinking")) {
			deepLinkingConfig = new SchemeConfiguration().setData(getStringForKey("deepLinking"));
		}

		return pushConfiguration;
	}

	void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
}
