package com.ralsavia.reader.util

/**
 * An HTTP answer as HttpHelper reads it: the status code, and the body text when the status is 200.
 */
class HttpResponse(val code: Int, val text: String?)
