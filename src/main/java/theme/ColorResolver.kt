package theme

import com.ralsavia.android.filmtv.R

/**
 * Resolves a section's colour resource to the id that the live configuration binds a view's colour by: the string
 * resource whose text is the colour's key in the configuration's "ui" section.
 */
class ColorResolver {

    private val keys = mapOf(
        R.color.primary_tint_color_1 to R.string.key_primary_tint_color_1,
        R.color.accent_tint_color_1 to R.string.key_accent_tint_color_1,
        R.color.accent_background_color_1 to R.string.key_accent_background_color_1
    )

    fun resolve(colorId: Int): Int = keys.getValue(colorId)
}
