/*
 * Callback interface that receives one parsed JSON object as its result.
 */
package app.injection2;

import org.json.JSONObject;

public interface JsonResultListener {
  public void onJsonResult(JSONObject object);
}
