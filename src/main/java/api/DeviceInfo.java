/*
 * Builds the device-description JSON by copying five values out of a JsonConfig under new key
 * names, such as deviceId under "UUID" and model under "DeviceType". The constructor starts the
 * data as an empty object, so toJson works without prior setup. A key that JsonConfig fails to
 * read is logged and left out, while the remaining fields are still copied.
 */
package api;

import com.ralsavia.reader.util.ApiResult;

import settings.JsonConfig;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class DeviceInfo extends ApiResult<DeviceInfo> {

    private JsonConfig deviceInfo;

    public DeviceInfo(JsonConfig deviceInfo) {

        this.deviceInfo = deviceInfo;

        // start with empty data
        setData("{}");
    }

    /**
     * Put a device field, translating between the Json key and the kept data.
     */
    private void putDeviceField(String key, String keyInfo) {

        try {
            put(key, deviceInfo.getString(keyInfo));
        } catch (JSONException e) {

            Logger.warn("Exception filling device data for key [" + key + "]: " + e.getMessage());
        }
    }

    public JSONObject toJson() {

        putDeviceField("UUID", "deviceId");
        putDeviceField("DeviceType", "model");
        putDeviceField("OS", "systemName");
        putDeviceField("OS Version", "systemVersion");
        putDeviceField("App Version", "bundleVersion");


        return getDataAsJsonObject();
    }
}
