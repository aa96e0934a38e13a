package theme

/**
 * Resolves a section's colour resource to the id that the live configuration binds a view's colour by; the theme's
 * colour resources stand for themselves.
 */
class ColorResolver {

    fun resolve(colorId: Int): Int = colorId
}
