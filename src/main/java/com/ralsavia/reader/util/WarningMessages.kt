/*
 * Returns the deletion warning text from the app configuration, or the default string resource
 * when that text is null, empty or only whitespace.
 */
package com.ralsavia.reader.util

import android.content.Context
import app.config.AppConfiguration
import app.res.AppResources

class WarningMessages {

    companion object {
        fun getWarningText(context: Context, configuration: AppConfiguration) : String {
            val warningText = configuration.deletionWarningText
            if (warningText != null && !warningText.isBlank()) {
                return configuration.deletionWarningText!!
            } else {
                return context.getString(AppResources.defaultWarning)
            }
        }
    }
}
