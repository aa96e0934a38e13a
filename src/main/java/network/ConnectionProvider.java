package network;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Opens the connection for a URL, set up the way its caller needs (HttpHelper then sends the request on it).
 */
public interface ConnectionProvider {

    HttpURLConnection openConnection(String url) throws IOException;
}
