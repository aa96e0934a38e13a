/*
 * Command that packs a channel's id and title into a JSON object and hands it to a
 * JsonResultListener when executed.
 */
package app.presentation;

import app.injection2.JsonCommandDispatcher;
import app.injection2.JsonResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelFeedbackRequest implements JsonCommandDispatcher.Command {

    private final String channelTitle;
    private final int channelId;

    public ChannelFeedbackRequest(int channelId, String channelTitle) {
        this.channelId = channelId;
        this.channelTitle = channelTitle;
    }

    @Override
    public void execute(JsonResultListener jsonResultListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("channelId", channelId);
            json.put("channelTitle", channelTitle);
            // With a null listener the object is built and dropped; if a put throws, the trace is
            // printed and no listener is called.
            if (jsonResultListener != null) {
                jsonResultListener.onJsonResult(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
