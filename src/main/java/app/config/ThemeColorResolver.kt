/*
 * Translates color resource ids into the ids and tokens the UI uses. The get...Color methods and
 * getTitleResId each pass a fixed base id to resolveResourceId. It returns that id's entry in the
 * alternate map only when the context loads a non-blank string for the id, and otherwise returns
 * the id itself. getViewColorToken and getTextColorToken instead match an actual color value
 * against the shade-and-accent map and return -1 when nothing matches. getLegacyColorFor reads a
 * separate legacy table and returns 0 for ids it does not hold.
 */
package app.config

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.res.AppResources
import app.res.BackgroundColorKeys
import app.util.StringUtils

/**
 * The three maps are built per instance and never modified, so results depend only on the
 * arguments and on the context's resources.
 */
class ThemeColorResolver {
    
    /**
     * Alternate resource ids used when the resource string passes the check
     */
    private val primaryResourceMap = mapOf(
        AppResources.primaryColor to AppResources.primaryColor,
        AppResources.iconColor to AppResources.iconColor,
        AppResources.highlightColor to AppResources.highlightColor,
        AppResources.backgroundColor to AppResources.backgroundColor,
        AppResources.primaryDarkColor to AppResources.primaryDarkColor,
        AppResources.secondaryColor to AppResources.secondaryColorAlternate,
        AppResources.textPrimaryColor to AppResources.textPrimaryColorAlternate,
        AppResources.statusBarColor to AppResources.statusBarColor,
        AppResources.surfaceColor to AppResources.surfaceColor,
        AppResources.dividerColor to AppResources.dividerColor,
        AppResources.toolbarColor to AppResources.toolbarColorAlternate,
        AppResources.textBaseColor to AppResources.textBaseColor
    )

    /**
     * Resource ids mapped to legacy color ids
     */
    private val legacyColorMap = mapOf(
        AppResources.primaryColor to AppResources.legacyPrimaryColor,
        AppResources.primaryColorVariant to AppResources.legacyPrimaryColor,
        AppResources.iconColor to AppResources.legacyIconColor,
        AppResources.iconColorVariant to AppResources.legacyIconColor,
        AppResources.highlightColor to AppResources.legacyHighlightColor,
        AppResources.highlightColorVariant to AppResources.legacyHighlightColor,
        AppResources.backgroundColor to AppResources.legacyBackgroundColor,
        AppResources.backgroundColorVariant to AppResources.legacyBackgroundColor,
        AppResources.surfaceColor to AppResources.legacySurfaceColor,
        AppResources.dividerColor to AppResources.legacyDividerColor,
        AppResources.primaryDarkColor to AppResources.legacyPrimaryDarkColor,
        AppResources.dividerColorVariant to AppResources.legacyDividerColor,
        AppResources.toolbarColorAlternate to AppResources.legacyToolbarColor,
        AppResources.toolbarColor to AppResources.legacyToolbarColor,
        AppResources.textBaseColor to AppResources.legacyTextBaseColor
    )

    /**
     * Map color values to token values
     */
    private val backgroundColorMap = mapOf(
        BackgroundColorKeys.firstShade to AppResources.firstShadeToken,
        BackgroundColorKeys.secondShade to AppResources.secondShadeToken,
        BackgroundColorKeys.thirdShade to AppResources.thirdShadeToken,
        BackgroundColorKeys.fourthShade to AppResources.fourthShadeToken,
        BackgroundColorKeys.fifthShade to AppResources.fifthShadeToken,
        BackgroundColorKeys.sixthShade to AppResources.sixthShadeToken,
        BackgroundColorKeys.seventhShade to AppResources.seventhShadeToken,
        BackgroundColorKeys.eighthShade to AppResources.eighthShadeToken,
        BackgroundColorKeys.ninthShade to AppResources.ninthShadeToken,
        BackgroundColorKeys.tenthShade to AppResources.tenthShadeToken,
        BackgroundColorKeys.firstAccent to AppResources.firstAccentToken,
        BackgroundColorKeys.secondAccent to AppResources.secondAccentToken
    )

    /**
     * Get resolved color resource ID with fallback
     */
    fun getPrimaryColor(context: Context?): Int {
        // primaryColor maps to itself, so this returns AppResources.primaryColor whichever branch
        // is taken.
        return resolveResourceId(context, AppResources.primaryColor)
    }

    private fun resolveResourceId(context: Context?, resourceId: Int): Int {
        // A null context or null resources skips the string check. When the check passes, only
        // secondaryColor, textPrimaryColor and toolbarColor change, to their alternate ids. Every
        // other mapped id maps to itself, and ids missing from the map come back unchanged.
        return if (context?.resources != null && StringUtils.isNotBlank(context.resources.getString(resourceId))) {
            primaryResourceMap.getOrDefault(resourceId, resourceId)
        } else {
            resourceId
        }
    }

    fun getViewColorToken(view: View): Int {
        val backgroundColor = view.background
        // Only a ColorDrawable exposes a single color to match, so any other background, or none,
        // gives -1. A background whose color equals BackgroundColorKeys.thirdShade returns
        // thirdShadeToken.
        return if (backgroundColor is ColorDrawable) {
            backgroundColorMap.getOrDefault(backgroundColor.color, -1)
        } else {
            -1
        }
    }
    
    /**
     * Each getter resolves its own base id through the alternate rule in resolveResourceId.
     */
    fun getBackgroundColor(context: Context?): Int = resolveResourceId(context, AppResources.backgroundColor)
    fun getTextPrimaryColor(context: Context?): Int = resolveResourceId(context, AppResources.textPrimaryColor)
    fun getDividerColor(context: Context?): Int = resolveResourceId(context, AppResources.dividerColor)
    fun getSurfaceColor(context: Context?): Int = resolveResourceId(context, AppResources.surfaceColor)
    fun getToolbarColor(context: Context?): Int = resolveResourceId(context, AppResources.toolbarColor)
    fun getPrimaryDarkColor(context: Context?): Int = resolveResourceId(context, AppResources.primaryDarkColor)
    fun getStatusBarColor(context: Context?): Int = resolveResourceId(context, AppResources.statusBarColor)
    fun getIconColor(context: Context?): Int = resolveResourceId(context, AppResources.iconColor)
    fun getSecondaryColor(context: Context?): Int = resolveResourceId(context, AppResources.secondaryColor)

    /** The bookmarks tab's title, by the same alternate and fallback rule. */
    fun getTitleResId(context: Context?): Int = resolveResourceId(context, AppResources.bookmarksTitle)

    /** A tab's id is its title's resource id. */
    fun getTabId(titleResId: Int): Int = titleResId
    
    fun getTextColorToken(textView: TextView): Int {
        // Uses the background map, so a text color yields a token only when it exactly equals one
        // of those shade or accent values; any other color gives -1.
        return backgroundColorMap.getOrDefault(textView.currentTextColor, -1)
    }
    
    fun getLegacyColorFor(resourceId: Int): Int {
        // Variants and the toolbar alternate share their base's legacy id, so toolbarColor and
        // toolbarColorAlternate both give legacyToolbarColor. secondaryColor, textPrimaryColor,
        // their alternates and statusBarColor give 0.
        return legacyColorMap.getOrDefault(resourceId, 0)
    }
}
