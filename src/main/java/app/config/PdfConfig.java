/*
 * Reads PDF viewer settings: a search URL, an annotations tool flag and a forced-zoom flag that is
 * true only for the text "true", in any case.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class PdfConfig extends JsonConfiguration<PdfConfig> {

    public String getPdfSearchUrl() {
        return getStringForKey("pdfSearchUrl");
    }

    public boolean isAnnotationsToolEnabled() {
        // A missing key counts as enabled; when the key exists, its stored boolean decides.
        return !hasKey("annotationsToolEnabled") || getBooleanForKey("annotationsToolEnabled");
    }

    public boolean isFolioZoomForced() {
        return Boolean.parseBoolean(getStringForKey("folioZoomForced"));
    }
}
