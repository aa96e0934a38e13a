/*
 * Parses one menu item object, copying its kind, label and icon strings into fields when each key
 * is present; an absent key leaves that field unchanged, starting as an empty string.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData

/**
 * Configuration for category item
 */
class ItemConfiguration : ConfigurationData<ItemConfiguration>() {
    var kind: String = ""
        private set
    var label: String = ""
        private set
    var icon: String = ""
        private set

    fun kind(): String = kind

    override fun setData(data: String?): ItemConfiguration {
        return super.setData(data).apply {
            if (hasKey("kind")) {
                this.kind = getStringForKey("kind")
            }
            if (hasKey("label")) {
                this.label = getStringForKey("label")
            }
            if (hasKey("icon")) {
                this.icon = getStringForKey("icon")
            }
        }
    }
}
