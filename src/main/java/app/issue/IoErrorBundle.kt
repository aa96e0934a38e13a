/*
 * Adapts an IOException to ErrorBundle, reporting the exception's own message.
 */
package app.issue

import errors.ErrorBundle
import java.io.IOException

class IoErrorBundle(private val exception: IOException) : ErrorBundle {

    override val message: String
        get() = exception.message!!
}
