/*
 * Reads the database URL and an enabled flag that is true only when its stored text is "true", in
 * any case.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class DatabaseConfig extends JsonConfiguration<DatabaseConfig> {

    public String getDatabaseUrl() {
        return getStringForKey("databaseUrl");
    }

    @Override
    public boolean isEnabled() {
        return Boolean.parseBoolean(getStringForKey("enabled"));
    }
}
