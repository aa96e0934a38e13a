/*
 * Fills {name} placeholders in strings with values from the JSON config, the user profile, the
 * current date and stored session data. replaceParams URL-decodes the string first and
 * replaceAllDefault does not, and both return strings without "{" unchanged. replaceAll then fills
 * config keys, user fields, the date and session tokens, in that order. When the string contains
 * an http or https scheme, values are URL-encoded. An exception stops the chain, and the text
 * replaced up to that point is returned.
 */
package com.ralsavia.reader.util

import android.content.Context
import core.AppContext
import core.JsonConfig
import app.feed.DownloadManager
import logging.Logger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

class ParamsReplacer {

    companion object {
        /**
         * Maps a placeholder name to the config key that is read for it. Several names share one
         * key; for example {lang} and {language} both read language.
         */
        private val paramAliases = hashMapOf(
                "projectId" to "projectId",
                "ralsaviaId" to "ralsaviaId",
                "uniqueIdentifier" to "uniqueIdentifier",
                "deviceId" to "deviceId",
                "deviceIds" to "deviceIds",
                "name" to "name",
                "systemName" to "systemName",
                "systemVersion" to "systemVersion",
                "model" to "model",
                "deviceType" to "deviceType",
                "drm" to "drm",
                "fingerprint" to "fingerprint",
                "manufacturer" to "manufacturer",
                "screenWidth" to "screenWidth",
                "screenHeight" to "screenHeight",
                "timestamp" to "timestamp",
                "bundleId" to "bundleId",
                "bundleVersion" to "bundleVersion",
                "bundleCode" to "bundleCode",
                "projectId" to "projectId",
                "hash" to "hash",
                "lang" to "language",
                "time_zone" to "timeZone",
                "connection_type" to "connectionType",
                "language" to "language",
                "timeZone" to "timeZone",
                "connectionType" to "connectionType",
                "publicationId" to "publicationId",
                "issueId" to "issueId",
                "pageId" to "pageId",
                "issueName" to "issueName",
                "aspectRatio" to "aspectRatio",
                "email" to "email",
                "folioVersion" to "folioVersion",
                "screenDpi" to "screenDpi",
                "screenScale" to "screenScale",
                "deviceClass" to "deviceClass",
                "target" to "target"
        )

        @JvmStatic
        fun replacePlaceholder(s: String?, key: String, value: String?, encode: Boolean): String {
            var newValue: String
            newValue = s ?: ""
            // A null or empty value leaves the placeholder in place, and a null source string
            // becomes empty. Every occurrence of key is replaced.
            if (value != null && !value.isEmpty()) {
                newValue = newValue.replace(key, if (encode) encodeValue(value) else value)
            }
            return newValue
        }

        @JvmStatic
        fun replaceParams(s: String?): String? {
            return replaceAllOrDecode(s, true)
        }

        @JvmStatic
        fun replaceAllDefault(s: String?): String? = replaceAllOrDecode(s, false)

        fun replaceAllOrDecode(value: String?, decode: Boolean): String? {
            // A null string, or one without a brace, is logged and returned untouched.
            if (null != value && value.contains("{")) {
                // A lone "%" or a broken escape leaves the string undecoded.
                val toBeReplaced = if (decode) try {
                    // Decoding also turns "+" into a space before any placeholder is filled.
                    URLDecoder.decode(value, "utf-8")
                } catch (e: IllegalArgumentException) {
                    value
                } else value
                return replaceAll(toBeReplaced)
            } else {
                Logger.debug("ParamsReplacer.replace(): - unchanged: $value")
            }

            return value
        }

        private fun encodeValue(value: String): String {
            try {
                // Form-encodes the value, so a space becomes "+" and "/" becomes "%2F".
                return URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return value
        }

        private fun containsHttpScheme(result: String): Boolean {
            return result.contains("http://") || result.contains("https://")
        }

        // Strings carrying user or session placeholders are kept out of the logs.
        private fun isSafeToLog(string: String): Boolean {
            return !string.contains("{SSOSessionToken}") &&
                    !string.contains("{loginUserId}") &&
                    !string.contains("{userId}") &&
                    !string.contains("{userEmail}")
        }

        private fun replaceUserTokens(result: String, shouldEncodeValues: Boolean): String {
            val context: Context = AppContext.instance.applicationContext
            // If readSessionData returns null, the !! throws. The catch in replaceAll then returns
            // the string with the earlier replacements done and the session placeholders left.
            val sessionData = DownloadManager.getInstance(context).readSessionData()
            var output = result
            output = replacePlaceholder(output, "{SSOSessionToken}", sessionData!!.ssoSessionToken, shouldEncodeValues)
            output = replacePlaceholder(output, "{loginUserId}", sessionData.loginUserId, shouldEncodeValues)
            return output
        }

        private fun replaceDate(result: String, shouldEncodeValues: Boolean): String {
            var output = result
            val date = Date()
            // Eight digits giving year, month and day in the device's default time zone.
            val dateStamp = SimpleDateFormat("yyyyMMdd").format(date)
            output = replacePlaceholder(output, "{date}", dateStamp, shouldEncodeValues)
            return output
        }

        private fun replaceConfigKeys(result: String, shouldEncodeValues: Boolean): String {
            var output = result
            val jsonConfig = JsonConfig.getInstance()
            val root = jsonConfig!!.rootObject
            for (key in paramAliases.keys) {
                // This test looks for the bare name, not the braced form. A name that appears
                // anywhere triggers a config lookup, but replacePlaceholder changes only {key}.
                if (output.contains(key)) {
                    // The alias supplies the config key, so {time_zone} is filled from timeZone.
                    val value = JsonConfig.getValue(root, paramAliases[key])
                    output = replacePlaceholder(output, "{$key}", value, shouldEncodeValues)
                }
            }
            return output
        }

        private fun replaceUserFields(result: String): String {
            var output = result
            val userProfile = AppContext.instance.userProfile
            // Without a profile, {userId} and {userEmail} stay as they are.
            if (userProfile != null) {
                val userId = userProfile.getUserId()
                val userEmail = userProfile.getEmail()
                // User fields are always encoded, whatever the scheme check found.
                output = replacePlaceholder(output, "{userId}", userId.toString(), true)
                output = replacePlaceholder(output, "{userEmail}", userEmail, true)
            }
            return output
        }

        private fun replaceAll(result: String): String {
            var output = result
            // The check runs on the input before substitution, so a string that held {userEmail}
            // stays out of the log even after it is replaced.
            val safeToLog = isSafeToLog(result)
            if (safeToLog) {
                Logger.debug("ParamsReplacer.replace(): - before: $result")
            }
            try {
                // This is decided once, on the text before replacement, so a scheme that arrives
                // inside a replaced value does not turn encoding on.
                val shouldEncodeValues = containsHttpScheme(output)
                output = replaceConfigKeys(output, shouldEncodeValues)
                output = replaceUserFields(output)
                output = replaceDate(output, shouldEncodeValues)
                output = replaceUserTokens(output, shouldEncodeValues)
                if (safeToLog) {
                    Logger.debug("ParamsReplacer.replace(): - after: $output")
                }
            } catch (e: Exception) {
                if (safeToLog) {
                    // On failure, output holds the partly replaced string, and that string is what
                    // the method returns.
                    Logger.error("ParamsReplacer.replace(): - Error replacing parameters for string: $output $e")
                }
            }

            return output
        }
    }
}
