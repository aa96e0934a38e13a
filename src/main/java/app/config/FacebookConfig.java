/*
 * A JSON configuration type that adds no accessors of its own.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

class FacebookConfig extends JsonConfiguration<FacebookConfig> {
}
