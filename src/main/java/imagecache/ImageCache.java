package imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.ralsavia.reader.util.HttpConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

/**
 * The images the lists show (the bookmarks' covers), kept decoded in memory by their address once loaded, up to an
 * eighth of the app's memory. An http(s) address is downloaded, any other is read as a file (a path or a file: URI).
 * Images load on a worker and are shown on the main thread, where the views are handed in.
 */
public class ImageCache {

    private final LruCache<String, Bitmap> bitmaps =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String address, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    /** The address each view was last asked to show. */
    private final Map<ImageView, String> requested = new WeakHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ImageCache");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * Shows the image at the address in the view: at once when it is kept, else once loaded, unless the view has been
     * asked for another image meanwhile (a recycled row). The view is emptied first; an address that is null or can't
     * be read leaves it empty.
     */
    public void loadInto(String address, ImageView view) {
        requested.put(view, address);
        Bitmap kept = address == null ? null : bitmaps.get(address);
        view.setImageBitmap(kept);
        if (address == null || kept != null) {
            return;
        }
        worker.execute(() -> {
            Bitmap loaded = decode(address);
            mainThread.post(() -> {
                if (loaded != null) {
                    bitmaps.put(address, loaded);
                }
                if (address.equals(requested.get(view))) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }

    private static Bitmap decode(String address) {
        Uri uri = Uri.parse(address);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpConnectionFactory connections = new HttpConnectionFactory();
            HttpURLConnection connection = null;
            try {
                connection = connections.open(address);
                try (InputStream in = connections.stream(connection)) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                Logger.warn("No image at " + address + ": " + e.getMessage());
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return BitmapFactory.decodeFile("file".equalsIgnoreCase(scheme) ? uri.getPath() : address);
    }
}
