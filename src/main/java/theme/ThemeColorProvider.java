package theme;

import android.net.Uri;

/**
 * The theme's colours (background, surface, tint), which can change while the app runs; listeners are told.
 */
public interface ThemeColorProvider {

    int getTintColor();

    void setTintColor(int tintColor);

    int getSurfaceColor();

    void setSurfaceColor(int surfaceColor);

    int getBackgroundColor();

    void setBackgroundColor(int backgroundColor);

    int getActiveTintColor();

    int getDefaultTintColor();

    int getBackgroundColorForUri(Uri uri);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Told each time a colour is set. */
    interface Listener {

        void onTintColorChanged(int tintColor);

        void onBackgroundColorChanged(int backgroundColor);

        void onSurfaceColorChanged(int surfaceColor);
    }
}
