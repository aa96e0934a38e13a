/*
 * Reads the default scheme value by key from the configuration data.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

class SchemeConfiguration : ConfigurationData<SchemeConfiguration>() {

    val defaultScheme: String?
        get() = getStringForKey("defaultScheme")

}
