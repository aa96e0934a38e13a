package cache;

import android.content.Context;

import com.ralsavia.reader.util.HttpConnectionFactory;

import java.io.File;
import java.io.IOException;

import network.CacheRequest;

/**
 * The digital-content files, kept under the app's cache folder: see {@link network.DigiContentCache}, which this
 * name hands on to.
 */
public class DigiContentCache extends network.DigiContentCache {

    public DigiContentCache(Context context) {
        super(context);
    }

    /**
     * The file kept for the URL, downloaded when there is none yet.
     *
     * @throws IOException when it must be downloaded and the download fails
     */
    public File getFile(String url) throws IOException {
        CacheRequest request = new CacheRequest(url, new HttpConnectionFactory()::open);
        File kept = getCachedFile(request);
        return kept != null ? kept : download(request);
    }
}
