/*
 * Checks that ChannelFeedbackRequest and CommandUrlRequest each hand a JSON payload to the
 * listener given to execute: the first serialises its id and title, and the second carries its URL
 * under command_url.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JsonCommandTest {

    @Test
    public void eachCommandHandsItsPayloadToTheListener() {
        List<String> payloads = new ArrayList<>();
        new ChannelFeedbackRequest(7, "Cinema").execute(json -> payloads.add(json.toString()));
        new CommandUrlRequest("app://open?issue=3").execute(json -> payloads.add(json.optString("command_url")));
        assertEquals("{\"channelId\":7,\"channelTitle\":\"Cinema\"}", payloads.get(0));
        assertEquals("app://open?issue=3", payloads.get(1));
    }
}
