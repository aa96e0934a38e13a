/*
 * Reads login screen settings from a JSON configuration: endpoint URLs, display texts, a type and
 * a list of input fields. The forgot-password and register options count as available only when
 * their texts are non-empty. getFields turns each object in the "fields" array into a LoginField
 * that is set from that object's JSON, and it builds a new list on every call.
 */
package app.config;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginConfig extends JsonConfiguration<LoginConfig> {

	public String getLoginUrl() {
		return getStringForKey("loginUrl");
	}

	/**
	 * Only the display text decides availability; forgotPasswordUrl is not checked.
	 */
	public boolean isForgotPasswordAvailable() {
		return !StringUtils.isEmpty(getStringForKey("forgotPasswordText"));
	}

	public boolean isRegisterAvailable() {
		return !StringUtils.isEmpty(getStringForKey("registerText"));
	}

	public String getClientIdAndroid() {
		return getStringForKey("clientIdAndroid");
	}

	public String getDescription() {
		return getStringForKey("description");
	}

	public String getDescriptionLogout() {
		return getStringForKey("descriptionLogout");
	}

	public List<LoginField> getFields() {
		List<LoginField> fields = new ArrayList<>();
		Object temp = getObjectForKey("fields");

		// A missing key, or any value under "fields" other than a JSON array, gives an empty list
		// rather than null.
		if (temp != null && !StringUtils.isEmpty(temp.toString()) && temp instanceof JSONArray) {
			JSONArray fieldsJSONArray = (JSONArray) temp;

			for (int i = 0; i < fieldsJSONArray.length(); i++) {
				try {
					// Each element is written out as text, parsed again and passed to setData. An
					// element that is not an object throws JSONException; it is logged and
					// skipped, and the remaining elements are still read.
					JSONObject newJSONObject = new JSONObject(fieldsJSONArray.getJSONObject(i).toString());
					LoginField f = new LoginField().setData(newJSONObject.toString());

					fields.add(f);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		return fields;
	}

	public String getForgotPasswordText() {
		return getStringForKey("forgotPasswordText");
	}

	public String getForgotPasswordUrl() {
		return getStringForKey("forgotPasswordUrl");
	}

	public String getRedirectUrl() {
		return getStringForKey("redirectUrl");
	}

	public String getRegisterText() {
		return getStringForKey("registerText");
	}

	public String getRegisterUrl() {
		return getStringForKey("registerUrl");
	}

	public String getTitle() {
		return getStringForKey("title");
	}

	public String getType() {
		return getStringForKey("type");
	}

	/**
	 * This is a non-static inner class, so each LoginField keeps a reference to the LoginConfig
	 * instance that created it.
	 */
	public class LoginField extends JsonConfiguration<LoginField> {

		public String getLabel() {
			return getStringForKey("label");
		}

		public String getName() {
			return getStringForKey("name");
		}

		public String getPlaceholder() {
			return getStringForKey("placeholder");
		}

		public String getType() {
			return getStringForKey("type");
		}
	}
}
