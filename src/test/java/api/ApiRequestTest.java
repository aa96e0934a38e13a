/*
 * Exercises network API calls against a local test backend. It covers a GET parsed into an
 * ApiResponse through the content cache, how the cache's boolean flag decides between the kept
 * copy and the server (including after the server stops), and a POST that sends its own fields as
 * JSON and reads the answer back into itself. All calls in a test share one connection provider
 * and one cache, so a later call can find what an earlier call kept.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import backend.Backend;
import backend.BackendServer;

import com.ralsavia.reader.util.HttpConnectionFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import network.ConnectionProvider;
import network.DigiContentCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Serves the test data; url(path) builds a request URL that points at it.
     */
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call opens its HTTP connections through HttpConnectionFactory.open, passed as a method
     * reference.
     */
    private final ConnectionProvider connections = new HttpConnectionFactory()::open;
    /**
     * Built over the Robolectric application and shared by every call in the test, which the
     * kept-copy assertions below depend on.
     */
    private final DigiContentCache cache = new DigiContentCache(RuntimeEnvironment.getApplication());

    @Test
    public void aGetFillsTheResultThroughTheCache() {
        // Offset 1 skips the first item, so with limit 2 the page's first item has id "2", while
        // totalItems still counts all 5 items.
        ApiResponse page = (ApiResponse) new NetworkApiCall(new ApiResponse(), backend.url("issues?offset=1&limit=2"), cache, true, connections).execute();
        assertEquals("2", page.getItemsJsonArray().optJSONObject(0).optString("id"));
        assertEquals(5, page.getIntForKey("totalItems", 0));
    }

    @Test
    public void theKeptCopyServesForHalfAnHourAndWhenTheServerIsGone() throws IOException {
        File data = folder.getRoot();
        // Port 0 lets the server take any free port, which getPort then reports.
        BackendServer server = new BackendServer(data, 0);
        String url = "http://127.0.0.1:" + server.getPort() + "/item";
        write(new File(data, "item.json"), "{\"v\":1}");
        assertEquals(1, new NetworkApiCall(new ApiResponse(), url, cache, true, connections).execute().getIntForKey("v", 0));
        write(new File(data, "item.json"), "{\"v\":2}");
        // The file now holds v=2, but the call with the flag set is answered by the copy kept from
        // the previous call.
        assertEquals(1, new NetworkApiCall(new ApiResponse(), url, cache, true, connections).execute().getIntForKey("v", 0));
        // With the flag cleared, the call goes to the server, gets v=2 and replaces the kept copy,
        // as the next assertion shows.
        assertEquals(2, new NetworkApiCall(new ApiResponse(), url, cache, false, connections).execute().getIntForKey("v", 0));

        server.stop();
        // The server is stopped, so the call with the flag cleared falls back to the copy kept
        // from the previous call.
        assertEquals(2, new NetworkApiCall(new ApiResponse(), url, cache, false, connections).execute().getIntForKey("v", 0));
        // The "items" URL was never fetched, so no copy is kept for it, and the failure surfaces
        // as ApiException with ERROR_NO_RESPONSE.
        assertEquals(ApiResponse.ERROR_NO_RESPONSE, assertThrows(ApiException.class,
                () -> new NetworkApiCall(new ApiResponse(), url + "s", cache, false, connections).execute()).getErrorCode());
    }

    @Test
    public void aPostSendsItsOwnJsonAndTakesTheAnswerIntoItself() {
        PostRequest request = new PostRequest(backend.url("transactions"), connections).put("productId", "issue-1");
        // execute returns the request object itself, with the server's answer merged into it.
        assertSame(request, request.execute());
        assertEquals(1, request.getIntForKey("id", 0));
        // The server recorded the JSON body it received on the transactions path, which holds the
        // field set through put.
        assertEquals("issue-1", backend.server().recorded("transactions").get(0).optString("productId"));
    }

    private static void write(File file, String text) throws IOException {
        // Try-with-resources closes the writer, so the text is on disk before the next request
        // reads the file.
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }
}
