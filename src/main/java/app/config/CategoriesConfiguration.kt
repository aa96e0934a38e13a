/*
 * Parses a JSON array of category objects into CategoryConfiguration instances and exposes them
 * read-only through categories(); each setData call rebuilds the list from the new array.
 */
package app.config

import com.ralsavia.reader.util.ConfigurationData
import org.json.JSONArray

/**
 * Configuration for categories menu items
 */
class CategoriesConfiguration : ConfigurationData<CategoriesConfiguration>() {

    val categories = mutableListOf<CategoryConfiguration>()

    fun categories(): List<CategoryConfiguration> = categories

    override fun setData(data: String): CategoriesConfiguration {
        return super.setData(data).apply {
            // Cleared first so that a repeated setData call replaces the list instead of appending
            // to it.
            this.categories.clear()

            val categoriesJsonArr = JSONArray(data)
            for (i in 0 until categoriesJsonArr.length()) {
                this.categories.add(CategoryConfiguration().setData(categoriesJsonArr.getJSONObject(i).toString()))
            }
        }
    }

}
