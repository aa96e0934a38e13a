package errors

/**
 * An error as the app reports it to its screens: one message, which implementations give under either name.
 * app.error.ErrorBundle and failure.ErrorBundle hand on to it.
 */
interface ErrorBundle {

    val message: String?
        get() = getErrorMessage()

    fun getErrorMessage(): String? = message
}
