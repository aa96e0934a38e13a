/*
 * Paints a header view with its style's background colour, then passes the style's key with that
 * view to the callbacks.
 */
package app.header;

import android.content.Context;
import android.view.View;

import com.ralsavia.reader.util.ResourceUtils;

import app.config.ListItemCallbacks;

/**
 * Gives a header its style's background, kept live by the callbacks.
 */
public class HeaderBinder {

    private final HeaderStyle style;

    public HeaderBinder(HeaderStyle style) {
        this.style = style;
    }

    /**
     * The colour resource is resolved against the given context, and the binder keeps nothing
     * between calls, so one binder can bind any number of views.
     */
    public void bind(Context context, View view, ListItemCallbacks callbacks) {
        view.setBackgroundColor(ResourceUtils.getColor(context, style.getBackgroundColor()));
        callbacks.bindAccessory(style.getBackgroundKey(), view);
    }
}
