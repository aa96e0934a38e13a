package network;

import android.content.Context;

import com.ralsavia.reader.util.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Downloads URLs into files under the app's cache folder, and keeps each file for the duration its request gives.
 */
public class DigiContentCache {

    private final File folder;

    public DigiContentCache(Context context) {
        folder = new File(context.getCacheDir(), "digi-content");
    }

    /**
     * The kept copy while it is younger than the request's duration and caching is enabled; otherwise the URL
     * downloaded afresh into the kept copy.
     *
     * @throws IOException when the download fails or brings no content
     */
    public File download(CacheRequest request) throws IOException {
        File file = fileFor(request);
        if (request.isCacheEnabled() && file.lastModified() + request.getCacheDuration() * 1000L > System.currentTimeMillis()) {
            return file;
        }
        String content = new HttpHelper().fetchTextWith(request.getUrl(), request.getConnectionProvider());
        if (content == null) {
            throw new IOException("No content from " + request.getUrl());
        }
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** The copy kept from an earlier download, whatever its age; null when there is none. */
    public File getCachedFile(CacheRequest request) {
        File file = fileFor(request);
        return file.exists() ? file : null;
    }

    private File fileFor(CacheRequest request) {
        return new File(folder, UUID.nameUUIDFromBytes(request.getUrl().getBytes(StandardCharsets.UTF_8)).toString());
    }
}
