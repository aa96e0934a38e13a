/*
 * Replaces each character listed as a key of upperAccentMap with its mapped value and, when
 * lowerCase is set, does the same with lowerAccentMap. stripAccents passes the output of the upper
 * pass into the lower pass, so both tables apply, in that order.
 */
package com.ralsavia.reader.util

class GreekAccentStripper {

    private val upperAccentMap = mapOf(
            '\u0386' to '\u0391',
            '\u0388' to '\u0395',
            '\u0389' to '\u0397',
            '\u038a' to '\u0399',
            '\u038c' to '\u039f',
            '\u038e' to '\u03a5',
            '\u038f' to '\u03a9'
    )

    private val lowerAccentMap = mapOf(
            '\u03ac' to '\u03b1',
            '\u03ad' to '\u03b5',
            '\u03ae' to '\u03b7',
            '\u03af' to '\u03b9',
            '\u03cc' to '\u03bf',
            '\u03cd' to '\u03c5',
            '\u03ce' to '\u03c9'
    )

    // The first character is kept as it is; only the rest of the string is stripped.
    private fun replaceAccents(string: String, map: Map<Char, Char>): String {
        var stripped = string
        for (accent: Char in map.keys) {
            // Rebuilds the string once for each key. For "xAA", with key A mapped to B, it yields
            // "xBB". substring(0, 1) needs a non-empty string.
            stripped = stripped.substring(0, 1) + stripped.substring(1, stripped.length).replace(accent, map.getValue(accent))
        }

        return stripped
    }

    fun stripAccents(string: String, lowerCase: Boolean) : String {
        // Empty input returns early, so replaceAccents never receives it.
        if (string.isNotEmpty()) {
            var strippedString = replaceAccents(string, upperAccentMap)
            if (lowerCase) {
                strippedString = replaceAccents(strippedString, lowerAccentMap)
            }

            return strippedString
        } else {
            return string
        }
    }
}
