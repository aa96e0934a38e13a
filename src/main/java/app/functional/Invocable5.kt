/*
 * Typed over five parameters and R, but declares no invoke method.
 */
package app.functional

interface Invocable5<P1, P2, P3, P4, P5, R> : Function<R>
