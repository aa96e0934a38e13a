/*
 * Exposes a modal's view url, id and two flags from JSON; the flags unbox stored Booleans, so both
 * "forced" and "showing" must be present as booleans.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

public class ModalConfig extends JsonModel<ModalConfig> {
    public String getViewUrl() {
        return getStringForKey("viewUrl");
    }
    public String getId() {
        return getStringForKey("modalId");
    }
    public boolean isForced() {
        return (Boolean) getObjectForKey("forced");
    }
    public boolean isShowing() {
        return (Boolean) getObjectForKey("showing");
    }
    @Override
    public ModalConfig setData(String data) {
        return super.setData(data);
    }
}
