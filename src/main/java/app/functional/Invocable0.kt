package app.functional

/**
 * Function type with no parameters, returning R through kotlin.Function.
 */
interface Invocable0<R> : Function<R> {
    fun invoke(): R
}
