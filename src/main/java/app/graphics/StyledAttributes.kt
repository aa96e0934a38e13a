/*
 * Wraps a TypedArray so each getter first checks hasValue and returns a fallback when the
 * attribute is absent: the caller's default, null for drawables, or -1 for colors and resource
 * ids.
 */
package app.graphics

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

class StyledAttributes(private val typedArray: TypedArray) {
    fun getBoolean(index: Int, defaultValue: Boolean): Boolean {
        return if (typedArray.hasValue(index)) typedArray.getBoolean(index, defaultValue) else defaultValue
    }

    /**
     * -1 is also opaque white as an ARGB int, so an explicitly white attribute reads the same as
     * an absent one.
     */
    fun getColor(index: Int): Int {
        return if (typedArray.hasValue(index)) typedArray.getColor(index, -1) else -1
    }

    fun getDimension(index: Int, defaultValue: Float): Float {
        return if (typedArray.hasValue(index)) typedArray.getDimension(index, defaultValue) else defaultValue
    }

    fun getDrawable(index: Int): Drawable? {
        return if (typedArray.hasValue(index)) typedArray.getDrawable(index) else null
    }

    fun getInt(index: Int, defaultValue: Int): Int {
        return if (typedArray.hasValue(index)) typedArray.getInt(index, defaultValue) else defaultValue
    }

    fun getResourceId(index: Int): Int {
        return if (typedArray.hasValue(index)) typedArray.getResourceId(index, -1) else -1
    }
}
