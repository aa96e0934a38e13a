/*
 * Reads menu settings from a JSON configuration: the home value, the menu type and two visibility
 * flags. setData parses the parent data, then works out the powered-by-logo and paywall flags from
 * the "hidden" field of the object under each key. It stores both flags in fields, and the
 * package-private getters return those fields.
 */
package app.config;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfig extends JsonConfiguration<MenuConfig> {

	public enum MenuType {
		SIDEBAR(true),
		TABBAR(false);

		private boolean sidebar;

		MenuType(boolean sidebar) {
			this.sidebar = sidebar;
		}

		public boolean isSidebar() {
			return sidebar;
		}
	}

    /**
     * Both flags default to true and keep that value until setData runs.
     */
    private boolean poweredByLogo = true;
    private boolean paywall = true;

	private boolean isVisible(String key) {

        // The result defaults to visible. A missing key, or a "hidden" field that getBoolean
        // cannot read, leaves it visible.
        boolean isVisible = true;
        Object poweredByLogoObject = getObjectForKey(key);

        if (poweredByLogoObject != null) {

            try {
                JSONObject poweredByLogoJSONObject = (JSONObject) poweredByLogoObject;
                isVisible = !poweredByLogoJSONObject.getBoolean("hidden");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return isVisible;
	}

	public String getHome() {
		return getStringForKey("home");
	}

	public MenuType getMenuType() {
		String menuType = getStringForKey("menuType");

		// An empty or unknown menuType falls back to SIDEBAR. The text is upper-cased first, so
		// "tabbar" gives TABBAR.
		if (StringUtils.isEmpty(menuType)) {
			return MenuType.SIDEBAR;
		} else {
			try {
				return MenuType.valueOf(menuType.toUpperCase());
			} catch (IllegalArgumentException e) {
				return MenuType.SIDEBAR;
			}
		}
	}

	boolean isPaywall() {
        return paywall;
    }

    @Override
	public MenuConfig setData(String data) {
		MenuConfig menuConfig = super.setData(data);

		poweredByLogo = isVisible("poweredByLogo");
		paywall = isVisible("paywall");

		isVisible("poweredByLogo");

		return menuConfig;
	}

    boolean isPoweredByLogo() {
        return poweredByLogo;
    }
}
