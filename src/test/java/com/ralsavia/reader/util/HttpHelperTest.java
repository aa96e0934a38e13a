/*
 * Exercises HttpHelper against the Backend rule's local server. A GET and a POST must both return
 * the server's response text, and the POSTed body must be recorded on the server side. A
 * bad-request answer must surface as BadRequestException, and network availability must follow
 * Robolectric's active network info.
 */
package com.ralsavia.reader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import backend.Backend;
import errors.BadRequestException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @Rule
    public final Backend backend = new Backend();

    private final HttpHelper http = new HttpHelper();

    @Test
    public void getsAndPostsTextAndSeesWhetherTheNetworkIsUp() {
        // With offset 4 the answer is expected to begin its items with the one whose id is 5.
        assertTrue(http.fetchText(backend.url("issues?offset=4")).contains("\"items\":[{\"id\":\"5\""));
        assertTrue(http.postText(backend.url("contact"), "{\"message\":\"Hello\"}", new HttpConnectionFactory()::open).contains("\"received\":true"));
        assertEquals("Hello", backend.server().recorded("contact").get(0).optString("message"));

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(http.isNetworkAvailable(context));
        // Clearing the shadow's active network info is what turns the helper's answer to false, so
        // the true check must come first.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(http.isNetworkAvailable(context));
    }

    @Test
    public void aBadRequestAnswerThrowsBadRequestException() {
        assertThrows(BadRequestException.class, () -> http.postText(backend.url("contact"), "not JSON", new HttpConnectionFactory()::open));
    }
}
