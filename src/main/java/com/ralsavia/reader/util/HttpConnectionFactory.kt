package com.ralsavia.reader.util

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens HttpHelper's default connections and the response streams it reads.
 */
class HttpConnectionFactory {

    fun open(url: String?): HttpURLConnection = URL(url).openConnection() as HttpURLConnection

    fun stream(cnn: HttpURLConnection): InputStream = cnn.inputStream
}
