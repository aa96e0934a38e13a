/*
 * Reads a ribbon's display settings from JSON, with a nested "ribbon" object for colour and text
 * and a nested "title" object for the title colour. Each colour getter parses the stored string
 * with Color.parseColor and falls back to a fixed colour when the object, key or value is missing
 * or blank.
 */
package app.feed;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONObject;

import text.StringUtils;

public class RibbonInfo extends JsonModel<RibbonInfo>{

    private boolean isPresent(String field) {
        // Treats null and blank strings as absent.
        return field != null && !StringUtils.isBlank(field);
    }

    @Nullable
    private JSONObject getRibbonObject() {
        Object object = getObjectForKey("ribbon");
        if (object != null && !StringUtils.areEqual("null", object.toString())) {
            return (JSONObject) object;
        }
        return null;
    }

    @Nullable
    private JSONObject getTitleObject() {
        Object object = getObjectForKey("title");
        if (object != null && !StringUtils.areEqual("null", object.toString())) {
            return (JSONObject) object;
        }
        return null;
    }

    @NonNull
    public int getTitleColor() {
        JSONObject title = getTitleObject();
        if (title != null && title.has("color") && isPresent(title.optString("color")))
            return Color.parseColor(title.optString("color"));

        return Color.WHITE;
    }

    @NonNull
    public int getRibbonColor() {
        JSONObject ribbonObject = getRibbonObject();
        if (ribbonObject != null && ribbonObject.has("color") && isPresent(ribbonObject.optString("color"))) {
            return Color.parseColor(ribbonObject.optString("color"));
        }
        return Color.RED;
    }

    @Override
    public boolean isEnabled(){
        // Unboxes the stored value, so "enabled" must be a JSON boolean.
        return (boolean) getObjectForKey("enabled");
    }

    @NonNull
    public String getRibbonText() {
        JSONObject ribbonObject = getRibbonObject();
        // Unlike the colours, the text is returned even when blank; only a missing ribbon or key
        // gives the empty string.
        if (ribbonObject != null && ribbonObject.has("text")) {
            final String text = ribbonObject.optString("text");
            return text;
        }
        return "";
    }

    @NonNull
    public int getRibbonTextColor() {
        JSONObject ribbonObject = getRibbonObject();
        if (ribbonObject != null && ribbonObject.has("textColor") && isPresent(ribbonObject.optString("textColor"))) {
            return Color.parseColor(ribbonObject.optString("textColor"));
        }
        return Color.WHITE;
    }

}
