/*
 * Decides whether a device id and package name pair appears in a JSON whitelist: isWhitelisted
 * reads the item count, and only when it is positive does it scan the "items" array with
 * matchesAnyEntry.
 */
package app.feed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import text.StringUtils;

public class DeviceWhitelist extends JsonEntity<DeviceWhitelist> {

    private boolean matchesAnyEntry(String androidId, String packageName, JSONArray jsonArray) throws JSONException{

        boolean matches = false;

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            // An entry matches only when both deviceId and bundleId agree; the loop stops at the
            // first match.
            matches = StringUtils.areEqual(androidId, json.getString("deviceId")) &&
                    StringUtils.areEqual(packageName, json.getString("bundleId"));
            if(matches) {
                break;
            }
        }

        return matches;
    }

    public boolean isWhitelisted(String androidId, String packageName) {

        // totalItems must hold a decimal integer string, or parseInt throws NumberFormatException,
        // which this method does not catch.
        int total = Integer.parseInt(getStringForKey("totalItems"));
        boolean hasEntries = total > 0;
        boolean whiteListed = false;

        if(hasEntries) {

            try {

                JSONArray items = getDataAsJsonObject().getJSONArray("items");
                whiteListed = matchesAnyEntry(androidId, packageName, items);
            } catch ( JSONException e ) {
                Logger.warn("Exception checking for whitelist "+e.getMessage());
            }
        }

        return hasEntries && whiteListed;
    }

}
