/*
 * Command that wraps one command URL in a JSON object under the command_url key and hands it to
 * the listener.
 */
package app.presentation;

import app.injection2.JsonCommandDispatcher;
import app.injection2.JsonResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandUrlRequest implements JsonCommandDispatcher.Command {

    private final String commandUrl;

    public CommandUrlRequest(String commandUrl) {
        this.commandUrl = commandUrl;
    }

    @Override
    public void execute(JsonResultListener jsonResultListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("command_url", commandUrl);
            // A null listener means nothing is delivered; a JSONException from put skips delivery
            // and prints the trace.
            if (jsonResultListener != null) {
                jsonResultListener.onJsonResult(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
