/*
 * Provides the redeem URL and an enabled flag that is true only when the enabled string equals
 * "true", ignoring case.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

/**
 * Configuration for Redeem
 */
class RedeemConfiguration : ConfigurationData<RedeemConfiguration>() {
    val redeemUrl: String?
        get() = getStringForKey("redeemUrl")

    override fun isEnabled(): Boolean = java.lang.Boolean.parseBoolean(getStringForKey("enabled"))
}
