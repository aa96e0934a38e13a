/*
 * Names theme roles and screen texts by their string resource ids; the constants hold ids, not
 * colours or words, so code must read the resource itself to get a value. The theme roles come in
 * groups (base, variant, legacy, shade and accent), followed by a warning and the section titles.
 */
package app.res;

import com.ralsavia.android.filmtv.R;

/**
 * The app's theme and text resources, by role. The colour-named ones are string resources that the theme code reads
 * as text.
 */
public final class AppResources {

    /**
     * The base roles; the variant and legacy groups below reuse some of these role names, not all
     * of them.
     */
    public static final int primaryColor = R.string.primary_color;
    public static final int iconColor = R.string.icon_color;
    public static final int highlightColor = R.string.highlight_color;
    public static final int backgroundColor = R.string.background_color;
    public static final int primaryDarkColor = R.string.primary_dark_color;
    public static final int secondaryColor = R.string.secondary_color;
    public static final int secondaryColorAlternate = R.string.secondary_color_alternate;
    public static final int textPrimaryColor = R.string.text_primary_color;
    public static final int textPrimaryColorAlternate = R.string.text_primary_color_alternate;
    public static final int statusBarColor = R.string.status_bar_color;
    public static final int surfaceColor = R.string.surface_color;
    public static final int dividerColor = R.string.divider_color;
    public static final int toolbarColor = R.string.toolbar_color;
    public static final int toolbarColorAlternate = R.string.toolbar_color_alternate;
    public static final int textBaseColor = R.string.text_base_color;
    /**
     * Variants exist only for primary, icon, highlight, background and divider.
     */
    public static final int primaryColorVariant = R.string.primary_color_variant;
    public static final int iconColorVariant = R.string.icon_color_variant;
    public static final int highlightColorVariant = R.string.highlight_color_variant;
    public static final int backgroundColorVariant = R.string.background_color_variant;
    public static final int dividerColorVariant = R.string.divider_color_variant;
    /**
     * The legacy group covers primary, icon, highlight, background, surface, divider, primary
     * dark, toolbar and text base, with no secondary or text-primary entries.
     */
    public static final int legacyPrimaryColor = R.string.legacy_primary_color;
    public static final int legacyIconColor = R.string.legacy_icon_color;
    public static final int legacyHighlightColor = R.string.legacy_highlight_color;
    public static final int legacyBackgroundColor = R.string.legacy_background_color;
    public static final int legacySurfaceColor = R.string.legacy_surface_color;
    public static final int legacyDividerColor = R.string.legacy_divider_color;
    public static final int legacyPrimaryDarkColor = R.string.legacy_primary_dark_color;
    public static final int legacyToolbarColor = R.string.legacy_toolbar_color;
    public static final int legacyTextBaseColor = R.string.legacy_text_base_color;
    /**
     * Ten shade tokens, first to tenth, matching BackgroundColorKeys' ten shades in name and
     * count; the ordinal in the name is the only thing that tells them apart.
     */
    public static final int firstShadeToken = R.string.first_shade_token;
    public static final int secondShadeToken = R.string.second_shade_token;
    public static final int thirdShadeToken = R.string.third_shade_token;
    public static final int fourthShadeToken = R.string.fourth_shade_token;
    public static final int fifthShadeToken = R.string.fifth_shade_token;
    public static final int sixthShadeToken = R.string.sixth_shade_token;
    public static final int seventhShadeToken = R.string.seventh_shade_token;
    public static final int eighthShadeToken = R.string.eighth_shade_token;
    public static final int ninthShadeToken = R.string.ninth_shade_token;
    public static final int tenthShadeToken = R.string.tenth_shade_token;
    /**
     * Two accent tokens, named like BackgroundColorKeys' two accents.
     */
    public static final int firstAccentToken = R.string.first_accent_token;
    public static final int secondAccentToken = R.string.second_accent_token;
    /**
     * From here on the constants are plain text resources rather than colour roles.
     */
    public static final int defaultWarning = R.string.default_warning;
    /**
     * Six section titles, read by id just like the colour roles above.
     */
    public static final int articlesTitle = R.string.articles_title;
    public static final int galleryTitle = R.string.gallery_title;
    public static final int videosTitle = R.string.videos_title;
    public static final int audiosTitle = R.string.audios_title;
    public static final int subscriptionsTitle = R.string.subscriptions_title;
    public static final int bookmarksTitle = R.string.bookmarks_title;
    /** The app tracker's id: the string pinned at app.analytics2.ResourceIds.resId. */
    public static final int appTrackerId = R.string.app_tracker_id;
}
