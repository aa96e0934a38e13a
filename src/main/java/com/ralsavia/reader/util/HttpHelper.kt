/*
 * Sends GET, POST and PUT requests and returns their body text, and checks connectivity. Every
 * request method goes through request, which validates the url and payload, configures a
 * connection from the given ConnectionProvider, writes any payload and passes the status code to
 * readResponse. fetchText supplies a provider that opens connections through
 * HttpConnectionFactory. A null provider, or one that returns null, gives a null response instead
 * of an error.
 */
package com.ralsavia.reader.util

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import errors.BadRequestException
import network.ConnectionProvider
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class HttpHelper {
    companion object {
        private val requestValidator = RequestValidator()
    }

    /**
     * Only status 200 reads a body, and 400 throws BadRequestException. Any other code returns an
     * HttpResponse with null text, which the text helpers pass on as null.
     */
    @Throws(IOException::class)
    private fun readResponse(code: Int, cnn: HttpURLConnection): HttpResponse? {
        var buffer: String? = null
        when (code) {
            HttpURLConnection.HTTP_OK -> try {
                buffer = StreamUtils.readText(HttpConnectionFactory().stream(cnn), "UTF-8")

            } catch (e: Exception) {
                // Any failure while reading the body is rethrown as IOException carrying the url
                // and the status code.
                throw IOException("Error opening " + cnn.url + ", \n" + " response code: " + code + ". Error" + " message:" + e.message)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> throw BadRequestException(cnn.url.toString())
        }
        return HttpResponse(code, buffer)
    }

    @Throws(IOException::class)
    private fun openConnection(url: String?): HttpURLConnection {
        return HttpConnectionFactory().open(url)
    }

    private fun put(url: String?, postData: String?, provider: ConnectionProvider?): HttpResponse? {
        return request("PUT", url, postData, provider)
    }

    private fun request(method: String, url: String?, payload: String?, provider: ConnectionProvider?): HttpResponse? {
        requestValidator.validate(url, payload)

        // This connection is used only to check that the url yields an HTTP connection, so a
        // non-HTTP url fails here with IOException. The request itself runs on the provider's
        // connection.
        val instrumented = FirebasePerfUrlConnection.instrument(URL(url).openConnection())
        if (instrumented !is HttpURLConnection) {
            throw IOException("Error. Not an HTTP connection for url " + url)
        }

        var result: HttpResponse? = null
        val cnn = provider?.openConnection(url)
        if (null != cnn) {
            cnn.instanceFollowRedirects = true

            cnn.requestMethod = method

            cnn.useCaches = false

            cnn.doInput = true

            // POST and PUT enable output so that their payload can be written. GET leaves output
            // off.
            if (method != "GET") {
                cnn.doOutput = true
            }

            cnn.connect()

            // The payload is written after connect and before responseCode is read, because
            // reading the code completes the request. For GET the payload is always null.
            if (null != payload) {
                val out = OutputStreamWriter(cnn.outputStream)
                out.write(payload)
                out.flush()
            }

            result = readResponse(cnn.responseCode, cnn)
        }

        return result
    }

    fun fetchText(url: String?): String? {
        // The lambda's url parameter shadows the outer one, and the provider opens whatever url
        // request hands it.
        return fetchTextWith(url, ConnectionProvider { url -> openConnection(url) })
    }

    fun fetchTextWith(url: String?, provider: ConnectionProvider?): String? {
        val response = fetch(url, provider)
        return response?.text
    }

    fun fetch(url: String?, provider: ConnectionProvider?): HttpResponse? {
        return request("GET", url, null, provider)
    }

    fun post(url: String?, postData: String?, provider: ConnectionProvider?): HttpResponse? {
        return request("POST", url, postData, provider)
    }

    fun postText(url: String, postData: String?, provider: ConnectionProvider?): String? {
        return post(url, postData, provider)?.text
    }

    fun putText(url: String?, putData: String?, provider: ConnectionProvider?): String? {
        val response = put(url, putData, provider)
        return response?.text
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager or no active network. A
     * network that is still connecting counts as available.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        var result = false
        if (context != null) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = cm?.activeNetworkInfo
            result = networkInfo != null && networkInfo.isConnectedOrConnecting
        }
        return result
    }
}
