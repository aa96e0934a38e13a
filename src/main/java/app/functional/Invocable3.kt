/*
 * Three-parameter function type; invoke takes first, second, third, returning R.
 */
package app.functional

interface Invocable3<P1, P2, P3, R> : Function<R> {
    fun invoke(first: P1, second: P2, third: P3): R
}
