/*
 * Opens NAME.png from the app's assets, decodes it and scales it to a square whose side is the
 * requested dp converted to pixels. Any failure to open or decode returns null rather than
 * throwing.
 */
package icons;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import logging.Logger;

/**
 * Loads the app's icons from its assets (NAME.png), at a size in dp.
 */
public class IconLoader {

    private final Resources resources;
    private final AssetManager assets;

    public IconLoader(Resources resources, AssetManager assets) {
        this.resources = resources;
        this.assets = assets;
    }

    /** Null when there is no such icon. */
    public Drawable loadIcon(String name, int sizeDp) {
        // Try-with-resources closes the asset stream on every path; a missing asset throws
        // IOException, which is caught below.
        try (InputStream in = assets.open(name + ".png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for bytes it can't decode as an image.
            if (bitmap == null) {
                return null;
            }
            // For example, 24 dp at density 2.0 gives 48 px; a non-square source is stretched to
            // 48 by 48.
            int size = Math.round(sizeDp * resources.getDisplayMetrics().density);
            return new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, size, size, true));
        } catch (IOException e) {
            Logger.warn("No icon " + name + ": " + e.getMessage());
            return null;
        }
    }
}
