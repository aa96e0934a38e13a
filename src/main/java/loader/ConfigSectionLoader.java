package loader;

import android.content.Context;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.util.JsonConfigObject;

import org.json.JSONException;

import app.ui.BaseCallbacks;
import logging.Logger;

/**
 * Loads one section of the app's configuration (such as "ui") and hands its values, as a Map, to the callbacks'
 * onDataChanged. A section the configuration lacks hands nothing.
 */
public class ConfigSectionLoader {

    private final String section;
    private final Context context;
    private final BaseCallbacks callbacks;

    public ConfigSectionLoader(String section, Context context, BaseCallbacks callbacks) {
        this.section = section;
        this.context = context;
        this.callbacks = callbacks;
    }

    public void load() {
        String json = ((SPApplication) context.getApplicationContext()).getConfiguration().getStringForKey(section);
        if (json == null) {
            return;
        }
        try {
            callbacks.onDataChanged(new JsonConfigObject(json).toMap());
        } catch (JSONException e) {
            Logger.warn("The configuration's " + section + " section is not an object: " + e.getMessage());
        }
    }
}
