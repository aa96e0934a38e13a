/*
 * Normalises a configuration JSON tree in place. parseJsonTree walks every nested object, and
 * wherever it meets a "strings" or "templates" key it rewrites flat string encodings of maps and
 * lists into real JSON objects and arrays. Values already in JSON form are left alone, and
 * failures are printed or logged rather than thrown.
 */
package app.config;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;

public class JsonTemplateParser {

    private String[] splitDelimited(String text) {
        // Drops the first and last characters and splits on commas, e.g. "{a=b,c=d}" gives
        // ["a=b","c=d"]. Spaces after commas stay part of the items.
        return text.substring(1, text.length() - 1).split(",");
    }

    // Splits strings with the format "{key_1=track_key_1,key_2=track_key_2}" into
    // proper json
    public void parseStrings(JSONObject jsonObject) {
        try {
            JSONObject stringObject = jsonObject.getJSONObject("strings");

            Iterator<String> sit = stringObject.keys();

            while (sit.hasNext()) {
                String key = sit.next();
                Object object = stringObject.get(key);

                if (object instanceof JSONObject) // This entry is already an object.
                    continue;
                else if (object instanceof String) {
                    String value = (String) object;
                    String[] items = splitDelimited(value);
                    String flatLine = "";

                    for (int i = 0; i < items.length; i++) {

                        // Only the parts before the first "=" and between the first and second "="
                        // are used, so "a=b=c" yields "a":"b". An item with no "=" throws, and the
                        // outer catch then stops the whole strings pass.
                        String[] split = items[i].split("=");
                        flatLine += "\"" + split[0] + "\":\"" + split[1] + "\"";

                        if (i + 1 < items.length)
                            flatLine += ",";
                    }

                    flatLine = "{" + flatLine + "}";
                    JSONObject splitsObject = new JSONObject(flatLine);
                    stringObject.put(key, splitsObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseTemplates(JSONObject jsonObject) {
        try {
            Object object = jsonObject.get("templates");

            if (object instanceof JSONArray)  // This means that templates are in proper json format.
                return;
            else if (object instanceof String) {
                String value = (String) object;
                // An empty value or "[]" gives no templates.
                String[] items = value.length() > 2 ? splitDelimited(value) : new String[0];
                String flatLine = "";

                for (int i = 0; i < items.length; i++) {
                    // Each item is quoted as it stands, e.g. "[x,y]" becomes ["x","y"].
                    flatLine += "\"" + items[i] + "\"";
                    if (i < items.length - 1)
                        flatLine += ",";
                }
                flatLine = "[" + flatLine + "]";
                JSONArray templates = new JSONArray(flatLine);
                jsonObject.put("templates", templates);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void parseJsonTree(JSONObject jsonObject) {
        Iterator<String> x = jsonObject.keys();

        while (x.hasNext()) {
            String key = x.next();
            switch (key) {
                case "strings":
                    parseStrings(jsonObject);
                    break;
                case "templates":
                    parseTemplates(jsonObject);
                    break;
                default:
                    try {
                        // Any value that is not a JSON object makes getJSONObject throw, so each
                        // such key logs a message and is skipped.
                        parseJsonTree(jsonObject.getJSONObject(key));
                    } catch (Exception e) {
                        Logger.log("Problem in parsing the json " + key);
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
