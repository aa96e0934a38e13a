/*
 * Reads one update token from the "updateToken" key of a JSON configuration.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class UpdateTokenConfig extends JsonConfiguration<UpdateTokenConfig> {
    public String getUpdateToken() {
        return getStringForKey("updateToken");
    }
}
