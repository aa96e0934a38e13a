/*
 * Builds one category from a JSON object: an optional label, plus ItemConfiguration entries parsed
 * from its items array. A missing key leaves the matching field as it was, which is an empty label
 * and no items on a fresh instance.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData
import org.json.JSONArray

/**
 * Configuration for category menu items
 */
class CategoryConfiguration : ConfigurationData<CategoryConfiguration>() {

    var categoryLabel: String = ""
        private set

    val items = mutableListOf<ItemConfiguration>()

    fun items(): List<ItemConfiguration> = items

    override fun setData(data: String): CategoryConfiguration {
        return super.setData(data).apply {
            if (hasKey("categoryLabel")) {
                this.categoryLabel = getStringForKey("categoryLabel")
            }

            if (hasKey("items")) {
                // The items value is read back as a string and parsed again into an array; each
                // element's object text is then parsed by its own ItemConfiguration.
                val itemsJsonArr = JSONArray(getStringForKey("items"))
                for (i in 0 until itemsJsonArr.length()) {
                    this.items.add(ItemConfiguration().setData(itemsJsonArr.getJSONObject(i).toString()))
                }
            }
        }
    }

}
