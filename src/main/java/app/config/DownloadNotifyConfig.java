/*
 * Holds the download notification URL; the setData override only delegates to the parent and adds
 * no parsing of its own.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class DownloadNotifyConfig extends JsonConfiguration<DownloadNotifyConfig> {

    public String getNotifyDownloadUrl() {
        return getStringForKey("notifyDownloadUrl");
    }

    @Override
    public DownloadNotifyConfig setData(String data) {
        return super.setData(data);
    }

}
