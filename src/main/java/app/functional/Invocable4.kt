/*
 * Four-parameter function type; invoke takes its four arguments in order.
 */
package app.functional

interface Invocable4<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(first: P1, second: P2, third: P3, fourth: P4): R
}
