/*
 * Holds onboarding settings: a header logo URL and an enabled flag, both read by key on each
 * access, plus nested content parsed once in setData from the contents value into an
 * OnboardingContent.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

/**
 * Configuration for Onboarding
 */
class OnboardingConfiguration : ConfigurationData<OnboardingConfiguration>() {

    var content: OnboardingContent? = null
        private set

    val headerLogoUrl: String?
        get() = getStringForKey("headerLogoUrl")
    val isOnboardingEnabled: Boolean
        get() = getBooleanForKey("enabled")

    override fun setData(data: String): OnboardingConfiguration {
        val onboardingConfigurationData = super.setData(data)
        // Without a contents key, content keeps its previous value, which is null on a fresh
        // instance.
        if (hasKey("contents")) {
            this.content = OnboardingContent()
                .setData(getStringForKey("contents"))
        }
        return onboardingConfigurationData
    }

}
