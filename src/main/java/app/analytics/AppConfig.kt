/*
 * Builds an analytics configuration from the "datalysm" string of an AnalyticsConfig; it counts as
 * enabled only when the base check passes and that data yields a non-empty "appName".
 */
package app.analytics

import android.text.TextUtils
import app.config.AnalyticsConfig
import com.ralsavia.reader.util.BaseConfiguration

class AppConfig : BaseConfiguration<AppConfig>() {
    private fun readAppName(): String? {
        return if (hasData()) getStringForKey("appName") else null
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled() && !TextUtils.isEmpty(readAppName())
    }

    companion object {
        @JvmStatic
        fun create(analytics: AnalyticsConfig?): AppConfig {
            val appConfig: AppConfig = AppConfig()
            // A null config or a missing key skips setData, so the instance is returned with no
            // data set.
            if (analytics != null) {
                if (analytics.hasKey("datalysm")) {
                    appConfig.setData(analytics.getStringForKey("datalysm"))
                }
            }
            return appConfig
        }
    }
}
