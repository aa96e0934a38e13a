/*
 * Removes a key by editing the parsed JSON and setting its serialized form back as the data.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONObject;

public class MutableData extends JsonModel<MutableData> {

    public void removeKey(String key) {
        JSONObject json = getDataAsJsonObject();
        json.remove(key);
        setData(json.toString());
    }

}
