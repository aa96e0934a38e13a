/*
 * Holds a configuration section whose only read value is its "url" string.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfig;

class UrlConfig extends JsonConfig<UrlConfig> {

    String getUrl() {
        return getStringForKey("url");
    }

}
