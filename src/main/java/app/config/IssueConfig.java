/*
 * Reads issue and publication settings from a JSON configuration: endpoint URLs, display flags, a
 * template list and nested configurations. setData parses the parent data and then copies the
 * "templates" array into a list, which getTemplates returns directly. The nested labels and
 * options objects are not cached; they are rebuilt from their stored JSON on every call.
 */
package app.config;

import androidx.annotation.Nullable;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IssueConfig extends JsonConfiguration<IssueConfig> {

	/**
	 * Only setData fills this list. Each call appends to it, so calling setData twice keeps the
	 * earlier templates too. Callers receive this same list object.
	 */
	private ArrayList<String> templates=new ArrayList<>();

	public List<String> getTemplates() {
		return templates;
	}

	public String getIssueVariantPagesUrl() {
		return getStringForKey("issueVariantPagesUrl");
	}

	public String getWebStoreUrl() {
		return getStringForKey("webStoreUrl");
	}

	public boolean isHidesIssuePrice() {
		Object value = getObjectForKey("hidesIssuePrice");

		// Only a real JSON boolean counts, so a string such as "true" or a missing key gives
		// false.
		if (value != null && value instanceof Boolean) {
			return (boolean)value;
		} else {
			return false;
		}
	}

	public boolean isDownloadAuthorized() {
		// The key must exist and its string must be non-empty; the key being present is not enough
		// on its own.
		return hasKey("issueDownloadAuthorization") && !StringUtils.isEmpty(getStringForKey("issueDownloadAuthorization"));
	}

	public boolean isIssuePreviewEnabled() {
		Object value = getObjectForKey("issuePreviewEnabled");

		// Unlike the price flag, a missing or non-boolean value defaults to true, so previews stay
		// on unless the data sets false.
		if (value != null && value instanceof Boolean) {
			return (boolean)value;
		} else {
			return true;
		}
	}

	@Override
	public IssueConfig setData(String data) {
		IssueConfig config = super.setData(data);

		Object temp= getObjectForKey("templates");
		// A value that is not a JSON array, such as a single string, is ignored and the list is
		// left as it was.
		if (temp!=null && !StringUtils.isEmpty(temp.toString()) && temp instanceof JSONArray) {
			JSONArray templatesJS=(JSONArray)temp;
			for (int i=0;i<templatesJS.length();i++){
				try {
					templates.add(templatesJS.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		return config;
	}

	public String getIssueDownloadAuthorization() {
		return getStringForKey("issueDownloadAuthorization");
	}

	public String getPublicationsCategoriesUrl() {
		return getStringForKey("publicationsCategoriesUrl");
	}

	public String getIssuesUrl() {
		return getStringForKey("issuesUrl");
	}

	public String getIssuesPagesUrl() {
		return getStringForKey("issuesPagesUrl");
	}

	@Nullable
	public CategoriesConfiguration getMultimediaContentsLabels() {
		// Gives null when the key is absent; otherwise it builds a new labels object from the
		// nested string on each call.
		if (hasKey("multimediaContentsLabels")) {
			final CategoriesConfiguration labelsConfiguration = new CategoriesConfiguration();
			labelsConfiguration.setData(getStringForKey("multimediaContentsLabels"));

			return labelsConfiguration;

		} else {
			return null;
		}
	}

	public NewsstandOptions getNewsstandOptions() {
		// Builds a new options object from the "options" string on each call and does not check
		// first whether the key exists.
		return new NewsstandOptions().setData(getStringForKey("options"));
	}

	public String getMyIssuesUrl() {
		return getStringForKey("myIssuesUrl");
	}

	public String getVariantAssetsUrl() {
		return getStringForKey("variantAssetsUrl");
	}

	public String getPublicationsUrl() {
		return getStringForKey("publicationsUrl");
	}

	public String getSearchUrl() {
		return getStringForKey("searchUrl");
	}

	public boolean isShowMultimediaContents() {
		return getBooleanForKey("showMultimediaContents");
	}
}
