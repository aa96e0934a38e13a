/*
 * Holds the app's current background, surface and tint colors, starting from color resources, and
 * tells registered listeners whenever a setter runs. Getters return the stored values directly:
 * the active and default tint getters both return the current tint, and the URI-based background
 * getter ignores its URI.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.ralsavia.android.filmtv.R;

import theme.ThemeColorProvider;

import java.util.ArrayList;
import java.util.List;

public class ThemeColorManager implements ThemeColorProvider {

    private int backgroundColor;
    private int surfaceColor;
    private int tintColor;
    private Context context;
    /**
     * Listeners are notified synchronously in the order they were added; the list is iterated
     * directly, so a listener should not add or remove listeners from inside a callback.
     */
    private List<ThemeColorProvider.Listener> listeners = new ArrayList<>();

    public ThemeColorManager(Context context) {
        this.context = context;

        backgroundColor = context.getResources().getColor(R.color.primary_background_color_1);
        surfaceColor = context.getResources().getColor(R.color.primary_background_color_3);
        tintColor = context.getResources().getColor(R.color.primary_tint_color_1);
    }

    @Override
    public int getTintColor() {
        return tintColor;
    }

    @Override
    public void setTintColor(int tintColor) {
        // The value is stored before notifying, so a listener reading getTintColor sees the new
        // color; listeners are told even when the value is unchanged.
        this.tintColor = tintColor;

        if (listeners != null) {
            for (ThemeColorProvider.Listener listener : listeners) {
                listener.onTintColorChanged(tintColor);
            }
        }
    }

    @Override
    public void removeListener(ThemeColorProvider.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getSurfaceColor() {
        return surfaceColor;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getActiveTintColor() {
        return tintColor;
    }

    @Override
    public void addListener(ThemeColorProvider.Listener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        if (listeners != null) {
            for (ThemeColorProvider.Listener listener : listeners) {
                listener.onBackgroundColorChanged(backgroundColor);
            }
        }
    }

    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.surfaceColor = surfaceColor;

        if (listeners != null) {
            for (ThemeColorProvider.Listener listener : listeners) {
                listener.onSurfaceColorChanged(surfaceColor);
            }
        }
    }

    @Override
    public int getDefaultTintColor() {
        return tintColor;
    }

    @Override
    public int getBackgroundColorForUri(Uri uri) {
        return backgroundColor;
    }
}
