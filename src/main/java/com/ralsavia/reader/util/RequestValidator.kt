package com.ralsavia.reader.util

import java.net.MalformedURLException

/**
 * Checks a request before HttpHelper opens a connection for it: there must be a URL to send it to.
 */
class RequestValidator {

    fun validate(url: String?, @Suppress("UNUSED_PARAMETER") payload: String?) {
        if (url.isNullOrBlank()) {
            throw MalformedURLException("No URL to request")
        }
    }
}
