/*
 * Reads the onboarding body and title text by key from its configuration data.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

class OnboardingContent : ConfigurationData<OnboardingContent>() {

    val body: String?
        get() = getStringForKey("body")
    val title: String?
        get() = getStringForKey("title")

}
