/*
 * Holds startup settings: four endpoint URLs read by key on each access, plus a nested
 * OnboardingConfiguration parsed in setData from the text stored under onboarding.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

/**
 * Configuration for startup
 */
class StartupConfiguration : ConfigurationData<StartupConfiguration>() {

    var onboarding: OnboardingConfiguration? = null
        private set

    val shouldShowModalUrl: String?
        get() = getStringForKey("shouldShowModalUrl")

    val modalDismissUrl: String?
        get() = getStringForKey("modalDismissUrl")

    val setupUrl: String?
        get() = getStringForKey("setupUrl")

    val uploadStoreTransactionsUrl: String?
        get() = getStringForKey("uploadStoreTransactionsUrl")

    override fun setData(data: String): StartupConfiguration {
        // Runs first so the key checks below see the new data; onboarding stays null when the key
        // is absent on a fresh instance.
        val startupConfigurationData = super.setData(data)
        if (hasKey("onboarding")) {
            this.onboarding = OnboardingConfiguration()
                .setData(getStringForKey("onboarding"))
        }
        return startupConfigurationData
    }
}
