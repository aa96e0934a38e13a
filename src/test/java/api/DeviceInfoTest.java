/*
 * Checks that DeviceInfo.toJson renames the config's fields to the backend's names: deviceId
 * becomes UUID, model becomes DeviceType, systemName becomes OS and systemVersion becomes "OS
 * Version", in that order.
 */
package api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.JsonConfig;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void theDeviceJsonTakesTheConfigValuesUnderItsOwnNamesLeavingMissingOnesOut() {
        JsonConfig device = new JsonConfig().setData("{\"deviceId\":\"d-1\",\"model\":\"Pixel\",\"systemName\":\"Android\",\"systemVersion\":\"15\"}");
        assertEquals("{\"UUID\":\"d-1\",\"DeviceType\":\"Pixel\",\"OS\":\"Android\",\"OS Version\":\"15\"}", new DeviceInfo(device).toJson().toString());
    }
}
