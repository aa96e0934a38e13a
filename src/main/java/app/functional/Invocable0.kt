package app.functional

import core.FunctionK

/**
 * Function type with no parameters, returning R through FunctionK.
 */
interface Invocable0<R> : FunctionK<R> {
    fun invoke(): R
}
