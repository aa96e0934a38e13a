/*
 * Both public constructors build the row through the private one, with the icon added before the
 * title. The URL constructor loads the picture on the app's worker and sets it on the main thread;
 * until then, or after a failed load, the icon stays empty.
 */
package buttons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavia.paperlitsp.SPApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import logging.Logger;
import sidemenu.MenuItemView;

/**
 * A side menu entry: its icon, bundled or loaded from a URL, beside its title.
 */
public class MenuItemButton extends MenuItemView {

    private final ImageView icon;
    private final TextView title;

    private MenuItemButton(Context context, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setClickable(true);
        icon = new ImageView(context);
        this.title = new TextView(context);
        // The icon is added first, so in the horizontal row it sits to the left of the title.
        addView(icon);
        addView(this.title);
        setTitle(title);
    }

    public MenuItemButton(Context context, int iconRes, String title) {
        this(context, title);
        setIcon(iconRes);
    }

    public MenuItemButton(Context context, String iconUrl, String title) {
        this(context, title);
        SPApplication app = (SPApplication) context.getApplicationContext();
        app.getWorker().execute(() -> {
            // The stream is closed however the read ends; a malformed URL is also an IOException,
            // so it is logged like a failed download.
            try (InputStream in = new URL(iconUrl).openStream()) {
                // decodeStream returns null when the data is not an image, and
                // setImageBitmap(null) then leaves the icon blank.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may be touched only on the main thread, so the decoded bitmap is posted
                // there.
                app.getMainThread().post(() -> icon.setImageBitmap(bitmap));
            } catch (IOException e) {
                Logger.warn("No menu icon at " + iconUrl + ": " + e.getMessage());
            }
        });
    }

    @Override
    public void setIcon(int iconRes) {
        icon.setImageResource(iconRes);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }
}
