/*
 * Checks how ApiResponse.parse reads the server's JSON envelope. The payload under "data", or
 * under "result" when "data" is absent, fills the given response. An envelope with "error" true,
 * or with no "error" key at all, throws ApiException.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    @Test
    public void parseFillsTheGivenResultFromDataOrElseResult() {
        assertEquals("A", ApiResponse.parse(new ApiResponse(), "{\"error\":false,\"data\":{\"title\":\"A\"}}").getStringForKey("title"));
        assertEquals("B", ApiResponse.parse(new ApiResponse(), "{\"error\":false,\"result\":{\"title\":\"B\"}}").getStringForKey("title"));
    }

    @Test
    public void anErrorEnvelopeOrNoErrorKeyThrowsWithItsCode() {
        ApiException error = assertThrows(ApiException.class, () -> ApiResponse.parse(new ApiResponse(),
                "{\"error\":true,\"errorCode\":\"invalid_token\",\"errorMessage\":\"Expired\"}"));
        // The exception's code is taken from the envelope's errorCode.
        assertEquals("invalid_token", error.getErrorCode());
        // The message is errorMessage with "Unable to load data: " put in front of it.
        assertEquals("Unable to load data: Expired", error.getMessage());
        // An envelope lacking the "error" key fails with the fixed code "json not correct".
        assertEquals("json not correct",
                assertThrows(ApiException.class, () -> ApiResponse.parse(new ApiResponse(), "{\"data\":{}}")).getErrorCode());
    }
}
