package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * Feedback and event URLs. Read failures are logged and replaced by a fallback value.
 */
class FeedbackConfig extends JsonConfig<FeedbackConfig> {

    /**
     * Get URL of app feedback.
     */
    public String getAppFeedbackUrl() {
        String url = null;
        try {
            url = getStringForKey("appFeedbackUrl");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Get number of sessions to wait before showing feedback.
     */
    public int getNumberOfSessionsBeforeFeedback() {
        // Integer.MAX_VALUE is both the default and the fallback, so a missing or unreadable value
        // effectively means feedback never becomes due.
        int count = Integer.MAX_VALUE;
        try {
            count = getIntForKey("numberOfSessionsBeforeFeedback", Integer.MAX_VALUE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Get URL of resume from background event.
     */
    public String getResumeFromBackgroundUrl() {
        String url = null;
        try {
            url = getStringForKey("resumeFromBackgroundUrl");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Get URL of start up event.
     */
    public String getStartUrl() {
        String url = null;
        try {
            url = getStringForKey("startUrl");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Only the start URL falls back to a fixed value; the other URLs return null on
            // failure.
            url = getDefaultStartUrl();
        }
        return url;
    }

    /**
     * Check if the publication list should be shown at app's start. Default is false.
     */
    public boolean shouldShowPublicationListAtStartUp() {
        // Returns false when no data is loaded or the key is absent.
        if (hasData()) {
            Object object = getObjectForKey("showsPublicationListAtStartUp");
            if (object != null) {
                return (Boolean) object;
            }
        }
        return false;
    }

    private String getDefaultStartUrl() {
        return "ralsavia://opennewsstand";
    }

}
