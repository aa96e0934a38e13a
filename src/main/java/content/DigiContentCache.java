package content;

import android.content.Context;

/**
 * The file cache of the backend's answers under the name the graph provides it by: see {@link cache.DigiContentCache}.
 */
public class DigiContentCache extends cache.DigiContentCache {

    public DigiContentCache(Context context) {
        super(context);
    }
}
